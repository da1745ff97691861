/*
 * Lets a merchant switch the visibility of one quick-pay component in a template and save it. The
 * component and template id arrive as intent extras. The component's compShow value sets both the
 * switch and the baseline that isHaveEdited compares against. Turning the switch on first asks the
 * server whether quick pay is open for the merchant. If it is not, a dialog forces the switch back
 * off. The title's right action sends the switch state to the server and, on success, returns it
 * to the caller with RESULT_OK and finishes.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.bean.SetComponentShowBean;
import com.quanoto.automini.merchant.miniapp.bean.SetComponentShowResponseBean;
import com.quanoto.automini.merchant.template.bean.RapidPayOpenStatusBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class QuickPaySettingActivity extends BaseBackHintActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.sw_status)
    Switch mSwStatus;
    /**
     * Component passed in under the "data" extra; its instanceId identifies what
     * setComponentShowStatus updates.
     */
    private ComponentsInTemplate mQuickPayTemplate;
    private String mTemplateId;
    /**
     * Switch state as loaded from compShow, kept so isHaveEdited can tell whether the user changed
     * it.
     */
    private boolean mSwitchInitChecked;

    @Override
    protected boolean isHaveEdited() {
        return mSwitchInitChecked != mSwStatus.isChecked();
    }

    /**
     * Only builds the intent and does not start it; the extra keys "data" and "templateId" must
     * match the ones initViewsAndEvents reads.
     */
    public static Intent newInstanceForResult(Activity context, ComponentsInTemplate quickPayTemplate, String
            templateId) {
        Intent intent = new Intent(context, QuickPaySettingActivity.class);
        intent.putExtra("data", quickPayTemplate);
        intent.putExtra("templateId", templateId);
        return intent;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_quick_pay_setting;
    }

    @Override
    public void initViewsAndEvents() {
        Intent i = getIntent();
        // Without the "data" extra, the label, the switch and the baseline keep their defaults and
        // mQuickPayTemplate stays null.
        if (i.hasExtra("data") && i.getSerializableExtra("data") != null) {
            mQuickPayTemplate = (ComponentsInTemplate) i.getSerializableExtra("data");
            mTemplateId = i.getStringExtra("templateId");
            mTvName.setText(mQuickPayTemplate.componentName);
            // Only the exact string "1" means shown; any other value, including null, loads the
            // switch as off.
            if ("1".equals(mQuickPayTemplate.compShow)) {
                mSwStatus.setChecked(true);
                mSwitchInitChecked = true;
            } else {
                mSwStatus.setChecked(false);
                mSwitchInitChecked = false;
            }
        }
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                setComponentShowStatus();
            }
        });
        titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                onBackPressed();
            }
        });
        // The listener is attached after the initial setChecked calls, so loading an already-shown
        // component does not fire a status request.
        mSwStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on is verified against the server; switching off needs no check.
                if (isChecked) {
                    checkPayOpenStatus();
                }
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

    private void checkPayOpenStatus(){
        JyAPIUtil.jyApi.getRapidPayOpenStatus(UserInfoHelper.getInstance().getMerchantCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<RapidPayOpenStatusBean>(this) {
                    @Override
                    public void onResponse(RapidPayOpenStatusBean result) {
                        // A true result leaves the switch on; a false one opens a dialog with only
                        // a confirm button that cannot be dismissed by touching outside it.
                        if (!result.data) {
                            ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(QuickPaySettingActivity.this, R.string.kuaisumaidan_title);
                            dialog.setContent("请前往“店铺-快速买单”中开通")
                                    .hideCancleButton()
                                    .setIsCanceledOnTouchOutside(false)
                                    .setConfirm("我知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                           // Setting the switch to false re-enters the change
                                           // listener with isChecked false, so no second status
                                           // request is made.
                                           mSwStatus.setChecked(false);
                                        }
                                    });
                            // Dismissal resets the switch as well, so it ends up off however the
                            // dialog closes.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    mSwStatus.setChecked(false);
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    private void setComponentShowStatus() {
        SetComponentShowBean bean = new SetComponentShowBean();
        bean.instanceId = mQuickPayTemplate.instanceId;
        bean.templateId = mTemplateId;
        // The server receives "1" for shown and "0" for hidden, taken from the switch at the
        // moment the title action is pressed.
        if (mSwStatus.isChecked()) {
            bean.isShow = "1";
        } else {
            bean.isShow = "0";
        }
        JyAPIUtil.jyApi.setComponentShowStatus(bean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<SetComponentShowResponseBean>(this) {
                    @Override
                    public void onResponse(SetComponentShowResponseBean result) {
                        // Only a true result returns to the caller; the activity then finishes
                        // with RESULT_OK.
                        if (result.data) {
                            Intent data = new Intent();
                            // The caller gets "1" when the switch is on and an empty string
                            // otherwise, not the "0" that was sent to the server.
                            data.putExtra("data", mSwStatus.isChecked() ? "1" : "");
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            // On failure the activity stays open, so the user can retry with the
                            // same switch state.
                            CommonUtils.showToast("修改失败");
                        }
                    }
                });
    }
}
