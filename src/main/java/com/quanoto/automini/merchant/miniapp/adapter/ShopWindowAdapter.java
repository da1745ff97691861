/*
 * Shows goods in a RecyclerView in one of three row layouts chosen by the type tag, with delete
 * and pin-to-top buttons. type and dataSource are fixed in the constructor. dataSource selects the
 * homepage variant of the ZJ044 layout, decides which buttons show and, in getShowCount, caps how
 * many goods are shown. setData replaces the list. onBindViewHolder fills title, price, image and
 * status label and forwards button taps by position to the ShopWindowItemIconClickListener, which
 * must be set before any tap.
 */
package com.quanoto.automini.merchant.miniapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.ShopWindowTypeUtils;
import com.quanoto.automini.merchant.miniapp.ui.ShopWindowItemIconClickListener;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;

import java.util.List;

public class ShopWindowAdapter extends RecyclerView.Adapter<ShopWindowAdapter.MyViewHolder> {

    private List<GoodsOfProActBean> mList;
    /**
     * Only "ZJ045", "ZJ043" and "ZJ044" produce a holder in onCreateViewHolder. The tag also
     * selects the price format and which button rules apply.
     */
    private String type;
    private Context context;
    /**
     * Compared with "SOURCE_HOMEPAGE" ignoring case, but switched on case-sensitively against
     * "SOURCE_SHOPWINDOW". Both comparisons dereference it, so it must not be null.
     */
    private String dataSource;//数据来源
    private ShopWindowItemIconClickListener mIconClickListener;

    public ShopWindowAdapter(Context context, String type, String dataSource) {
        this.context = context;
        this.type = type;
        this.dataSource = dataSource;
    }

    public void setData(List<GoodsOfProActBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    public void setmIconClickListener(ShopWindowItemIconClickListener mIconClickListener) {
        this.mIconClickListener = mIconClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = null;
        View view;
        // Any type other than these three leaves viewHolder null.
        switch (type) {
            case "ZJ045":
                view = LayoutInflater.from(context).inflate(R.layout.item_shop_window_big_content, parent, false);
                viewHolder = new MyViewHolder(view);
                break;
            case "ZJ043":
                view = LayoutInflater.from(context).inflate(R.layout.item_shop_window_double_content, null, false);
                viewHolder = new MyViewHolder(view);
                break;
            case "ZJ044":
                // Only the ZJ044 layout has a separate homepage variant.
                if (dataSource.equalsIgnoreCase("SOURCE_HOMEPAGE")) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_shop_window_single_homepage, parent, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.item_shop_window_single_content, parent, false);
                }
                viewHolder = new MyViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoodsOfProActBean mData = mList.get(position);
        if (holder instanceof MyViewHolder) {
            // Button visibility and the status label are set before the text fields.
            setIconIsShow(holder, position);
            setGoodsState(holder, mData.getSalesState());
            holder.tvTitle.setText(mData.getGoodsName());
            // ZJ044 shows the price without the "¥ " prefix. For example, a price of 12 with an
            // empty unit shows "12" here and "¥ 12" for the other types.
            if (type.equalsIgnoreCase("ZJ044")) {
                holder.tvPrce.setText(mData.getShowPrice() + mData.getShowPriceUnit());
            } else {
                holder.tvPrce.setText("¥ " + mData.getShowPrice() + mData.getShowPriceUnit());
            }
            ImageLoadedrManager.getInstance().displayRound(context, mData.getGoodsImg(), holder.ivPic, 5);

            // Both handlers capture the position from this bind and call the listener directly.
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIconClickListener.deleteItem(position);
                }
            });

            holder.tvGoTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIconClickListener.goTop(position);
                }
            });
        }

    }



    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Outside the homepage source this is simply the list size. On the homepage,
     * ShopWindowTypeUtils gives a per-type count that is capped at the list size. For example,
     * with 5 goods a per-type count of 3 yields 3 and a count of 8 yields 5.
     */
    public int getShowCount() {
        int mDataSize = mList == null ? 0 : mList.size();
        int mTypeCount = mDataSize;
        if (dataSource.equalsIgnoreCase("SOURCE_HOMEPAGE")) {
            mTypeCount = ShopWindowTypeUtils.getShowCount(type);
        }
        mTypeCount = mTypeCount > mDataSize ? mDataSize : mTypeCount;
        return mTypeCount;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_window_status)
        TextView tvStatus;//状态
        @BindView(R.id.shop_window_price)
        TextView tvPrce;//价格
        @BindView(R.id.shop_window_title)
        TextView tvTitle;//标题
        @BindView(R.id.shop_window_pic)
        ImageView ivPic;//商品图
        @BindView(R.id.shop_window_del)
        TextView tvDelete;//删除
        @BindView(R.id.shop_window_top)
        TextView tvGoTop;//置顶

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 不同状态的商品 添加label 标识
     *
     * @param holder
     * @param status 3:已下架 10:已售罄
     */
    private void setGoodsState(MyViewHolder holder, int status) {
        // Any status other than 3 or 10 hides the label, so a recycled row never keeps an old
        // label.
        switch (status) {
            case 3:
                holder.tvStatus.setText("已下架");
                holder.tvStatus.setVisibility(View.VISIBLE);
                break;
            case 10:
                holder.tvStatus.setText("已售罄");
                holder.tvStatus.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tvStatus.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 是否显示【删除】【置顶】按钮
     *
     * @param holder
     */
    private void setIconIsShow(MyViewHolder holder, int position) {

        // Only the "SOURCE_SHOPWINDOW" source changes the buttons. It always shows delete, and for
        // ZJ045 it hides pin-to-top on the first item only. For other sources and types,
        // visibility is left as the layout or the previous bind set it.
        switch (dataSource) {
            case "SOURCE_SHOPWINDOW"://橱窗
                holder.tvDelete.setVisibility(View.VISIBLE);
                switch (type) {
                    case "ZJ044":
                        break;
                    case "ZJ043":
                        break;
                    case "ZJ045":
                        if (position == 0) {
                            holder.tvGoTop.setVisibility(View.GONE);
                        } else {
                            holder.tvGoTop.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }

    }
}
