/*
 * RecyclerView adapter for a list of banner beans. Each row loads the picture with Glide using
 * rounded corners and shows either the linked goods name or a prompt to add a link. Taps on the
 * picture, the link text and the delete icon are forwarded, with the row's position, to one
 * OnHandleListener. Drag moves go to that same listener. The adapter never reorders or removes
 * entries itself. A long press starts a drag only after setItemTouchHelper has supplied a helper.
 */
package com.quanoto.automini.merchant.miniapp.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.miniapp.bean.BannerListBean;
import com.quanoto.automini.merchant.miniapp.view.IBannerItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

public class BannerListAdapter extends RecyclerView.Adapter<BannerListAdapter.BannerListViewHolder> implements IBannerItemTouchHelper {
    private Context context;
    /**
     * May be null when null is passed to the constructor or to setData; getItemCount and
     * onBindViewHolder both treat null as empty.
     */
    private List<BannerListBean> list;
    private ItemTouchHelper mItemTouchHelper;
    private OnHandleListener mOnHandleListener;

    public BannerListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public BannerListAdapter(Context context, List<BannerListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list by reference instead of copying it, then redraws every row.
     */
    public void setData(List<BannerListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<BannerListBean> getList() {
        return list;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public BannerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final BannerListViewHolder holder, final int position) {
        // Guards the null and empty cases, which getItemCount already reports as zero rows.
        if (list == null || list.size() == 0) return;
        BannerListBean bean = list.get(position);
        Glide.with(context)
                .load(bean.picUrl)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .transform(new ImageLoadedrManager.GlideRoundTransform(context, 4))
                .into(holder.mIvAvatar);
        // The goods name is shown only when goodsId is non-empty; otherwise the row shows the
        // add-link prompt, even if a name is present.
        if (!TextUtils.isEmpty(bean.goodsId)) {
            holder.mTvLinkUrl.setText(bean.goodsName);
        } else {
            holder.mTvLinkUrl.setText("添加链接");
        }

        // Each listener captures the position at bind time, so it reports the index the row had
        // when it was last bound.
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHandleListener != null)
                    mOnHandleListener.onPick(position);
            }
        });

        holder.mTvLinkUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHandleListener != null)
                    mOnHandleListener.onLinkClick(position);
            }
        });

        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHandleListener != null)
                    mOnHandleListener.onRemove(position);

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a helper the long press does nothing visible, but it is still consumed.
                if (mItemTouchHelper != null) {
                    // A 70 ms vibration signals the drag start before startDrag takes over the
                    // holder.
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                    mItemTouchHelper.startDrag(holder);
                }
                // Returning true consumes the long press, so no other click handling runs for it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Called through IBannerItemTouchHelper while dragging. Moving the list entry and notifying
     * the adapter are left to the listener.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (mOnHandleListener != null)
            mOnHandleListener.onItemMove(fromPosition, toPosition);

    }

    /**
     * Holds the views of item_banner_list, found by id once for each created holder.
     */
    class BannerListViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvAvatar;
        public ImageView mIvDelete;
        public ImageView mIvSort;
        public TextView mTvLinkUrl;

        public BannerListViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mIvDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            mIvSort = (ImageView) itemView.findViewById(R.id.iv_sort);
            mTvLinkUrl = (TextView) itemView.findViewById(R.id.tv_link_url);
        }
    }

    /**
     * Callbacks carry adapter positions; it is up to the implementation to change the list and
     * refresh the adapter.
     */
    public interface OnHandleListener {
        void onRemove(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onLinkClick(int position);

        void onPick(int position);
    }

    /**
     * Despite its name, this sets the single listener used for all four callbacks.
     */
    public void setOnRemoveListener(OnHandleListener onRemoveListener) {
        mOnHandleListener = onRemoveListener;
    }
}
