/*
 * RecyclerView adapter that lists printer entries, each with a name, an address and an add button.
 * Callers fill it with setData, setListData or clear, and every change triggers a full refresh.
 * onBindViewHolder styles each row by the entry's isAdd flag. Clicking the add button hands the
 * row position and entry to the Listener supplied at construction.
 */
package com.quanoto.automini.merchant.print.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.print.bean.PrinterBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Starts empty and is only cleared or filled afterwards, never replaced, so it is not null.
     */
    private List<PrinterBean> datas = new ArrayList<>();
    Listener mListener;


    public DeviceListAdapter(Context mContext, Listener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.bluetooth_device_name_item, null);
        DeviceListAdapter.MyViewHolder view1 = new DeviceListAdapter.MyViewHolder(view);
        return view1;
    }


    /**
     * Appends one entry unless an equal one is already present, as judged by PrinterBean.equals,
     * and refreshes the list either way.
     */
    public void setData(PrinterBean data) {
        if (!datas.contains(data)) {
            datas.add(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown until the next call.
     */
    public void setListData(List<PrinterBean> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder,  final int position) {
        final PrinterBean item = datas.get(position);
        // A null entry returns early, leaving whatever text a recycled holder last showed.
        if (CheckUtil.isEmpty(item)) {
            return;
        }
        // An empty name or address still writes the label, so text from a recycled row does not
        // carry over.
        if (!CheckUtil.isEmpty(item.deviceName)) {
            myViewHolder.mTvPrintName.setText("设备名称： " + item.deviceName);
        } else {
            myViewHolder.mTvPrintName.setText("设备名称： ");
        }
        if (!CheckUtil.isEmpty(item.deviceAddress)) {
            myViewHolder.mTvPrintAddress.setText("物理地址： " + item.deviceAddress);
        } else {
            myViewHolder.mTvPrintAddress.setText("物理地址： ");
        }
        // An entry with isAdd set gets a disabled, unclickable button, the pale color_d7deff text
        // and the bg_print_add_no background. Otherwise the row uses color_506dff and
        // bg_print_add.
        myViewHolder.mTvPrintAdd.setClickable(!item.isAdd);
        myViewHolder.mTvPrintAdd.setEnabled(!item.isAdd);
        myViewHolder.mTvPrintAdd.setTextColor(item.isAdd ? mContext.getResources().getColor(R.color.color_d7deff) : mContext.getResources().getColor(R.color.color_506dff));
        myViewHolder.mTvPrintAdd.setBackgroundResource(item.isAdd ? R.drawable.bg_print_add_no : R.drawable.bg_print_add);
        myViewHolder.mTvPrintName.setTextColor(item.isAdd ? mContext.getResources().getColor(R.color.color_d7deff) : mContext.getResources().getColor(R.color.color_506dff));
        myViewHolder.mTvPrintAddress.setTextColor(item.isAdd ? mContext.getResources().getColor(R.color.color_d7deff) : mContext.getResources().getColor(R.color.color_506dff));
        myViewHolder.mTvPrintAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is passed in by the caller and may be empty, so the click does
                // nothing in that case.
                if(!CheckUtil.isEmpty(mListener)){
                    // Position is the one captured at bind time; the full refreshes rebind rows,
                    // which keeps it current after each data change.
                    mListener.callback(position, item);
                }
            }
        });
    }


    public interface Listener {
        void callback(int pos, PrinterBean status);
    }


    @Override
    public int getItemCount() {
        return CheckUtil.isEmpty(datas) ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_print_name)
        TextView mTvPrintName;
        @BindView(R.id.tv_print_address)
        TextView mTvPrintAddress;
        @BindView(R.id.tv_print_add)
        TextView mTvPrintAdd;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
