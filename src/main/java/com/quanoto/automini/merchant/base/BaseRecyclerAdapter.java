/*
 * Base RecyclerView adapter that holds a context and a list and leaves three parts to subclasses:
 * the layout id for a view type, the holder around an inflated row, and how one item fills that
 * holder. ButterKnife binds each holder once, when its row is created.
 */
package com.quanoto.automini.merchant.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

/**
 * RecyclerView适配器基类：子类给出条目布局、ViewHolder和数据绑定
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected BaseActivity mContext;
    /**
     * This is the caller's list as passed, not a copy, and null gives zero rows.
     */
    protected List<T> mDatas;

    public BaseRecyclerAdapter(BaseActivity context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent supplies only layout params, and RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(onCreateView(viewType), parent, false);
        VH holder = getViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 绑定数据
     */
    public abstract void convert(VH holder, T item, int position);

    protected abstract VH getViewHolder(View itemView);

    /**
     * @return 条目布局ID
     */
    public abstract int onCreateView(int viewType);
}
