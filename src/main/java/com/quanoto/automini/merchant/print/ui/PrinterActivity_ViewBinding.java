/*
 * Finds the title view, add-printer button and printer list in the source view and assigns them to
 * the target activity's fields, sending clicks on the first two to target.onClick through
 * DebouncingOnClickListener. Both clicked views are kept in fields so unbind can detach their
 * listeners after clearing the target's references.
 */
package com.quanoto.automini.merchant.print.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.XRecycleView;

public class PrinterActivity_ViewBinding<T extends PrinterActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131296400;
    private View view2131296364;

    @UiThread
    public PrinterActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        View view;
        // findRequiredView throws if the id is absent from the layout; the string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.commonTitleView, "field 'mCommonTitleView' and method 'onClick'");
        target.mCommonTitleView = Utils.castView(view, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_printer, "field 'mBtnAddPrinter' and method 'onClick'");
        target.mBtnAddPrinter = Utils.castView(view, R.id.btn_add_printer, "field 'mBtnAddPrinter'", RelativeLayout.class);
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list view gets no click handler, so only its field is assigned.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.xrv_printer_list, "field 'mListView'", XRecycleView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind runs, so the fields below are cleared
        // on the same target whatever super.unbind does with this.target.
        T target = this.target;
        super.unbind();

        target.mCommonTitleView = null;
        target.mBtnAddPrinter = null;
        target.mListView = null;

        // Removing the listeners stops the cleared views from still calling target.onClick.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
    }
}
