/*
 * Binds BaseFragment's load_ing string from the given context's resources. unbind drops the
 * target, and a second unbind throws IllegalStateException.
 */
package com.quanoto.automini.merchant.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.quanoto.automini.merchant.R;

public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public BaseFragment_ViewBinding(T target, View source) {
    // Reads resources through the source view's context; no view inside source is looked up.
    this(target, source.getContext());
  }

  @UiThread
  public BaseFragment_ViewBinding(T target, Context context) {
    this.target = target;

    // load_ing = R.string.load_ing
    target.load_ing = context.getResources().getString(R.string.load_ing);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
