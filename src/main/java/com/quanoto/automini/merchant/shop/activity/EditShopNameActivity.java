/*
 * Edits one shop field, either the shop name or the per-person spend, on a single text screen and
 * saves it to the server. newInstance passes the type and the current value as extras.
 * initViewsAndEvents reads them, sets the title, hint, input rules and tips for that type, and
 * wires the title's save action, which checks the trimmed text and calls updateInfo. On a
 * successful response the screen shows a toast and closes. isHaveEdited compares the text with the
 * starting value.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.ShopInfoBean;
import com.quanoto.automini.merchant.shop.bean.UpdateShopBean;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改门店名称 (type 1) / 人均消费 (type 2). Saves straight through updateShopBasic; the shop info
 * screen reloads in onResume.
 */

public class EditShopNameActivity extends BaseBackHintActivity {
    /**
     * Extra keys shared by newInstance and initViewsAndEvents.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_VALUE = "value";
    public static final int TYPE_NAME = 1;
    public static final int TYPE_PER_COST = 2;

    @BindView(R.id.titleView)
    CommonTitleView mTitleView;
    @BindView(R.id.et_name)
    CleanableEditText mEtName;
    @BindView(R.id.tv_tip_shop_name)
    TextView mTvTipShopName;
    @BindView(R.id.tv_str)
    TextView mTvStr;

    private int type;
    private String oldValue;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_edit_shop_name;
    }

    @Override
    public void initViewsAndEvents() {
        // A missing type falls back to name editing, and so does any value other than
        // TYPE_PER_COST, since only that one is tested.
        type = getIntent().getIntExtra(KEY_TYPE, TYPE_NAME);
        oldValue = getIntent().getStringExtra(KEY_VALUE);
        // oldValue is never null after this, so isHaveEdited can call equals on it.
        if (oldValue == null) oldValue = "";

        if (type == TYPE_PER_COST) {
            mTitleView.setTitleMsg(R.string.edit_per_cost_title);
            mEtName.setHint(R.string.edit_per_cost_hint);
            // Allows digits with a decimal point, at most 8 characters in all, for example
            // "12345.67".
            mEtName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            mTvTipShopName.setVisibility(View.GONE);
            mTvStr.setVisibility(View.VISIBLE);
        } else {
            mTitleView.setTitleMsg(R.string.edit_shop_name_title);
            mEtName.setHint(R.string.edit_shop_name_hint);
            // Names are capped at 20 characters.
            mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            mTvTipShopName.setVisibility(View.VISIBLE);
            mTvStr.setVisibility(View.GONE);
        }
        mEtName.setText(oldValue);
        // Puts the cursor after the existing text.
        mEtName.setSelection(mEtName.getText().length());

        mTitleView.setRightText(R.string.save);
        mTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                String value = mEtName.getText().toString().trim();
                // Text made only of spaces trims to empty and is refused, with the hint shown as
                // the toast.
                if (TextUtils.isEmpty(value)) {
                    CommonUtils.showToast(type == TYPE_PER_COST ? R.string.edit_per_cost_hint : R.string.edit_shop_name_hint);
                    return;
                }
                updateInfo(value);
            }
        });
    }

    @Override
    public void loadData() {

    }

    private void updateInfo(String value) {
        UpdateShopBean mBean = new UpdateShopBean();
        mBean.setBusinessNum(BaseContext.getInstance().getUserInfo().getMerchantCode());
        // Only the field for this type is set, and the other is left as the new bean has it.
        if (type == TYPE_PER_COST) {
            mBean.setPerConsumption(value);
        } else {
            mBean.setMerchantName(value);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(mBean));
        JyAPIUtil.jyApi.updateShopBasic(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopDetailUpdateBean>(this) {
                    @Override
                    public void onResponse(ShopDetailUpdateBean result) {
                        CommonUtils.showToast(R.string.common_save_success);
                        // The screen closes only on a successful response.
                        finish();
                    }
                });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    protected boolean isHaveEdited() {
        // The text is trimmed before comparing, so a starting value "Shop" and the text "Shop "
        // count as unedited.
        return !oldValue.equals(mEtName.getText().toString().trim());
    }

    /**
     * @param type 1 门店名称, 2 人均消费
     */
    public static void newInstance(Activity mActivity, ShopInfoBean bean, int type) {
        Intent mIntent = new Intent(mActivity, EditShopNameActivity.class);
        mIntent.putExtra(KEY_TYPE, type);
        // A null value here reaches initViewsAndEvents as an empty oldValue.
        mIntent.putExtra(KEY_VALUE, type == TYPE_PER_COST ? bean.getPerConsumption() : bean.getMerchantName());
        mActivity.startActivity(mIntent);
    }
}
