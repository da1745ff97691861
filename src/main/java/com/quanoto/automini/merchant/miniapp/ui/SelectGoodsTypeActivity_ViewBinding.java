/*
 * Ties an activity's layout to its code. mTitleView is stored on the activity, while menu_buy and
 * menu_pre get only click listeners; their views are kept here so unbind() can detach them. The
 * constructor must run before the activity uses mTitleView.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

/**
 * Binds the title and the two goods-type rows; both rows call onClick(View).
 */
public class SelectGoodsTypeActivity_ViewBinding<T extends SelectGoodsTypeActivity> extends BaseActivity_ViewBinding<T> {
  private View viewMenuBuy;

  private View viewMenuPre;

  @UiThread
  public SelectGoodsTypeActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", CommonTitleView.class);
    // These rows have no field on the activity, so the found view lives only here. A missing id
    // still throws, naming the onClick method.
    view = Utils.findRequiredView(source, R.id.menu_buy, "method 'onClick'");
    viewMenuBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_pre, "method 'onClick'");
    viewMenuPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind() so mTitleView can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.mTitleView = null;

    // The row fields are nulled here, so calling unbind() a second time would reach
    // setOnClickListener on null.
    viewMenuBuy.setOnClickListener(null);
    viewMenuBuy = null;
    viewMenuPre.setOnClickListener(null);
    viewMenuPre = null;
  }
}
