/*
 * Base screen where the user enters a password twice. It reads the randomSign and mobile extras
 * and masks both fields. The confirm button stays enabled only while both entries hold at least
 * six characters. On tap it checks length, equality and network, then hands the password to the
 * subclass through onNext. Subclasses supply the title through initTitle and the next step through
 * onNext, and may read randomSign and mobile, which are set before either hook runs.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;

public abstract class BaseSetPasswordActivity extends BaseActivity {
    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.pass_word)
    CleanableEditText etPassword;
    @BindView(R.id.affirm_word)
    CleanableEditText etAffirmWord;
    @BindView(R.id.confirm)
    TextView tvConfirm;
    /**
     * Copied from the launching intent in initViewsAndEvents; null when the extra is absent.
     */
    String randomSign,mobile;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_regist_step_two;
    }

    @Override
    public void initViewsAndEvents() {
        randomSign = getIntent().getStringExtra("randomSign");
        mobile = getIntent().getStringExtra("mobile");
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etAffirmWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
        initTitle();
        CommonUtils.openSoftKeyBoard(this);
    }

    protected abstract void initTitle();

    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }


    @OnTextChanged(value = R.id.pass_word, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterCodeTextChanged(Editable s) {
        // A length above 5 means at least 6 characters, matching the lower bound confirm enforces.
        // The other field is checked too, so typing in either one re-evaluates the button.
        if(s.length()>5){
            if(etAffirmWord.getText().length()>5){
                tvConfirm.setEnabled(true);
            }else{
                tvConfirm.setEnabled(false);
            }
        }else{
            tvConfirm.setEnabled(false);
        }

    }
    @OnTextChanged(value = R.id.affirm_word, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterNameTextChanged(Editable s) {
        // Mirror of the password watcher with the two fields swapped.
        if(s.length()>5){
            if(etPassword.getText().length()>5){
                tvConfirm.setEnabled(true);
            }else{
                tvConfirm.setEnabled(false);
            }
        }else{
            tvConfirm.setEnabled(false);
        }

    }

    @OnClick(R.id.confirm)
    public void confirm() {
        String mCode = etPassword.getText().toString();
        String mAffirmCode = etAffirmWord.getText().toString();

        // Enabling needs only 6 characters, so the 20-character ceiling is enforced only here; for
        // example, a 21-character entry keeps the button enabled but stops at this toast.
        if(mCode.length()<6||mCode.length()>20){
            CommonUtils.showToast("密码格式错误",Gravity.CENTER);
            return;
        }

        if(!mCode.equals(mAffirmCode)){
            CommonUtils.showToast("两次输入的密码不相同请重新输入",Gravity.CENTER);
            return;
        }

        // Checked last, so format and mismatch errors are reported even when offline.
        if (!NetUtil.isNetworkConnected(this)) {
            CommonUtils.showToast(getString(R.string.net_state_error), Gravity.CENTER);
            return;
        }

        onNext(mCode);

    }

    protected abstract void onNext(String mCode);

    @Override
    protected void onPause() {
        CommonUtils.hideSoftInput(this);
        super.onPause();
    }
}
