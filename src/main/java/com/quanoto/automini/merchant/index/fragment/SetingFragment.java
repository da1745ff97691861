/*
 * Settings tab of the main screen. It shows the app version and the account's mobile number at
 * setup, then fetches merchant settings each time the tab is selected, and on resume only while it
 * is the selected tab. The response fills the service-expiry row, the mini-app authorization row
 * and the QR-code row, and keeps the merchant name and QR image for sharing. A single click
 * handler logs an analytics event for most rows and opens the matching screen, web page, update
 * check or call dialog.
 */
package com.quanoto.automini.merchant.index.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.MyDeviceInfo;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.ApkUpdateManager;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseFragment;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.index.OpenShopGuideActivity;
import com.quanoto.automini.merchant.order.ui.adapter.MainTabSelectListener;
import com.quanoto.automini.merchant.setting.activity.AccountActivity;
import com.quanoto.automini.merchant.setting.activity.MiniAppAuthorized;
import com.quanoto.automini.merchant.setting.activity.ShareWXCodeActivity;
import com.quanoto.automini.merchant.setting.bean.SettingBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.MenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The host reports tab selection through onTabSelectStateChanged, which drives isShow and the
 * settings fetch.
 */
public class SetingFragment extends BaseFragment implements MainTabSelectListener {

    @BindView(R.id.mi_open_shop)
    MenuItem mMiOpenShop;
    @BindView(R.id.title_view)
    CommonTitleView mTitleView;
    @BindView(R.id.mi_app_update)
    MenuItem mMiAppUpdate;

    @BindView(R.id.mi_account)
    MenuItem mMiAccount;
    @BindView(R.id.mi_mini_app_state)
    MenuItem mMiMiniAppState;
    @BindView(R.id.mi_two_code_share)
    MenuItem mMiTwoCodeShare;
    @BindView(R.id.mi_customer_service_phone)
    MenuItem mMiCustomerServicePhone;
    @BindView(R.id.mi_app_service)
    MenuItem mMiRuler;
    @BindView(R.id.mi_about_shouba)
    MenuItem mMiAboutShouba;
    @BindView(R.id.mi_mini_app_authorized)
    MenuItem mMiMiniAppAuthorized;
    @BindView(R.id.rl_two_code_share)
    RelativeLayout mRlTwoCodeShare;

    //是否显示
    private boolean isShow = false;


    //二维码
    private String title = null;
    /**
     * Set only from a response with a non-empty QR code. The share click does nothing while it is
     * null or empty.
     */
    private String twoCodeImage = null;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        // Logs the page-view analytics event once, when the views are set up.
        UmsAgentUtil.onEvent("a_yundian_setting_PAGE");

        // Fills the version row with the installed app's version name through a formatted string
        // resource.
        mMiAppUpdate.setRightText(getString(R.string.settingActivity_currentVersion, MyDeviceInfo.getLocalName(getActivity())));

        // With no cached user info, the account row keeps its layout text.
        if (UserInfoHelper.getInstance().getUserInfo() != null) {
            mMiAccount.setRightText(UserInfoHelper.getInstance().getUserInfo().getMobile());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A resume only triggers a fetch while this tab is selected, so a hidden settings tab does
        // not load when the activity comes back.
        if (isShow) {
            loadData();
        }
    }

    @Override
    public void onTabSelectStateChanged(boolean isSelect) {
        this.isShow = isSelect;
        if (isSelect) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Results are observed on the main thread because the callback updates menu rows directly.
        JyAPIUtil.jyApi.getSetting().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<SettingBean>(getActivity()) {
                    @Override
                    public void onResponse(SettingBean result) {
                        // A null result leaves every row as it was.
                        if (result != null) {


                            // With an expiry time, the row shows it through a format string;
                            // without one, it shows the service-unavailable text. Both branches
                            // keep the row clickable with its arrow.
                            if (!TextUtils.isEmpty(result.getExpireTime())) {
                                mMiMiniAppState.setRightText(getString(R.string.settingActivity_expireTime, result.getExpireTime()));
                                mMiMiniAppState.getRightEnter().setImageResource(R.mipmap.ic_turn_right);
                                mMiMiniAppState.setClickable(true);
                            } else {
                                mMiMiniAppState.setRightText(getString(R.string.settingActivity_serviceUnable));
                                mMiMiniAppState.getRightEnter().setImageResource(R.mipmap.ic_turn_right);
                                mMiMiniAppState.setClickable(true);
                            }


                            // Once authorized, the arrow is made INVISIBLE, which keeps its space,
                            // and the row stops taking clicks. While unauthorized, the arrow is
                            // visible and the row is clickable.
                            if (result.isIfAccredit()) {
                                mMiMiniAppAuthorized.setRightText(getString(R.string.settingActivity_authed));
                                mMiMiniAppAuthorized.getRightEnter().setImageResource(R.mipmap.ic_turn_right);
                                mMiMiniAppAuthorized.getRightEnter().setVisibility(View.INVISIBLE);
                                mMiMiniAppAuthorized.setClickable(false);
                            } else {
                                mMiMiniAppAuthorized.setRightText(getString(R.string.settingActivity_unAuth));
                                mMiMiniAppAuthorized.getRightEnter().setImageResource(R.mipmap.ic_turn_right);
                                mMiMiniAppAuthorized.getRightEnter().setVisibility(View.VISIBLE);
                                mMiMiniAppAuthorized.setClickable(true);
                            }


                            // The merchant name is stored on every response. The QR row is shown
                            // and its image loaded only when a QR URL is present; otherwise the
                            // whole row is set to GONE.
                            title = result.getMerchantName();
                            if (!TextUtils.isEmpty(result.getOnlineQRCode())) {
                                twoCodeImage = result.getOnlineQRCode();
                                ImageLoadedrManager.getInstance().display(getActivity(), result.getOnlineQRCode(), mMiTwoCodeShare.getRightImage());
                                mRlTwoCodeShare.setVisibility(View.VISIBLE);
                            } else {
                                mRlTwoCodeShare.setVisibility(View.GONE);

                            }

                        }
                    }
                });
    }

    @Override
    protected View isNeedLec() {
        // Returns null, so the base fragment gets no view from this fragment to use for its page
        // states.
        return null;
    }


    /**
     * One handler serves every bound id. title_view and rl_two_code_share are bound, but their
     * cases only break.
     */
    @OnClick({R.id.title_view, R.id.mi_account, R.id.mi_open_shop, R.id.mi_mini_app_state, R.id.mi_mini_app_authorized, R.id.mi_two_code_share, R.id.rl_two_code_share, R.id.mi_customer_service_phone, R.id.mi_app_service, R.id.mi_app_update, R.id.mi_about_shouba})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mi_account:
                //账号管理
                UmsAgentUtil.onEvent("a_yundian_setting_bt_001");
                startActivity(new Intent(getActivity(), AccountActivity.class));
                break;


            case R.id.mi_mini_app_state:
                //服务状态
                UmsAgentUtil.onEvent("a_yundian_setting_bt_004");
                // Opens the service-status web page in WebviewActivity with the mini-app service
                // title.
                String url = "https://pay.shop.example/#/rechargeForWeixin";
                WebviewActivity.newInstance(getActivity(), url, getString(R.string.mini_app_service));
                break;

            case R.id.mi_mini_app_authorized:
            //小程序授权
                UmsAgentUtil.onEvent("a_yundian_setting_bt_005");
                startActivity(new Intent(getActivity(), MiniAppAuthorized.class));
                break;

            case R.id.mi_two_code_share:
            //二维码分享
                UmsAgentUtil.onEvent("a_yundian_setting_bt_006");
                //分享二维码
                if (!TextUtils.isEmpty(twoCodeImage)) {
                    // The QR image URL and merchant name go to the share screen under the
                    // DEFAULT_VALUE and TITLE extras.
                    Intent intent = new Intent(getActivity(), ShareWXCodeActivity.class);
                    intent.putExtra("DEFAULT_VALUE", twoCodeImage);
                    intent.putExtra("TITLE", title);
                    startActivity(intent);
                }
                break;


            case R.id.rl_two_code_share:
                break;

            case R.id.mi_customer_service_phone:
                //客服电话
                UmsAgentUtil.onEvent("a_yundian_setting_bt_008");
                //展示dialog
                final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(getActivity(), mMiCustomerServicePhone.getRightText().getText().toString());

                // The dialog is built with the phone row's current text and shown before its
                // listeners are set. Confirm dials that same text and then dismisses; cancel only
                // dismisses. It is final so the anonymous listeners can capture it.
                dialog.show();
                dialog.setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIUtil.call(getActivity(), mMiCustomerServicePhone.getRightText().getText().toString());
                        dialog.dismiss();
                    }
                });

                break;

            case R.id.mi_app_service:
                UmsAgentUtil.onEvent("a_yundian_setting_bt_009");
            //常见问题
                WebviewActivity.newInstance(getActivity(), "https://m.shop.example/article/app/", getString(R.string.app_service_op));
                break;

            case R.id.mi_app_update:
                // Runs the update manager's version check from this row, without logging an
                // analytics event first.
                ApkUpdateManager.getInstance().checkVersion(getActivity(), true, false);
                break;

            case R.id.title_view:
                break;


            case R.id.mi_about_shouba:

                // The about-page address carries a version query parameter and is opened in
                // WebviewActivity after the analytics event.
                String defaultValue = "https://m.shop.example/app/mp/app/about-us/index.html?version=2.5.0";

                //关于首爸
                UmsAgentUtil.onEvent("a_yundian_setting_bt_010");
                WebviewActivity.newInstance(getActivity(), defaultValue, getString(R.string.about_web_shouba));
                break;

            case R.id.mi_open_shop:
                //开店指南

                UmsAgentUtil.onEvent("a_yundian_setting_bt_011");
                // Opens the open-shop guide screen after logging its analytics event.
                startActivity(new Intent(getActivity(), OpenShopGuideActivity.class));
                break;
        }
    }
}
