/*
 * Links MiniAppFragment's annotated fields and click method to the inflated layout. The
 * constructor looks up each view by id, casts it, and stores it in the fragment; four clickable
 * views get debouncing listeners that all forward to onViewClicked. Those four views are also kept
 * here, so that unbind can detach their listeners after nulling the fragment's fields, in the
 * reverse of what the constructor set up.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseFragment_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.EmptyAbleLayout;

public class MiniAppFragment_ViewBinding<T extends MiniAppFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View btnGoTemplView;
    private View viewPayFuncationView;
    private View btnMiniAppSaveView;
    private View btnMiniAppPublishView;

    @UiThread
    public MiniAppFragment_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        // The required lookups throw when an id is missing or the view has the wrong type; the
        // text argument names the field for that error.
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyview'", RecyclerView.class);
        target.rlAddModule = Utils.findRequiredViewAsType(source, R.id.rl_add_module, "field 'rlAddModule'", RelativeLayout.class);
        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.llBottomNewBoard = Utils.findRequiredViewAsType(source, R.id.ll_bottom_new_board, "field 'llBottomNewBoard'", LinearLayout.class);
        View view;
        // The template button is both a bound field and a click source, so it is looked up once
        // and used for both.
        view = Utils.findRequiredView(source, R.id.btn_go_templ, "field 'mLayoutGoTempl' and method 'onViewClicked'");
        target.mLayoutGoTempl = Utils.castView(view, R.id.btn_go_templ,
                "field 'mLayoutGoTempl'", RelativeLayout.class);
        btnGoTemplView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
              target.onViewClicked(view);
          }
      });
        target.tvBootomNowBoard = Utils.findRequiredViewAsType(source, R.id.tv_bootom_now_board, "field 'tvBootomNowBoard'", TextView.class);
        target.emptyAbleLayout = Utils.findRequiredViewAsType(source, R.id.emptyAbleLayout, "field 'emptyAbleLayout'", EmptyAbleLayout.class);
        target.mLayoutQuickPay = Utils.findRequiredViewAsType(source, R.id.layout_quick_pay, "field 'mLayoutQuickPay'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.view_pay_funcation, "field 'mQuickPayFuncationView' and method 'onViewClicked'");
        target.mQuickPayFuncationView = view;
        viewPayFuncationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
              target.onViewClicked(view);
          }
      });
        // Save and publish are only click sources; the fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.btn_mini_app_save, "method 'onViewClicked'");
        btnMiniAppSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
              target.onViewClicked(view);
          }
      });
        view = Utils.findRequiredView(source, R.id.btn_mini_app_publish, "method 'onViewClicked'");
        btnMiniAppPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
              target.onViewClicked(view);
          }
      });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, so the nulling below does
        // not depend on what the base unbind leaves in this.target.
        T target = this.target;
        super.unbind();

        target.recyview = null;
        target.rlAddModule = null;
        target.commonTitleView = null;
        target.llBottomNewBoard = null;
        target.mLayoutGoTempl = null;
        target.tvBootomNowBoard = null;
        target.emptyAbleLayout = null;
        target.mLayoutQuickPay = null;
        target.mQuickPayFuncationView = null;

        // Detaching the listeners stops the released views from calling onViewClicked on the
        // fragment.
        btnGoTemplView.setOnClickListener(null);
        btnGoTemplView = null;
        viewPayFuncationView.setOnClickListener(null);
        viewPayFuncationView = null;
        btnMiniAppSaveView.setOnClickListener(null);
        btnMiniAppSaveView = null;
        btnMiniAppPublishView.setOnClickListener(null);
        btnMiniAppPublishView = null;
    }
}
