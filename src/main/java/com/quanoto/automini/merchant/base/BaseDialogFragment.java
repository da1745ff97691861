/*
 * Base DialogFragment that inflates the layout from getContentViewID without attaching it, binds
 * the ButterKnife-annotated fields of the subclass to that view, and then calls initViews.
 * Subclasses supply only the layout id and the setup of their views.
 */
package com.quanoto.automini.merchant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 对话框基类：填充getContentViewID()的布局，绑定控件后调用initViews
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(getContentViewID(), container, false);
        // Binding happens before initViews so that injected fields are already set when subclasses
        // use them there.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    /**
     * 布局ID
     */
    protected abstract int getContentViewID();

    /**
     * 初始化控件
     */
    protected abstract void initViews(View view);
}
