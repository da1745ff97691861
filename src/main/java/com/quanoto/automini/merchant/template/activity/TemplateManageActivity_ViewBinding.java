package com.quanoto.automini.merchant.template.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.XRecycleView;

/**
 * Binds the template grid and create button of TemplateManageActivity from the layout, and routes
 * clicks on the title view to onViewClicked through a debouncing listener, which drops rapid
 * repeat clicks. The title view is held in a field only so that unbind can remove its click
 * listener and then release it. unbind runs the base unbind first, then clears both bound fields,
 * so neither the activity nor the binding keeps the views after teardown. Each required lookup
 * throws if the view is missing.
 */
public class TemplateManageActivity_ViewBinding<T extends TemplateManageActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131296550;

  @UiThread
  public TemplateManageActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.xrv_template, "field 'xRecycleView'", XRecycleView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.index_title, "method 'onViewClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.xRecycleView = null;
    target.tv_create = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
