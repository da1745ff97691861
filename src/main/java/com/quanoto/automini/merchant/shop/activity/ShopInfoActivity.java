/*
 * Shows the shop's basic information as a list of rows and opens an editor screen for each row.
 * Every onResume fetches two things independently: the shop info, which fills mBean and the row
 * texts, and the variable parameters, which fill the feature-service list and the week list. Row
 * taps are ignored until the shop info has arrived. Taps then pass values taken from mBean, plus
 * those parameter lists, to the editor screens. Coming back from an editor triggers onResume, so
 * both requests run again and the rows are refreshed.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.DataUtils;
import com.quanoto.automini.merchant.Utils.WeekUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.bean.BusinessHoursBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailBean;
import com.quanoto.automini.merchant.shop.bean.ShopInfoBean;
import com.quanoto.automini.merchant.shop.bean.VariableParameterBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends BaseActivity {

    @BindView(R.id.select_business_hours)
    MenuItem mSelectBusinessHours;
    @BindView(R.id.select_per_cost)
    MenuItem mSelectPerCost;
    @BindView(R.id.select_shop_introduce)
    MenuItem mSelectShopIntroduce;
    @BindView(R.id.select_special_service)
    MenuItem mSelectSpecialService;
    @BindView(R.id.select_store_address)
    MenuItem mSelectStoreAddress;
    @BindView(R.id.select_store_name)
    MenuItem mSelectStoreName;
    @BindView(R.id.select_store_pic)
    MenuItem mSelectStorePic;
    @BindView(R.id.select_store_tel)
    MenuItem mSelectStoreTel;
    private ShopDetailBean mShopDetailBean;

    @BindView(R.id.toolbar)
    CommonTitleView mTitleView;
    /**
     * initVariableParameter replaces these lists, apart from the two scope lists, which it refills
     * in place. Until that response arrives they are empty.
     */
    private List<SelectShopDetailsBean> mSpecialServiceDatas = new ArrayList<>();
    private List<String> scopeServicesDatas = new ArrayList<>();
    private List<String> scopeServicesKeys = new ArrayList<>();
    private List<SelectShopDetailsBean> weeks = new ArrayList<>();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    public void initViewsAndEvents() {
        // Two lines are allowed because setTel may join the mobile number and the telephone with a
        // line break.
        mSelectStoreTel.getRightText().setMaxLines(2);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.select_business_hours, R.id.select_per_cost, R.id.select_shop_introduce, R.id.select_special_service, R.id.select_store_address,
            R.id.select_store_name, R.id.select_store_pic, R.id.select_store_tel})
    public void onClick(View v) {
        // mBean is null until getData's first non-empty response, so taps before then do nothing.
        if (mBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.select_store_name://门店名称
                // The same editor screen serves both rows: the third argument is 1 here for the
                // name row and 2 for the per-capita cost row.
                EditShopNameActivity.newInstance(this, mBean, 1);
                break;
            case R.id.select_store_pic://上传门店照片
                NewShopBasicImgActivity.jump(this, mBean.getShopImgList());
                break;
            case R.id.select_store_address://门店地址
                // City and county are joined with no separator to form the location text.
                String localize = mBean.getCityName() + mBean.getCountyName();
                NewShopBasicAddressActivity.jump(this, localize, mBean
                        .getDetailAddress(), mBean.getLongitude(), mBean.getLatitude(), mBean.getProvinceName(), mBean.getCityName(), mBean.getCountyName(), false);
                break;
            case R.id.select_store_tel://门店电话
                ShopBasicModifyActivity.jump(this, mBean.getMobilePhone(),mBean.getTelephone());
                break;
            case R.id.select_business_hours://门店营业时间
                // Only the hour, minute, 24-hour and week fields are copied into a new bean,
                // rather than passing mBean itself.
                BusinessHoursBean businessHours = new BusinessHoursBean();
                businessHours.setOpeningTimeHours(mBean.getOpeningTimeHours());
                businessHours.setOpeningTimeMinute(mBean.getOpeningTimeMinute());
                businessHours.setClosingTimeHours(mBean.getClosingTimeHours());
                businessHours.setClosingTimeMinute(mBean.getClosingTimeMinute());
                businessHours.setIs24Hours(mBean.isIs24Hours());
                businessHours.setWeeks(mBean.getOpenWeeks());
                // weeks is still empty if the variable-parameter response has not arrived yet.
                SelectBusinessHoursNewActivity.newInstance(this, businessHours, weeks);
                break;
            case R.id.select_shop_introduce://门店描述
                SelectShopIntroduceActivity.jump(this, mBean.getExplain());
                break;
            case R.id.select_special_service://门店服务
                jumpSpecialService();
                break;
            case R.id.select_per_cost://人均消费
                EditShopNameActivity.newInstance(this, mBean, 2);
                break;
            default:
                break;
        }
    }

    /**
     * 门店服务
     */
    private void jumpSpecialService() {
        // When the list is empty, this only starts a fetch that refills it. It does not open the
        // screen, so a second tap is needed.
        if (mSpecialServiceDatas.size() > 0) {
            NewSelectSpecialServiceAcitivity.jump(this, mBean.getFeatureServiceCodes(), mSpecialServiceDatas);
        } else {
            getVariableParameter();
        }
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Only getData assigns this field, and onClick and the display helpers read it.
     */
    ShopInfoBean mBean;

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are independent, so their responses can arrive in either order. Each
        // response is handled on the main thread.
        getVariableParameter();
        getData();
    }

    /**
     * 获取变量参数
     */
    public void getVariableParameter() {
        JyAPIUtil.jyApi.getVariableParameter().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VariableParameterBean>() {
                    @Override
                    public void onResponse(VariableParameterBean result) {
                        initVariableParameter(result);
                    }
                });
    }

    /**
     * 初始化变量参数
     */
    private void initVariableParameter(VariableParameterBean result) {

        mSpecialServiceDatas.clear();
        // The field now points to the response's list, replacing the list that was just cleared.
        mSpecialServiceDatas = result.getFeatureServices();

        scopeServicesDatas.clear();
        scopeServicesKeys.clear();

        // Each service-area entry adds its code and its mark at the same index of the two parallel
        // lists.
        List<SelectShopDetailsBean> serviceArea = result.getServiceArea();
        for (SelectShopDetailsBean bean : serviceArea) {
            scopeServicesKeys.add(bean.getCode());
            scopeServicesDatas.add(bean.getMark());
        }

        weeks.clear();
        weeks = result.getOpenWeeks();
    }

    /**
     * 获取门店基础信息
     */
    private void getData() {
        JyAPIUtil.jyApi.getShopInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopInfoBean>() {
                    @Override
                    public void onResponse(ShopInfoBean result) {
                        // An empty response leaves the previous mBean and row texts unchanged.
                        if (!CheckUtil.isEmpty(result)) {
                            mBean = result;

                            //门店名称
                            mSelectStoreName.setRightText(result.getMerchantName());
                            //门店电话
                            setTel();
                            //门店地址
                            mSelectStoreAddress.setRightText(mBean.getAddress());
                            //门店图片
                            mSelectStorePic.setRightText("已上传" + mBean.getShopImgList().size() + "张照片");
                            //营业时间
                            setBusinessHours();
                            //门店服务
                            setSpecialService();
                            //门店简介
                            mSelectShopIntroduce.setRightText(mBean.getExplain());
                            //人均消费
                            mSelectPerCost.setRightText(result.getPerConsumption());
                        }
                    }
                });
    }

    /**
     * 设置电话
     */
    private void setTel() {
        String resultPhone;
        // With no mobile number, the telephone is shown after a leading line break. With no
        // telephone, only the mobile number is shown. With both, they are joined by a line break,
        // so mobile A and telephone B give "A\nB".
        if (CheckUtil.isEmpty(mBean.getMobilePhone())) {
            resultPhone = "\n" + mBean.getTelephone().toString();
        } else if (CheckUtil.isEmpty(mBean.getTelephone())) {
            resultPhone = mBean.getMobilePhone().toString();
        } else {
            resultPhone = mBean.getMobilePhone().toString() + "\n" + mBean.getTelephone().toString();
        }

        // Any literal backslash-n pair in the server text is turned into a real line break.
        mSelectStoreTel.setRightText(resultPhone.replace("\\n", "\n"));
    }

    /**
     * 设置特色服务
     */
    private void setSpecialService() {
        // The marks of the shop's feature services are collected and joined by
        // DataUtils.listToString into one row text.
        List<String> mFeatureServices = new ArrayList<>();
        for (SelectShopDetailsBean mData : mBean.getFeatureServices()) {
            mFeatureServices.add(mData.getMark());
        }
        mSelectSpecialService.setRightText(DataUtils.listToString(mFeatureServices));
    }

    /**
     * 设置营业时间
     */
    private void setBusinessHours() {
        if (!CheckUtil.isEmpty(mBean)) {
            // The text is the weekday description, then four spaces, then "opening-closing". If
            // any of the four hour or minute fields is null, only the weekdays and the spaces are
            // shown.
            StringBuffer stringBuffer = new StringBuffer(WeekUtils.detailWeeks(mBean.getOpenWeekCodes()));
            stringBuffer.append("    ");
            if (mBean.getOpeningTimeHours() == null || mBean.getOpeningTimeMinute() == null || mBean.getClosingTimeHours() == null
                    || mBean.getClosingTimeMinute() == null) {

            } else {
                stringBuffer.append(mBean.getOpeningTime());
                stringBuffer.append("-").append(mBean.getClosingTime());
            }

            mSelectBusinessHours.setRightText(stringBuffer.toString());
        }
    }
}
