/*
 * Handles the first screen of password recovery: the user enters a phone number and the code shown
 * in a captcha image, and the activity checks both with the server before asking it to send an SMS
 * code. A random id in uuid names each captcha image; loadData and every refresh replace it, and
 * onNext sends it with the typed code. A successful check returns a random sign, which getCode
 * passes to the SMS request and then to the second step. The activity stays open behind later
 * steps and closes itself when event code 35 arrives on the event bus.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.TelephoneUtils;
import com.quanoto.automini.merchant.api.CommonHeaders;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.TicketHelper;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.mine.bean.RandomSignBean;
import com.quanoto.automini.merchant.view.CleanableEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.UUID;

/**
 * 忘记密码第一步
 */
public class FindPasswordStepOneActivity extends BaseActivity {
    @BindView(R.id.user_name) CleanableEditText etPhone;
    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.et_img_code) CleanableEditText etImgCode;
    @BindView(R.id.img_check_code) ImageView imgCheckCode;
    /**
     * Id of the captcha image now on screen; checkRandomImage needs the same value the image was
     * requested with, so it changes only inside resetRandomImage.
     */
    private String uuid;
    /**
     * 认证类型
     */
    private static final String checkType = "1";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_findpassword_step_one;
    }
    @Override
    public boolean isRegistEventBus() {
        return true;
    }
    @Override
    public void initViewsAndEvents() {
        CommonUtils.openSoftKeyBoard(FindPasswordStepOneActivity.this);
    }

    @Override
    public void loadData() {
        // Requesting the captcha here sets uuid before the user can reach onNext, which sends it.
        resetRandomImage();
        TicketHelper.getInstance().getFromNet();
        String loginPhone = getIntent().getStringExtra("loginPhone");
        if (!TextUtils.isEmpty(loginPhone)) {
            // A phone number passed in by the caller is prefilled and the caret moved to its end
            // so the user can keep typing.
            etPhone.setText(loginPhone);
            etPhone.setSelection(etPhone.getText().length());
        }
    }

    /**
     * 下一步
     */
    @OnClick(R.id.tv_next)
    public void onNext(View v) {
        final String mobile=etPhone.getText().toString();
        String code = etImgCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            CommonUtils.showToast("请输入手机号", Gravity.CENTER);
            return;
        }
        if (!TelephoneUtils.isMobile(mobile)) {
            CommonUtils.showToast("请输入正确的手机号", Gravity.CENTER);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showToast("请输入图片验证码", Gravity.CENTER);
            return;
        }
        if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast("网络连接失败，请检查您的网络", Gravity.CENTER);
            return;
        }
        // The captcha check runs first; only its RandomSignBean carries the sign the SMS request
        // needs, so getCode is chained inside onResponse rather than called directly.
        JyAPIUtil.jyApi.checkRandomImage(uuid, code,checkType,mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<RandomSignBean>() {
                    @Override
                    public void onResponse(RandomSignBean result) {
                        getCode(mobile, result.getRandomSign());
                    }
                    /**
                     * 图形验证码错误时重新获取图形验证码
                     */
                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        // On error code 400000011 a new captcha and uuid are loaded so the next
                        // attempt uses a fresh image; every error still goes to the base handler,
                        // whose result is returned.
                        if (errorResponseBean.code == 400000011) {
                            resetRandomImage();
                        }
                        return super.onError(errorResponseBean);
                    }
                });
    }
    /**
     * 根据输入框变化设置按钮状态
     */
    @OnTextChanged(value = {R.id.user_name, R.id.et_img_code}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterNameTextChanged(Editable s) {
        initTvNext();
    }
    /**
     * 初始化tvNext按钮状态
     */
    private void initTvNext() {
        // Next is enabled only for exactly 11 phone characters and at least 4 captcha characters:
        // 11 and 4 enable it, while 11 and 3 or 10 and 6 do not. onNext still checks the number's
        // format.
        if (etPhone.getText().toString().length() == 11 && etImgCode.getText().toString().length() > 3) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }
    @OnClick(R.id.img_check_code)
    public void onResetRandomImage(View v) {
        resetRandomImage();
    }
    private void resetRandomImage() {
        // A UUID's 36 characters lose their 4 dashes, leaving a 32-character id; it is stored
        // before the image load so the picture and the id sent later match.
        uuid = UUID.randomUUID().toString().replace("-", "");
        ImageLoadedrManager.getInstance().display(this, "https://api.example/automini-merchapi/v1/merchantVcode/randomImage/" + uuid, imgCheckCode, CommonHeaders.getCommonHeaders());
    }

    /**
     * 获取手机验证码--忘记密码
     *
     */
    private void getCode(final String mobile, final String randomSign) {
        // Requests the SMS code for mobile with the sign from the captcha check; on success it
        // hides the keyboard and opens the second step with the same mobile and sign.
        JyAPIUtil.jyApi.getCodeMessage(mobile, randomSign, "15",1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>() {
                    @Override
                    public void onResponse(Boolean result) {
                        CommonUtils.closeSoftKeyBoard(getWindow(), FindPasswordStepOneActivity.this);
                        CommonUtils.showToast("验证码已发送", Gravity.CENTER);
                        FindPasswordStepTwoActivity.newInstance(FindPasswordStepOneActivity.this, mobile, randomSign);
                    }
                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        if (errorResponseBean.code == 400000011) {
                            resetRandomImage();
                        }
                        return super.onError(errorResponseBean);
                    }
                });
    }

    @Override
    public void onMsgEvent(EventBusCenter e) {
        // Step three posts code 35 after a successful reset, so this screen closes along with the
        // rest of the flow.
        if (e != null && 35 == e.getEvenCode()) {
            finish();
        }
    }
    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    protected void onPause() {
        CommonUtils.hideSoftInput(FindPasswordStepOneActivity.this);
        super.onPause();
    }
}
