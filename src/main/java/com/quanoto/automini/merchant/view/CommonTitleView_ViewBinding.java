/*
 * Wires a CommonTitleView to views inside a given root: the constructor finds five views by
 * resource id and stores them in the target's fields, and unbind clears them again once.
 */
package com.quanoto.automini.merchant.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

/**
 * T lets subclasses of CommonTitleView reuse this binding.
 */
public class CommonTitleView_ViewBinding<T extends CommonTitleView> implements Unbinder {
  protected T target;

  @UiThread
  public CommonTitleView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mBackTextView = Utils.findRequiredViewAsType(source, R.id.tv_commontoolbar_left, "field 'mBackTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_commontoolbar_title, "field 'mTitleTextView'", TextView.class);
    target.mOKTextView = Utils.findRequiredViewAsType(source, R.id.tv_commontoolbar_right, "field 'mOKTextView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_commonToolbar_rootView, "field 'rootView'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBackTextView = null;
    target.mTitleTextView = null;
    target.mOKTextView = null;
    target.rootView = null;
    target.divider = null;

    this.target = null;
  }
}
