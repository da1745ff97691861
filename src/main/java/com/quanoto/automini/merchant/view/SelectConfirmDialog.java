package com.quanoto.automini.merchant.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

import java.util.List;

/**
 * 选择确认: a title, the current setting (when given), the items with ticks, cancel and confirm.
 * Confirm hands the choice to the ResultListener and closes, unless the listener refused it with
 * isCanSelectNull(false).
 */
public class SelectConfirmDialog extends Dialog {

    private SelectItemAdapter mAdapter;
    private ResultListener mResultListener;
    private boolean canSelectNull = true;

    public SelectConfirmDialog(Context context, String title, List<String> items, boolean single, String current) {
        super(context, R.style.ViewBottomDialogStyle);
        View view = View.inflate(context, R.layout.dialog_select_confirm, null);
        ((TextView) view.findViewById(R.id.tv_select_title)).setText(title);
        TextView tvCurrent = (TextView) view.findViewById(R.id.tv_select_current);
        if (TextUtils.isEmpty(current)) {
            tvCurrent.setVisibility(View.GONE);
        } else {
            tvCurrent.setText(context.getString(R.string.view_select_current, current));
        }
        ListView listView = (ListView) view.findViewById(R.id.lv_select);
        mAdapter = new SelectItemAdapter(items, single);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                mAdapter.toggle(position);
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canSelectNull = true;
                if (mResultListener != null) {
                    mResultListener.confirmClik(mAdapter.status.clone());
                }
                if (canSelectNull) {
                    dismiss();
                }
            }
        });
        getWindow().setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void setSelect(int position) {
        mAdapter.select(position);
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

    /**
     * Called from confirmClik: false keeps the dialog open.
     */
    public void isCanSelectNull(boolean canSelectNull) {
        this.canSelectNull = canSelectNull;
    }

    public void setResultListener(ResultListener resultListener) {
        mResultListener = resultListener;
    }

    public interface ResultListener {
        void confirmClik(boolean[] status);
    }
}
