/*
 * Connects an ApkUpdateDialog to views found under a source view. It must be built on the UI
 * thread once source already contains the three required views. Because it keeps its own
 * references to the two clickable views, unbind can take their listeners off again, and unbind may
 * run only once.
 */
package com.quanoto.automini.merchant.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

/**
 * Fills ApkUpdateDialog's views and app name from source and routes both button clicks to
 * onClick; unbind() clears them again.
 */
public class ApkUpdateDialog_ViewBinding<T extends ApkUpdateDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewPositiveBtn;

  private View viewNegativeBtn;

  @UiThread
  public ApkUpdateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException with this description when the
    // id is not found under source.
    view = Utils.findRequiredView(source, R.id.positive_btn, "field 'mNegativeBtn' and method 'onClick'");
    // castView throws if the found view is not of the given class.
    target.mNegativeBtn = Utils.castView(view, R.id.positive_btn, "field 'mNegativeBtn'", TextView.class);
    viewPositiveBtn = view;
    // A DebouncingOnClickListener ignores further taps until clicks are re-enabled on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn, "field 'mPositiveBtn' and method 'onClick'");
    target.mPositiveBtn = Utils.castView(view, R.id.negative_btn, "field 'mPositiveBtn'", ImageView.class);
    viewNegativeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);

    // Resolved once at bind time from source's context; unbind leaves this field as it is.
    target.appName = source.getContext().getResources().getString(R.string.app_name);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mNegativeBtn = null;
    target.mPositiveBtn = null;
    target.info = null;

    // The listeners reference target, so they are removed to let the dialog be released with its
    // views.
    viewPositiveBtn.setOnClickListener(null);
    viewPositiveBtn = null;
    viewNegativeBtn.setOnClickListener(null);
    viewNegativeBtn = null;

    this.target = null;
  }
}
