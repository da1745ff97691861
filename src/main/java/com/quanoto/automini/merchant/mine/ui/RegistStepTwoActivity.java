/*
 * Final registration step: once BaseSetPasswordActivity hands over the chosen password, this
 * screen sends the inherited mobile and the password as JSON, together with randomSign. A
 * successful reply is posted as event 34 with the new UserInfo, which LoginActivity and
 * RegistStepOneActivity act on. The mobile is saved as the last username before the screen closes.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.view.Gravity;

import com.google.gson.Gson;
import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.UserManger;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.mine.bean.AddUserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 注册第二步骤
 */
public class RegistStepTwoActivity extends BaseSetPasswordActivity {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_regist_step_two;
    }

    @Override
    protected void initTitle() {
        titleView.setTitleMsg("设置密码");
    }

    @Override
    protected void onNext(String passWord) {
        // Stops with a toast when offline, before any request body is built.
        if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast(getString(R.string.net_state_error), Gravity.CENTER);
            return;
        }
        AddUserBean addUserBean = new AddUserBean();
        addUserBean.mobile = mobile;
        addUserBean.password = passWord;
        String json = new Gson().toJson(addUserBean);
        // The body is marked as JSON with an explicit UTF-8 charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        // randomSign comes from the base class; the reply is observed on the main thread because
        // the subscriber closes the keyboard and finishes the activity.
        JyAPIUtil.jyApi.registerNewCustomer(randomSign, requestBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<UserInfo>() {
            @Override
            public void onResponse(UserInfo result) {
                //关闭软键盘
                CommonUtils.closeSoftKeyBoard(getWindow(), RegistStepTwoActivity.this);
                //注册成功后通知前面的界面进入店铺设置并关闭，并记录要登录的手机号码
                EventBus.getDefault().post(
                        new EventBusCenter<>(34, result));
                // Saved so that LoginActivity's loadData prefills this number.
                UserManger.setLastUsername(RegistStepTwoActivity.this, mobile);
                finish();

            }

            @Override
            protected String getProgressDialogMessage() {
                return "正在注册...";
            }
        });
    }

    @Override
    public boolean isRegistEventBus() {
        // This screen only posts event 34 and reacts to no events, so it does not register.
        return false;
    }
}
