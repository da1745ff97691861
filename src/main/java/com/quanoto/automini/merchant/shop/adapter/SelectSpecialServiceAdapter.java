/*
 * Shows a list of SelectShopDetailsBean rows, each a name with a check image that a tap toggles,
 * and reports which rows are checked. The overrides supply the row layout, wrap the row view in a
 * holder, and fill it in convert. The checked flag lives on each bean, not on the views, so
 * getCheckeds and getCheckedIds read the state straight from mDatas.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseRecyclerAdapter;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商家设置特殊服务的 adapter
 */

public class SelectSpecialServiceAdapter extends BaseRecyclerAdapter<SelectShopDetailsBean, SelectSpecialServiceAdapter.SelectViewHolder> {
    public SelectSpecialServiceAdapter(BaseActivity context, List<SelectShopDetailsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void convert(final SelectViewHolder holder, final SelectShopDetailsBean item, int position) {
        holder.selectName.setText(item.getMark());
        // The check image shows the bean's state through its enabled flag, so each rebind repaints
        // it from the model.
        holder.selectChecked.setEnabled(item.isChecked());
        // The tap flips the flag on the bean, so the choice survives view recycling; it then
        // repaints only this row's image instead of notifying the adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                holder.selectChecked.setEnabled(item.isChecked());
            }
        });
    }

    @Override
    protected SelectViewHolder getViewHolder(View itemview) {
        return new SelectViewHolder(itemview);
    }

    @Override
    public int onCreateView(int type) {
        return R.layout.item_special_service_select_list;
    }

    /**
     * Builds a new list of the checked beans in list order; it is empty when nothing is checked.
     */
    public List<SelectShopDetailsBean> getCheckeds() {
        List<SelectShopDetailsBean> checkeds = new ArrayList<>();
        for (SelectShopDetailsBean data : mDatas) {
            if (data.isChecked()) checkeds.add(data);
        }
        return checkeds;
    }

    /**
     * Same walk as getCheckeds, but collects each checked bean's code instead of the bean;
     * duplicate codes are kept.
     */
    public List<String> getCheckedIds() {
        List<String> checkeds = new ArrayList<>();
        for (SelectShopDetailsBean data : mDatas) {
            if (data.isChecked()) checkeds.add(data.getCode());
        }
        return checkeds;
    }

    /**
     * Holds the name text and check image of one row; the fields are package-private so the
     * binding class can set them.
     */
    public class SelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_name)
        TextView selectName;
        @BindView(R.id.select_checked)
        ImageView selectChecked;
        SelectViewHolder(View itemView) {
            super(itemView);
        }
    }
}
