/* Stand-in for youth Banner 1.4.x (com.youth.banner): a pager with one page per item, each page a
 * view made and filled by the ImageLoader, a text indicator (dots or "n/total"), optional
 * auto-play, and clicks reported by 0-based position. */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** setBannerStyle: dots, or "position/total". */
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    /** setIndicatorGravity: left, centre, right. */
    private static final int LEFT = 5;
    private static final int CENTER = 6;
    private static final int RIGHT = 7;

    private final ViewPager mPager;
    private final TextView mIndicator;
    private final List<Object> mItems = new ArrayList<>();
    private final List<View> mPages = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = CIRCLE_INDICATOR;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                // Wraps from the last page straight back to page 0, so auto-play jumps backwards
                // across every page; the real Banner, when looping, keeps extra copies of the
                // first and last items at the ends and scrolls forward instead.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mPages.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setShadowLayer(2, 0, 0, Color.BLACK);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        showIndicator();
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int horizontal = type == LEFT ? Gravity.LEFT : type == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        mIndicator.requestLayout();
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Replaces the items (URLs, resource ids ...) and shows them from the first. */
    public void update(List<?> imageUrls) {
        mItems.clear();
        mItems.addAll(imageUrls);
        start();
    }

    /** Builds one page per item through the image loader and starts auto-play. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        mPages.clear();
        // Builds exactly one page per item, with no extra looping pages at either end as the real
        // Banner adds.
        for (int i = 0; i < mItems.size(); i++) {
            View page = mImageLoader == null ? null : mImageLoader.createImageView(getContext());
            if (page == null) {
                page = new ImageView(getContext());
            }
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mItems.get(i), page);
            }
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            mPages.add(page);
        }
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
        showIndicator();
        removeCallbacks(mNextPage);
        // Auto-play keeps running while the banner is touched, whereas the real Banner stops it on
        // touch down and starts it again when the finger is lifted.
        if (mAutoPlay) {
            postDelayed(mNextPage, mDelayTime);
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    private void showIndicator() {
        int count = mPages.size();
        int current = mPager.getCurrentItem();
        if (count < 2) {
            mIndicator.setVisibility(GONE);
            return;
        }
        mIndicator.setVisibility(VISIBLE);
        if (mBannerStyle == NUM_INDICATOR) {
            mIndicator.setText((current + 1) + "/" + count);
        } else {
            StringBuilder dots = new StringBuilder();
            // The indicator is one text character per page, the current page's character
            // differing, where the real Banner draws indicator images.
            for (int i = 0; i < count; i++) {
                dots.append(i == current ? '\u25CF' : '\u25CB');
            }
            mIndicator.setText(dots);
        }
    }
}
