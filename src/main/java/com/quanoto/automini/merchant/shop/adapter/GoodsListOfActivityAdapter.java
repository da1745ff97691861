/*
 * Fills each row of an XRecycleView list with a goods card built from a GoodsOfProActBean, plus a
 * delete icon. setViewData writes the name, the image, a line with monthly sales and stock, and
 * the price followed by its unit into the GoodsView, and it labels the card by sales state. A tap
 * on the delete icon goes to the listener set by setOnMenuClickListener, if there is one, together
 * with the bound position.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.shop.component.GoodsView;
import com.quanoto.automini.merchant.view.XRecycleView;

/**
 * 活动中已添加的商品列表: a goods card with a delete control. position in the callback is the index in
 * the adapter's data.
 */

public class GoodsListOfActivityAdapter extends XRecycleView.XRecycleViewAdapter<GoodsOfProActBean> {
    private OnMenuClickListener onMenuClickListener;

    public GoodsListOfActivityAdapter(int itemLayoutId) {
        super(itemLayoutId);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    @Override
    public void setViewData(RecyclerView.ViewHolder holder, GoodsOfProActBean item, final int position) {
        GoodsView goodsView = (GoodsView) holder.itemView.findViewById(R.id.goods_view);
        // The delete icon gets its listener even when item is null, so an empty row can still
        // report a delete.
        View delete = holder.itemView.findViewById(R.id.iv_delete_goods);
        if (item != null) {
            goodsView.setData(item.getGoodsName(), item.getGoodsImg(),
                    "月销" + item.getMonthSaleCount() + " | 库存" + item.getStock(),
                    item.getShowPrice() + item.getShowPriceUnit());
            // Only states 3 and 10 get a label; for example, state 10 shows 已售罄, and any other
            // value passes null to setTv_status.
            switch (item.getSalesState()) {
                case 3:
                    goodsView.setTv_status("已下架");
                    break;
                case 10:
                    goodsView.setTv_status("已售罄");
                    break;
                default:
                    goodsView.setTv_status(null);
                    break;
            }
        }
        // position is captured when the row is bound, so deleteGoods receives the index from the
        // most recent bind of this row.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read on each tap, so a listener set after the row was
                // bound is still used.
                if (onMenuClickListener != null) {
                    onMenuClickListener.deleteGoods(v, position);
                }
            }
        });
    }

    public interface OnMenuClickListener {
        void deleteGoods(View v, int position);
    }
}
