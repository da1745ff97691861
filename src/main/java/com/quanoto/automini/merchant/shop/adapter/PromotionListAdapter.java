/*
 * Shows a list of promotion activities as RecyclerView rows, each with a goods card, its time
 * span, a status label and an on/off switch. The caller supplies the list through setDatas and
 * registers an OnActionClickListener. Edit, delete and switch taps are forwarded to that listener
 * with the row's bean, the parentposition given at construction and the row position. showUrl
 * decides whether each row shows the rules link, which opens a web page. Only the first row shows
 * the date header.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.shop.bean.PromotionActivityBean;
import com.quanoto.automini.merchant.shop.component.GoodsView;

import java.util.List;

public class PromotionListAdapter extends RecyclerView.Adapter<PromotionListAdapter.MyViewHolder> {

    private List<PromotionActivityBean> datas;
    private Context mContext;
    private OnActionClickListener onActionClickListener;
    private boolean showUrl = false;
    /**
     * Index supplied by the creator and passed unchanged to every listener call, so the receiver
     * can tell which outer list this adapter serves.
     */
    private int parentposition;

    public PromotionListAdapter(Context context, int position) {
        this.parentposition = position;
        this.mContext = context;
    }

    public void setShowUrl(boolean showUrl) {
        this.showUrl = showUrl;
    }

    public List<PromotionActivityBean> getDatas() {
        return datas;
    }

    /**
     * Only the list reference is stored, and a full refresh is requested. Passing null makes
     * getItemCount return 0.
     */
    public void setDatas(List<PromotionActivityBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so it is not attached to any view group here;
        // RecyclerView adds it itself.
        View itemView = View.inflate(mContext, R.layout.item_pro_list, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null entry still counts toward getItemCount, but no setter runs for its row.
        final PromotionActivityBean item = datas.get(position);
        if (item != null) {
            if (showUrl) {
                holder.tv_activity_url.setVisibility(View.VISIBLE);
            } else {
                holder.tv_activity_url.setVisibility(View.GONE);
            }
            holder.tv_activity_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a web page whose address comes from the activity_introduction_url
                    // string resource, with a fixed title.
                    WebviewActivity.newInstance(mContext, mContext.getResources().getString(R.string.activity_introduction_url),"活动规则");
                }
            });

            // The date header is the grandparent of tv_activity_date, and it is shown only on the
            // first row. Position 0 shows item.getDate(); positions 1 and up hide the whole header
            // container.
            if (position == 0) {
                holder.tv_activity_date.setText(item.getDate());
                (((View) (holder.tv_activity_date.getParent().getParent()))).setVisibility(View.VISIBLE);
            } else {
                (((View) (holder.tv_activity_date.getParent().getParent()))).setVisibility(View.GONE);
            }
            // The span is wrapped in brackets with a dash, e.g. begin "10:00" and end "12:00" give
            // "(10:00-12:00)".
            holder.pro_goods_date.setText("(" + item.getBeginTime() + "-" + item.getEndTime() + ")");
            // The price text is the current price with the unit appended directly, with no
            // separator. The third argument is always empty.
            holder.pre_goods.setData(item.getGoodsName(), item.getImgUrl(), "", item.getCurrentPrice()+item.getShowPriceUnit());
            // Sales state 3 and 10 put a status label on the goods card; any other value clears it
            // by passing null.
            switch (item.getSalesState()) {
                case 3:
                    holder.pre_goods.setTv_status("已下架");
                    break;
                case 10:
                    holder.pre_goods.setTv_status("已售罄");
                    break;
                default:
                    holder.pre_goods.setTv_status(null);
                    break;
            }

            // Status 1 shows the open text with the switch on. Statuses 2 and 4 show the close or
            // wait text with the switch off. Status 5 shows the end text and disables the switch.
            // Cases 1, 2, 4 and the default all enable it.
            switch (item.getStatus()) {
                case 1:
                    holder.pro_status.setText(mContext.getResources().getString(R.string.activity_open));
                    holder.pro_switch.setChecked(true);
                    holder.pro_switch.setEnabled(true);
                    break;
                case 2:
                    holder.pro_status.setText(mContext.getResources().getString(R.string.activity_close));
                    holder.pro_switch.setChecked(false);
                    holder.pro_switch.setEnabled(true);
                    break;
                case 3:
                    break;
                case 4:
                    holder.pro_status.setText(mContext.getResources().getString(R.string.activity_wait));
                    holder.pro_switch.setChecked(false);
                    holder.pro_switch.setEnabled(true);
                    break;
                case 5:
                    holder.pro_status.setText(mContext.getResources().getString(R.string.activity_end));
                    holder.pro_switch.setChecked(false);
                    holder.pro_switch.setEnabled(false);
                    break;
                // Unknown statuses leave the label text untouched and only enable the switch.
                default:
                    holder.pro_switch.setEnabled(true);
                    break;
            }
            // The listeners capture item and position as they are at bind time. A tap is dropped
            // while no listener is registered.
            holder.pro_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onEdit(item, parentposition, position);
                    }
                }
            });
            holder.pro_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onDelete(item, parentposition, position);
                    }
                }
            });
            // This is a click listener rather than a checked-change listener, so the setChecked
            // calls above do not reach onSwitch; only user taps do.
            holder.pro_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionClickListener != null) {
                        onActionClickListener.onSwitch(item, parentposition, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // With no list set yet the adapter reports zero rows, so onBindViewHolder is never reached
        // while datas is null.
        return datas != null ? datas.size() : 0;
    }

    /**
     * ButterKnife injects the views in the constructor through the matching ViewBinding class,
     * which assigns these fields by name.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_activity_url)
        TextView tv_activity_url;//活动链接
        @BindView(R.id.tv_activity_date)
        TextView tv_activity_date;//活动日期
        @BindView(R.id.pro_goods_date)
        TextView pro_goods_date;//活动日期
        @BindView(R.id.pro_edit)
        TextView pro_edit;//活动编辑
        @BindView(R.id.pro_delete)
        ImageView pro_delete;//活动删除
        @BindView(R.id.pre_goods)
        GoodsView pre_goods;//商品
        @BindView(R.id.pro_status)
        TextView pro_status;//活动状态
        @BindView(R.id.pro_switch)
        Switch pro_switch;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnActionClickListenera(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Each callback gets the row's bean, the adapter's parentposition and the row index within
     * this adapter.
     */
    public interface OnActionClickListener {
        void onDelete(PromotionActivityBean activityBean, int parentposition, int position);

        void onEdit(PromotionActivityBean activityBean, int parentposition, int position);

        void onSwitch(PromotionActivityBean activityBean, int parentposition, int position);

    }
}
