/*
 * Lets the merchant edit the shop introduction in a text box with a live character count, opened
 * in one of two modes by the launch extras. In return mode (newInstance) the save button sends the
 * text and a changed flag back to the caller as an activity result. In save mode (jump) it posts
 * the text to the shop update API instead. Both modes reject empty text. The base class uses
 * isHaveEdited to decide whether leaving the screen needs a prompt.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.UpdateShopBean;
import com.quanoto.automini.merchant.view.CommonTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 店铺简介
 */

public class SelectShopIntroduceActivity extends BaseBackHintActivity {
    /**
     * Extra keys shared by the launchers and initViewsAndEvents; SHOP_INTRODUCE and
     * SHOP_INTRODUCE_CHANGE also key the result intent the caller reads back.
     */
    private static final String KEY_IS_UPDATE_API = "key_is_update_api";
    private static final String SHOP_INTRODUCE = "shopIntroduce";
    private static final String SHOP_INTRODUCE_CHANGE = "shop_introduce_change";
    @BindView(R.id.et_shop_introduce)
    EditText etShopIntroduce;
    @BindView(R.id.tv_words)
    TextView tvWords;
    /**
     * Original text passed in by the caller, kept so saves and isHaveEdited can compare against
     * it; may be null when no extra was given.
     */
    private String shopIntroduce;
    /**
     * Set to true on save when the text differs from the original; it is never reset back to
     * false.
     */
    private boolean shopIntroduceChange = false;
    // boolean类型  是否调用API更新简介 false：不调用 true：调用
    private boolean mIsUpdateAPI;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_shop_introduce;
    }

    @Override
    public void initViewsAndEvents() {

        // Both extras are read before the click listener and the prefill below use them.
        shopIntroduce = getIntent().getStringExtra(SHOP_INTRODUCE);
        mIsUpdateAPI = getIntent().getBooleanExtra(KEY_IS_UPDATE_API, false);

        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                String shopIntroduce = etShopIntroduce.getText().toString();
                if (TextUtils.isEmpty(shopIntroduce)) {
                    CommonUtils.showToast("请输入店铺简介");
                } else {
                    // TextUtils.equals accepts null, so a null original against any non-empty text
                    // counts as a change.
                    if (!TextUtils.equals(SelectShopIntroduceActivity.this.shopIntroduce, etShopIntroduce.getText().toString())) {
                        shopIntroduceChange = true;
                    }

                    // In save mode the screen finishes from the response callback once the
                    // request succeeds; otherwise the result is set and finish() called here.
                    if (mIsUpdateAPI) {
                        // 需要调用API接口更新
                        updateInfo(shopIntroduce);
                        return;
                    }

                    Intent mIntent = new Intent();
                    mIntent.putExtra(SHOP_INTRODUCE_CHANGE, shopIntroduceChange);
                    mIntent.putExtra(SHOP_INTRODUCE, shopIntroduce);
                    // Result code 40 is the same number newInstance uses as its request code.
                    setResult(40, mIntent);
                    finish();
                }

            }
        });
        // With no original text the box stays empty, and the cursor line below moves to position
        // 0.
        if (shopIntroduce != null) {
            etShopIntroduce.setText(shopIntroduce);
        }
        // Puts the cursor after the prefilled text, so a 12-character introduction leaves the
        // cursor at 12.
        etShopIntroduce.setSelection(etShopIntroduce.getText().length());
    }

    @Override
    public void loadData() {

    }


    /**
     * 上传简介
     *
     * @param introduce
     */
    private void updateInfo(final String introduce) {
        UpdateShopBean mUpDateBean = new UpdateShopBean();
        // The merchant code comes from the logged-in user held by the BaseContext singleton.
        mUpDateBean.setBusinessNum(BaseContext.getInstance().getUserInfo().getMerchantCode());
        mUpDateBean.setIntroduce(introduce);
        String json = new Gson().toJson(mUpDateBean);
        // The bean is sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        // Results are observed on the main thread, so the toast and finish() in onResponse run on
        // the UI thread. Only onResponse closes the screen, so it stays open until a response
        // arrives.
        JyAPIUtil.jyApi.updateShopBasic(requestBody).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressSubscriber<ShopDetailUpdateBean>(this) {
                    @Override
                    public void onResponse(ShopDetailUpdateBean result) {
                        CommonUtils.showToast(R.string.common_save_success);
                        SelectShopIntroduceActivity.this.finish();
                    }
                });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @OnTextChanged(value = {R.id.et_shop_introduce}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWordsTextChanged(Editable s) {
        // Shows the current length against 300, e.g. "45/300"; the limit is only displayed here,
        // not enforced.
        tvWords.setText(s.length() + "/300");
    }

    /**
     * Return mode: started for a result with request code 40, so the caller gets the edited text
     * back.
     */
    public static void newInstance(Activity mActivity, String mShopIntroduce) {
        Intent mIntent = new Intent(mActivity, SelectShopIntroduceActivity.class);
        mIntent.putExtra(SHOP_INTRODUCE, mShopIntroduce);
        mIntent.putExtra(KEY_IS_UPDATE_API, false);
        mActivity.startActivityForResult(mIntent, 40);
    }

    /**
     * Save mode: started without a result, because the text is saved through the API instead.
     */
    public static void jump(Activity mActivity, String mShopIntroduce) {
        Intent mIntent = new Intent(mActivity, SelectShopIntroduceActivity.class);
        mIntent.putExtra(SHOP_INTRODUCE, mShopIntroduce);
        mIntent.putExtra(KEY_IS_UPDATE_API, true);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected boolean isHaveEdited() {
        // A null original counts as "", so an untouched empty box is not reported as edited.
        return !(shopIntroduce == null ? "" : shopIntroduce).equals(etShopIntroduce.getText().toString());
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity pauses.
        CommonUtils.closeKeybord(etShopIntroduce, this);
        super.onPause();
    }
}
