/*
 * Activity base that routes the title bar's left icon to onBackPressed. When isHaveEdited reports
 * unsaved edits, it asks for confirmation before leaving. Confirming finishes the activity and
 * cancelling only closes the dialog; without edits the normal back behaviour runs.
 */
package com.quanoto.automini.merchant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

public abstract class BaseBackHintActivity extends BaseActivity {


    @BindView(R.id.titleView)
    protected CommonTitleView titleView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate binds views first, so titleView is set before the listener is attached;
        // the layout must contain R.id.titleView.
        super.onCreate(savedInstanceState);

        titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isHaveEdited()) {
            // A new dialog is created on each back press, and both click listeners below capture
            // it.
            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(this, "您确认要退出编辑?");
            dialog.setContent(R.string.activity_quit_context);
            dialog.setConfirmText("退出");
            dialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 是否有修改页面
     *
     * @return
     */
    protected abstract boolean isHaveEdited();

}
