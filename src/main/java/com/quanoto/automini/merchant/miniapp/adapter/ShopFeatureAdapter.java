/*
 * Lists a shop's feature services in a RecyclerView, one row per SelectShopDetailsBean, with the
 * row showing that bean's mark in tv_feature_name. setData replaces the whole list and redraws
 * every row; until it is called the list is empty.
 */
package com.quanoto.automini.merchant.miniapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺简介组件中的特色服务
 */
public class ShopFeatureAdapter extends RecyclerView.Adapter<ShopFeatureAdapter.FeatureViewHolder> {
    private final Context context;
    private List<SelectShopDetailsBean> data = new ArrayList<>();

    public ShopFeatureAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SelectShopDetailsBean> data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null. The caller's list is kept, not copied, so later edits to it show only after
        // another notify.
        this.data = data == null ? new ArrayList<SelectShopDetailsBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_feature, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).getMark());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        FeatureViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_feature_name);
        }
    }
}
