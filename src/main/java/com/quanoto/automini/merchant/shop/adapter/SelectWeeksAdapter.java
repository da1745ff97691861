/*
 * Lists SelectShopDetailsBean items as rows made of a label and a checkbox, and keeps the checked
 * state in the beans rather than in the views. A tap on either the row or its checkbox flips the
 * bean's flag and then sets the box to match, so the list itself holds the selection. getCheckeds
 * reads the chosen items back in list order.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @usage 选中周一到周日 (SelectShopDetailsBean items; a tap flips the item's checked flag)
 */

public class SelectWeeksAdapter extends RecyclerView.Adapter<SelectWeeksAdapter.SelectViewHolder> {
    private Context mContext;
    private List<SelectShopDetailsBean> mList;

    public SelectWeeksAdapter(Context mContext, List<SelectShopDetailsBean> mList) {
        this.mContext = mContext;
        // A null list is replaced by an empty one, so the adapter shows no rows and getCheckeds
        // returns an empty list.
        this.mList = mList == null ? new ArrayList<SelectShopDetailsBean>() : mList;
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_weeks, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectViewHolder holder, int position) {
        final SelectShopDetailsBean item = mList.get(position);
        holder.week.setText(item.getMark());
        // The box is set from the bean on every bind, so a recycled holder shows this item's state
        // and not the last one's.
        holder.checkBox.setChecked(item.isChecked());
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs; setting it from the
                // bean afterwards keeps box and flag equal. For example, an unchecked box becomes
                // checked, the bean goes from false to true, and setChecked(true) confirms the
                // box. For a tap on the row, this same call is what moves the box.
                item.setChecked(!item.isChecked());
                holder.checkBox.setChecked(item.isChecked());
            }
        };
        // A tap on the clickable checkbox is handled by the checkbox and not also by the row, so
        // each tap flips the flag only once.
        holder.itemView.setOnClickListener(listener);
        holder.checkBox.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A new list of the checked items, in list order.
     */
    public List<SelectShopDetailsBean> getCheckeds() {
        // The returned beans are the same objects as in mList, so changing them also changes the
        // adapter's rows.
        List<SelectShopDetailsBean> checkeds = new ArrayList<>();
        for (SelectShopDetailsBean data : mList) {
            if (data.isChecked()) checkeds.add(data);
        }
        return checkeds;
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView week;

        public SelectViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            week = (TextView) itemView.findViewById(R.id.week);
        }
    }
}
