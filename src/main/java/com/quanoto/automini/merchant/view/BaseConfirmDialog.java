/*
 * Builds a dialog from a subclass-supplied layout holding a message, a second message, a cancel
 * button, a divider and a confirm button, then fixes its width at 280dp. Subclasses must call init
 * with their layout before any setter, because the setters write to views that only init assigns.
 * Each button first dismisses the dialog, then runs its listener if one is set. The setters return
 * T so that calls chain on the subclass type.
 */
package com.quanoto.automini.merchant.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;

/**
 * The message, cancel and confirm buttons shared by ConfirmDialog and ImageConfirmDialog. T is the
 * dialog's own class, so the chained setters keep returning it.
 */
@SuppressWarnings("unchecked")
public abstract class BaseConfirmDialog<T extends BaseConfirmDialog<T>> extends Dialog {

    TextView tvMessage, tvMessage2, tvCancle, tvConfirm;
    View line;

    /**
     * Read at click time rather than wired at set time, so a listener may be set before or after
     * init; null means the click only dismisses.
     */
    private View.OnClickListener cancelClick, confirmClick;

    View view;

    BaseConfirmDialog(Context context) {
        super(context, R.style.customDialogStyle);
    }

    //初始化 dialog，宽度固定为280dp
    void init(Context context, @LayoutRes int layout) {
        // Inflated without a parent, so the layout must contain every id looked up below, because
        // each result is cast and used directly.
        view = View.inflate(context, layout, null);
        tvMessage = (TextView) view.findViewById(R.id.confirm_dialog_message);
        tvMessage2 = (TextView) view.findViewById(R.id.confirm_dialog_message2);
        tvCancle = (TextView) view.findViewById(R.id.cancel);
        tvConfirm = (TextView) view.findViewById(R.id.confirm);
        line = view.findViewById(R.id.line);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the listener runs means the listener sees the dialog already
                // closed and may open another one.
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
        // Width is set on the window's attributes after the content, so the dialog keeps 280dp
        // whatever width the layout asks for.
        getWindow().setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = UIUtil.dip2px(context, 280.0F);
        window.setAttributes(params);
    }

    public T setCancelClick(View.OnClickListener cancelClick) {
        this.cancelClick = cancelClick;
        // The unchecked cast holds because each subclass passes itself as T.
        return (T) this;
    }

    public T setConfirmClick(View.OnClickListener confirmClick) {
        this.confirmClick = confirmClick;
        return (T) this;
    }

    public T setCancleText(String text) {
        this.tvCancle.setText(text);
        return (T) this;
    }

    public T setConfirmText(String text) {
        this.tvConfirm.setText(text);
        return (T) this;
    }

    public T setConfirm(String text, View.OnClickListener confirmClick) {
        this.tvConfirm.setText(text);
        this.confirmClick = confirmClick;
        return (T) this;
    }

    public T setConfirm(@StringRes int text, View.OnClickListener confirmClick) {
        this.tvConfirm.setText(text);
        this.confirmClick = confirmClick;
        return (T) this;
    }

    public T hideCancleButton() {
        this.tvCancle.setVisibility(View.GONE);
        // The divider goes with the cancel button, leaving confirm alone on the row.
        this.line.setVisibility(View.GONE);
        return (T) this;
    }

    public T setContent(String text) {
        this.tvMessage2.setText(text);
        // The second message is shown only once content is set.
        tvMessage2.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T setContent(@StringRes int text) {
        this.tvMessage2.setText(text);
        tvMessage2.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T setConfirmText(@StringRes int text) {
        this.tvConfirm.setText(text);
        return (T) this;
    }

    public T setIsCanceledOnTouchOutside(boolean isCancel) {
        setCanceledOnTouchOutside(isCancel);
        return (T) this;
    }
}
