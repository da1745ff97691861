/*
 * Wires AddActivityInfoActivity's annotated fields to views in a given layout and routes clicks on
 * the title text and the add-goods row to its onClick. The constructor looks up each view by id
 * and fails if one is missing. It keeps the two clickable views in fields so unbind can clear
 * their listeners and null the target's references.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.XRecycleView;

public class AddActivityInfoActivity_ViewBinding<T extends AddActivityInfoActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131297072;

  private View view2131296310;

  @UiThread
  public AddActivityInfoActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    target.common_title = Utils.findRequiredViewAsType(source, R.id.add_activity_title, "field 'common_title'", CommonTitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_activity_title, "field 'tv_activity_title' and method 'onClick'");
    target.tv_activity_title = Utils.castView(view, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    view2131297072 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_goods_list = Utils.findRequiredViewAsType(source, R.id.activity_goods_list, "field 'activity_goods_list'", XRecycleView.class);
    view = Utils.findRequiredView(source, R.id.add_goods, "field 'add_goods' and method 'onClick'");
    target.add_goods = Utils.castView(view, R.id.add_goods, "field 'add_goods'", LinearLayout.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy of the target stays usable for clearing fields whatever super.unbind does
    // with this.target.
    T target = this.target;
    super.unbind();

    target.common_title = null;
    target.tv_activity_title = null;
    target.activity_goods_list = null;
    target.add_goods = null;

    // Listeners are removed so these views no longer call back into the activity after unbind.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
