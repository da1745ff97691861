/*
 * Holds the editable shop details and moves them between the server and an IShopDetailsView.
 * onStart() asks for the shop detail and the option lists at once. The detail response becomes
 * mShopDetailBean and is rendered as text; the option response fills the service-area,
 * feature-service and weekday choices. The set methods and the service-area dialog write edits
 * into mShopDetailBean, and updateShopDetail() copies that bean into an AddShopDetailBean and
 * posts it as JSON. The set methods dereference mShopDetailBean without a check, so they may only
 * run after a detail response has arrived.
 */
package com.quanoto.automini.merchant.shop.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DataUtils;
import com.quanoto.automini.merchant.Utils.WeekUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.shop.bean.AddShopDetailBean;
import com.quanoto.automini.merchant.shop.bean.BusinessHoursBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.VariableParameterBean;
import com.quanoto.automini.merchant.shop.view.IShopDetailsView;
import com.quanoto.automini.merchant.view.SelectDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopDetailsPresenter implements IShopDetailsPresenter {

    private IShopDetailsView view;

    /**
     * Null until the first detail response. Each new response replaces it, dropping any edits not
     * yet saved.
     */
    private ShopDetailBean mShopDetailBean;
    private List<SelectShopDetailsBean> mSpecialServiceDatas = new ArrayList<>();
    /**
     * Parallel to scopeServicesKeys: index i of both lists comes from the same service-area entry,
     * with labels here and codes there.
     */
    private List<String> scopeServicesDatas = new ArrayList<>();
    private List<String> scopeServicesKeys = new ArrayList<>();

    /**
     * Weekday options from the parameter response, handed to the business-hours screen together
     * with the current values.
     */
    private List<SelectShopDetailsBean> weeks = new ArrayList<>();

    SelectDialog.ResultListener mResultListener = new SelectDialog.ResultListener() {
        @Override
        public void confirmClik(boolean[] isSelects) {
            for (int i = 0; i < isSelects.length; i++) {
                if (isSelects[i]) {
                    mShopDetailBean.setServiceArea(scopeServicesKeys.get(i) + "");
                    mShopDetailBean.setServiceAreaMark(scopeServicesDatas.get(i));
                    view.setScopeServices(scopeServicesDatas.get(i));
                    break;
                }
            }

        }
    };


    public ShopDetailsPresenter(IShopDetailsView view) {
        this.view = view;
    }


    @Override
    public void onStart() {
        // The two requests are independent, so their responses may arrive in either order.
        getShopDetail();
        getVariableParameter();
    }

    @Override
    public void getShopDetail() {
        JyAPIUtil.jyApi.getShopDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopDetailBean>() {
                    @Override
                    public void onResponse(ShopDetailBean result) {
                        mShopDetailBean = result;
                        setBusinessHours();// 每周上班 和  营业时间
                        setSpecialService();// 特色服务
                        setScopeService();// 服务范围
                        view.setShopIntroduce(mShopDetailBean.getExplain());// 门店介绍
                    }
                });
    }

    @Override
    public void getVariableParameter() {
        JyAPIUtil.jyApi.getVariableParameter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VariableParameterBean>() {
                    @Override
                    public void onResponse(VariableParameterBean result) {
                        initVariableParameter(result);
                    }
                });
    }

    @Override
    public void updateShopDetail() {
        // Without a loaded bean nothing is sent and the view gets no callback.
        if (mShopDetailBean != null) {
            AddShopDetailBean bean = new AddShopDetailBean();
            bean.setBusinessNum(mShopDetailBean.getMerchantCode());// 门店ID
            // Codes, not display labels, are sent for the weekdays and the feature services.
            bean.setOpeningWeeks(mShopDetailBean.getOpenWeekCodes());//营业时间
            bean.setIs24Hours(mShopDetailBean.isIs24Hours());// 是否24小时
            bean.setOpeningTimeHours(mShopDetailBean.getOpeningTimeHours());// 开始时
            bean.setOpeningTimeMinute(mShopDetailBean.getOpeningTimeMinute());// 开始分
            bean.setClosingTimeHours(mShopDetailBean.getClosingTimeHours());//结束时
            bean.setClosingTimeMinute(mShopDetailBean.getClosingTimeMinute());// 结束分
            bean.setServiceScope(mShopDetailBean.getServiceArea());// 服务范围
            bean.setIntroduce(mShopDetailBean.getExplain());// 门店介绍
            bean.setFeatureServices(mShopDetailBean.getFeatureServiceCodes());// 提供的服务

            // The bean is serialized with a fresh Gson and posted with a JSON UTF-8 content type.
            // The view is told only the update flag from the response.
            String content = new Gson().toJson(bean);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), content);
            JyAPIUtil.jyApi.updateShopDetail(requestBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<ShopDetailUpdateBean>() {
                        @Override
                        public void onResponse(ShopDetailUpdateBean result) {
                            view.updateSussess(result.isUpdate());
                        }
                    });
        }

    }

    @Override
    public void onClick(int viewId) {
        // Until the detail has loaded, a tap only requests it again. The tap itself is not
        // replayed, so the user must tap once more.
        if (mShopDetailBean != null) {
            switch (viewId) {
                case R.id.select_business_hours:
                    // Current hours and weekdays are copied into a separate BusinessHoursBean; the
                    // edited values come back through setBusinessHours(BusinessHoursBean).
                    BusinessHoursBean businessHours = new BusinessHoursBean();
                    businessHours.setOpeningTimeHours(mShopDetailBean.getOpeningTimeHours());
                    businessHours.setOpeningTimeMinute(mShopDetailBean.getOpeningTimeMinute());
                    businessHours.setClosingTimeHours(mShopDetailBean.getClosingTimeHours());
                    businessHours.setClosingTimeMinute(mShopDetailBean.getClosingTimeMinute());
                    businessHours.setIs24Hours(mShopDetailBean.isIs24Hours());// 是否24小时
                    businessHours.setWeeks(mShopDetailBean.getOpenWeeks());
                    view.intoBusinessHours(businessHours, weeks);
                    break;
                case R.id.select_store_scope: // 服务范围

                    if (scopeServicesKeys.size() > 0) {
                        if (scopeServicesKeys.contains(mShopDetailBean.getServiceArea())) {
                            int index = scopeServicesKeys.indexOf(mShopDetailBean.getServiceArea());
                            if (index != -1) {

                            }
                        }
                        // The dialog gets the current area code, and the choice returns through
                        // mResultListener.
                        view.showSelectDialog(mShopDetailBean.getServiceArea());
                    } else {
                        // If the options have not loaded yet, they are requested and no dialog or
                        // screen opens on this tap; the special-service branch below does the
                        // same.
                        getVariableParameter();
                    }
                    break;
                case R.id.select_shop_introduce: // 门店介绍
                    view.intoShopIntroduce(mShopDetailBean.getExplain());
                    break;
                case R.id.select_special_service:// 特色服务
                    if (mSpecialServiceDatas.size() > 0) {
                        view.intoSpecialService(mShopDetailBean.getFeatureServiceCodes(), mSpecialServiceDatas);
                    } else {
                        getVariableParameter();
                    }
                    break;
                default:
                    break;
            }
        } else {
            getShopDetail();
        }

    }

    @Override
    public void setBusinessHours(BusinessHoursBean mBusinessHours) {
        // Overwrites all six business-hours values from the argument, then re-renders the summary
        // line.
        mShopDetailBean.setOpeningTimeHours(mBusinessHours.getOpeningTimeHours());
        mShopDetailBean.setOpeningTimeMinute(mBusinessHours.getOpeningTimeMinute());
        mShopDetailBean.setClosingTimeHours(mBusinessHours.getClosingTimeHours());
        mShopDetailBean.setClosingTimeMinute(mBusinessHours.getClosingTimeMinute());
        mShopDetailBean.setIs24Hours(mBusinessHours.is24Hours());
        mShopDetailBean.setOpenWeeks(mBusinessHours.getWeeks());
        setBusinessHours();
    }

    @Override
    public void setShopIntroduce(String introduce) {
        mShopDetailBean.setExplain(introduce);
        view.setShopIntroduce(introduce);
    }

    @Override
    public void setSpecialService(List<SelectShopDetailsBean> mSpecialServiceDatas) {
        mShopDetailBean.setFeatureServices(mSpecialServiceDatas);
        setSpecialService();
    }

    @Override
    public void setServiceAreaMark(String mark) {
        // This setter and setServiceArea only update the bean; the screen text is not refreshed
        // here.
        mShopDetailBean.setServiceAreaMark(mark);
    }

    @Override
    public void setServiceArea(String area) {
        mShopDetailBean.setServiceArea(area);
    }

    private void initVariableParameter(VariableParameterBean result) {
        mSpecialServiceDatas.clear();
        mSpecialServiceDatas = result.getFeatureServices();

        scopeServicesDatas.clear();
        scopeServicesKeys.clear();
        // getServiceArea() must not be null, or the loop throws. The two scope lists are cleared
        // and refilled together, so their indexes stay aligned.
        List<SelectShopDetailsBean> serviceAreas = result.getServiceArea();
        for (SelectShopDetailsBean data : serviceAreas) {
            scopeServicesKeys.add(data.getCode());
            scopeServicesDatas.add(data.getMark());
        }
        // The dialog receives the labels and the shared listener, which maps the chosen index back
        // through scopeServicesKeys.
        view.setSelectDialog(scopeServicesDatas, mResultListener);

        weeks.clear();
        weeks = result.getOpenWeeks();
    }

    private void setBusinessHours() {
        if (mShopDetailBean != null) {// 营业时间
            // The text is the weekday description, then four spaces, then "open-close", but the
            // time part is added only when all four time values are non-null. Example: with a null
            // closing minute, the text is just the weekdays and four spaces.
            StringBuffer mBusinessHours = new StringBuffer(WeekUtils.detailWeeks(mShopDetailBean.getOpenWeekCodes()));
            mBusinessHours.append("    ");
            if (mShopDetailBean.getOpeningTimeHours() != null && mShopDetailBean.getOpeningTimeMinute() != null
                    && mShopDetailBean.getClosingTimeHours() != null && mShopDetailBean.getClosingTimeMinute() != null) {
                mBusinessHours.append(mShopDetailBean.getOpeningTime());
                mBusinessHours.append("-").append(mShopDetailBean.getClosingTime());
            }
            view.setBusinessHours(mBusinessHours.toString());
        }
    }

    private void setSpecialService() {
        if (mShopDetailBean != null) {// 特殊服务
            List<String> mFeatureServices = new ArrayList<>();
            for (SelectShopDetailsBean mData :
                    mShopDetailBean.getFeatureServices()) {
                mFeatureServices.add(mData.getMark());
            }
            view.setSpecialService(DataUtils.listToString(mFeatureServices));
        }
    }

    private void setScopeService() {
        if (mShopDetailBean != null) {
            // An empty or null area leaves the view's text as it was; otherwise the stored area is
            // shown with the kilometre unit 公里 appended.
            if (!TextUtils.isEmpty(mShopDetailBean.getServiceArea())) {// 服务范围
                view.setScopeServices(mShopDetailBean.getServiceArea() + "公里");
            }
        }

    }


}
