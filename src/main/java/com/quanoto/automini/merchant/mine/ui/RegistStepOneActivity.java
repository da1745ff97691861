/*
 * First registration screen, built on BaseCheckCodeActivity: it sets its title and a checkType of
 * "0", and names RegistStepTwoActivity as the next screen. It also opens the user agreement in a
 * web view. It closes itself when event 34 arrives, which RegistStepTwoActivity posts after a
 * successful registration.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.view.View;

import butterknife.BindString;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.base.WebviewActivity;

public class RegistStepOneActivity extends BaseCheckCodeActivity {

    @BindString(R.string.regist)
    String regist;

    @Override
    protected void initTitle() {
        CommonUtils.openSoftKeyBoard(this);
        titleView.setTitleMsg(regist);
        // The base activity reads checkType; this screen always sets "0".
        checkType = "0";
        UmsAgentUtil.onEvent("a_yundian_reg_page");
    }

    @Override
    protected Class<?> getNextClass() {
        return RegistStepTwoActivity.class;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_regist_step_one;
    }

    @OnClick(R.id.userAgreement)
    public void agreeMentClick(View view) {
        UmsAgentUtil.onEvent("a_yundian_reg_bt_003");
        WebviewActivity.newInstance(this, "https://m.shop.example/article/app/", getString(R.string.user_know));
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        if (eventBusCenter == null)
            return;
        switch (eventBusCenter.getEvenCode()) {
            // Closes this step once the account exists; LoginActivity handles the same event.
            case 34:
                finish();
                break;
        }
    }

}
