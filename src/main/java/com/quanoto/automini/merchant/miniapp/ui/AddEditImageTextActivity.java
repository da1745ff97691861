/*
 * Edits one image-text entry made of a picture, a caption and an optional goods link. An ImageBean
 * in the intent means editing that entry, and without one the screen adds a new entry. A picked
 * and cropped picture is compressed and uploaded, and the returned URL becomes url_new. A goods
 * pick arrives as event 102 and fills mGoodsId, mSaleType and mUrlTitle. Save needs url_new; it
 * builds an ImageTextBean holding one image, posts it as event 65 and finishes. isHaveEdited
 * compares a toString snapshot taken on entry with the current state.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.CompressUtils;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.StringUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.miniapp.bean.ImageBean;
import com.quanoto.automini.merchant.miniapp.bean.ImageTextBean;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.yanzhenjie.album.Album;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEditImageTextActivity extends BaseBackHintActivity {

    @BindView(R.id.ll_no_pic)
    LinearLayout mLlNoPic;
    @BindView(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @BindView(R.id.tv_change_pic)
    TextView mTvChangePic;
    @BindView(R.id.rl_pic_yes)
    RelativeLayout mRlPicYes;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.title_Edit)
    CommonTitleView mTitleView;
    @BindView(R.id.et_image_text)
    CleanableEditText mEtImageText;


    /**
     * Pairs choosePic's Album launch with the result branch in onActivityResult.
     */
    private static final int IMAGE_TEXT_REQUEST_PHOTO = 19001;
    private static final String KEY_INTENT_BEAN = "key_intent_bean";
    /**
     * Read into instanceId on start; jump never puts it, so callers that need an instance id must
     * add this extra themselves.
     */
    private static final String KEY_INTENT_ID = "key_intent_id";
    private static final String KEY_INTENT_SHOW_TITLE = "key_intent_show_title";
    /**
     * Holds the single image sent on save. Edit mode seeds one entry here on start and save
     * overwrites slot 0; add mode starts empty and save appends, so the list has one entry either
     * way.
     */
    public List<ImageBean> mImages = new ArrayList<>();
    /**
     * Bean passed by the caller; empty means add mode, and the save and display branches below
     * test this.
     */
    ImageBean mImageBeanNew;
    /**
     * Seeded from the incoming bean in edit mode and set by each successful upload; save refuses
     * while it is empty.
     */
    public String url_new;// 用来记录新的图片路径
    /**
     * A toString of the incoming bean, left null in add mode; isHaveEdited treats null as having
     * no starting data.
     */
    String mOldData;// 用来记录进入本页面时之前的数据
    public String instanceId;
    /**
     * Goods selection handed to SelectGoodsTypeActivity: seeded with the incoming goods id in edit
     * mode and replaced by each event 102 list.
     */
    private ArrayList<GoodsOfProActBean> tmpList;
    /**
     * Set only from event 102. While it is empty, save keeps the incoming bean's goods id, sale
     * type and link title, provided that bean has a goods id.
     */
    public String mGoodsId;
    int mSaleType;
    String mUrlTitle;
    /**
     * Upload retries left for ProtocolException failures; reset to 10 on every successful
     * response.
     */
    int retryCount = 10;

    /**
     * Builds the launch intent carrying the bean under KEY_INTENT_BEAN; a null bean opens the
     * screen in add mode.
     */
    public static Intent jump(Context context, ImageBean instance_title) {
        Intent intent = new Intent(context, AddEditImageTextActivity.class);
        intent.putExtra(KEY_INTENT_BEAN, instance_title);
        return intent;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_edit_image_text;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViewsAndEvents() {
        mTitleView.setTitleMsg(getString(R.string.title_image_text));
        mTitleView.setRightText(R.string.common_save);
        mTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Save is refused with a toast until an upload or the incoming bean has supplied
                // url_new.
                if (CheckUtil.isEmpty(url_new)) {
                    CommonUtils.showToast("图片不可为空");
                    return;
                }

                ImageBean bean_goods = new ImageBean();

                if (CheckUtil.isEmpty(url_new)
                        && !CheckUtil.isEmpty(mImageBeanNew)
                        && !CheckUtil.isEmpty(mImageBeanNew.getImageUrl())) {
                    url_new = mImageBeanNew.getImageUrl();
                }
                bean_goods.setImageUrl(url_new);
                // Edit mode overwrites the entry seeded on start, and add mode appends to the
                // empty list. A fresh bean is used either way, so any fields not set below stay at
                // their defaults.
                if (CheckUtil.isEmpty(mImageBeanNew)) {
                    mImages.add(bean_goods);
                } else {
                    mImages.set(0, bean_goods);
                }

                ImageTextBean imageTextbean = new ImageTextBean();
                imageTextbean.setInstanceId(instanceId);
                imageTextbean.setImages(mImages);
                if (!CheckUtil.isEmpty(imageTextbean.getImages()) && !CheckUtil.isEmpty(mImageBeanNew))

                {
                    // Copies the incoming bean's position onto the saved image; add mode leaves it
                    // unset.
                    imageTextbean.getImages().get(0).setPosition(mImageBeanNew.getPosition());
                }

                if (!CheckUtil.isEmpty(imageTextbean.getImages())) {

                    // A newly chosen goods link wins, and without one the incoming bean's link is
                    // kept if it has a goods id. Otherwise the new-selection fields are used even
                    // when unset: add mode with no link saves goodsId null, link title null and
                    // sale type "0" from the default mSaleType of 0.
                    if (CheckUtil.isEmpty(mGoodsId) && !CheckUtil.isEmpty(mImageBeanNew)
                            && !CheckUtil.isEmpty(mImageBeanNew.getGoodsId())) {
                        imageTextbean.getImages().get(0).setGoodsId(mImageBeanNew.getGoodsId());
                        imageTextbean.getImages().get(0).setSaleType(mImageBeanNew.getSaleType());
                        imageTextbean.getImages().get(0).setLinkTitle(mImageBeanNew.getLinkTitle());
                    } else {
                        imageTextbean.getImages().get(0).setGoodsId(mGoodsId);
                        imageTextbean.getImages().get(0).setSaleType(String.valueOf(mSaleType));
                        imageTextbean.getImages().get(0).setLinkTitle(mUrlTitle);
                    }
                    imageTextbean.getImages().get(0).setImageTitle(mEtImageText.getText().toString().trim());
                }
                LogUtils.d("image----ADD/EDIT-->"+instanceId);

                // Event code 65 carries the finished ImageTextBean to its subscriber. finish() is
                // called directly rather than going through onBackPressed.
                EventBus.getDefault().post(new EventBusCenter<>(65, imageTextbean));
                finish();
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
        // A missing extra leaves mImageBeanNew null, which selects add mode for the rest of the
        // screen.
        mImageBeanNew = (ImageBean) getIntent().getSerializableExtra(KEY_INTENT_BEAN);
        instanceId= getIntent().getStringExtra(KEY_INTENT_ID);

        LogUtils.d("image----pass/add-edit-->"+instanceId);

        if(!CheckUtil.isEmpty(mImageBeanNew)){
            // Must be taken before isHaveEdited runs, because in edit mode that method writes into
            // mImageBeanNew itself.
            mOldData = mImageBeanNew.toString();
            if (CheckUtil.isEmpty(mImages)) {
                mImages = new ArrayList<>();
            }
            ImageBean bean = new ImageBean();
            bean.setImageUrl(mImageBeanNew.getImageUrl());
            // Only the URL is copied into this seed entry; save replaces the entry with a fresh
            // bean anyway.
            mImages.add(bean);
            url_new=mImageBeanNew.getImageUrl();
        }

        // Add mode shows the empty upload prompt. Edit mode shows the picture, caption and link
        // text, falling back to the add-link string when there is no link title.
        if (CheckUtil.isEmpty(mImageBeanNew)) {
            mLlNoPic.setVisibility(View.VISIBLE);
            mRlPicYes.setVisibility(View.GONE);
        } else {
            mLlNoPic.setVisibility(View.GONE);
            mRlPicYes.setVisibility(View.VISIBLE);
            mEtImageText.setText(!CheckUtil.isEmpty(mImageBeanNew.getImageTitle()) ? mImageBeanNew.getImageTitle() : "");
            mTvLink.setText(!CheckUtil.isEmpty(mImageBeanNew.getLinkTitle()) ? mImageBeanNew.getLinkTitle() : getString(R.string.str_add_link));
            ImageLoadedrManager.getInstance().displayRound(this, mImageBeanNew.getImageUrl(), mIvAddPic, 5);
            GoodsOfProActBean goodsOfProActBean = new GoodsOfProActBean();
            // Seeds tmpList so the goods picker receives the entry's existing goods id; only the
            // id is set on this placeholder bean.
            if (!CheckUtil.isEmpty(mImageBeanNew.getGoodsId())) {
                goodsOfProActBean.setGoodsId(mImageBeanNew.getGoodsId());
                if (CheckUtil.isEmpty(tmpList)) {
                    tmpList = new ArrayList<>();
                }
                tmpList.add(goodsOfProActBean);
            }
        }

        setListner();
    }

    private void setListner() {
        mEtImageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the caption through StringUtil.getStringFilters. When the result differs
                // ignoring case, it replaces the text and moves the cursor to the end. The setText
                // call fires this watcher again, and the loop ends once filtering leaves the text
                // unchanged; a change only in letter case is never replaced.
                String str = StringUtil.getStringFilters(s.toString());
                if (!mEtImageText.getText().toString().equalsIgnoreCase(str)) {
                    mEtImageText.setText(StringUtil.getStringFilters(s.toString()));
                    mEtImageText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful crop result from choosePic is handled; the first returned path is
        // compressed, and the compressed file is uploaded.
        if (requestCode == IMAGE_TEXT_REQUEST_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> hasChoosePath = (ArrayList<String>) Album.parseResult(data);
            if (!CheckUtil.isEmpty(hasChoosePath)) {
                String path = hasChoosePath.get(0);
                String tmp = CompressUtils.getCompressedFile(AddEditImageTextActivity.this, new File(path)).getAbsolutePath();
                uploadImage(tmp);
            }
        }
    }

    /**
     * Sends the file as multipart field "file" typed image/jpeg; the response is read as JSON
     * whose "urls" array holds the stored URL at index 0.
     */
    private void uploadImage(String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part bodu = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        JyAPIUtil.jyApi.uploadMultipart(bodu)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ProgressSubscriber<String>() {
                    @Override
                    public void onResponse(String result) {
                        retryCount = 10;
                        LogUtils.e(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // Without a "urls" key url_new is left as it was. An empty first URL
                            // clears it so save is refused, and an empty array throws at
                            // getString(0), which is only logged.
                            if (object.has("urls")) {
                                String mImageUrl = object.optJSONArray("urls").getString(0);
                                if (!CheckUtil.isEmpty(mImageUrl)) {
                                    mLlNoPic.setVisibility(View.GONE);
                                    mRlPicYes.setVisibility(View.VISIBLE);
                                    ImageLoadedrManager.getInstance().display(getApplicationContext(), mImageUrl, mIvAddPic);
                                    url_new = mImageUrl;
                                } else {
                                    url_new = null;
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ProtocolException is retried, re-uploading the same path after 2000
                        // ms. Other errors, or running out of retries, show a toast. Starting from 10, there are at most
                        // 10 retries before a success resets the count.
                        if (e instanceof ProtocolException && retryCount > 0) {
                            // onError is delivered on the main thread through observeOn, so this
                            // Handler posts the retry to the main looper.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    uploadImage(path);
                                    retryCount--;
                                }
                            }, 2000);
                        } else {
                            CommonUtils.showToast("图片上传失败");
                        }
                    }

                });
    }

    @OnClick({R.id.ll_no_pic, R.id.tv_change_pic, R.id.tv_link})
    void onClicked(View view) {
        // Both picture controls open the same crop picker. The link control opens
        // SelectGoodsTypeActivity with tmpList; the link fields change only when event 102 reaches
        // onMsgEvent.
        switch (view.getId()) {
            case R.id.ll_no_pic://上传一张图片
                choosePic();
                break;
            case R.id.tv_change_pic://更换图片
                choosePic();
                break;
            case R.id.tv_link:
                SelectGoodsTypeActivity.open(this, "添加链接", AddEditImageTextActivity.class.getName(),tmpList);
                break;
        }
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        // Event 102 carries a goods list, and only its first entry sets the link. tmpList is
        // replaced before the checks, so a null or empty list still replaces the stored selection
        // while the link fields and text stay unchanged.
        if (102 == eventBusCenter.getEvenCode()) {

            tmpList = (ArrayList<GoodsOfProActBean>) eventBusCenter.getData();
            if (tmpList == null || tmpList.isEmpty()) return;

            GoodsOfProActBean tmpBean = tmpList.get(0);
            if (CheckUtil.isEmpty(tmpBean)) {
                return;
            }

            mGoodsId = tmpBean.getGoodsId();

            // mSaleType is an int here and is turned into a string only on save.
            mSaleType=tmpBean.getSaleType();
            mUrlTitle=tmpBean.getGoodsName();

            mTvLink.setText(tmpBean.getGoodsName());

        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Builds the current state into a bean, turns it into a string and compares it with mOldData.
     * Both empty means unchanged, one empty means changed, and otherwise the strings decide. Add
     * mode with no upload, no caption and the placeholder link gives null against null, so false;
     * after one upload it is a string against null, so true.
     */
    @Override
    protected boolean isHaveEdited() {
        String imageTitle_new = mEtImageText.getText().toString().trim();// 用来记录新的图片标题
        String url_title_new = mTvLink.getText().toString().trim();
        String str_temp = null;
        //新建一个bean保存数据
        // A local bean in add mode: mImageBeanNew must stay null there, since save treats a
        // non-null mImageBeanNew as edit mode.
        ImageBean bean = mImageBeanNew;
        // In edit mode bean is mImageBeanNew itself, so the setters below also change the incoming
        // bean that save reads for its link fields.
        if (CheckUtil.isEmpty(bean)) {
            bean = new ImageBean();
        }
        // A caption is written when the new one is non-empty or the old one was, so clearing a
        // caption counts as a change, while an empty one left empty does not touch the bean.
        if (!CheckUtil.isEmpty(imageTitle_new) || !CheckUtil.isEmpty(bean.getImageTitle())) {
            bean.setImageTitle(imageTitle_new);
        }

        if (!CheckUtil.isEmpty(url_new)) {
            bean.setImageUrl(url_new);
        }
        // The add-link placeholder text is not a real link title and is skipped.
        if (!CheckUtil.isEmpty(url_title_new) && !url_title_new.equals("添加链接")) {
            bean.setLinkTitle(url_title_new);
        }

        // A bean with no URL, caption or link title counts as no data, matching the null snapshot
        // of add mode.
        if (CheckUtil.isEmpty(bean.getImageUrl()) && CheckUtil.isEmpty(bean.getImageTitle()) && CheckUtil.isEmpty(bean.getLinkTitle())) {
            str_temp = null;
        } else {
            str_temp = bean.toString();
        }

        if (!(CheckUtil.isEmpty(mOldData) && CheckUtil.isEmpty(str_temp)) && (CheckUtil.isEmpty(mOldData) || CheckUtil.isEmpty(str_temp) || !mOldData.equals(str_temp))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The cropped result returns to onActivityResult under IMAGE_TEXT_REQUEST_PHOTO.
     */
    public void choosePic() {
        Album.startAlbumWithCrop(this
                , null              // 选择状态的图片的Adapter。
                , IMAGE_TEXT_REQUEST_PHOTO
                , ContextCompat.getColor(this, R.color.color_ffffff)    // Toolbar和StatusBar的颜色。
                , ContextCompat.getColor(this, R.color.kit_color_black)  // Menu确定文字颜色。
                , 800                        // 剪切大小。
                , 4, 3);  // X:Y
    }
}
