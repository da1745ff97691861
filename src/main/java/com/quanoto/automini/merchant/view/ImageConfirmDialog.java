package com.quanoto.automini.merchant.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;

/**
 * 只有取消和确定按钮的dialog
 */
public class ImageConfirmDialog extends Dialog {

    TextView tvMessage, tvMessage2, tvCancle, tvConfirm;
    ImageView ivRes;
    View line;

    private View.OnClickListener cancelClick, confirmClick;
    private Activity context;

    View view;

    public ImageConfirmDialog(Context context, String message) {
        super(context, R.style.customDialogStyle);
        // The context must be an Activity; any other Context fails this cast, and show() relies on
        // it to check isFinishing().
        this.context = (Activity) context;
        // init() creates every view field, so it has to run before the message text is set.
        init();
        tvMessage.setText(message);
    }

    public ImageConfirmDialog(Context context, @StringRes int message) {
        super(context, R.style.customDialogStyle);
        this.context = (Activity) context;
        init();
        tvMessage.setText(message);
    }

    //初始化 dialog，宽度固定为280dp
    private void init() {
        view = View.inflate(context, R.layout.image_dialog_confirm, null);
        tvMessage = (TextView) view.findViewById(R.id.confirm_dialog_message);
        tvMessage2 = (TextView) view.findViewById(R.id.confirm_dialog_message2);
        tvCancle = (TextView) view.findViewById(R.id.cancel);
        tvConfirm = (TextView) view.findViewById(R.id.confirm);
        ivRes = (ImageView) view.findViewById(R.id.iv_res);
        line = view.findViewById(R.id.line);
        // Both buttons dismiss first and only then run their callback. With no callback set, a
        // button just closes the dialog.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is read at click time, so setCancelClick and setConfirmClick still
                // take effect after show().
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
        // Width is fixed at 280dp converted to pixels for this device's density. Height is left as
        // the window already has it.
        getWindow().setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = UIUtil.dip2px(context, 280.0F);
        window.setAttributes(params);
    }

    /**
     * Every setter returns this so calls can be chained before show().
     */
    public ImageConfirmDialog setCancelClick(View.OnClickListener cancelClick) {
        this.cancelClick = cancelClick;
        return this;
    }

    public ImageConfirmDialog setConfirmClick(View.OnClickListener confirmClick) {
        this.confirmClick = confirmClick;
        return this;
    }

    public ImageConfirmDialog setCancleText(String text) {
        this.tvCancle.setText(text);
        return this;
    }

    public ImageConfirmDialog setConfirmText(String text) {
        this.tvConfirm.setText(text);
        return this;
    }


    public ImageConfirmDialog setImageViewRes(int imageRes) {
        this.ivRes.setImageResource(imageRes);
        return this;
    }

    public ImageConfirmDialog setConfirm(String text, View.OnClickListener confirmClick) {
        this.tvConfirm.setText(text);
        this.confirmClick = confirmClick;
        return this;
    }

    public ImageConfirmDialog setConfirm(@StringRes int text, View.OnClickListener confirmClick) {
        this.tvConfirm.setText(text);
        this.confirmClick = confirmClick;
        return this;
    }

    /**
     * The divider line is hidden too, so no separator is left beside the confirm button.
     */
    public ImageConfirmDialog hideCancleButton() {
        this.tvCancle.setVisibility(View.GONE);
        this.line.setVisibility(View.GONE);
        return this;
    }

    /**
     * The second message line becomes visible only through setContent.
     */
    public ImageConfirmDialog setContent(String text) {
        this.tvMessage2.setText(text);
        tvMessage2.setVisibility(View.VISIBLE);
        return this;
    }

    public ImageConfirmDialog setContent(@StringRes int text) {
        this.tvMessage2.setText(text);
        tvMessage2.setVisibility(View.VISIBLE);
        return this;
    }

    public ImageConfirmDialog setConfirmText(@StringRes int text) {
        this.tvConfirm.setText(text);
        return this;
    }

    public ImageConfirmDialog setIsCanceledOnTouchOutside(boolean isCancel) {
        setCanceledOnTouchOutside(isCancel);
        return this;
    }

    @Override
    public void show() {
        // show() does nothing once the Activity is finishing, since showing a dialog on a
        // finishing Activity can fail with a bad window token.
        if (context != null && !context.isFinishing()) {
            super.show();
        }
    }
}
