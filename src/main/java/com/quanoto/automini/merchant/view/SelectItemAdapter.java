/*
 * Backs a ListView with a list of strings and a parallel boolean array holding one flag per item,
 * which the dialogs read and write directly. select, clear and toggle change the flags and call
 * notifyDataSetChanged so the rows redraw.
 */
package com.quanoto.automini.merchant.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list of SelectDialog and SelectConfirmDialog: one row per item with a tick for the chosen
 * ones. Single choice keeps at most one item chosen.
 */
class SelectItemAdapter extends BaseAdapter {

    private final List<String> items;
    private final boolean single;
    final boolean[] status;

    SelectItemAdapter(List<String> items, boolean single) {
        // A null list becomes an empty one, so status has length zero and the list shows no rows.
        this.items = items == null ? new ArrayList<String>() : items;
        this.single = single;
        // status is sized once from the list, so its indices match the items only while the list
        // keeps that size.
        this.status = new boolean[this.items.size()];
    }

    /**
     * -1 (or any position outside the list) clears a single choice and changes nothing in a
     * multiple one.
     */
    void select(int position) {
        if (single) {
            // In single mode every flag is cleared first, so selecting position 2 after position 0
            // leaves only 2 ticked.
            Arrays.fill(status, false);
        }
        if (position >= 0 && position < status.length) {
            status[position] = true;
        }
        notifyDataSetChanged();
    }

    void clear() {
        Arrays.fill(status, false);
        notifyDataSetChanged();
    }

    void toggle(int position) {
        if (single) {
            select(position);
        } else {
            status[position] = !status[position];
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled row views are reused; the text and the tick are set every time, so a reused row
        // never keeps another item's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dialog, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_select_item);
        ImageView check = (ImageView) convertView.findViewById(R.id.iv_select_check);
        name.setText(items.get(position));
        name.setSelected(status[position]);
        // INVISIBLE rather than GONE keeps the tick's space, so the row text does not shift when a
        // row is ticked.
        check.setVisibility(status[position] ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
