/*
 * Logs a merchant in with a mobile number and a password, plus an image captcha once the server
 * asks for one. Each edit to the fields runs setLoginState, which enables or disables the login
 * button. A click on the button runs Login for local checks, and then login sends the request and
 * passes the reply to a ProgressSubscriber. On success the subscriber opens shop setup when any of
 * five merchant fields is blank, and otherwise intoMain saves the user and opens MainActivity.
 * Certain error codes turn on the captcha row, after which uuid and the typed code go with every
 * request.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.jpush.android.api.JPushInterface;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.TelephoneUtils;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.UserManger;
import com.quanoto.automini.merchant.api.CommonHeaders;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.view.CleanableEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.UUID;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.ll_login)
    LinearLayout ll_login;

    @BindView(R.id.user_name)
    CleanableEditText userName;

    @BindView(R.id.pass_word)
    CleanableEditText passWord;

    @BindView(R.id.hint_or_show)
    ImageView hintOrShow;

    @BindView(R.id.login)
    TextView login;

    @BindView(R.id.forget_password)
    TextView forgetPassword;

    @BindView(R.id.regist)
    TextView regist;

    @BindView(R.id.et_img_code)
    CleanableEditText etImgCode;

    @BindView(R.id.img_check_code)
    ImageView imgCheckCode;

    @BindView(R.id.ll_random_image)
    LinearLayout llRandomImage;
    /**
     * True while the password shows as plain text; ShowOrHidePassword flips it together with the
     * icon and the transformation.
     */
    private boolean showStatus;

    /**
     * Assigned in initViewsAndEvents and read later by intoMain and by the subscriber's push
     * check.
     */
    private Context mContext;
    /**
     * Key of the captcha image last requested by resetRandomImage; it stays null until that first
     * runs, and login always sends it.
     */
    private String uuid;
    /**
     * Set to true only by the subscriber's onError and never cleared here. From then on Login
     * needs a code, setLoginState needs at least 4 characters of it, and onError no longer checks
     * error codes.
     */
    private boolean isShowRandomImage = false;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViewsAndEvents() {
        // Starts masked, matching showStatus being false.
        passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mContext = this;
        UmsAgentUtil.onEvent("a_yundian_login_page");
    }

    @Override
    public void loadData() {
        // Prefills the number saved by intoMain or by registration and moves the cursor to its
        // end.
        String lastUsername = UserManger.getLastUsername(this);
        if (!TextUtils.isEmpty(lastUsername)) {
            userName.setText(lastUsername);
            userName.setSelection(userName.getText().length());
        }
        // Sets the starting button state; with nothing prefilled the button starts disabled.
        setLoginState();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @OnClick({R.id.forget_password, R.id.hint_or_show, R.id.regist, R.id.login, R.id.img_check_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hint_or_show:
                ShowOrHidePassword();
                break;
            case R.id.login:
                UmsAgentUtil.onEvent("a_yundian_login_bt_001");
                Login();

                break;
            case R.id.forget_password:
                UmsAgentUtil.onEvent("a_yundian_login_bt_003");
                Intent findIntent = new Intent(this, FindPasswordStepOneActivity.class);
                // The number is passed even when empty, so the next screen gets whatever was
                // typed.
                if (userName.getText() != null) {
                    findIntent.putExtra("loginPhone", userName.getText().toString());
                }
                startActivity(findIntent);
                break;
            case R.id.regist:
                UmsAgentUtil.onEvent("a_yundian_login_bt_002");
                //请求注册验证码
                Intent registIntent = new Intent(this, RegistStepOneActivity.class);
                startActivity(registIntent);
                break;
            case R.id.img_check_code:
                //重新设置验证码
                resetRandomImage();
                break;
        }
    }

    /**
     * 重置登陆验证码
     */
    private void resetRandomImage() {
        // Each refresh makes a new key: the 36-character UUID minus its 4 dashes gives 32
        // characters, used both in the image path and later in login.
        uuid = UUID.randomUUID().toString().replace("-", "");
        ImageLoadedrManager.getInstance().display(this, "https://api.shop.example/merchapi/v1/merchantVcode/randomImage/" + uuid, imgCheckCode, CommonHeaders.getCommonHeaders());
    }

    private void Login() {
        // Checks run in this order and each stops at its first failure with a toast: network,
        // empty fields, mobile format, password length, then the captcha code.
        if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast(getString(R.string.net_state_error), Gravity.CENTER);
            return;
        }
        String telNumber = userName.getText().toString();
        String password = passWord.getText().toString();

        if (TextUtils.isEmpty(telNumber) || TextUtils.isEmpty(password)) {
            CommonUtils.showToast(getString(R.string.account_or_password_null), Gravity.CENTER);
            return;
        }
        if (!TelephoneUtils.isMobile(telNumber)) {
            CommonUtils.showToast(getString(R.string.phone_formal_error), Gravity.CENTER);
            return;
        }

        // Same bound as setLoginState: a 5-character password stops here, and 6 is the shortest
        // accepted.
        if (password.length() < 6) {
            CommonUtils.showToast(getString(R.string.less_than_six_password), Gravity.CENTER);
            return;
        }

        // Stays null while no captcha is shown, so login then sends a null code.
        String code = null;
        if (isShowRandomImage) {
            //如果显示图片验证码的话 就需要判断验证码是否为空
            code = etImgCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                CommonUtils.showToast("请输入图片验证码", Gravity.CENTER);
                return;
            }
        }

        // Values are trimmed only here; the checks above ran on the raw text.
        login(telNumber.trim(), password.trim(), uuid, code);
    }

    /**
     * Bound to both the number field and the password field, so any edit to either one
     * re-evaluates the button.
     */
    @OnTextChanged(value = {R.id.user_name, R.id.pass_word}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameTextChanged(Editable s) {
        setLoginState();
    }

    @OnTextChanged(value = R.id.et_img_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterRandomTextChanged(Editable s) {
        // Under 4 characters the button is disabled at once; at 4 or more setLoginState decides,
        // so the other fields still count.
        if (s.length() < 4) {
            login.setEnabled(false);
        } else {
            setLoginState();
        }
    }

    private void setLoginState() {
        // Enabled only when the password has 6 or more characters, the number has exactly 11, and,
        // while the captcha shows, the code has 4 or more. For example, 11 digits, "abc123" and no
        // captcha gives an enabled button.
        if (passWord.getText().length() > 5
                && userName.getText().length() == 11
                && (etImgCode.getText().length() > 3 || !isShowRandomImage)) {
            login.setEnabled(true);
        } else {
            login.setEnabled(false);
        }

    }

    private void ShowOrHidePassword() {
        if (showStatus) {
            showStatus = false;
            hintOrShow.setImageResource(R.mipmap.icon_eye);
            passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());

        } else {
            showStatus = true;
            hintOrShow.setImageResource(R.mipmap.icon_eye_disable);
            passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        }
        //使字体始终在输入框的最后
        Editable ea = passWord.getText();
        passWord.setSelection(ea.length());
    }


    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        // Drops events that carry no UserInfo, so the cast below cannot fail.
        if (eventBusCenter == null || !(eventBusCenter.getData() instanceof UserInfo))
            return;
        UserInfo result = (UserInfo) eventBusCenter.getData();
        switch (eventBusCenter.getEvenCode()) {
            // RegistStepTwoActivity posts code 34 with the new user after registering, and that
            // user is sent to shop setup.
            case 34:
                intoChangeShop(result);
                finish();
                break;
            case 37:
                // intoMain stores true, so false is stored after it.
                intoMain(result);
                UserManger.setRelevanceMini(this, false);
                break;
        }
    }


    /**
     * Starts the screen with no extras; loadData still prefills the last saved number.
     */
    public static void newInstance(Activity mActivity) {
        Intent mIntent = new Intent(mActivity, LoginActivity.class);
        mActivity.startActivity(mIntent);
    }


    /**
     * Replies are observed on the main thread because the subscriber changes views and starts
     * activities.
     */
    public void login(String mobile, String password, String uuid, String code) {
        JyAPIUtil.jyApi.logIn(mobile, password, uuid, code)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(getProgressSubscriber(mobile));
    }


    private ProgressSubscriber<UserInfo> getProgressSubscriber(String mobile) {
        return new ProgressSubscriber<UserInfo>(this, true) {
            @Override
            public void onResponse(UserInfo result) {
                CommonUtils.hideSoftInput(LoginActivity.this);
                // A blank merchant code, name, industry, contact number or address sends the user
                // to shop setup; only when all five are filled does the main screen open.
                if (TextUtils.isEmpty(result.getMerchantCode())
                        || TextUtils.isEmpty(result.getMerchantName())
                        || TextUtils.isEmpty(result.getIndustryId())
                        || TextUtils.isEmpty(result.getConcatNumer())
                        || TextUtils.isEmpty(result.getMerchantAddress())
                        ) {
                    intoChangeShop(result);
                    finish();
                } else
                    intoMain(result);
                // 开启推送
                if(JPushInterface.isPushStopped(mContext)){
                    JPushInterface.resumePush(mContext);
                }
            }

            @Override
            protected String getProgressDialogMessage() {
                return "登录中...";
            }

            @Override
            public boolean onError(ErrorResponseBean errorResponseBean) {

                // Once the captcha shows, every error goes straight to the default handling.
                // Before that, any listed code reveals the captcha row and loads a first image,
                // and the default handling still runs afterwards.
                if (isShowRandomImage) {
                    return super.onError(errorResponseBean);
                } else {
                    if (errorResponseBean.code == 400001040
                            || errorResponseBean.code == 400001041
                            || errorResponseBean.code == 400001042
                            || errorResponseBean.code == 400001043
                            || errorResponseBean.code == 400001044
                            || errorResponseBean.code == 400000011
                            || errorResponseBean.code == 400000010
                            ) {
                        llRandomImage.setVisibility(View.VISIBLE);
                        isShowRandomImage = true;
                        resetRandomImage();
                    }
                    return super.onError(errorResponseBean);
                }
            }

        };
    }

    /**
     * Saves the user with true, remembers the mobile for the next prefill, sets the mini flag to
     * true, then opens MainActivity and closes this screen.
     */
    private void intoMain(UserInfo result) {
        BaseContext.getInstance().saveUserInfo(result, true);
        if (result != null)
            UserManger.setLastUsername(mContext, result.getMobile());
        UserManger.setRelevanceMini(this, true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Saves the user with false and copies the merchant code onto the stored user before opening
     * the shop-change screen.
     */
    private void intoChangeShop(UserInfo result) {

        BaseContext.getInstance().saveUserInfo(result, false);
        BaseContext.getInstance().getUserInfo().setMerchantCode(result.getMerchantCode());
        ChangeShopActivity.newInstance(this, result);
        finish();
    }


    @Override
    protected void onPause() {
        // Hides the keyboard each time the screen leaves the foreground, before the base pause
        // runs.
        CommonUtils.hideSoftInput(this);
        super.onPause();
    }
}
