package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

/**
 * A list of choices at the bottom of the screen, one row per item built from itemLayout (its
 * TextView tv_bottom_item). A tap closes the dialog and reports the row's position.
 */
public class BottomSheetListDialog extends BottomDialog {

    public BottomSheetListDialog(Context context, @LayoutRes int itemLayout, String[] items, final BottomItemClick bottomItemClick) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_bottom_list, null);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.ll_bottom_items);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            View row = LayoutInflater.from(context).inflate(itemLayout, container, false);
            ((TextView) row.findViewById(R.id.tv_bottom_item)).setText(items[i]);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (bottomItemClick != null) {
                        bottomItemClick.itemClick(position);
                    }
                }
            });
            container.addView(row);
        }
        setBottomView(view);
    }

    public interface BottomItemClick {
        void itemClick(int position);
    }
}
