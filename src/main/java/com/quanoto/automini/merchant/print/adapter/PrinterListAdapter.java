/*
 * RecyclerView adapter that lists printers, with group headings between them, and hands each row
 * to a PrinterItemView to render. setData copies in a new list, and goManage and goDefault switch
 * a mode flag. Each of these refreshes every row. The heading rule relies on list order: row 0
 * titles its group by its own link_status, and row 1 gets the unconnected heading when row 0 is
 * connected.
 */
package com.quanoto.automini.merchant.print.adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.view.PrinterItemView;

import java.util.ArrayList;
import java.util.List;

public class PrinterListAdapter extends RecyclerView.Adapter<PrinterListAdapter.ContentViewHolder> {
    private Context mContext;
    private List<PrinterBean> mListData = new ArrayList<>();
    private BluetoothAdapter mBluetoothAdapter;
    public static int PRINTER_LIST_STATUS_DEFAULT = 0;
    public static int PRINTER_LIST_STATUS_MANAGE = 1;
    /**
     * Starts at 0, which equals PRINTER_LIST_STATUS_DEFAULT; it is not read inside this class
     * beyond getManageStatus.
     */
    public int mManageStatus;


    public PrinterListAdapter(Context context, BluetoothAdapter bluetoothAdapter) {
        this.mContext = context;
        this.mBluetoothAdapter = bluetoothAdapter;
    }

    public void setData(List<PrinterBean> list) {
        mListData.clear();
        mListData.addAll(list);
        notifyDataSetChanged();
    }

    public void goManage() {
        mManageStatus = PRINTER_LIST_STATUS_MANAGE;
        notifyDataSetChanged();
    }

    public void goDefault() {
        mManageStatus = PRINTER_LIST_STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public int getManageStatus() {
        return mManageStatus;
    }

    /**
     * Returns the adapter's own list, so changes made through it appear only after a refresh.
     */
    public List<PrinterBean> getData() {
        return mListData;
    }


    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.item_printer_list, null);
        ContentViewHolder holder = new ContentViewHolder(view);
        return holder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(ContentViewHolder holder, int i) {
        PrinterBean bean = mListData.get(i);
        // Example: link_status values [1, 0, 0] give a connected-devices heading on row 0 and an
        // unconnected-devices heading on row 1. Values [0, 0] give only an unconnected-devices
        // heading on row 0.
        if (i == 0) {
            if (bean.link_status == 1) {
                holder.mTvGroupTittle.setText("已连接设备");
            } else {
                holder.mTvGroupTittle.setText("未连接设备");
            }
            holder.mTvGroupTittle.setVisibility(View.VISIBLE);
        } else if (i == 1 && mListData.get(0).link_status == 1) {
            holder.mTvGroupTittle.setText("未连接设备");
            holder.mTvGroupTittle.setVisibility(View.VISIBLE);
        } else {
            // Hiding the heading explicitly matters because holders are recycled from rows that
            // showed one.
            holder.mTvGroupTittle.setVisibility(View.GONE);
        }
        // The row view receives this adapter and the Bluetooth adapter along with its bean.
        holder.mPrinterItemView.setViewData(bean, this, mBluetoothAdapter);

    }

    @Override
    public int getItemCount() {
        // mListData starts non-null and is only cleared and refilled, so this is its size.
        return CheckUtil.isEmpty(mListData) ? 0 : mListData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_tittle)
        TextView mTvGroupTittle;
        @BindView(R.id.printer_item_view)
        PrinterItemView mPrinterItemView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
