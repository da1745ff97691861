/*
 * Builds a bottom dialog from a layout that holds a title, a list, and cancel and confirm buttons,
 * with SelectItemAdapter keeping the tick state. Tapping rows toggles ticks, and confirm passes a
 * copy of the tick array to the listener, which may call isCanSelectNull(false) during that call
 * to keep the dialog open. The package-private constructor lets a subclass supply its own layout
 * with the same view ids.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

import java.util.List;

/**
 * 列表选择: a title over the items, single or multiple choice, with cancel and confirm. Confirm
 * hands the choice to the ResultListener and closes, unless the listener refused it with
 * isCanSelectNull(false).
 */
public class SelectDialog extends BottomDialog {

    SelectItemAdapter mAdapter;
    private ResultListener mResultListener;
    /**
     * Reset to true at each confirm, so only a refusal made during the current confirmClik call
     * keeps the dialog open.
     */
    private boolean canSelectNull = true;

    public SelectDialog(Context context, String title, List<String> items, boolean single) {
        this(context, R.layout.dialog_select, title, items, single);
    }

    SelectDialog(Context context, @LayoutRes int layout, String title, List<String> items, boolean single) {
        super(context);
        View view = View.inflate(context, layout, null);
        ((TextView) view.findViewById(R.id.tv_select_title)).setText(title);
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
                    // A clone is passed so the listener's array does not change when ticks are
                    // toggled or cleared later.
                    mResultListener.confirmClik(mAdapter.status.clone());
                }
                if (canSelectNull) {
                    dismiss();
                }
            }
        });
        setBottomView(view);
    }

    /**
     * @param keepSelection false clears the choice before showing
     */
    public void show(boolean keepSelection) {
        if (!keepSelection) {
            // Clearing happens before show, so the dialog does not appear with the old ticks.
            mAdapter.clear();
        }
        show();
    }

    public void setSelect(int position) {
        // An out-of-range position such as -1 clears a single-choice dialog and changes nothing in
        // a multiple-choice one.
        mAdapter.select(position);
    }

    public void setSelect3(List<Integer> positions) {
        // Replaces the whole choice: every tick is cleared first, then each listed position is
        // ticked; a null list leaves none ticked.
        mAdapter.clear();
        if (positions != null) {
            for (Integer position : positions) {
                mAdapter.status[position] = true;
            }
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
