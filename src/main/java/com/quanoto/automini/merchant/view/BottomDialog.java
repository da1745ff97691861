/*
 * Base for dialogs pinned to the bottom edge. A subclass builds its content and passes it to
 * setBottomView, which installs it and stretches the window across the full screen width.
 */
package com.quanoto.automini.merchant.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quanoto.automini.merchant.R;

/**
 * A dialog at the bottom of the screen, as wide as the screen.
 */
public abstract class BottomDialog extends Dialog {

    protected BottomDialog(Context context) {
        super(context, R.style.ViewBottomDialogStyle);
    }

    protected void setBottomView(View view) {
        // The attributes are read, changed and written back with setAttributes so the new width
        // takes effect.
        getWindow().setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
