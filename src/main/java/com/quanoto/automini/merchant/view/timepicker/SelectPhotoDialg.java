package com.quanoto.automini.merchant.view.timepicker;

import android.app.Dialog;
import android.content.Context;

import com.quanoto.automini.merchant.R;

/**
 * 选择照片 dialog; BasicGridAdapter only keeps a field of this type.
 */
public class SelectPhotoDialg extends Dialog {

    public SelectPhotoDialg(Context context) {
        super(context, R.style.ViewBottomDialogStyle);
    }
}
