/*
 * Renders goods for selection in an XRecycleView list, each row a goods card with a checkbox.
 * setViewData enables the checkbox, then disables it for off-shelf or sold-out goods, builds the
 * price text from type and chooses the subtitle by sale type. Checkbox taps go to the
 * OnItemClickListener with the item and position. The adapter only reads isSelected and never
 * changes it, so the listener must update the item and refresh.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.shop.component.GoodsView;
import com.quanoto.automini.merchant.view.XRecycleView;

public class SelectGoodsRightAdapter  extends XRecycleView.XRecycleViewAdapter<GoodsOfProActBean> {

    /**
     * Price mode, 1 by default; setType redraws every row so the new mode takes effect.
     */
    private int type = 1;
    public SelectGoodsRightAdapter(int layoutResId){
        super(layoutResId);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public void setViewData(RecyclerView.ViewHolder holder, final GoodsOfProActBean item, final int position) {
        if (item != null) {
            MyViewHolder myViewHolder = new MyViewHolder(holder.itemView);
            // Enabled first because row views are reused, so a checkbox disabled for an earlier
            // item becomes usable again.
            myViewHolder.select_goods_checked.setEnabled(true);
            // Sales state 3 and 10 label the card and lock the checkbox; any other state clears
            // the label.
            switch (item.getSalesState()) {
                case 3:
                    myViewHolder.goods_info.setTv_status("已下架");
                    myViewHolder.select_goods_checked.setEnabled(false);
                    break;
                case 10:
                    myViewHolder.goods_info.setTv_status("已售罄");
                    myViewHolder.select_goods_checked.setEnabled(false);
                    break;
                default:
                    myViewHolder.goods_info.setTv_status(null);
                    break;
            }

            // Types 1 and 2 both give showPrice followed by the unit, e.g. 20 with unit "/h" gives
            // "20/h". Any other type leaves the price empty.
            String price = "";
            if (type == 1){
                price = item.getShowPrice()+item.getShowPriceUnit();
            }else if (type == 2){
                price = item.getShowPrice()+item.getShowPriceUnit();
            }
            // Sale type 2 shows the booking count as the subtitle. Every other value shows monthly
            // sales and stock joined by " | ", e.g. "月销12 | 库存30".
            switch (item.getSaleType()) {
                case 2:
                    myViewHolder.goods_info.setData(item.getGoodsName(), item.getGoodsImg(), item.getSalesNumber()+"人预约过",price);
                    break;
                default:
                    myViewHolder.goods_info.setData(item.getGoodsName(), item.getGoodsImg(),"月销"+item.getMonthSaleCount()+" | 库存"+item.getStock() , price);
                    break;
            }
            // The checked state comes only from the item. Since the listener is a click listener,
            // this setChecked call does not fire it.
            myViewHolder.select_goods_checked.setChecked(item.isSelected());
            // A disabled checkbox receives no clicks, so off-shelf and sold-out goods never reach
            // the listener.
            myViewHolder.select_goods_checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item,position);
                    }
                }
            });
        }
    }

    class MyViewHolder {

        @BindView(R.id.select_goods_checked)
        CheckBox select_goods_checked;
        @BindView(R.id.goods_info)
        GoodsView goods_info;

        public MyViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener; while it is null, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsOfProActBean item, int position);

    }
}
