/*
 * Connects an ItemTouchHelper to an IBannerItemTouchHelper, which owns the banner list and does
 * the actual reordering. This class keeps no list or position of its own.
 */
package com.quanoto.automini.merchant.miniapp.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 轮播图拖动排序
 * Vertical drag only, started by the adapter (long press calls startDrag); each step is handed to
 * IBannerItemTouchHelper.onItemMove. There is no swipe.
 */
public class BannerItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final IBannerItemTouchHelper itemTouchHelper;

    public BannerItemTouchHelperCallback(IBannerItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Every step is reported as done. getAdapterPosition can return NO_POSITION (-1) for a row
        // being rebound, so the receiver has to check both positions itself.
        itemTouchHelper.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
