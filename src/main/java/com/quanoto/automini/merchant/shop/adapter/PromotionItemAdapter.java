package com.quanoto.automini.merchant.shop.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.bean.PromotionListBean;
import com.quanoto.automini.merchant.view.XRecycleView;

/**
 * 限时促销列表: one row per date, holding that date's activities in a PromotionListAdapter. The row
 * position handed to the inner adapter is the index in getData().
 */

public class PromotionItemAdapter extends XRecycleView.XRecycleViewAdapter<PromotionListBean> {
    private Context mContext;
    private PromotionListAdapter.OnActionClickListener onActionClickListener;

    public PromotionItemAdapter(Context context, int itemLayoutId) {
        super(itemLayoutId);
        this.mContext = context;
    }

    public void setOnActionClickListenera(PromotionListAdapter.OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void setViewData(RecyclerView.ViewHolder holder, PromotionListBean item, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rv_promotion_day);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setNestedScrollingEnabled(false);
        }
        PromotionListAdapter adapter = new PromotionListAdapter(mContext, position);
        // The rules link shows at the head of the first date only.
        adapter.setShowUrl(position == 0);
        adapter.setOnActionClickListenera(onActionClickListener);
        adapter.setDatas(item.getBeans());
        recyclerView.setAdapter(adapter);
    }
}
