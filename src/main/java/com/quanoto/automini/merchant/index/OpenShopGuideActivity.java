/*
 * Shows a checklist of steps for opening a shop and keeps each step's done mark in sync with the
 * server. initViewsAndEvents starts analytics and colors the trailing action phrase of each step
 * description. onResume then calls loadData, whose response toggles the four done icons and stores
 * the authorization flag in mAccredit. onClick reads that flag to choose between a toast and the
 * authorization screen. The other rows each log an analytics event and open a web page or the mini
 * app screen.
 */
package com.quanoto.automini.merchant.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.index.bean.OpenShopGuideBean;
import com.quanoto.automini.merchant.miniapp.ui.MiniAppActivity;
import com.quanoto.automini.merchant.setting.activity.MiniAppAuthorized;
import com.wbtech.ums.UmsAgent;
import com.wbtech.ums.UsinglogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OpenShopGuideActivity extends BaseActivity {
    /**
     * Authorization state from the last loadData response. It stays false until a response with
     * accredit arrives, so a tap before the first response opens the authorization screen.
     */
    private boolean mAccredit;
    /**
     * Set to this activity in initViewsAndEvents; onClick casts it back to OpenShopGuideActivity
     * when building intents and saving preferences.
     */
    private Context mContext;
    @BindView(R.id.tv_register_dec)
    TextView mTvRegisterDec;
    @BindView(R.id.tv_power_mini_dec)
    TextView mTvPowerMiniDec;
    @BindView(R.id.iv_power_mini_done)
    ImageView mIvPowerMiniDone;
    @BindView(R.id.tv_open_service_dec)
    TextView mTvOpenServiceDec;
    @BindView(R.id.iv_open_service_done)
    ImageView mIvOpenServiceDone;
    @BindView(R.id.tv_fix_shop_dec)
    TextView mTvFixShopDec;
    @BindView(R.id.iv_fix_shop_done)
    ImageView mIvFixShopDone;
    @BindView(R.id.tv_publish_shop_dec)
    TextView mTvPublishShopDec;
    @BindView(R.id.iv_publish_shop_done)
    ImageView mIvPublishShopDone;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_open_shop_guide;
    }

    @Override
    public void initViewsAndEvents() {
        UmsAgent.postClientData(this);
        UsinglogManager.setActivityName("a_yundian_kdyd_PAGE");
        mContext = this;
        // Descriptions are styled once here, while loadData only toggles icons, so the texts are
        // not rebuilt on each resume.
        setTextSpan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the done icons when the user comes back from a step
        // screen, for example after authorizing.
        loadData();
    }

    @Override
    public void loadData() {
        // Results are observed on the main thread because the callback changes view visibility.
        // ProgressSubscriber is given this activity as its context.
        JyAPIUtil.jyApi.openShopGuide().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<OpenShopGuideBean>(this) {
            @Override
            public void onResponse(OpenShopGuideBean result) {
                // A null result leaves every icon and mAccredit at their previous values.
                if (result != null) {
                    // Each flag drives one icon: VISIBLE when the step is done, GONE otherwise, so
                    // an unfinished step's icon takes no space in the row.
                    if (result.accredit) {
                        mIvPowerMiniDone.setVisibility(View.VISIBLE);
                        mAccredit = true;
                    } else {
                        mIvPowerMiniDone.setVisibility(View.GONE);
                        mAccredit = false;
                    }
                    if (result.serverOpen) {
                        mIvOpenServiceDone.setVisibility(View.VISIBLE);
                    } else {
                        mIvOpenServiceDone.setVisibility(View.GONE);
                    }
                    if (result.decoration) {
                        mIvFixShopDone.setVisibility(View.VISIBLE);
                    } else {
                        mIvFixShopDone.setVisibility(View.GONE);
                    }
                    if (result.hasPublished) {
                        mIvPublishShopDone.setVisibility(View.VISIBLE);
                    } else {
                        mIvPublishShopDone.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @OnClick({R.id.layout_power_mini, R.id.layout_open_service, R.id.layout_fix_shop, R.id.layout_publish_shop, R.id.layout_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_power_mini:
                UmsAgentUtil.onEvent("a_yundian_kdyd_bt_002");
                // The toast text says the shop is already authorized. The authorization screen
                // opens only when the last response reported no authorization.
                if (mAccredit) {
                    CommonUtils.showToast("已授权");
                } else {
                    startActivity(new Intent((OpenShopGuideActivity) mContext, MiniAppAuthorized.class));
                }
                break;
            case R.id.layout_open_service:
                UmsAgentUtil.onEvent("a_yundian_kdyd_bt_003");
                WebviewActivity.newInstance((OpenShopGuideActivity) mContext, "https://pay.merchant.example/#/rechargeForWeixin", getString(R.string.mini_app_service));
                break;
            case R.id.layout_fix_shop:
                UmsAgentUtil.onEvent("a_yundian_kdyd_bt_004");
                Intent fixIntent = new Intent((OpenShopGuideActivity) mContext, MiniAppActivity.class);
                // Both the fix and publish rows store 1 under miniapp_from before opening
                // MiniAppActivity. The publish row differs by also passing is_show_image_dialog as
                // true.
                SharedPrefUtil.saveInt((OpenShopGuideActivity) mContext, "miniapp_from", 1);
                startActivity(fixIntent);
                break;
            case R.id.layout_publish_shop:
                UmsAgentUtil.onEvent("a_yundian_kdyd_bt_005");
                Intent publishIntent = new Intent((OpenShopGuideActivity) mContext, MiniAppActivity.class);
                SharedPrefUtil.saveInt((OpenShopGuideActivity) mContext, "miniapp_from", 1);
                publishIntent.putExtra("is_show_image_dialog", true);
                startActivity(publishIntent);
                break;
            case R.id.layout_register:
                UmsAgentUtil.onEvent("a_yundian_kdyd_bt_001");
                String url = "http://m.merchant.example/xcxzc.html";

                // Unlike the service row, this page is opened with no title.
                WebviewActivity.newInstance(mContext, url, null);
                break;
        }
    }

    /**
     * 添加颜色 span
     */
    private void setTextSpan() {
        // Each description is its string resource followed by an action phrase, and only that
        // phrase is colored blue. The span starts at the prefix length and ends at the full
        // length; for a 10-character description plus the 4-character 请戳这里, the span covers
        // indices 10 to 14.
        String txclickHere = "请戳这里";
        String txGoFix = "去装修";
        String registerDex = getString(R.string.str_register_dec);
        String textRegister = registerDex + txclickHere;
        SpannableStringBuilder registerStyle = new SpannableStringBuilder(textRegister);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase from taking
        // the blue color.
        registerStyle.setSpan(new ForegroundColorSpan(Color.BLUE), registerDex.length(), textRegister.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRegisterDec.setText(registerStyle);

        String accreditDec = getString(R.string.str_power_mini_dec);
        String textAccredit = accreditDec + txclickHere;
        SpannableStringBuilder accreditStyle = new SpannableStringBuilder(textAccredit);
        accreditStyle.setSpan(new ForegroundColorSpan(Color.BLUE), accreditDec.length(), textAccredit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPowerMiniDec.setText(accreditStyle);

        String openServiceDec = getString(R.string.str_open_service_dec);
        String textOpenService = openServiceDec + txclickHere;
        SpannableStringBuilder openServiceStyle = new SpannableStringBuilder(textOpenService);
        openServiceStyle.setSpan(new ForegroundColorSpan(Color.BLUE), openServiceDec.length(), textOpenService.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvOpenServiceDec.setText(openServiceStyle);

        String fixShopDec = getString(R.string.str_fix_shop_dec);
        // The fix and publish rows use their own action phrases, 去装修 and 去发布, instead of the
        // shared 请戳这里.
        String textFixShop = fixShopDec + txGoFix;
        SpannableStringBuilder fixShopStyle = new SpannableStringBuilder(textFixShop);
        fixShopStyle.setSpan(new ForegroundColorSpan(Color.BLUE), fixShopDec.length(), textFixShop.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvFixShopDec.setText(fixShopStyle);

        String txGoPublish = "去发布";
        String publishDec = getString(R.string.str_publish_shop_dec);
        String textpublishp = publishDec + txGoPublish;
        SpannableStringBuilder publishStyle = new SpannableStringBuilder(textpublishp);
        publishStyle.setSpan(new ForegroundColorSpan(Color.BLUE), publishDec.length(), textpublishp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPublishShopDec.setText(publishStyle);
    }
}
