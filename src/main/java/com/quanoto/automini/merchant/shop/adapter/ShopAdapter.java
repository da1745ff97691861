/*
 * Shows menu groups from ShopMenuBean.Data, each row a title above a four-column grid of
 * ShopActionAdapter tiles. Each ViewHolder builds its grid and its inner adapter once, when the
 * holder is created. onBindViewHolder only sets the title and hands the group's menus to that
 * inner adapter. setDatas replaces the whole list and redraws every row.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.bean.ShopMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户功能分组Adapter: one row per menu group, its title over a grid of ShopActionAdapter tiles.
 */

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopViewHolder> {
    BaseActivity context;
    /**
     * Starts empty, so getItemCount is 0 until data is set.
     */
    List<ShopMenuBean.Data> datas = new ArrayList<>();

    public ShopAdapter(BaseActivity context) {
        this.context = context;
    }

    /**
     * A null list shows no rows.
     */
    public void setDatas(List<ShopMenuBean.Data> datas) {
        this.datas = datas == null ? new ArrayList<ShopMenuBean.Data>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        ShopMenuBean.Data data = datas.get(position);
        holder.tvTitle.setText(data.title);
        // The inner adapter belongs to the holder, so a recycled row reuses it with the new
        // group's menus instead of building a new one.
        holder.adapter.setDatas(data.menus);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rvMenu;
        ShopActionAdapter adapter;

        ShopViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_menu_title);
            rvMenu = (RecyclerView) itemView.findViewById(R.id.rv_menu);
            // Four tiles per grid row; for example, 6 menus fill one full row and two tiles of the
            // next. Nested scrolling is turned off so the outer list takes the scroll.
            rvMenu.setLayoutManager(new GridLayoutManager(context, 4));
            rvMenu.setNestedScrollingEnabled(false);
            adapter = new ShopActionAdapter(context);
            rvMenu.setAdapter(adapter);
        }
    }
}
