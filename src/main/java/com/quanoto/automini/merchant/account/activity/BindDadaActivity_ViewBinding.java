/*
 * Binds BindDadaActivity's annotated fields to views in the inflated layout and sends clicks on
 * four of them to target.setListener. The constructor looks up each required view by id and casts
 * it to the field's type. It keeps the clickable views in fields so that unbind can detach their
 * listeners. unbind runs the base unbind, then clears the activity's view fields and detaches and
 * clears the held views.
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
import com.quanoto.automini.merchant.view.CommonTitleView;

public class BindDadaActivity_ViewBinding<T extends BindDadaActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These references exist only so unbind can remove the click listeners it set.
   */
  private View viewTvType;
  private View viewTvProtocol;
  private View viewTvSubmit;
  private View viewTvWeb;

  @UiThread
  public BindDadaActivity_ViewBinding(final T target, View source) {
    // The base binding receives only the context, not the view.
    super(target, source.getContext());

    // A missing view or one of the wrong type throws an exception naming the field, so layout and
    // field declarations must match.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", CommonTitleView.class);
    target.mEtEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterpriseName, "field 'mEtEnterpriseName'", CleanableEditText.class);
    target.mEtShopId = Utils.findRequiredViewAsType(source, R.id.et_shop_id, "field 'mEtShopId'", CleanableEditText.class);
    target.mEtContract = Utils.findRequiredViewAsType(source, R.id.et_contract, "field 'mEtContract'", CleanableEditText.class);
    // A view that is both a field and a click target is found as a plain View first, then cast, so
    // one lookup serves both uses.
    View view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'setListener'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    viewTvType = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap reaches setListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    // The protocol view gets the same click routing, even though setListener has no case for its
    // id.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'setListener'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setListener'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web, "field 'mTvWeb' and method 'setListener'");
    target.mTvWeb = Utils.castView(view, R.id.tv_web, "field 'mTvWeb'", TextView.class);
    viewTvWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, and the fields are cleared
    // after it.
    T target = (T) this.target;
    super.unbind();

    // Setting the fields to null leaves the activity with no references to views once unbinding is
    // done.
    target.mTitleView = null;
    target.mEtEnterpriseName = null;
    target.mEtShopId = null;
    target.mEtContract = null;
    target.mTvType = null;
    target.mTvProtocol = null;
    target.mTvSubmit = null;
    target.mTvWeb = null;

    // The click listeners are removed so the views no longer hold the activity through the
    // target.setListener callbacks.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvWeb.setOnClickListener(null);
    viewTvWeb = null;
  }
}
