/*
 * Spaces RecyclerView items by giving each one half the gap on the left and right and the full gap
 * below, so neighbouring items add up to one full gap.
 */
package com.quanoto.automini.merchant.Utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: space 20 gives 10 on each side, so two neighbours sit 20 apart; an odd
        // value such as 21 gives 10 and 10.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
    }
}
