/*
 * Shows a help dialog built from the dialog_blue_help layout in the BlueToothDialog style, which
 * tapping outside does not close; tapping tv_know dismisses it and then notifies the caller
 * through Callback.
 */
package com.quanoto.automini.merchant.print.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;

public class BlueToothHelpDialog extends Dialog {
    TextView tv_know;
    Callback mCallback;

    public BlueToothHelpDialog(@NonNull Context context, Callback callback) {
        super(context, R.style.BlueToothDialog);
        mCallback = callback;
        initView(context);
    }

    private void initView(Context ctx) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_blue_help, null);
        tv_know = (TextView) view.findViewById(R.id.tv_know);
        setCanceledOnTouchOutside(false);
        // The platform title and its divider are looked up on the dialog and hidden when
        // CheckUtil.isEmpty reports them present; getIdentifier returns 0 when no such id exists.
        View title = findViewById(android.R.id.title);
        if (!CheckUtil.isEmpty(title)) {
            title.setVisibility(View.GONE);
        }
        int divierId = ctx.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = findViewById(divierId);
        if (!CheckUtil.isEmpty(divider)) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        setContentView(view);
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // mCallback is called without a null check, so the constructor must be given a
                // non-null callback.
                mCallback.dismiss();
            }
        });
    }

    public interface Callback{
        public void dismiss();
    }
}
