/*
 * Routes the merchant app from a string code to one of its screens, and opens the authorization
 * web page. jump maps each known code to an activity launch. Most cases first send a UmsAgent
 * analytics event, and a few also add flags, an extra or a stored preference. jump2Auth fetches an
 * authorization URL from the API and opens it in WebviewActivity for a result. AuthBean carries
 * that API response.
 */
package com.quanoto.automini.merchant.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.distribution.activity.DistributionListActivity;
import com.quanoto.automini.merchant.miniapp.ui.MiniAppActivity;
import com.quanoto.automini.merchant.order.ui.OrderActivity;
import com.quanoto.automini.merchant.order.ui.OrderReservationActivity;
import com.quanoto.automini.merchant.print.ui.PrinterActivity;
import com.quanoto.automini.merchant.setting.activity.MiniAppAuthorized;
import com.quanoto.automini.merchant.shop.activity.ActivityListActivity;
import com.quanoto.automini.merchant.shop.activity.PromotionActivity;
import com.quanoto.automini.merchant.shop.activity.QuickPayActivity;
import com.quanoto.automini.merchant.shop.activity.QuickPayRecordActivity;
import com.quanoto.automini.merchant.shop.activity.ReceiveOrderControlActivity;
import com.quanoto.automini.merchant.shop.activity.ScenicManageActivity;
import com.quanoto.automini.merchant.shop.activity.ScenicSpotMapSettingActivity;
import com.quanoto.automini.merchant.shop.activity.ShopBasicInformationActivity;
import com.quanoto.automini.merchant.shop.activity.ShopDetailsActivity;
import com.quanoto.automini.merchant.shop.activity.ShopInfoActivity;
import com.quanoto.automini.merchant.shop.activity.ShopOpenInfoNewActivity;
import com.quanoto.automini.merchant.shop.activity.SpotStartPageActivity;
import com.quanoto.automini.merchant.template.activity.TemplateManageActivity;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class JumpJutil {

    /**
     * 页面跳转
     *
     * @param baseActivity
     * @param code
     */
    public static void jump(BaseActivity baseActivity, String code) {

        // Codes match exactly and are case-sensitive. MF012 and any code not listed start nothing,
        // while a null code makes the String switch throw NullPointerException.
        switch (code) {
            case "MF001":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_003");
                // MF001 builds its intent through the target activity's own newIntent factory
                // rather than a plain explicit Intent.
                Intent intentShopBasic = ShopBasicInformationActivity.newIntent(baseActivity);
                baseActivity.startActivity(intentShopBasic);
                break;
            case "MF002":
                Intent intentShopDetail = new Intent(baseActivity, ShopDetailsActivity.class);
                baseActivity.startActivity(intentShopDetail);

                break;
            case "MF004":
                Intent intentMainOrder = new Intent(baseActivity, OrderActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if OrderActivity is already in the task, the
                // activities above it are closed so it returns to the top instead of a second copy
                // being stacked over them.
                intentMainOrder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The "goto_order" action travels with the intent, so the target can read it
                // through getIntent().getAction().
                intentMainOrder.setAction("goto_order");
                baseActivity.startActivity(intentMainOrder);
                break;
            case "MF005":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_006");
                Intent intentReceiveOrderControl = new Intent(baseActivity, ReceiveOrderControlActivity.class);
                baseActivity.startActivity(intentReceiveOrderControl);
                break;
            case "MF006":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_005");
                Intent intentOpenInfo = new Intent(baseActivity, ShopOpenInfoNewActivity.class);
                baseActivity.startActivity(intentOpenInfo);
                break;

            case "MF008":
                Intent intentMainReservationOrder = new Intent(baseActivity, OrderReservationActivity.class);
                // Uses the same CLEAR_TOP flag and "goto_order" action as MF004, aimed at the
                // reservation order screen.
                intentMainReservationOrder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentMainReservationOrder.setAction("goto_order");
                baseActivity.startActivity(intentMainReservationOrder);
                break;
            case "MF009":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_008");
                Intent intentRec = new Intent(baseActivity, ActivityListActivity.class);
                Bundle bundleRec = new Bundle();
                // The extra "from" = "shop" is passed in a Bundle, and the receiving screen can
                // read it with getIntent().getExtras().getString("from").
                bundleRec.putString("from", "shop");
                intentRec.putExtras(bundleRec);
                baseActivity.startActivity(intentRec);
                break;
            case "MF010":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_009");
                Intent intentPro = new Intent(baseActivity, PromotionActivity.class);
                baseActivity.startActivity(intentPro);
                break;
            case "MF011":
                Intent intentManageMent = new Intent(baseActivity, TemplateManageActivity.class);
                baseActivity.startActivity(intentManageMent);
                break;
            case "MF015":
                Intent mScenicManageActivityIntent = new Intent(baseActivity, ScenicManageActivity.class);
                baseActivity.startActivity(mScenicManageActivityIntent);
                break;
            case "MF016":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_012");
                Intent mScenicSpotMapSettingActivityIntent = new Intent(baseActivity, ScenicSpotMapSettingActivity.class);
                baseActivity.startActivity(mScenicSpotMapSettingActivityIntent);
                break;
            case "MF017":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_013");
                Intent mSpotStartPageActivityIntent = new Intent(baseActivity, SpotStartPageActivity.class);
                baseActivity.startActivity(mSpotStartPageActivityIntent);
                break;
            case "MF018":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_010");
                Intent mQuickPayActivityIntent = new Intent(baseActivity, QuickPayActivity.class);
                baseActivity.startActivity(mQuickPayActivityIntent);
                break;
            case "MF019":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_011");
                Intent mQuickPayRecordActivityIntent = new Intent(baseActivity, QuickPayRecordActivity.class);
                baseActivity.startActivity(mQuickPayRecordActivityIntent);
                break;
            case "MF023":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_set_014");
                // The printer screen is started through its own static helper, so the way its
                // intent is built lives in PrinterActivity.
                PrinterActivity.startPrinterActivity(baseActivity);
                break;
            case "MF024":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_set_023");
                Intent intent = new Intent(baseActivity, DistributionListActivity.class);
                baseActivity.startActivity(intent);
                break;
            case "MF025":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_003");
                Intent intentShopInfo = new Intent(baseActivity, ShopInfoActivity.class);
                baseActivity.startActivity(intentShopInfo);
                break;
            case "MF026":
                UmsAgent.onEvent(baseActivity, "a_yundian_shop_icon_007");
                Intent intentMiniapp = new Intent(baseActivity, MiniAppActivity.class);
                // The int 1 is saved under "miniapp_from" before startActivity, so it is already
                // stored when the new screen is created. It stays in shared preferences after this
                // call until something overwrites it.
                SharedPrefUtil.saveInt(baseActivity, "miniapp_from", 1);
                baseActivity.startActivity(intentMiniapp);
                break;
            // MF012 is matched but does nothing, the same outcome as an unknown code.
            case "MF012":
                break;
        }
    }


    /**
     * 动力小程序授权跳转逻辑
     *
     * @param activity
     */
    public static void jump2Auth(final Activity activity) {
        // observeOn moves the response callback onto the Android main thread, so the activity
        // launch in onResponse runs on the UI thread.
        JyAPIUtil.jyApi.componentAuthorizedUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<AuthBean>() {
                    @Override
                    public void onResponse(AuthBean authBean) {
                        // A null body opens nothing. Otherwise authUrl is loaded in
                        // WebviewActivity with an empty string as the third argument, and the
                        // request code lets the calling activity pick this result out in
                        // onActivityResult.
                        if (authBean != null) {
                            WebviewActivity.startActivityForResult(activity, authBean.authUrl, "",
                                    MiniAppAuthorized.WEB_ACTIVITY_REQUEST_CODE);
                        }
                    }
                });
    }


    /**
     * Holds the response of the authorization URL request; only authUrl is read in this file.
     */
    public static   class AuthBean{
        public String authUrl;
        public String environment;
        public String environmentDescribe;
    }
}
