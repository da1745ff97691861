/*
 * Inflates a title, a hide button and a grid, and leaves the grid empty until initView is called.
 * initView must run before mAdapter is used, since it creates the adapter and attaches it.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.index.adapter.OpenStoreAdapter;

/**
 * 开店引导: a title with a hide button over the grid of opening steps. The owner fills mGv with
 * mAdapter; the hide button calls Listener.callBack.
 */
public class OpenStoreGuideView extends LinearLayout {

    /**
     * Null until initView runs.
     */
    public OpenStoreAdapter mAdapter;
    public RecyclerView mGv;
    private View mHide;

    public OpenStoreGuideView(Context context) {
        this(context, null);
    }

    public OpenStoreGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_open_store_guide, this, true);
        mGv = (RecyclerView) findViewById(R.id.rv_open_store_guide);
        mHide = findViewById(R.id.tv_open_store_hide);
    }

    /**
     * Calling it again replaces the layout manager, the adapter and the click listener.
     */
    public void initView(Context context, final Listener listener) {
        // The grid has five columns per row; nested scrolling is off so the grid does not compete
        // with a scrolling parent for drags.
        mGv.setLayoutManager(new GridLayoutManager(context, 5));
        mGv.setNestedScrollingEnabled(false);
        mAdapter = new OpenStoreAdapter(context);
        mGv.setAdapter(mAdapter);
        mHide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the hide button do nothing.
                if (listener != null) {
                    listener.callBack();
                }
            }
        });
    }

    public interface Listener {
        void callBack();
    }
}
