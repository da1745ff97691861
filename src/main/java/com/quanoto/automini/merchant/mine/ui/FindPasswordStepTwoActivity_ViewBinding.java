/*
 * Connects FindPasswordStepTwoActivity's fields and callbacks to its layout views and detaches
 * them on unbind. Next and the resend view get debouncing click listeners that call onNextClick
 * and onGetCodeClick, and the code field gets a watcher whose afterTextChanged calls
 * afterCodeTextChanged. Views that have listeners are kept in fields so unbind can remove those
 * listeners.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CleanableEditText;

public class FindPasswordStepTwoActivity_ViewBinding<T extends FindPasswordStepTwoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View tvNextView;
  private View tvCheckCodeView;
  private View etCodeView;
  private TextWatcher etCodeTextWatcher;

  @UiThread
  public FindPasswordStepTwoActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvGetCode' and method 'onGetCodeClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_check_code, "field 'tvGetCode'", TextView.class);
    tvCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_check_code, "field 'etCode' and method 'afterCodeTextChanged'");
    target.etCode = Utils.castView(view, R.id.et_check_code, "field 'etCode'", CleanableEditText.class);
    etCodeView = view;
    // Only afterTextChanged forwards to the activity; the other callbacks do nothing.
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterCodeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    // tvTop only receives text, so it is bound without a listener and is not kept for unbind.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind so the target's fields can still be cleared afterwards.
    T target = this.target;

    super.unbind();
    target.tvNext = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.tvTop = null;

    // Clearing the listeners and references stops these views from keeping the activity reachable
    // after unbinding.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;

    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
  }
}
