/*
 * Binds the list view and refresh layout of MsgListFragment from the inflated view, failing with
 * the quoted field name if an id is missing, and clears both fields again in unbind after the base
 * binding has unbound.
 */
package com.quanoto.automini.merchant.index.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgListFragment_ViewBinding<T extends MsgListFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public MsgListFragment_ViewBinding(T target, View source) {
        super(target, source.getContext());

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() so that the two fields below are
        // cleared on the same fragment.
        T target = this.target;
        super.unbind();

        target.mListView = null;
        target.mSmartRefreshLayout = null;
    }
}
