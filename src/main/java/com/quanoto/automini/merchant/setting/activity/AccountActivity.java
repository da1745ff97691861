/*
 * Account settings screen: it shows the signed-in user's mobile number, opens the password change
 * screen, and signs out after the user confirms. Views are bound from activity_account,
 * initViewsAndEvents sends both clickable views to this activity's onClick, and loadData fills the
 * number from the UserInfoHelper singleton. Confirming sign-out clears the push alias, deletes the
 * stored user info and the saved voice-order setting, then asks BaseContext to quit the app.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.quanoto.android.common.utils.SharedPrefUtil;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.push.PushHelper;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.MenuItem;

public class AccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_view)
    CommonTitleView title_view;//标题View
    @BindView(R.id.mi_update_pw)
    MenuItem mi_update_pw;//   修改密码

    @BindView(R.id.mi_account)
    MenuItem mi_account;// 账号对应的电话号码
    @BindView(R.id.bt_quit)
    Button bt_quit;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initViewsAndEvents() {
        initTitle();
        mi_update_pw.setOnClickListener(this);
        bt_quit.setOnClickListener(this);
    }

    @Override
    public void loadData() {

        // The number is written only when user info exists; with none, the right text is left
        // unchanged.
        if (UserInfoHelper.getInstance().getUserInfo() != null) {
            mi_account.getRightText().setText(UserInfoHelper.getInstance().getUserInfo().getMobile());
        }
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    private void initTitle() {
        title_view.setTitleMsg(getString(R.string.title_accout_set));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mi_update_pw:

                UmsAgentUtil.onEvent("a_yundian_setting_bt_002");

                Intent intent = new Intent(AccountActivity.this, UpdatePWActivity.class);
                startActivity(intent);
                break;

            case R.id.bt_quit:

                // The event is logged when the dialog opens, not when sign-out is confirmed, so
                // cancelled attempts are counted too.
                UmsAgentUtil.onEvent("a_yundian_setting_bt_003");

                // 退出
                ConfirmDialog confirmDialog = DialogManager.getInstance().creatConfirmDialog(AccountActivity.this, R.string.confirm_quit);
                confirmDialog.setConfirmText("退出");
                // Nothing is cleared until the confirm button is pressed. The push alias goes
                // first, then the local user data and saved setting, and quitOutApp runs last,
                // after the clearing.
                confirmDialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清除pushid
                        PushHelper.clearAlias();
                        //清除缓存
                        UserInfoHelper.getInstance().deleteUserInfo(AccountActivity.this);
                        SharedPrefUtil.remove(AccountActivity.this, "VoiceReceiveOrderSettingBean");
                        BaseContext.getInstance().quitOutApp();
                    }
                });
                confirmDialog.show();

                break;
        }
    }


}
