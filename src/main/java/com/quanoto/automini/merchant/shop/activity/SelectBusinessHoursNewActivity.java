/*
 * Variant of the business hours screen that saves straight to the server instead of returning a
 * result. It reuses the parent's loading, pickers, switch and event handling, swaps in its own
 * layout and replaces the title's save action. That action runs the same all-day fill and checks
 * as the parent; updateInfo then copies the bean into an UpdateShopBean, posts it as JSON and
 * closes the screen only when the server reports that the update succeeded.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.bean.BusinessHoursBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.UpdateShopBean;
import com.quanoto.automini.merchant.view.CommonTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectBusinessHoursNewActivity extends SelectBusinessHoursActivity {
    /**
     * Started with startActivity, so the caller gets no result and the parent's request code 48
     * plays no part; the weeks list is cast to Serializable, as in the parent.
     */
    public static void newInstance(Activity mActivity, BusinessHoursBean businessHoursBean, List<SelectShopDetailsBean> weeks) {
        Intent mIntent = new Intent(mActivity, SelectBusinessHoursNewActivity.class);
        mIntent.putExtra(BUSINESS_HOURS, businessHoursBean);
        mIntent.putExtra(WEEKS, (Serializable) weeks);
        mActivity.startActivity(mIntent);
    }

    @Override
    public int getContentViewLayoutId() {
        // Only the layout changes; the parent's fields and click handlers stay in use.
        return R.layout.activity_select_business_hours_new;
    }

    @Override
    public void initViewsAndEvents() {
        // Replaces the parent's save listener: the checks match the parent's, but on success the
        // bean is sent to the server instead of being returned through setResult.
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                if (mBusinessHoursBean.is24Hours()) {
                    mBusinessHoursBean.setOpeningTimeHours(0);
                    mBusinessHoursBean.setOpeningTimeMinute(0);
                    mBusinessHoursBean.setClosingTimeHours(24);
                    mBusinessHoursBean.setClosingTimeMinute(0);
                } else {
                    if (mBusinessHoursBean.getWeeks().size() == 0 || mBusinessHoursBean.getOpeningTimeHours() == null
                            ||mBusinessHoursBean.getOpeningTimeMinute()  == null
                            || mBusinessHoursBean.getClosingTimeHours() == null
                            || mBusinessHoursBean.getClosingTimeMinute() == null
                            ) {
                        CommonUtils.showToast("还未设置营业时间！");
                        return;
                    }
                }
                if (!oldBusinessHoursStr.equals(mBusinessHoursBean.toString())) {
                    hourChange = true;
                }
                updateInfo();
            }
        });


    }

    /**
     * Builds the update from the bean plus the logged-in user's merchant code, so user info must
     * be present. Week ids and the four time parts are copied as they are; in all-day mode these
     * are the 0:00 and 24:00 set by the save action.
     */
    private void updateInfo() {
        UpdateShopBean mUpDateBean = new UpdateShopBean();
        mUpDateBean.setBusinessNum(BaseContext.getInstance().getUserInfo().getMerchantCode());
        mUpDateBean.setOpeningWeeks(mBusinessHoursBean.getWeekIds());
        mUpDateBean.setIs24Hours(mBusinessHoursBean.is24Hours());
        mUpDateBean.setOpeningTimeHours(mBusinessHoursBean.getOpeningTimeHours());
        mUpDateBean.setOpeningTimeMinute(mBusinessHoursBean.getOpeningTimeMinute());
        mUpDateBean.setClosingTimeHours(mBusinessHoursBean.getClosingTimeHours());
        mUpDateBean.setClosingTimeMinute(mBusinessHoursBean.getClosingTimeMinute());

        // Gson turns the update bean into the JSON body, which is sent with an explicit UTF-8
        // content type.
        String json = new Gson().toJson(mUpDateBean);
        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        // Results are delivered on the main thread because the callbacks show toasts and may
        // finish the activity.
        JyAPIUtil.jyApi.updateShopBasic(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopDetailUpdateBean>(this) {
                    @Override
                    public void onResponse(ShopDetailUpdateBean result) {
                        // Only a non-null result whose isUpdate is true closes the screen; any
                        // other response shows the failure toast and leaves the edits in place for
                        // another try.
                        if (null != result && result.isUpdate()) {
                            CommonUtils.showToast(R.string.common_save_success);
                            finish();
                        } else {
                            CommonUtils.showToast(R.string.common_save_failed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent subscriber's error handling runs first, then the exception's
                        // message is shown as a toast.
                        super.onError(e);
                        CommonUtils.showToast(e.getMessage());
                    }
                });
    }
}
