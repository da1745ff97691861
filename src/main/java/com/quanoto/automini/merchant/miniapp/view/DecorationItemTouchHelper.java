/*
 * Reorders the template components shown by MerchantDecorationDetailAdapter. During a drag, onMove
 * swaps entries in the adapter's own list and tells the adapter the row moved. The adapter is
 * asked to highlight the dragged row from selection until clearView. setLongPressDragEnabled
 * switches long-press dragging on or off.
 */
package com.quanoto.automini.merchant.miniapp.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.quanoto.automini.merchant.miniapp.adapter.MerchantDecorationDetailAdapter;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;

import java.util.Collections;
import java.util.List;

/**
 * 组件拖动排序
 * Rows move up and down by drag; the trailing quick-button row ("10000") neither moves nor lets
 * another row pass it. There is no swipe.
 */
public class DecorationItemTouchHelper extends ItemTouchHelper.Callback {

    /**
     * This componentTag value marks the button row.
     */
    private static final String TAG_BUTTONS = "10000";

    private final MerchantDecorationDetailAdapter adapter;
    /**
     * Starts true, so long-press dragging works until setLongPressDragEnabled(false) is called.
     */
    private boolean longPressDragEnabled = true;

    public DecorationItemTouchHelper(MerchantDecorationDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * On in sort mode only; the presenter switches it.
     */
    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A button row gets no movement flags, so it can never be picked up.
        if (isButtonRow(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        List<ComponentsInTemplate> data = adapter.getData();
        // Positions can be -1 while a row is being rebound, and the list may have shrunk during
        // the drag. Either case, or a button row at either end, rejects the step and leaves the
        // list unchanged.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= data.size() || toPosition >= data.size()
                || isButtonRow(fromPosition) || isButtonRow(toPosition)) {
            return false;
        }
        // The list is swapped first and then the adapter is notified, which keeps the data and the
        // rows in step. For example, [A, B, C, buttons] with A dragged onto B becomes [B, A, C,
        // buttons], a further step onto C gives [B, C, A, buttons], and a step onto buttons is
        // refused.
        Collections.swap(data, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The dragged row gets the shadow background until clearView.
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemSelected(true, viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // ItemTouchHelper calls onSelectedChanged with a null holder when it returns to idle, so
        // the highlight is removed here, where the released holder is known.
        adapter.onItemSelected(false, viewHolder);
    }

    private boolean isButtonRow(int position) {
        List<ComponentsInTemplate> data = adapter.getData();
        // Out-of-range positions, including -1, return false, so this check never throws. onMove
        // rejects those positions separately.
        return position >= 0 && position < data.size() && TAG_BUTTONS.equals(data.get(position).componentTag);
    }
}
