/*
 * Wires UpdatePWActivity's annotated fields to views found by id in the given root view, after the
 * base binding has been set up with that view's context. unbind reverses this by nulling every
 * field it set.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItemEdittext;

public class UpdatePWActivity_ViewBinding<T extends UpdatePWActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public UpdatePWActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has another type, so a layout change is caught at bind time.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
    target.mi_oldPW = Utils.findRequiredViewAsType(source, R.id.mi_oldPW, "field 'mi_oldPW'", MenuItemEdittext.class);
    target.mi_newPW = Utils.findRequiredViewAsType(source, R.id.mi_newPW, "field 'mi_newPW'", MenuItemEdittext.class);
    target.mi_againPW = Utils.findRequiredViewAsType(source, R.id.mi_againPW, "field 'mi_againPW'", MenuItemEdittext.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", Button.class);
  }

  @Override
  public void unbind() {
    // Taken into a local before super.unbind runs, so the fields can still be cleared whatever the
    // base class does with its own reference.
    T target = this.target;

    super.unbind();

    target.title_view = null;
    target.mi_oldPW = null;
    target.mi_newPW = null;
    target.mi_againPW = null;
    target.bt_commit = null;
  }
}
