/*
 * Renders category names as rows of an XRecycleView list and highlights one chosen row.
 * setSelectedPosition stores the index and redraws all rows, and setViewData then colours the
 * matching row as selected and every other row as unselected. Taps are passed to an
 * OnItemClickListener with the name and position. The adapter never changes the selection itself,
 * so the listener has to call setSelectedPosition.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.view.XRecycleView;

public class SelectGoodsLeftAdapter extends XRecycleView.XRecycleViewAdapter<String> {

    /**
     * Starts at 0, so the first row is highlighted before any call. An index outside the list
     * highlights no row.
     */
    private int selectedPosition = 0;
    private Context mContext;

    public SelectGoodsLeftAdapter(Context context, int layoutResId){
        super(layoutResId);
        this.mContext = context;

    }

    /**
     * Triggers a full redraw so that both the old and the new selected row are recoloured.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void setViewData(RecyclerView.ViewHolder holder, final String item, final int position) {
        // A new ButterKnife holder is built on every bind, so the three views are looked up again
        // from holder.itemView each time.
        SelectGoodsLeftAdapter.MyViewHolder myViewHolder = new SelectGoodsLeftAdapter.MyViewHolder(holder.itemView);
        myViewHolder.select_goods_left_type.setText(item);
        // The selected row uses the color_000000, color_506dff and color_ffffff resources. Other
        // rows use color_666666 for the text and color_f8f8f8 for both the strip and the
        // background.
        if (selectedPosition==position){
            myViewHolder.select_goods_left_type.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            myViewHolder.select_goods_left_bg.setBackgroundColor(mContext.getResources().getColor(R.color.color_506dff));
            myViewHolder.goods_selected.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
        }else {
            myViewHolder.select_goods_left_type.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            myViewHolder.select_goods_left_bg.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8f8f8));
            myViewHolder.goods_selected.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8f8f8));
        }
        // The whole row is clickable, and the position passed on is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v,item,position);
                }
            }
        });
    }

    class MyViewHolder {

        @BindView(R.id.goods_selected)
        RelativeLayout goods_selected;
        @BindView(R.id.select_goods_left_bg)
        View select_goods_left_bg;
        @BindView(R.id.select_goods_left_type)
        TextView select_goods_left_type;

        public MyViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Receives the tapped row view, its category name and its position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, String item, int position);
    }
}
