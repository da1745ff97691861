package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

import java.util.List;

/**
 * 选择确认: a title, the current setting (when given), the items with ticks, cancel and confirm.
 * Confirm hands the choice to the ResultListener and closes, unless the listener refused it with
 * isCanSelectNull(false).
 */
public class SelectConfirmDialog extends SelectDialog {

    public SelectConfirmDialog(Context context, String title, List<String> items, boolean single, String current) {
        super(context, R.layout.dialog_select_confirm, title, items, single);
        TextView tvCurrent = (TextView) findViewById(R.id.tv_select_current);
        if (TextUtils.isEmpty(current)) {
            tvCurrent.setVisibility(View.GONE);
        } else {
            tvCurrent.setText(context.getString(R.string.view_select_current, current));
        }
    }

    /**
     * Ticks every given position.
     */
    public void setSelect2(int[] positions) {
        for (int position : positions) {
            mAdapter.status[position] = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setResultListener(ResultListener resultListener) {
        super.setResultListener(resultListener);
    }

    public interface ResultListener extends SelectDialog.ResultListener {
    }
}
