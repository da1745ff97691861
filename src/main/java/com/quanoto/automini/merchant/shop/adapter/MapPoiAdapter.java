/*
 * Supplies the rows of a ListView from a list of ShopMapBean; each row shows a title, an address
 * and a selected or unselected icon. Each inflated row carries a ViewHolder as its tag, so its
 * three views are looked up only once and are reused when the ListView recycles the row.
 * setDataList only swaps the list, so the caller must call notifyDataSetChanged for the ListView
 * to redraw. getDataList returns the same list object, so changes made to it show on the next
 * redraw.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.bean.ShopMapBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点周边地点列表: the first row is the map centre (no title, so its address is shown as the
 * title), the others are the POIs around it. The selected row carries a mark.
 */

public class MapPoiAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShopMapBean> mList;

    public MapPoiAdapter(Context context, List<ShopMapBean> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount and getView never work on null.
        this.mList = list == null ? new ArrayList<ShopMapBean>() : list;
    }

    public void setDataList(List<ShopMapBean> list) {
        this.mList = list == null ? new ArrayList<ShopMapBean>() : list;
    }

    public List<ShopMapBean> getDataList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ShopMapBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle: inflate one, look up its three
        // views once and store them as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_map_poi, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.poi_title);
            holder.address = (TextView) convertView.findViewById(R.id.poi_address);
            holder.select = (ImageView) convertView.findViewById(R.id.poi_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopMapBean bean = mList.get(position);
        // When a bean's title is null or empty, both text lines show the bean's address.
        holder.title.setText(TextUtils.isEmpty(bean.getTitle()) ? bean.getAddress() : bean.getTitle());
        holder.address.setText(bean.getAddress());
        // The icon is set on every bind, so a recycled row never keeps the previous bean's mark.
        holder.select.setImageResource(bean.isSelect() ? R.mipmap.map_search_select : R.mipmap.map_search_noselect);
        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView address;
        ImageView select;
    }
}
