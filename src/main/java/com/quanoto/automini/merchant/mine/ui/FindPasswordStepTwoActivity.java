/*
 * Handles the second step of password recovery: the user types the SMS code sent to mobile, and
 * the server checks it against that number and the sign from the captcha step. A successful check
 * returns a new sign, which is passed with mobile to the third step. A 60-second countdown,
 * started on entry and restarted after each resend, keeps the resend button disabled; isTimer
 * records whether it is running so the text watcher does not enable resend too early. Event code
 * 35 closes the screen once the password is reset.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.TelephoneUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.mine.bean.RandomSignBean;
import com.quanoto.automini.merchant.view.CleanableEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 忘记密码第二步
 */
public class FindPasswordStepTwoActivity extends BaseActivity {

    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.tv_check_code) TextView tvGetCode;
    @BindView(R.id.et_check_code) CleanableEditText etCode;
    @BindView(R.id.tv_top) TextView tvTop;
    CountDownTimer timer;
    private boolean isTimer;
    private String mobile;
    //图形验证码上行随机数
    private String imgRandomSign;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_findpassword_step_two;
    }

    @Override
    public void initViewsAndEvents() {
        // Both extras come from newInstance; imgRandomSign is reused unchanged for resends and for
        // the code check.
        mobile = getIntent().getStringExtra("mobile");
        imgRandomSign = getIntent().getStringExtra("imgRandomSign");
        // isTimer is set before the countdown starts because step one has already sent an SMS
        // before opening this screen.
        isTimer = true;
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 45,600 ms left shows as 45s.
                tvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                tvGetCode.setEnabled(false);
            }
            @Override
            public void onFinish() {
                tvGetCode.setText("重新发送");
                isTimer = false;
                // When the countdown ends, resend becomes clickable.
                tvGetCode.setEnabled(true);
            }
        }.start();
        tvTop.setText("验证码已经发送到"+TelephoneUtils.getHidemobile(mobile) + "的手机上");
    }

    /**
     * Starts this screen with the two extras initViewsAndEvents reads; step one calls it after the
     * SMS request succeeds.
     */
    public static void newInstance(Activity mActivity, String mobile,
                                   String imgRandomSign) {
        Intent mIntent = new Intent(mActivity, FindPasswordStepTwoActivity.class);
        mIntent.putExtra("mobile", mobile);
        mIntent.putExtra("imgRandomSign", imgRandomSign);
        mActivity.startActivity(mIntent);
    }
    @Override
    public void loadData() {

    }

    //下一步
    @OnClick(R.id.tv_next)
    public void onNextClick(View v) {
        if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast(getString(R.string.net_state_error), Gravity.CENTER);
            return;
        }

        String code = etCode.getText().toString();
        // No length check happens here, because Next is enabled by afterCodeTextChanged only once
        // at least 3 characters are typed. The last argument is sent as an empty string.
        JyAPIUtil.jyApi.checkMessageCode(mobile, code, imgRandomSign, "")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<RandomSignBean>() {
            @Override
            public void onResponse(RandomSignBean result) {
                CommonUtils.closeSoftKeyBoard(getWindow(), FindPasswordStepTwoActivity.this);
                Intent intent = new Intent(FindPasswordStepTwoActivity.this, FindPasswordStepThreeActivity.class);
                // The sign from this response, not imgRandomSign, is what step three receives.
                intent.putExtra("randomSign", result.getRandomSign());
                intent.putExtra("mobile", mobile);
                startActivity(intent);
            }
        });
    }
    //重新获取验证码
    @OnClick(R.id.tv_check_code)
    public void onGetCodeClick(View v) {
        //获取验证码正确后开始计时
        getCode(mobile,imgRandomSign);
    }

    /**
     * Same SMS request as in step one; the countdown restarts only after the server accepts it, so
     * a failed request leaves resend clickable.
     */
    private void getCode(String mobile, final String randomSign) {
        JyAPIUtil.jyApi.getCodeMessage(mobile, randomSign, "15",1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>() {
                    @Override
                    public void onResponse(Boolean result) {
                        isTimer = true;
                        timer.start();
                        CommonUtils.showToast("验证码已发送",Gravity.CENTER);
                    }
                });
    }
    /**
     * 根据输入框变化设置按钮状态
     */
    @OnTextChanged(value = R.id.et_check_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterCodeTextChanged(Editable s) {
        // Fewer than 3 characters disables Next; otherwise Next is enabled and resend is enabled
        // only when no countdown is running, though a running onTick disables it again on its next
        // tick.
        if (s.length() < 3) {
            tvNext.setEnabled(false);
        } else {
            tvGetCode.setEnabled(!isTimer);
            tvNext.setEnabled(true);
        }
    }
    @Override
    public boolean isRegistEventBus() {
        return true;
    }
    @Override
    public void onMsgEvent(EventBusCenter e) {
        // Posted by step three after a successful reset.
        if (e != null && 35 == e.getEvenCode()) {
            finish();
        }
    }
    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating views after the activity is gone.
        timer.cancel();//程序销毁时取消定时任务
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        CommonUtils.closeSoftKeyBoard(getWindow(), FindPasswordStepTwoActivity.this);
        super.onPause();
    }
}
