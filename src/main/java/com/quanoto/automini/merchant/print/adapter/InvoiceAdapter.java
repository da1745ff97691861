/*
 * RecyclerView adapter for a list of invoice options, each showing a name and a selected or
 * unselected icon. Tapping a row flips that bean's check flag in place and refreshes the whole
 * list, so the icon follows the flag. The list is held by reference, so the caller sees the
 * toggled flags in its own beans.
 */
package com.quanoto.automini.merchant.print.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.adapter.MiniAppCardAdapter;
import com.quanoto.automini.merchant.print.bean.InvoiceButtonBean;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceHolder> {

    private Context mContext;
    private List<InvoiceButtonBean> data;

    private MiniAppCardAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * The list is stored as given, not copied; a null list shows no rows through getItemCount.
     */
    public InvoiceAdapter(List<InvoiceButtonBean> data, Context context){
        this.data = data;
        this.mContext = context;
    }

    /**
     * Replaces the reference, so toggles after this call go to the new list's beans.
     */
    public void setData(List<InvoiceButtonBean> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public InvoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout's root layout parameters are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.invoice_adapter_layout,null);
        return new InvoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(final InvoiceHolder holder, final int position) {
        holder.name.setText(data.get(position).name);
        changeImage(holder,data.get(position).check);
        // The whole row area, not just the icon, toggles the selection.
        holder.mlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.get(position).check = !data.get(position).check;
                // Refreshing every row rebinds this holder, and changeImage then picks the icon
                // from the new flag.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Sets ic_selected for true and ic_unselected for false; this is the only place the icon is
     * chosen.
     */
    public void changeImage(InvoiceHolder holder,boolean isCheck){
        if (isCheck){
            holder.check.setImageResource(R.mipmap.ic_selected);
        }else {
            holder.check.setImageResource(R.mipmap.ic_unselected);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class InvoiceHolder extends RecyclerView.ViewHolder{
        TextView name ;
        ImageView check;
        RelativeLayout mlayout ;
        public InvoiceHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_name);
            check = (ImageView) view.findViewById(R.id.iv_check);
            mlayout = (RelativeLayout) view.findViewById(R.id.rl_invoice_item) ;
        }
    }

}
