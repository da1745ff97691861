/*
 * Edits a carousel of up to six banner pictures: it loads the saved banners for an instance id,
 * shows them in a preview carousel and in a draggable list, and saves the list back. Two lists are
 * kept aligned by index: mImageList holds picture URLs for the preview, and mNewBannerList holds
 * beans for the list and the save request. Every add, replace, remove and move updates both lists.
 * A picked and cropped photo is compressed and uploaded, and the returned URL appends a banner
 * when mCurPosition is -1 or replaces the picture at mCurPosition. Links come back from another
 * screen as event code 101, and a snapshot in mOldBannerList lets isHaveEdited detect unsaved
 * changes.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.CompressUtils;
import com.quanoto.automini.merchant.account.bean.CommonResponseBean;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.miniapp.adapter.BannerListAdapter;
import com.quanoto.automini.merchant.miniapp.bean.BannerHttpBean;
import com.quanoto.automini.merchant.miniapp.bean.BannerListBean;
import com.quanoto.automini.merchant.miniapp.bean.BannerPageBean;
import com.quanoto.automini.merchant.miniapp.view.BannerItemTouchHelperCallback;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.yanzhenjie.album.Album;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：轮播页
 */
public class BannerActivity extends BaseBackHintActivity {

    /**
     * Intent extra keys read in initViewsAndEvents; jump fills both of them.
     */
    public static final String INTENT_BANNER_ID = "intent_banner_id";
    public static final String INTENT_BANNER_INSTANCE_ID = "intent_banner_instance_id";
    /**
     * Request code for the album picker; onActivityResult acts only on results carrying this code.
     */
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 1;

    @BindView(R.id.title_view)
    CommonTitleView mTitleView;

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ad_banner)
    Banner mAdBanner;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add)
    TextView mTvAdd;

    private BannerListAdapter mAdapter;
    /**
     * Used to load the banners (getBanner) and sent along with mIntentBannerId in postSave; null
     * if the starting intent lacked the extra.
     */
    private String mIntentBannerInstanceId;
    private String mIntentBannerId;
    /**
     * Index of the banner whose picture or link is being chosen; -1 means the next uploaded
     * picture is appended as a new banner.
     */
    private int mCurPosition;//自定义链接，选中position
    /**
     * Preview URLs, one per entry of mNewBannerList at the same index; the carousel is refreshed
     * from this list.
     */
    private List<String> mImageList = new ArrayList<>();

    /**
     * Copy of the banners as loaded, compared with mNewBannerList in isHaveEdited; stays empty if
     * nothing was loaded.
     */
    private List<BannerListBean> mOldBannerList = new ArrayList<>();
    /**
     * Shared with the adapter (passed in initRV), edited in place by every callback, and sent
     * whole by postSave.
     */
    private List<BannerListBean> mNewBannerList = new ArrayList<>();
    /**
     * Two entries of the same placeholder image, shown by the carousel whenever there are no
     * banners.
     */
    private List<Integer> mDefaultList = new ArrayList<>();
    /**
     * notifyAddEnabled disables adding once the list reaches this count.
     */
    private static final int MAX_BANNER = 6;

    /**
     * Only builds the intent; the caller starts it.
     */
    public static Intent jump(Context activity, String bannerId, String bannerInstanceId) {
        Intent intent = new Intent(activity, BannerActivity.class);
        intent.putExtra(INTENT_BANNER_ID, bannerId);
        intent.putExtra(INTENT_BANNER_INSTANCE_ID, bannerInstanceId);
        return intent;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    public void initViewsAndEvents() {
        mIntentBannerInstanceId = getIntent().getStringExtra(INTENT_BANNER_INSTANCE_ID);
        mIntentBannerId = getIntent().getStringExtra(INTENT_BANNER_ID);
        mTitleView.setRightText(R.string.save).setTitleRightClickListener(new CommonTitleView
                .TitleRightClickListener() {
            @Override
            public void clickRight() {
                postSave();
            }
        });
        // The shown bar is mTitleView (titleView stays hidden); its back icon gets the same
        // unsaved-edit check that the base class gives titleView.
        mTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                onBackPressed();
            }
        });
        // The tip shows 0 until getBannerInfo fills it; initRV must run before any data arrives
        // because the load callbacks call mAdapter.
        initTip(0);
        initRV();
        initBanner();
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        // 101: goods selected in SelectGoodsTypeActivity
        if (101 == eventBusCenter.getEvenCode()) {
            // Only the first selected goods is used, and it is written into the banner that
            // onLinkClick stored in mCurPosition.
            List<GoodsOfProActBean> tmpList = (List<GoodsOfProActBean>) eventBusCenter.getData();
            if (tmpList != null && !tmpList.isEmpty()) {
                GoodsOfProActBean tmpBean = tmpList.get(0);
                BannerListBean bannerListBean = mNewBannerList.get(mCurPosition);
                bannerListBean.goodsName = tmpBean.getGoodsName();
                bannerListBean.goodsId = tmpBean.getGoodsId();
                bannerListBean.goodsType = String.valueOf(tmpBean.getGoodsType());
                mAdapter.notifyItemChanged(mCurPosition);
            }
        }
    }

    /**
     * Puts the current banner count into the banner_tip format string.
     */
    private void initTip(int num) {
        mTvTip.setText(String.format(getString(R.string.banner_tip), num));
    }

    private void initBanner() {
        mDefaultList.add(R.mipmap.ic_no_data_banner);
        mDefaultList.add(R.mipmap.ic_no_data_banner);
        mAdBanner.setBannerStyle(2);
        mAdBanner.setIndicatorGravity(7);
        mAdBanner.setImageLoader(new BannerImageLoader()).start();
        mAdBanner.start();
        mAdBanner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewGroup.LayoutParams layoutParams = mAdBanner.getLayoutParams();
                // Height is (screen width minus 50dp) times 12/23 with integer division; for
                // example, a 1080px screen at density 3 gives (1080 - 150) * 12 / 23 = 11160 / 23
                // = 485px.
                layoutParams.height = (UIUtil.getScreenWidth(BannerActivity.this) - UIUtil.dip2px
                        (BannerActivity.this, 50.0F)) * 12 / 23;
                mAdBanner.setLayoutParams(layoutParams);
                // Set once: setLayoutParams asks for a new layout, so a listener left attached
                // would lay the screen out again before every frame, without end.
                mAdBanner.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning true lets the frame draw.
                return true;
            }
        });
    }

    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BannerListAdapter(this, mNewBannerList);
        mRecyclerView.setAdapter(mAdapter);

        // Drag reordering goes through the callback, which is given the adapter; the adapter also
        // receives the helper itself.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new BannerItemTouchHelperCallback(mAdapter));
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        mAdapter.setItemTouchHelper(itemTouchHelper);
        mAdapter.setOnRemoveListener(new BannerListAdapter.OnHandleListener() {
            @Override
            public void onRemove(int position) {
                // Same index removed from both lists so they stay aligned; notifyAddEnabled
                // re-enables adding and switches the preview to placeholders when the last banner
                // goes.
                mImageList.remove(position);
                mNewBannerList.remove(position);
                mAdBanner.update(mImageList);
                mAdapter.setData(mNewBannerList);
                initTip(mImageList.size());
                notifyAddEnabled();
            }

            @Override
            public void onLinkClick(int position) {
                // mCurPosition records which banner the 101 event will update; the banner's
                // current goodsId is passed in as the preselected goods.
                mCurPosition = position;
                String tmpGoodsId = mNewBannerList.get(position).goodsId;
                ArrayList<GoodsOfProActBean> list = Lists.newArrayList();
                GoodsOfProActBean tmpGoodsBean = new GoodsOfProActBean();
                tmpGoodsBean.setGoodsId(tmpGoodsId);
                list.add(tmpGoodsBean);
                SelectGoodsTypeActivity.open(BannerActivity.this, "添加链接",
                        BannerActivity.class.getName(), list);
            }

            @Override
            public void onItemMove(int fromPos, int toPos) {
                // Both lists swap the same pair, so a drag from 1 to 2 moves the URL and the bean
                // together; the two payload notifications rebind the swapped rows after
                // notifyItemMoved.
                Collections.swap(mImageList, fromPos, toPos);
                mAdBanner.update(mImageList);
                Collections.swap(mNewBannerList, fromPos, toPos);
                mAdapter.notifyItemMoved(fromPos, toPos);
                BannerListBean fromItem = mNewBannerList.get(fromPos);
                BannerListBean toItem = mNewBannerList.get(toPos);
                mAdapter.notifyItemChanged(fromPos, toItem);
                mAdapter.notifyItemChanged(toPos, fromItem);

            }

            @Override
            public void onPick(int position) {
                // Setting mCurPosition makes the upload result replace this banner's picture
                // instead of appending.
                mCurPosition = position;
                showActionSheet();
            }
        });

    }

    @Override
    public void loadData() {
        getBannerInfo();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Any other difference, in size or in content, counts as edited.
     */
    @Override
    protected boolean isHaveEdited() {
        // Nothing loaded and nothing added counts as unedited, and so does a list with the same
        // banners, links and order (compared as JSON, since the beans have no equals).
        if (mOldBannerList.size() == 0 && mNewBannerList.size() == 0) {
            return false;
        } else if (new Gson().toJson(mOldBannerList).equals(new Gson().toJson(mNewBannerList))) {
            return false;
        }
        if (mOldBannerList.size() != mNewBannerList.size()) {
            return true;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first chosen path is used; it is compressed before upload, and a cancelled pick
        // does nothing.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> hasChoosePath = Album.parseResult(data);
            if (hasChoosePath != null) {
                String path = hasChoosePath.get(0);
                File upLoadFile = CompressUtils.getCompressedFile(this, new File(path));
                String tmp = upLoadFile.getAbsolutePath();
                uploadImage(tmp);
            }
        }
    }

    @OnClick({R.id.container_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.container_add:
                // A disabled add button means six banners already exist, so the click is ignored.
                if (mTvAdd.isEnabled()) {
                    // -1 tells the upload callback to append a new banner.
                    mCurPosition = -1;
                    showActionSheet();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enabled while fewer than MAX_BANNER: 5 banners leaves adding on, 6 turns it off.
     */
    private void notifyAddEnabled() {
        mTvAdd.setEnabled(mNewBannerList.size() < MAX_BANNER);
        if (mNewBannerList.size() == 0) {
            mAdBanner.update(mDefaultList);
        }
    }

    /**
     * Opens the album picker with cropping; its result returns through onActivityResult with
     * ACTIVITY_REQUEST_SELECT_PHOTO.
     */
    public void showActionSheet() {
        Album.startAlbumWithCrop(this, null, ACTIVITY_REQUEST_SELECT_PHOTO,
                ContextCompat.getColor(this, R.color.color_ffffff),
                ContextCompat.getColor(this, R.color.kit_color_black), 800, 2, 1);
    }

    /**
     * Retry budget shared by all uploads: each ProtocolException retry lowers it, and a successful
     * response resets it to 10.
     */
    int retryCount = 10;

    /**
     * Sends the file as a multipart part named "file" with type image/jpeg; the first entry of the
     * response's "urls" array becomes the banner picture.
     */
    private void uploadImage(final String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part bodu = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        JyAPIUtil.jyApi.uploadMultipart(bodu).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ProgressSubscriber<String>(this) {
                    @Override
                    public void onResponse(String result) {
                        retryCount = 10;
                        LogUtils.e(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("urls")) {
                                String tmpPath = object.getJSONArray("urls").getString(0);
                                // mCurPosition, set by onClick or onPick, decides between
                                // appending and replacing in place.
                                if (mCurPosition == -1) {
                                    mImageList.add(tmpPath);
                                    mAdBanner.update(mImageList);
                                    initTip(mImageList.size());

                                    mNewBannerList.add(new BannerListBean(tmpPath));
                                    mAdapter.setData(mNewBannerList);
                                } else {
                                    mImageList.set(mCurPosition, tmpPath);
                                    mAdBanner.update(mImageList);

                                    mNewBannerList.get(mCurPosition).picUrl = tmpPath;
                                    mAdapter.setData(mNewBannerList);
                                }
                                // Run after either branch so the add button and the preview follow
                                // the new count.
                                notifyAddEnabled();
                            }
                        } catch (JSONException e) {
                            // A response that is not valid JSON is only logged, and both lists
                            // stay unchanged.
                            LogUtils.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ProtocolException is retried, 2 seconds later with the same path.
                        // Other errors, or running out of retries, end the upload with the base
                        // subscriber's error toast.
                        if (e instanceof ProtocolException) {
                            // Starting from 10, ten retries can be scheduled, so one upload makes
                            // at most 11 attempts before the error reaches the base subscriber.
                            if (retryCount > 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadImage(path);
                                        retryCount--;
                                    }
                                }, 2000);
                            } else {
                                super.onError(e);
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    // 自定义，传入一个具体的类，
    class BannerImageLoader extends ImageLoader {

        /**
         * Handles both kinds of carousel entries: URL strings from mImageList and resource ids
         * from mDefaultList, each drawn with the placeholder as both loading and error image and
         * with radius 4 rounded corners. A null or any other type leaves the view unchanged.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (null != path) {
                if (path instanceof String) {
                    Glide.with(context).load(String.valueOf(path)).placeholder(R.mipmap.ic_no_data_banner)
                            .error(R.mipmap.ic_no_data_banner)
                            .transform(new ImageLoadedrManager.GlideRoundTransform(context, 4)).into(imageView);
                } else if (path instanceof Integer) {
                    Glide.with(context).load(path).placeholder(R.mipmap.ic_no_data_banner)
                            .error(R.mipmap.ic_no_data_banner)
                            .transform(new ImageLoadedrManager.GlideRoundTransform(context, 4)).into(imageView);
                }
            }
        }
    }

    /**
     * Without a network it only shows a toast and sends no request.
     */
    private void getBannerInfo() {
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils.showToast(R.string.net_error);
            return;
        }
        JyAPIUtil.jyApi.getBanner(mIntentBannerInstanceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BannerPageBean>(this) {
                    @Override
                    public void onResponse(BannerPageBean result) {
                        if (result != null) {
                            List<BannerHttpBean> tmpList = result.data;
                            if (tmpList != null && !tmpList.isEmpty()) {
                                // Only the first returned component's images are used; a missing
                                // or empty level at any step shows count 0 and the placeholders.
                                List<BannerListBean> tmp = tmpList.get(0).images;
                                if (tmp != null && !tmp.isEmpty()) {
                                    // mNewBannerList starts with the same entries as the loaded
                                    // list; mOldBannerList keeps copies of them, so isHaveEdited
                                    // sees later in-place picture and link changes.
                                    mOldBannerList = new Gson().fromJson(new Gson().toJson(tmp), new TypeToken<List<BannerListBean>>() {
                                    }.getType());
                                    // Both lists are filled in the loaded order so their indexes
                                    // match.
                                    mNewBannerList.addAll(tmp);
                                    mAdapter.setData(mNewBannerList);
                                    for (BannerListBean bean : tmp) {
                                        mImageList.add(bean.picUrl);
                                    }
                                    initTip(mImageList.size());
                                    mAdBanner.update(mImageList);
                                    notifyAddEnabled();
                                } else {
                                    initTip(0);
                                    mAdBanner.update(mDefaultList);
                                }
                            } else {
                                initTip(0);
                                mAdBanner.update(mDefaultList);
                            }
                        } else {
                            initTip(0);
                            mAdBanner.update(mDefaultList);
                        }
                    }
                });
    }

    /**
     * Sends the whole of mNewBannerList in its current order, with both intent ids, a fixed
     * component name and the merchant code and name of the logged-in user.
     */
    private void postSave() {
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils.showToast(R.string.net_error);
            return;
        }
        BannerHttpBean bannerPostBean = new BannerHttpBean(mIntentBannerInstanceId, mIntentBannerId,
                "轮播组件", BaseContext.getInstance().getUserInfo().getMerchantCode(),
                BaseContext.getInstance().getUserInfo().getUserInfo().getMerchantName(), mNewBannerList);
        JyAPIUtil.jyApi.saveBanner(bannerPostBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CommonResponseBean<Boolean>>(this) {
                    @Override
                    public void onResponse(CommonResponseBean<Boolean> result) {
                        // On true the caller gets RESULT_OK and the screen closes; on false only a
                        // failure toast appears and edits remain.
                        if (result.data) {
                            CommonUtils.showToast("保存成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            CommonUtils.showToast("保存失败");
                        }
                    }
                });
    }
}
