/*
 * Lets a signed-in user change their password: three input rows take the old password, the new one
 * and a repeat of it. A tap on the commit button runs the local checks in checkData, then the
 * double-tap guard, and only then sends both passwords to the server in updatePW. On success the
 * stored user info is deleted and the app is quit through BaseContext. Nothing is loaded when the
 * screen opens; all work starts from the button.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItemEdittext;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @usage 修改密码
 */

public class UpdatePWActivity extends BaseActivity {
    @BindView(R.id.title_view)
    CommonTitleView title_view;
    @BindView(R.id.mi_oldPW)
    MenuItemEdittext mi_oldPW;
    @BindView(R.id.mi_newPW)
    MenuItemEdittext mi_newPW;
    @BindView(R.id.mi_againPW)
    MenuItemEdittext mi_againPW;
    @BindView(R.id.bt_commit)
    Button           bt_commit;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_update_pw;
    }

    @Override
    public void initViewsAndEvents() {
        initTitle();
        //输入限制
        String regEx = "[^a-zA-Z0-9]";
        mi_oldPW.setFiltereRuler(regEx,20);
        mi_newPW.setFiltereRuler(regEx,20);
        mi_againPW.setFiltereRuler(regEx,20);

        // Validation runs before the fast-double-click check, so invalid input still shows its
        // toast even on a rapid second tap.
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkData()) return;
                if (CommonUtils.isFastDoubleClick()) return;
                updatePW();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    private void initTitle() {
        title_view.setTitleMsg(R.string.setting_update_pw);
    }

    /**
     * Checks each field in turn and stops at the first failure with one toast: empty, then a
     * length outside 6 to 20, first for the old password, then the new one, then the repeat, and
     * last that the repeat equals the new one. For example, new "abc123" with repeat "abc124"
     * passes every length check and fails only the final equality, showing setting_confirm_pw.
     */
    private boolean checkData() {
        if(TextUtils.isEmpty(mi_oldPW.getEditText().getText().toString())) {
            CommonUtils.showToast(R.string.setting_old_pw_hint);
            return false;
        }
        if(mi_oldPW.getEditText().getText().toString().length() < 6 || mi_oldPW.getEditText().getText().toString().length() > 20) {
            CommonUtils.showToast(R.string.setting_pw_notice);
            return false;
        }
        if(TextUtils.isEmpty(mi_newPW.getEditText().getText().toString())) {
            CommonUtils.showToast(R.string.setting_new_pw_hint);
            return false;
        }
        if(mi_newPW.getEditText().getText().toString().length() < 6 || mi_newPW.getEditText().getText().toString().length() > 20) {
            CommonUtils.showToast(R.string.setting_pw_notice);
            return false;
        }
        if(TextUtils.isEmpty(mi_againPW.getEditText().getText().toString())) {
            // An empty repeat field reuses the new-password hint rather than a message of its own.
            CommonUtils.showToast(R.string.setting_new_pw_hint);
            return false;
        }
        if(mi_againPW.getEditText().getText().toString().length() < 6 || mi_againPW.getEditText().getText().toString().length() > 20) {
            CommonUtils.showToast(R.string.setting_pw_notice);
            return false;
        }
        if(!mi_againPW.getEditText().getText().toString().equals(mi_newPW.getEditText().getText().toString())) {
            CommonUtils.showToast(R.string.setting_confirm_pw);
            return false;
        }
        return true;
    }

    private void updatePW() {
        // Sends the raw text of the old and new fields; the repeat field is used only locally in
        // checkData.
        JyAPIUtil.jyApi.updatePW(mi_oldPW.getEditText().getText().toString(), mi_newPW.getEditText().getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(this,true) {
                    @Override
                    public void onResponse(Boolean result) {
                        CommonUtils.showToast("修改密码成功~");
                        // The local user info is cleared before quitting, so the stored
                        // credentials do not outlive the password change.
                        UserInfoHelper.getInstance().deleteUserInfo(UpdatePWActivity.this);
                        BaseContext.getInstance().quitOutApp();
                    }

                });
    }
}
