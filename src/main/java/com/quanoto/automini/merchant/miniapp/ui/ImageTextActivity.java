/*
 * Edits one image-and-text component of a mini-app page. loadData fetches the saved bean for the
 * instance id in the intent, fills the title field, the show-title switch and a two-column grid,
 * and keeps a toString snapshot of what was loaded. mImageBeans is the one list that every path
 * changes and then hands back to the adapter: event-bus messages add or replace items, and the
 * adapter's delete callback removes them. Saving checks the title and the list, sends one request,
 * and finishes with RESULT_OK when the response JSON has result true. isHaveEdited compares the
 * current state with the snapshot.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.StringUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.miniapp.adapter.ImageTextAdapter;
import com.quanoto.automini.merchant.miniapp.bean.ImageBean;
import com.quanoto.automini.merchant.miniapp.bean.ImageTextBean;
import com.quanoto.automini.merchant.view.CenterDrawableTextView;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageTextActivity extends BaseBackHintActivity {
    @BindView(R.id.tv_add)
    CenterDrawableTextView mTvAdd;
    @BindView(R.id.rv_image_text)
    RecyclerView mRvImageText;
    @BindView(R.id.title_view)
    CommonTitleView mTitleView;
    @BindView(R.id.et_title)
    CleanableEditText mEtTitle;
    @BindView(R.id.switch_rev_order)
    SwitchCompat mSwitchRevOrder;
    @BindView(R.id.tv_add_count)
    TextView mTvAddCount;
    @BindView(R.id.nsv_image_text)
    NestedScrollView mNsvImageText;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    public String imageTextTitle;
    /**
     * 1 shows item titles and 0 hides them. It stays 1 until a loaded bean or the switch changes
     * it, and it is sent as-is in the save request.
     */
    public int imageTitleShow = 1;
    /**
     * Extra key for the instance id; jump writes it and loadData reads it.
     */
    public static final String KEY_INTENT = "key_intent";
    ImageTextAdapter mAdapter;
    /**
     * Starts empty, but loadData replaces it with the server's list object, so later adds, sets
     * and removes change that object directly.
     */
    List<ImageBean> mImageBeans = new ArrayList<>();
    public String instanceId;
    public String imageTextId;
    /**
     * The loaded bean, or null. isHaveEdited creates one if needed and overwrites its title, flag
     * and images each time it runs.
     */
    ImageTextBean mBeanNew;
    /**
     * String snapshot of the loaded bean, taken before any edits; null when nothing was loaded. It
     * is the baseline for isHaveEdited.
     */
    String mBeanOldStr;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_image_text;
    }

    @Override
    public void loadData() {
        instanceId = getIntent().getStringExtra(KEY_INTENT);
        LogUtils.d("image----pass-->"+instanceId);
        // With no instance id nothing is requested, so mBeanOldStr stays null and the screen keeps
        // its initial empty state.
        if(!TextUtils.isEmpty(instanceId)){
            JyAPIUtil.jyApi.getImageTextById(instanceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<ImageTextBean>(this) {
                        @Override
                        public void onResponse(ImageTextBean result) {
                            if (CheckUtil.isEmpty(result)) {
                                mBeanOldStr = null;
                                mBeanNew = null;
                                mEtTitle.setText("");
                                mTvAddCount.setVisibility(View.GONE);
                                mSwitchRevOrder.setChecked(false);
                                mRvImageText.setVisibility(View.GONE);

                            } else {
                                // The snapshot is a string, so the later mutations of result
                                // through mBeanNew do not change the baseline.
                                mBeanOldStr = result.toString();
                                mBeanNew = result;

                                if (!CheckUtil.isEmpty(result.getImageTextTitle())) {
                                    mEtTitle.setText(result.getImageTextTitle());
                                }

                                if (!CheckUtil.isEmpty(result.getImages())) {
                                    mTvAddCount.setText("已添加" + result.getImages().size() + "个图文");
                                    mRvImageText.setVisibility(View.VISIBLE);
                                    // The list is adopted before setTitleShow, because
                                    // setTitleShow is also the call that pushes the loaded items
                                    // into the adapter here.
                                    mImageBeans = result.getImages();
                                    setTitleShow(result.getImageTitleShow() == 1);
                                } else {
                                    mTvAddCount.setText("已添加0个图文");
                                    mRvImageText.setVisibility(View.GONE);
                                }

                                if (!CheckUtil.isEmpty(result.getImageTitleShow())) {
                                    mSwitchRevOrder.setChecked(result.getImageTitleShow() == 1);
                                    // Copying the server value means a save without touching the
                                    // switch sends back what was loaded.
                                    imageTitleShow = result.getImageTitleShow();
                                }
                                // Kept so the save request targets the existing record; it stays
                                // null when nothing was loaded.
                                imageTextId = result.getImageTextId();
                            }
                        }
                    });
        }
    }


    @Override
    public void initViewsAndEvents() {
        mTitleView.setTitleMsg(getString(R.string.title_image_text));
        mTitleView.setRightText(R.string.common_save);
        mTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Trimmed first, so a title of only spaces counts as empty and blocks the save.
                imageTextTitle = mEtTitle.getText().toString().trim();
                if (CheckUtil.isEmpty(imageTextTitle)) {
                    CommonUtils.showToast("请输入组件标题");
                    return;
                }
                if (CheckUtil.isEmpty(mImageBeans)) {
                    CommonUtils.showToast("内容不可为空");
                    return;
                }

                // Built from the current fields; imageTextId is null when no record was loaded.
                ImageTextBean request = new ImageTextBean(imageTextId, imageTextTitle, instanceId, imageTitleShow, mImageBeans);

                JyAPIUtil.jyApi.saveImageText(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<String>(ImageTextActivity.this) {
                            @Override
                            public void onResponse(String result) {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    // optBoolean yields false when result is missing or not a
                                    // boolean, which shows the failure toast. A body that is not
                                    // JSON only prints the exception and leaves the screen open.
                                    if (object.optBoolean("result")) {
                                        ImageTextActivity.this.setResult(RESULT_OK);
                                        ImageTextActivity.this.finish();
                                    } else {
                                        CommonUtils.showToast("保存失败");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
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
        mAdapter = new ImageTextAdapter(this, true, new ImageTextAdapter.DeleteLister() {
            @Override
            public void remove(int position) {
                // Positions at or past the end of the list are ignored.
                if (CheckUtil.isEmpty(mImageBeans))
                    return;
                if (position >= mImageBeans.size())
                    return;
                mImageBeans.remove(position);
                mAdapter.setDatas(mImageBeans);
                mTvAddCount.setText("已添加" + mImageBeans.size() + "个图文");
                // The grid is hidden once the last item is removed, and the count label drops to
                // 0.
                mRvImageText.setVisibility(mImageBeans.size() < 1 ? View.GONE : View.VISIBLE);
            }
        });
        mRvImageText.setAdapter(mAdapter);

        // Two items per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        mRvImageText.setLayoutManager(linearLayoutManager);
        mRvImageText.setHasFixedSize(true);
        // Nested scrolling is off so the outer NestedScrollView scrolls the auto-measured grid as
        // part of the page.
        mRvImageText.setNestedScrollingEnabled(false);
        mNsvImageText.scrollTo(0, 0);

        setListner();
    }

    private void setListner() {
        mSwitchRevOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTitleShow(isChecked);
                // The switch drives both whether item titles are displayed and the value sent on
                // save.
                imageTitleShow = isChecked ? 1 : 0;
            }
        });

        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 过滤标题中不允许的字符
                String str = StringUtil.getStringFilters(s.toString());
                // The text is rewritten only when the filter changed it. Because setText re-enters
                // this watcher, the second pass finds the text equal and stops. A case-only
                // difference does not trigger a rewrite, and the cursor is moved to the end of the
                // filtered text.
                if (!mEtTitle.getText().toString().equalsIgnoreCase(str)) {
                    mEtTitle.setText(StringUtil.getStringFilters(s.toString()));
                    mEtTitle.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Does nothing on an empty list, so in that case the adapter is not refreshed either.
     */
    private void setTitleShow(boolean isChecked) {
        if (!CheckUtil.isEmpty(mImageBeans)) {
            for (ImageBean bean : mImageBeans) {
                bean.setShowTitle(isChecked);
            }
            mAdapter.setDatas(mImageBeans);
        }
    }

    /**
     * instanceId may be null, and then loadData skips the fetch.
     */
    public static Intent jump(Context context, @Nullable String instanceId) {
        Intent intent = new Intent(context, ImageTextActivity.class);
        intent.putExtra(KEY_INTENT, instanceId);
        return intent;
    }

    @OnClick({R.id.tv_add})
    void setListner(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Opens the add screen while the list holds at most 20 items: 20 opens it, 21
                // ignores the tap silently. startActivity asks for no result, so the list grows
                // only through onMsgEvent.
                if (!(mImageBeans.size() > 20)) {
                    startActivity(AddEditImageTextActivity.jump(this, null));
                }
                break;
        }
    }

    @Override
    protected boolean isHaveEdited() {
        String title_new = mEtTitle.getText().toString().trim();
        int revOrder = mSwitchRevOrder.isChecked() ? 1 : 0;
        if (CheckUtil.isEmpty(mBeanNew)) {
            mBeanNew = new ImageTextBean();
        }
        mBeanNew.setImageTextTitle(title_new);
        mBeanNew.setImageTitleShow(revOrder);
        mBeanNew.setImages(mImageBeans);
        if ((CheckUtil.isEmpty(mBeanOldStr) && CheckUtil.isEmpty(mBeanNew.toString()))) {
            return false;
        } else if (!CheckUtil.isEmpty(mBeanOldStr) && !CheckUtil.isEmpty(mBeanNew)) {
            return !mBeanOldStr.equals(mBeanNew.toString());
        } else {
            return true;
        }

    }

    @Override
    public boolean isRegistEventBus() {
        // Registration is needed for onMsgEvent to receive anything.
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        super.onMsgEvent(eventBusCenter);

        // Only events with code 65 are handled; the first image of the carried bean holds the item
        // fields and its target position.
        if (eventBusCenter.getEvenCode() == 65) {

            ImageTextBean bean = (ImageTextBean) eventBusCenter.getData();

            if (!CheckUtil.isEmpty(bean) && !CheckUtil.isEmpty(bean.getImages())) {
                // A fresh ImageBean gets copies of five fields; its position is not copied.
                ImageBean imageBean = new ImageBean();
                imageBean.setImageTitle(bean.getImages().get(0).getImageTitle());
                imageBean.setImageUrl(bean.getImages().get(0).getImageUrl());
                imageBean.setGoodsId(bean.getImages().get(0).getGoodsId());
                imageBean.setSaleType(bean.getImages().get(0).getSaleType());
                imageBean.setLinkTitle(bean.getImages().get(0).getLinkTitle());

                // position 为 -1 表示新增，否则替换对应位置
                if (bean.getImages().get(0).getPosition() == -1) {
                    mImageBeans.add(imageBean);
                } else {
                    // set throws IndexOutOfBoundsException when the index is outside the current
                    // list.
                    mImageBeans.set(bean.getImages().get(0).getPosition(), imageBean);
                }

                // Reapplies the current flag to every item, including the new one, and pushes the
                // list to the adapter.
                setTitleShow(imageTitleShow == 1);
                mTvAddCount.setText("已添加" + mImageBeans.size() + "个图文");
                LogUtils.d("image----edit-->" + instanceId);
                mRvImageText.setVisibility(CheckUtil.isEmpty(mImageBeans) ? View.GONE : View.VISIBLE);

            }
        }
    }

    @Override
    protected View isNeedLec() {
        return null;
    }
}
