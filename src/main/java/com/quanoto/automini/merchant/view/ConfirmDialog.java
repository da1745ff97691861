package com.quanoto.automini.merchant.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;

/**
 * 只有取消和确定按钮的dialog
 */
public class ConfirmDialog extends Dialog {

    TextView tvMessage, tvMessage2, tvCancle, tvConfirm;
    View line;

    private View.OnClickListener cancelClick, confirmClick;
    private Context context;

    View view;

    public ConfirmDialog(Context context, String message) {
        super(context, R.style.customDialogStyle);
        this.context = context;
        init();
        tvMessage.setText(message);
    }

    public ConfirmDialog(Context context, @StringRes int message) {
        super(context, R.style.customDialogStyle);
        this.context = context;
        init();
        tvMessage.setText(message);
    }

    //初始化 dialog，宽度固定为280dp
    private void init() {
        view = View.inflate(context, R.layout.dialog_confirm, null);
        tvMessage = (TextView) view.findViewById(R.id.confirm_dialog_message);
        tvMessage2 = (TextView) view.findViewById(R.id.confirm_dialog_message2);
        tvCancle = (TextView) view.findViewById(R.id.cancel);
        tvConfirm = (TextView) view.findViewById(R.id.confirm);
        line = view.findViewById(R.id.line);
        // Both buttons dismiss first and only then run their callback.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelClick != null) {
                    cancelClick.onClick(v);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmClick != null) {
                    confirmClick.onClick(v);
                }
            }
        });
        getWindow().setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = UIUtil.dip2px(context, 280.0F);
        window.setAttributes(params);
    }

    public ConfirmDialog setCancelClick(View.OnClickListener cancelClick) {
        this.cancelClick = cancelClick;
        return this;
    }

    public ConfirmDialog setConfirmClick(View.OnClickListener confirmClick) {
        this.confirmClick = confirmClick;
        return this;
    }

    public ConfirmDialog setCancleText(String text) {
        this.tvCancle.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        this.tvConfirm.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmText(@StringRes int text) {
        this.tvConfirm.setText(text);
        return this;
    }

    public ConfirmDialog setConfirm(String text, View.OnClickListener confirmClick) {
        this.tvConfirm.setText(text);
        this.confirmClick = confirmClick;
        return this;
    }

    public ConfirmDialog setConfirm(@StringRes int text, View.OnClickListener confirmClick) {
        this.tvConfirm.setText(text);
        this.confirmClick = confirmClick;
        return this;
    }

    /**
     * The divider line is hidden too, so no separator is left beside the confirm button.
     */
    public ConfirmDialog hideCancleButton() {
        this.tvCancle.setVisibility(View.GONE);
        this.line.setVisibility(View.GONE);
        return this;
    }

    /**
     * The second message line becomes visible only through setContent.
     */
    public ConfirmDialog setContent(String text) {
        this.tvMessage2.setText(text);
        tvMessage2.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setContent(@StringRes int text) {
        this.tvMessage2.setText(text);
        tvMessage2.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setIsCanceledOnTouchOutside(boolean isCancel) {
        setCanceledOnTouchOutside(isCancel);
        return this;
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
