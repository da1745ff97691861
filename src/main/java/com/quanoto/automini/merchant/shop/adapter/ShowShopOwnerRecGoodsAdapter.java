/*
 * Shows goods as rows with an image, a name, a price made from amount and unit, and a sold-out
 * badge. The list is set through setDatas and kept by reference. setIsViewManagerMode turns the
 * price texts red on rows bound afterwards.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;

import java.util.List;

public class ShowShopOwnerRecGoodsAdapter extends RecyclerView.Adapter<ShowShopOwnerRecGoodsAdapter.MyViewHolder> {
    /**
     * Context used to inflate rows and to load images and colors.
     */
    private Context mContext;
    private List<GoodsOfProActBean> datas;
    /**
     * False by default; when true, binding colors the price and its label red.
     */
    private boolean isViewManagerMode;

    public ShowShopOwnerRecGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDatas(List<GoodsOfProActBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root's layout_ attributes from the XML are not applied to the
        // row.
        View itemView = View.inflate(mContext, R.layout.item_show_rec_goods, null);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoodsOfProActBean data = datas.get(position);
        // A null entry is skipped, so that row keeps its views' previous contents.
        if (data != null) {
            ImageLoadedrManager.getInstance().display(mContext, data.getGoodsImg(), holder.item_show_rec_img);
            holder.item_show_rec_name.setText(data.getGoodsName());

            // The price and its unit are joined into one text.
            holder.item_show_price.setText(data.getShowPrice() + data.getShowPriceUnit());
            // Only manager mode sets the red color; other binds leave the colors as they are.
            if (isViewManagerMode) {
                holder.item_show_price.setTextColor(mContext.getResources().getColor(R.color.color_ff5e5e));
                holder.item_show_price_title.setTextColor(mContext.getResources().getColor(R.color.color_ff5e5e));
            }
            // Sales state 10 marks sold out, per the case comment, and shows the badge; every
            // other state hides it, which also clears a badge left on a recycled row.
            switch (data.getSalesState()) {
                case 10://已售罄
                    holder.tv_goodsStatus.setText("已售罄");
                    holder.tv_goodsStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.tv_goodsStatus.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // No rows until setDatas supplies a list.
        return (datas!=null?datas.size():0);
    }
    /**
     * Does not notify the adapter, so only rows bound after the call use the new mode.
     */
    public void setIsViewManagerMode(boolean isViewManagerMode){
        this.isViewManagerMode = isViewManagerMode;
    }
    /**
     * Inner holder that binds its own views in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_show_rec_img)
        ImageView item_show_rec_img;
        @BindView(R.id.item_show_rec_name)
        TextView item_show_rec_name;
        @BindView(R.id.item_show_price)
        TextView item_show_price;
        @BindView(R.id.item_show_price_title)
        TextView item_show_price_title;
        @BindView(R.id.tv_goodsStatus)
        TextView tv_goodsStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
