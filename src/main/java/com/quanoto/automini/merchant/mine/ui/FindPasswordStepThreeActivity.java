/*
 * Runs the third step of password recovery: it sends the new password, with the mobile and
 * randomSign fields it shares with BaseSetPasswordActivity, to reset the password. On success it
 * hides the keyboard, posts event code 35, which the first two steps listen for to close
 * themselves, and then finishes.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.view.Gravity;

import butterknife.BindString;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 忘记密码第三步
 */
public class FindPasswordStepThreeActivity extends BaseSetPasswordActivity {
  @BindString(R.string.find_password_title) String title;

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_findpassword_step_three;
  }
  @Override
  protected void initTitle() {
    etPassword.setHint(R.string.please_reset_pwd);
    titleView.setTitleMsg(title);
  }
  @Override
  public boolean isRegistEventBus() {
    // It does not listen for event 35; it posts that event itself and finishes directly.
    return false;
  }
  @Override
  protected void onNext(String passWord) {
    JyAPIUtil.jyApi.resetPwd(mobile, passWord, randomSign)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<Boolean>() {
          @Override
          public void onResponse(Boolean result) {
            CommonUtils.closeSoftKeyBoard(getWindow(), FindPasswordStepThreeActivity.this);
        CommonUtils.showToast("找回密码成功", Gravity.CENTER);
        // Posting 35 before finish closes step one and step two, which are still open underneath.
        EventBus.getDefault().post(new EventBusCenter<>(35));
        finish();
      }
    });
  }

  @Override
  protected void onPause() {
    CommonUtils.closeSoftKeyBoard(getWindow(), FindPasswordStepThreeActivity.this);
    super.onPause();
  }
}
