/*
 * Generated-style ButterKnife binder for BaseCheckCodeActivity. The constructor looks up each view
 * by id, casts it and stores it in the target's field, failing with a message naming the field if
 * a view is missing or has the wrong type. The three input fields get TextWatchers that forward
 * only afterTextChanged to afterNameTextChanged, and three views get click listeners calling
 * onGetCodeClick, onNextClick or onResetRandomImage. The views carrying listeners are also kept in
 * this binder, so unbind can detach the exact listener objects after the target's fields are
 * cleared.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class BaseCheckCodeActivity_ViewBinding<T extends BaseCheckCodeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept alongside each TextWatcher so removeTextChangedListener can be given the same watcher
   * instance in unbind.
   */
  private View etPhoneView;
  private TextWatcher etPhoneTextWatcher;
  private View etCodeView;
  private TextWatcher etCodeTextWatcher;
  private View tvGetCodeView;
  private View tvNextView;
  private View etImgCodeView;
  private TextWatcher etImgCodeTextWatcher;
  private View imgCheckCodeView;

  @UiThread
  public BaseCheckCodeActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    View view;
    // The message names both the field and the method, so a missing view is reported with
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'etPhone' and method 'afterNameTextChanged'");
    target.etPhone = Utils.castView(view, R.id.user_name, "field 'etPhone'", CleanableEditText.class);
    etPhoneView = view;
    // Only afterTextChanged forwards; the other two callbacks are required by the interface and do
    // nothing.
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_check_code, "field 'etCode' and method 'afterNameTextChanged'");
    target.etCode = Utils.castView(view, R.id.et_check_code, "field 'etCode'", CleanableEditText.class);
    etCodeView = view;
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    // tvGetCode, tvNext and imgCheckCode use DebouncingOnClickListener, which ignores further
    // clicks until the current one has been dispatched, so a double tap triggers one request.
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvGetCode' and method 'onGetCodeClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_check_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_img_code, "field 'etImgCode' and method 'afterNameTextChanged'");
    target.etImgCode = Utils.castView(view, R.id.et_img_code, "field 'etImgCode'", CleanableEditText.class);
    etImgCodeView = view;
    etImgCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etImgCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.img_check_code, "field 'imgCheckCode' and method 'onResetRandomImage'");
    target.imgCheckCode = Utils.castView(view, R.id.img_check_code, "field 'imgCheckCode'", ImageView.class);
    imgCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetRandomImage(p0);
      }
    });
    // These three views need no listeners, so they are stored directly and not kept in this
    // binder.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_title_view, "field 'titleView'", CommonTitleView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", CleanableEditText.class);
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind, so its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    // Fields are cleared first; the listeners are then removed through the views saved in this
    // binder, because the target's fields are already null by then.
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
    target.etImgCode = null;
    target.imgCheckCode = null;
    target.titleView = null;
    target.llCode = null;
    target.etNumber = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    // Setting the click listener to null drops the reference to target held by the debouncing
    // listener.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ((TextView) etImgCodeView).removeTextChangedListener(etImgCodeTextWatcher);
    etImgCodeTextWatcher = null;
    etImgCodeView = null;
    imgCheckCodeView.setOnClickListener(null);
    imgCheckCodeView = null;
  }
}
