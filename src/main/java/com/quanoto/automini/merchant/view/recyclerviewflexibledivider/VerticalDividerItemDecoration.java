/*
 * Reserves and paints a strip to the right of every column of a RecyclerView except the last:
 * getItemOffsets pushes the next item right by the thickness, and onDraw fills that gap beside
 * each attached child. Both methods share one last-item test, so painted strips match the reserved
 * space. The Builder gathers colour and thickness and passes them to the private constructor, the
 * only way to create one.
 */
package com.quanoto.automini.merchant.view.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical lines between the columns of a horizontal list (none after the last one), of the given
 * colour and thickness.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * Thickness in pixels, used both as the gap reserved right of an item and as the width of the
     * strip drawn in it.
     */
    private final int mSize;

    private VerticalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        mSize = builder.size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item without an adapter position (NO_POSITION) counts as last and gets no gap; with 4
        // items, positions 0 to 2 get mSize on their right and position 3 gets none.
        boolean last = position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
        outRect.set(0, 0, last ? 0 : mSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same test as getItemOffsets, so no strip is drawn where no gap was reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The strip starts past the child's right margin; the cast requires the child's layout
            // params to be RecyclerView.LayoutParams.
            int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            c.drawRect(left, child.getTop(), left + mSize, child.getBottom(), mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        /**
         * Thickness stays 1 pixel unless sizeResId is called; color stays 0, a fully transparent
         * ARGB value, unless color is called.
         */
        private int size = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder sizeResId(@DimenRes int sizeId) {
            // Resolves the dimension to whole pixels through the Context's resources at the time
            // of the call, replacing the default of 1.
            this.size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
