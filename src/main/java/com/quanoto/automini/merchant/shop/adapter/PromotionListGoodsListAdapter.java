/*
 * Shows a list of daily goods as RecyclerView rows, each a single goods view with the goods name
 * and sales price. setDatas stores the list and redraws every row. No taps are handled.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.bean.DailyGoodsBean;
import com.quanoto.automini.merchant.shop.component.GoodsView;

import java.util.List;

public class PromotionListGoodsListAdapter extends RecyclerView.Adapter<PromotionListGoodsListAdapter.MyViewHolder> {

    private List<DailyGoodsBean> datas;
    private Context mContext;

    public PromotionListGoodsListAdapter(Context context){
        this.mContext = context;
    }

    public void setDatas(List<DailyGoodsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, as in the promotion list adapter.
        View itemView = View.inflate(mContext, R.layout.item_daily_goods,null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null entry produces no setData call for its row.
        DailyGoodsBean bean = datas.get(position);
        if (bean != null){
            // Every row receives the same fixed image URL string rather than one read from the
            // bean, plus an empty third field. The sales price becomes text by concatenation with
            // an empty string, e.g. 9.9 becomes "9.9".
            holder.item_goods.setData(bean.getGoodsName(),
                    "http://p1.meituan.net/208.126/deal/fb812a1e8ede0f2958b967adad43267748464.jpg@100w_100h_1e_1c","",""+bean.getSalesPrice());
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while datas is null.
        return datas!=null?datas.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_goods)
        GoodsView item_goods;//商品

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
