/*
 * Abstract screen that asks for a mobile number and an SMS code, checks the code with the server,
 * then opens the activity returned by getNextClass, passing the mobile number and a new
 * randomSign. A get-code tap sends the SMS request straight away with the sign "skip" unless
 * showPicCode is set; in that case checkImgCode first exchanges the image answer for a randomSign.
 * The image row is made visible when a request fails with code 400001043. uuid ties the shown
 * image to its answer, imgRandomSign carries the sign from the SMS request to the next step, and
 * initTvNext enables each button only when the inputs and the countdown allow.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.TelephoneUtils;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.api.CommonHeaders;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.TicketHelper;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.mine.bean.RandomSignBean;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.UUID;

/**
 * Subclasses supply initTitle, called during initViewsAndEvents, and getNextClass, used once the
 * SMS code is accepted; checkType is sent unchanged with each image check.
 */
public abstract class BaseCheckCodeActivity extends BaseActivity {

    @BindView(R.id.et_check_code)
    CleanableEditText etCode;
    @BindView(R.id.user_name)
    CleanableEditText etPhone;
    @BindView(R.id.tv_check_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_img_code)
    CleanableEditText etImgCode;
    @BindView(R.id.img_check_code)
    ImageView imgCheckCode;
    @BindView(R.id.common_title_view)
    CommonTitleView titleView;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.etNumber)
    CleanableEditText etNumber;

    protected Context mContext;
    /**
     * Replaced on every resetRandomImage, so checkImgCode always sends the id of the image
     * currently loaded.
     */
    private String uuid;
    CountDownTimer timer;
    /**
     * True from a successful SMS send until the countdown finishes; while it is set, initTvNext
     * keeps the get-code button disabled.
     */
    private boolean isTimer;
    /**
     * Stays "skip" until getCode succeeds, then holds the sign that request used; onNextClick
     * reuses it so a second image check is avoided.
     */
    private String imgRandomSign = "skip";
    /**
     * When false, the SMS request skips the image check; getCode and nextOperate set it to true
     * together with showing llCode.
     */
    public boolean showPicCode = false;
    protected String checkType;

    @Override
    public void initViewsAndEvents() {
        mContext = this;
        CommonUtils.openSoftKeyBoard(this);
        //设置标题
        initTitle();
        //设置输入获取验证码长度
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        //设置获取验证码计时器
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(getString(R.string.reset_send)+'(' + millisUntilFinished / 1000 + "s)");
                // The button is disabled again on every tick; onFinish does not enable it directly
                // but calls initTvNext, which enables it only if the inputs still qualify.
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.reset_send));
                isTimer = false;
                initTvNext();
            }
        };
    }


    @Override
    public void loadData() {
        //设置验证码
        resetRandomImage();
        // resetRandomImage runs first so uuid is set before any image answer can be checked.
        TicketHelper.getInstance().getFromNet();
    }

    @OnClick(R.id.tv_check_code)
    public void onGetCodeClick(View view) {
        UmsAgentUtil.onEvent("a_yundian_reg_bt_001");
        final String mobile = etPhone.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            CommonUtils.showToast(mContext.getString(R.string.plz_input_phone), Gravity.CENTER);
        } else if (!TelephoneUtils.isMobile(mobile)) {
            CommonUtils.showToast(mContext.getString(R.string.fragment_order_phone_error), Gravity.CENTER);
        } else {
            // Without the image step, the literal "skip" goes to the server as the randomSign.
            if (!showPicCode) {
                getCode(mobile, "skip");
            } else {
                if (TextUtils.isEmpty(imgCode)) {
                    CommonUtils.showToast(getString(R.string.code_pic), Gravity.CENTER);
                } else if (!NetUtil.isNetworkConnected(this)) {
                    CommonUtils.showToast(getString(R.string.net_error), Gravity.CENTER);
                } else {
                    checkImgCode(mobile, imgCode);
                }
            }
        }
    }

    @OnClick(R.id.img_check_code)
    public void onResetRandomImage(View view) {
        resetRandomImage();
    }

    public void checkImgCode(final String mobile, String imgCode) {
        // The server checks the typed answer against uuid and returns a randomSign, which then
        // authorises the SMS request.
        JyAPIUtil.jyApi.checkRandomImage(uuid, imgCode, checkType, mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<RandomSignBean>() {
                    @Override
                    public void onResponse(RandomSignBean result) {
                        getCode(mobile, result.getRandomSign());
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        // On error 400000011 a fresh image and uuid are loaded; super.onError
                        // still runs, so the default error handling is kept.
                        if (errorResponseBean.code == 400000011) {
                            resetRandomImage();
                        }
                        return super.onError(errorResponseBean);
                    }
                });
    }

    /**
     * Same exchange as checkImgCode, but the returned sign goes to nextOperate together with the
     * typed SMS code.
     */
    public void checkImgCodeNext(final String mobile, String imgCode, final String code) {
        JyAPIUtil.jyApi.checkRandomImage(uuid, imgCode, checkType, mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<RandomSignBean>() {
                    @Override
                    public void onResponse(RandomSignBean result) {
                        nextOperate(mobile, code,result.getRandomSign());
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


    private void resetRandomImage() {
        // Removing the four dashes from the 36-character UUID form leaves 32 hex characters, which
        // name the image in the request path.
        uuid = UUID.randomUUID().toString().replace("-", "");
        ImageLoadedrManager.getInstance().display(BaseCheckCodeActivity.this, "https://wxapi.merchant.example/automini-merchapi/v1/merchantVcode/randomImage/" + uuid, imgCheckCode, CommonHeaders.getCommonHeaders());
    }

    private void getCode(String mobile, final String randomSign) {
        // On success the countdown starts, isTimer blocks another send, and the sign used is kept
        // in imgRandomSign for the next step.
        JyAPIUtil.jyApi.getCodeMessage(mobile, randomSign, "15", 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(BaseCheckCodeActivity.this) {
                    @Override
                    public void onResponse(Boolean result) {
                        timer.start();
                        isTimer = true;
                        CommonUtils.showToast("验证码已发送", Gravity.CENTER);
                        imgRandomSign = randomSign;
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        if (errorResponseBean.code == 400000011) {
                            resetRandomImage();
                        } else if (errorResponseBean.code == 400001043) {
                            // Only here and in nextOperate does the image row appear; the user
                            // must then fill etImgCode before the buttons can be enabled again.
                            showPicCode = true;
                            llCode.setVisibility(View.VISIBLE);
                        }
                        return super.onError(errorResponseBean);
                    }
                });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * One handler serves all three fields; it ignores the text passed in and re-evaluates both
     * buttons from the current field contents.
     */
    @OnTextChanged(value = {R.id.user_name, R.id.et_check_code, R.id.et_img_code}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterNameTextChanged(Editable text) {
        initTvNext();
    }

    /**
     * Checks llCode visibility rather than showPicCode. Example: an 11-character phone and code
     * "1234" with the image row hidden enables Next, while "abc" in a visible image field keeps
     * both buttons off, because the image answer needs more than 3 characters.
     */
    private void initTvNext() {
        if (etPhone.getText().length() == 11 && !isTimer) {
            if (llCode.getVisibility() == View.VISIBLE) {
                if (etImgCode.getText().length() > 3) {
                    tvGetCode.setEnabled(true);
                } else {
                    tvGetCode.setEnabled(false);
                }
            } else {
                tvGetCode.setEnabled(true);
            }
        } else {
            tvGetCode.setEnabled(false);
        }

        // The SMS code needs 4 to 6 characters here, since the input filter caps it at 6.
        if (etPhone.getText().length() == 11 && etCode.getText().length() > 3) {
            if (llCode.getVisibility() == View.VISIBLE) {
                if (etImgCode.getText().length() > 3) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            } else {
                tvNext.setEnabled(true);
            }
        } else {
            tvNext.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_next)
    public void onNextClick(View view) {
        UmsAgentUtil.onEvent("a_yundian_reg_bt_002");
        final String mobile = etPhone.getText().toString().trim();
        final String code = etCode.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();
        //判断手机格式
        if (!TelephoneUtils.isMobile(mobile)) {
            CommonUtils.showToast(getString(R.string.phone_formal_error), Gravity.CENTER);
        }
        //判断网络状态
        else if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast(getString(R.string.net_state_error), Gravity.CENTER);
        } else {
            // Reached when the image row appeared after a send that used "skip"; the image answer
            // is then checked first to obtain a real sign.
            if (showPicCode && imgRandomSign == "skip") {
                checkImgCodeNext(mobile, imgCode,code);
            } else {
                nextOperate(mobile, code,imgRandomSign);
            }
        }
    }

    /**
     * temp is the randomSign from the SMS request or the image check; etNumber's text is sent
     * along with the mobile and the code.
     */
    public void nextOperate(final String mobile, final String code,String temp) {
        String number = etNumber.getText().toString().trim();
        JyAPIUtil.jyApi.checkMessageCode(mobile,code,temp,number)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<RandomSignBean>(BaseCheckCodeActivity.this) {
                    @Override
                    public void onResponse(RandomSignBean result) {
                        // The next screen receives the randomSign from this response, not the
                        // earlier one, and this activity stays on the back stack.
                        CommonUtils.closeSoftKeyBoard(getWindow(), BaseCheckCodeActivity.this);
                        Intent intent = new Intent(BaseCheckCodeActivity.this, getNextClass());
                        intent.putExtra("randomSign", result.getRandomSign());
                        intent.putExtra("mobile", mobile);
                        startActivity(intent);
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        if (errorResponseBean.code == 400000011) {
                            resetRandomImage();
                        } else if (errorResponseBean.code == 400001043) {
                            showPicCode = true;
                            llCode.setVisibility(View.VISIBLE);
                        }
                        // Re-evaluates the buttons, because the error branch above may have just
                        // made the image row visible.
                        initTvNext();
                        return super.onError(errorResponseBean);
                    }
                });
    }


    @Override
    protected void onPause() {
        CommonUtils.hideSoftInput(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching tvGetCode after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    protected abstract void initTitle();

    protected abstract Class<?> getNextClass();
}
