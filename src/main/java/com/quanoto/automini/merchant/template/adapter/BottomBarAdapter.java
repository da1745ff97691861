/*
 * Backs a ListView of bottom-bar menu entries, one row per MenuItem showing its name and an on/off
 * switch. setData hands the list over and refreshes, and getView binds each recycled row and wires
 * its switch to the registered OnCheckedChangedListener. The listener gets the new state, the
 * item's index in the data and the switch itself. The adapter only reads isOn, so recording a
 * toggle in the model is up to the listener.
 */
package com.quanoto.automini.merchant.template.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.template.model.MenuItem;

import java.util.ArrayList;

/**
 * 底部栏菜单列表，开关对应MenuItem.isOn
 */
public class BottomBarAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MenuItem> mData;
    /**
     * May stay null; it is read when the switch changes, so it can be registered after rows are
     * already shown.
     */
    private OnCheckedChangedListener mListener;

    public BottomBarAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 直接使用传入的列表，不复制
     */
    public void setData(ArrayList<MenuItem> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setCheckedChangedListener(OnCheckedChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // Before setData is called the list is null and the count is 0, so getView and getItem are
        // never reached with no data.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent's layout params but not attached; the ListView adds the row
            // itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bottombar, parent, false);
        }
        MenuItem item = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.menuName);
        CompoundButton swStatus = (CompoundButton) convertView.findViewById(R.id.sw_status);
        // 先去掉监听，避免复用时设置状态触发回调
        swStatus.setOnCheckedChangeListener(null);
        // If the listener does not write the new state back to item.isOn, a rebind of this row
        // shows the old state again.
        swStatus.setChecked(item.isOn);
        // A new listener is installed on every bind, capturing this row's current position and
        // replacing the one left from the recycled row.
        swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onCheckedChanged(isChecked, position, buttonView);
                }
            }
        });
        return convertView;
    }

    public interface OnCheckedChangedListener {
        /**
         * @param position 数据中的位置（不含列表头）
         */
        void onCheckedChanged(boolean isChecked, int position, CompoundButton button);
    }
}
