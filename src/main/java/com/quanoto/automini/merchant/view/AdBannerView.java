/*
 * Shows server-provided advertisement images in a carousel, and either hides itself or shows a
 * fallback background when there are none. Construction inflates the layout and wires up clicks.
 * getAd then requests the ads for a placement, stores the returned entries in mBannerAdList and
 * passes their picture URLs to the banner, which draws them through BannerImageLoader. The click
 * handler and getFirstImage both read that same list. setNoAdGone chooses between the two
 * empty-state behaviours; getAd's result handling reads noAdGone and defaultImg when the response
 * arrives.
 */
package com.quanoto.automini.merchant.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.account.bean.AdBannerBean;
import com.quanoto.automini.merchant.account.bean.CommonResponseBean;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdBannerView extends RelativeLayout {

    private Context mContext;
    private static final String TAG = AdBannerView.class.getSimpleName();
    private Banner mBanner;
    /**
     * Entries from the last getAd result, in the same order as the banner images, so a click at
     * position n opens entry n's redirect.
     */
    private List<AdBannerBean.DetailListBean> mBannerAdList;
    /**
     * Starts true, so init, which runs inside every constructor, hides the view until ads arrive.
     */
    private boolean noAdGone = true;
    /**
     * Drawable resource set as this view's background when ads are missing and noAdGone is false;
     * it stays 0 until setNoAdGone is called.
     */
    private int defaultImg;
    //默认是true 没有图片就gone，false 就显示默认图片defaultImg

    public AdBannerView(Context context) {
        super(context);
        init(context);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private OnAdClickListener mOnAdClickListener;


    public void setOnAdClickListener(OnAdClickListener onAdClickListener) {
        mOnAdClickListener = onAdClickListener;
    }

    /**
     * Picks the empty-state mode and applies its visibility at once: true hides the view now, and
     * false shows it even before any ad is loaded.
     */
    public void setNoAdGone(boolean gone, int defaultImg) {
        noAdGone = gone;
        this.defaultImg = defaultImg;
        if (gone) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }


    private void init(final Context context) {
        mContext = context;
        if (noAdGone) {
            setVisibility(GONE);
        }
        // Inflated with the application context and no parent, then attached as a child through
        // addView at the end of init.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.view_ad_banner, null);
        mBanner = (Banner) view.findViewById(R.id.banner);
        //设置banner样式
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the web page only when the clicked position has an entry whose redirect
                // URL begins with http: or https:; clicks on other URLs open nothing.
                if (!mBannerAdList.isEmpty()
                        && position < mBannerAdList.size()
                        && !TextUtils.isEmpty(mBannerAdList.get(position).redirectUrl)
                        && (mBannerAdList.get(position).redirectUrl.startsWith("https:") || mBannerAdList
                        .get(position).redirectUrl.startsWith("http:"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mBannerAdList.get(position).redirectUrl);
                    bundle.putString("title", mBannerAdList.get(position).title);
                    Intent intent = new Intent(context, WebviewActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                // The click listener fires on every banner click, whether or not a page was
                // opened.
                if (mOnAdClickListener != null) {
                    mOnAdClickListener.onClick();
                }
            }
        });

        addView(view);
    }

    /**
     * Requests the ads for a placement and updates the banner on the main thread. onAdNullListener
     * reports the outcome: onNull when the data is missing or the list is empty, and onNonNull
     * after the images are shown.
     */
    public void getAd(String place, final OnAdResultListener onAdNullListener) {
        // When offline, the view is hidden and onNull fires if noAdGone is true; otherwise
        // defaultImg becomes the background.
        if (!NetUtil.isNetworkConnected(mContext)) {
            if (noAdGone) {
                setVisibility(GONE);
                onAdNullListener.onNull();
            } else {
                setBackgroundResource(defaultImg);
            }
        }

        JyAPIUtil.jyApi.getAdBanner(place)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CommonResponseBean<AdBannerBean>>() {
                    @Override
                    public void onResponse(CommonResponseBean<AdBannerBean> response) {
                        // A null response changes nothing and calls no listener.
                        if (response != null) {
                            AdBannerBean adBean = response.data;
                            if (adBean == null) {
                                if (noAdGone) {
                                    setVisibility(GONE);
                                    onAdNullListener.onNull();
                                } else {
                                    setBackgroundResource(defaultImg);
                                }
                            } else {
                                //是否自动轮播
                                mBanner.isAutoPlay(adBean.isSlider());
                                mBannerAdList = adBean.detailList;
                                // Only a non-empty list is shown; an empty or null detailList gets
                                // the same empty-state handling as missing data.
                                if (!isEmpty(mBannerAdList)) {
                                    List<String> mBannerImageList = new ArrayList<>();
                                    for (AdBannerBean.DetailListBean bean : mBannerAdList) {
                                        mBannerImageList.add(bean.picUrl);
                                    }
                                    setVisibility(VISIBLE);
                                    // 设置数据
                                    mBanner.update(mBannerImageList);
                                    mBanner.setImageLoader(new BannerImageLoader()).start();
                                    invalidate();
                                    if (onAdNullListener != null) {
                                        onAdNullListener.onNonNull();
                                    }
                                } else {
                                    if (noAdGone) {
                                        setVisibility(GONE);
                                    } else {
                                        setBackgroundResource(defaultImg);
                                    }
                                    if (onAdNullListener != null) {
                                        onAdNullListener.onNull();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns true for null, for a String that is empty or reads null, and for an empty List or
     * Map. Any other non-null type also gives true, because result starts as true. For example,
     * isEmpty("null") is true, a one-item list gives false, and an Integer gives true.
     */
    private boolean isEmpty(Object object) {
        boolean result = true;
        if (object == null) {
            return result;
        }
        if (object instanceof String) {
            String temp = String.valueOf(object);
            if (TextUtils.isEmpty(temp) || temp.equals("null")) {
                result = true;
            } else {
                result = false;
            }
        } else if (object instanceof List) {
            List temp = (List) object;
            if (temp.size() == 0) {
                result = true;
            } else {
                result = false;
            }
        } else if (object instanceof Map) {
            Map temp = (Map) object;
            if (temp.size() == 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;

    }


    /**
     * Converts seconds to milliseconds for the banner, so a value of 3 sets a 3000 ms delay
     * between slides.
     */
    public void setAutoInterval(int intervalSecond) {
        mBanner.setDelayTime(1000 * intervalSecond);
    }

    /**
     * @return 第一张图片的绘图对象,(同步方法)
     */
    public Bitmap getFirstImage() {
        // Returns null when no ads have been loaded, or when loading the first picture throws; in
        // that case the stack trace is printed.
        if (mBannerAdList != null && !mBannerAdList.isEmpty()) {
            String url = mBannerAdList.get(0).picUrl;
            try {
                return ImageLoadedrManager.getInstance().getBitmapByUrl(mContext, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Accepts only non-empty String paths that start with http. Anything else shows ic_ad1, which
     * is also the placeholder passed to the remote load.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (!isEmpty(path) && path instanceof String && String.valueOf(path).startsWith("http")) {
                ImageLoadedrManager.getInstance().display(context, String.valueOf(path), imageView,
                        R.mipmap.ic_ad1);
            } else {
                imageView.setImageResource(R.mipmap.ic_ad1);
            }

        }
    }

    public interface OnAdClickListener {
        void onClick();
    }

    /**
     * onNull reports that no ad is shown, and onNonNull that the banner started with at least one
     * image.
     */
    public interface OnAdResultListener {
        void onNull();

        void onNonNull();
    }
}
