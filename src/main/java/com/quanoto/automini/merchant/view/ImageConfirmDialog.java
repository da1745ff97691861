/*
 * Confirm dialog built on BaseConfirmDialog that shows a message plus an image, with a chainable
 * image setter and a show that is skipped while its activity is finishing. Both constructors cast
 * the context to Activity, so passing a non-Activity context throws ClassCastException.
 */
package com.quanoto.automini.merchant.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.ImageView;

import com.quanoto.automini.merchant.R;

/**
 * 只有取消和确定按钮的dialog
 */
public class ImageConfirmDialog extends BaseConfirmDialog<ImageConfirmDialog> {

    ImageView ivRes;

    private Activity context;

    public ImageConfirmDialog(Context context, String message) {
        super(context);
        this.context = (Activity) context;
        init();
        tvMessage.setText(message);
    }

    public ImageConfirmDialog(Context context, @StringRes int message) {
        super(context);
        this.context = (Activity) context;
        init();
        tvMessage.setText(message);
    }

    private void init() {
        init(context, R.layout.image_dialog_confirm);
        ivRes = (ImageView) view.findViewById(R.id.iv_res);
    }

    /**
     * Returns this so calls can chain, e.g. new ImageConfirmDialog(ctx,
     * msg).setImageViewRes(res).show().
     */
    public ImageConfirmDialog setImageViewRes(int imageRes) {
        this.ivRes.setImageResource(imageRes);
        return this;
    }

    @Override
    public void show() {
        if (context != null && !context.isFinishing()) {
            super.show();
        }
    }
}
