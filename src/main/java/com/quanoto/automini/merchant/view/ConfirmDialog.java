/*
 * A confirm dialog built on BaseConfirmDialog with the dialog_confirm layout. Each constructor
 * inflates it through init and then fills the first message line from a string or a string
 * resource.
 */
package com.quanoto.automini.merchant.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;

import com.quanoto.automini.merchant.R;

/**
 * 只有取消和确定按钮的dialog
 */
public class ConfirmDialog extends BaseConfirmDialog<ConfirmDialog> {

    private Context context;

    public ConfirmDialog(Context context, String message) {
        super(context);
        // Kept only for the finishing check in show(); init must run before tvMessage is used
        // because init assigns it.
        this.context = context;
        init(context, R.layout.dialog_confirm);
        tvMessage.setText(message);
    }

    public ConfirmDialog(Context context, @StringRes int message) {
        super(context);
        this.context = context;
        init(context, R.layout.dialog_confirm);
        tvMessage.setText(message);
    }

    @Override
    public void show() {
        // Showing a dialog on a finishing Activity fails with a bad window token.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }
}
