/*
 * A modal progress dialog with an optional message, built from dialog_custom_progress. The static
 * show helper creates, configures and displays one in a single call and returns it so the caller
 * can dismiss it later.
 */
package com.quanoto.automini.merchant.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

/**
 * A small waiting dialog: a spinner and a message.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context, R.style.customDialogStyle);
        // The content is set here so setMessage can find tv_progress_message right away.
        setContentView(R.layout.dialog_custom_progress);
    }

    public void setMessage(String message) {
        TextView tvMessage = (TextView) findViewById(R.id.tv_progress_message);
        tvMessage.setText(message);
        // A null or "" message hides the text view entirely instead of leaving an empty line.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds and shows the dialog; touching outside never closes it.
     */
    public static CustomProgressDialog show(Context context, String message, boolean cancelable,
                                            DialogInterface.OnCancelListener cancelListener) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setMessage(message);
        // With cancelable true the back key cancels the dialog, and cancelListener then runs.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
