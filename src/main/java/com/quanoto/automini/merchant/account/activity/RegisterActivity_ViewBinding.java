/*
 * Binds RegisterActivity's views from the given layout root and routes clicks on the type row and
 * the submit button to its setListener method. findRequiredView and findRequiredViewAsType look up
 * each view by id and cast it, using the description string to name the field in their error
 * message. unbind reverses this by clearing the activity's view fields and detaching both click
 * listeners, so it relies on the constructor having run first.
 */
package com.quanoto.automini.merchant.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CleanableEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listeners from the same views it attached them to.
   */
  private View viewTvType;
  private View viewTvSubmit;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", CleanableEditText.class);
    target.mEtContract = Utils.findRequiredViewAsType(source, R.id.et_contract, "field 'mEtContract'", CleanableEditText.class);
    target.mEtMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'mEtMail'", CleanableEditText.class);
    View view;
    // The same view serves as the mTvType field and as a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'setListener'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    viewTvType = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one has been
    // handled, then forwards the view to setListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setListener'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = (T) this.target;
    super.unbind();

    target.mEtMobile = null;
    target.mEtContract = null;
    target.mEtMail = null;
    target.mTvType = null;
    target.mTvProtocol = null;
    target.mTvSubmit = null;

    // Detaching the listeners releases the anonymous classes that hold a reference to the target
    // activity.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
