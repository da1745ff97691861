/*
 * Shows the shop-details editing screen and passes every row tap to a presenter, which either
 * opens a child screen or calls back into the view methods here. Child screens report back through
 * onActivityResult, keyed by result code, which hands the returned value to the presenter and
 * records whether that child changed anything. The service-distance dialog is handled here, and a
 * valid entry also sets a change flag. isHaveEdited combines the four change flags for the base
 * class. The title's right action saves through the presenter, and a successful save ends in
 * updateSussess, which closes the screen.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.miniapp.bean.AutoMiniFragmentFlashEvent;
import com.quanoto.automini.merchant.shop.bean.BusinessHoursBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.presenter.IShopDetailsPresenter;
import com.quanoto.automini.merchant.shop.presenter.ShopDetailsPresenter;
import com.quanoto.automini.merchant.shop.view.IShopDetailsView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmEditDialog;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.SelectDialog;

import java.util.List;
import java.util.regex.Pattern;

public class ShopDetailsActivity extends BaseBackHintActivity implements IShopDetailsView {
    @BindView(R.id.select_business_hours)
    MenuItem selectBusinessHours;
    @BindView(R.id.titleView)
    CommonTitleView titleView;
    @BindView(R.id.select_shop_introduce)
    MenuItem selectShopIntroduce;
    @BindView(R.id.select_special_service)
    MenuItem selectSpecialService;
    private IShopDetailsPresenter mShopDetailsPresenter;
    private SelectDialog mSelectDialog;
    /**
     * Each of these four flags is set by a child screen's result or by the distance dialog, and
     * only isHaveEdited reads them.
     */
    private boolean hourChange;
    private boolean shopIntroduceChange;
    private boolean specialServicesChange;
    private boolean selectScopeServicesChange = false;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void initViewsAndEvents() {
        // The presenter holds this activity as its view, and loadData and onClick call it through
        // this field, so it must be assigned before they run.
        mShopDetailsPresenter = new ShopDetailsPresenter(this);
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Saving goes through the presenter, and its outcome comes back through
                // updateSussess.
                mShopDetailsPresenter.updateShopDetail();
            }
        });
    }

    @Override
    public void loadData() {
        mShopDetailsPresenter.onStart();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }


    @OnClick({R.id.select_business_hours, R.id.select_shop_introduce, R.id.select_special_service, R.id.select_store_scope})
    public void onClick(View view) {
        // All four rows go to the presenter by view id, and the presenter decides which screen or
        // dialog to open.
        mShopDetailsPresenter.onClick(view.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child closed without result data leaves the presenter's values and the change flags as
        // they were.
        if (data == null) {
            return;
        }
        // The switch uses resultCode, not requestCode, so each child screen must return its own
        // code for its extras to be read.
        switch (resultCode) {
            case 48://营业时间
                BusinessHoursBean mBusinessHoursBean = (BusinessHoursBean) data.getSerializableExtra("businessHours");
                mShopDetailsPresenter.setBusinessHours(mBusinessHoursBean);
                // If the child omits this extra, the flag goes back to false, even if an earlier
                // visit had set it.
                hourChange = data.getBooleanExtra("hourChange",false);
                break;
            case 40://简介
                String shopIntroduce = (String) data.getSerializableExtra("shopIntroduce");
                mShopDetailsPresenter.setShopIntroduce(shopIntroduce);
                shopIntroduceChange = data.getBooleanExtra("shop_introduce_change",false);
                break;
            case 41://特色服务
                List<SelectShopDetailsBean> specialService = (List<SelectShopDetailsBean>) data.getSerializableExtra("specialService");
                mShopDetailsPresenter.setSpecialService(specialService);
                specialServicesChange = data.getBooleanExtra("special_services_change",false);
                break;
            default:
                break;
        }
    }


    public static void newInstance(Activity mActivity) {
        Intent mIntent = new Intent(mActivity, ShopDetailsActivity.class);
        mActivity.startActivity(mIntent);
    }


    @Override
    public void setBusinessHours(String value) {
        // An empty value keeps the row's earlier text, while setSpecialService and
        // setScopeServices clear their rows instead.
        if (!TextUtils.isEmpty(value)) {
            selectBusinessHours.setRightText(value);
        }
    }


    @Override
    public void setSpecialService(String value) {
        if (TextUtils.isEmpty(value)) {
            selectSpecialService.setRightText("");
        } else {
            selectSpecialService.setRightText(value);
        }
    }

    @Override
    public void setScopeServices(String value) {
        // This row has no bound field, so it is looked up by id on each call.
        MenuItem selectStoreScope = (MenuItem) findViewById(R.id.select_store_scope);
        if (TextUtils.isEmpty(value)) {
            selectStoreScope.setRightText("");
        } else {
            selectStoreScope.setRightText(value);
        }
    }

    @Override
    public void setShopIntroduce(String value) {
        if (!TextUtils.isEmpty(value)) {
            selectShopIntroduce.setRightText(value);
        }
    }

    @Override
    public void setSelectDialog(List<String> mDatas, SelectDialog.ResultListener mResultListener) {
    }

    @Override
    public void showSelectDialog(String select) {
        final com.quanoto.automini.merchant.view.ConfirmEditDialog dialog =
                DialogManager.getInstance().creatConfirmEditDialog(this, getString(R.string.service_distance), 2);
        dialog.getEditCount().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Two characters are enough for the allowed range of 1 to 15.
        int maxLength = 2;
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        dialog.getEditCount().setFilters(filters);

        dialog.setTextHint(getString(R.string.service_distance));

        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        // Every non-digit is stripped from the current row text, so "5公里" set by the listener
        // below becomes "5". A null select turns into "null" and is stripped to "".
        String distance = p.matcher(String.valueOf(select)).replaceAll("");

        dialog.getEditCount().setText(distance);
        // The length filter also applies to setText, so a longer value such as "123" ends up as
        // "12". Clamping to 2 keeps the cursor inside that text.
        if (distance.length() > 2) {
            dialog.getEditCount().setSelection(2);
        } else {
            dialog.getEditCount().setSelection(distance.length());
        }
        dialog.setEditFinishedListener(new com.quanoto.automini.merchant.view.ConfirmEditDialog.OnEditFinishedListener() {
            @Override
            public void onFinished(String text) {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(ShopDetailsActivity.this, R.string.shop_distance_info, Toast.LENGTH_SHORT).show();

                } else {
                    // If parsing fails, distance stays 0 and the range check rejects it. For
                    // example, "1." is allowed by the decimal input type but cannot be parsed.
                    int distance = 0;
                    try {
                        distance = Integer.parseInt(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Values from 1 to 15 inclusive are accepted. Something like "16" shows an
                    // error and leaves the dialog open for another try.
                    if (distance < 1 || distance > 15) {
                        dialog.showError(getResources().getString(R.string.dialog_distance));
                    } else {
                        dialog.dismiss();
                        mShopDetailsPresenter.setServiceAreaMark(text);
                        mShopDetailsPresenter.setServiceArea(text);
                        // The unit suffix is for display only, and showSelectDialog strips it
                        // again the next time the dialog opens.
                        setScopeServices(text + "公里");
                        selectScopeServicesChange = true;


                    }

                }


            }
        });
        dialog.show();
    }

    @Override
    public void intoBusinessHours(BusinessHoursBean businessHours, List<SelectShopDetailsBean> weeks) {


        // The child screen reports back with result code 48, which onActivityResult handles.
        SelectBusinessHoursActivity.newInstance(this, businessHours, weeks);
    }

    @Override
    public void intoShopIntroduce(String explain) {
        // The row shows the passed text before the editor opens, and the editor's result later
        // goes through setShopIntroduce.
        selectShopIntroduce.setRightText(explain);
        SelectShopIntroduceActivity.newInstance(this, explain);

    }

    @Override
    public void intoSpecialService(List<String> featureServices, List<SelectShopDetailsBean> mSpecialServiceDatas) {
        SelectSpecialServiceActivity.newInstance(this, featureServices, mSpecialServiceDatas);
    }

    @Override
    public void updateSussess(boolean update) {
        // A false result is ignored, so the screen stays open with its edits.
        if (update) {
            setResult(Activity.RESULT_OK);
            // An AutoMiniFragmentFlashEvent is posted before finishing, so any subscriber can
            // reload after the save.
            EventBus.getDefault().post(new AutoMiniFragmentFlashEvent());
            finish();
        }
    }

    @Override
    protected boolean isHaveEdited() {
        return hourChange || shopIntroduceChange || specialServicesChange || selectScopeServicesChange;
    }
}
