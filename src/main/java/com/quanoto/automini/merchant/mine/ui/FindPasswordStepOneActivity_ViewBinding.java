/*
 * Connects FindPasswordStepOneActivity's fields and callbacks to the views of its layout and
 * detaches them again. The constructor looks up each required view by id, assigns it to the
 * matching activity field, and keeps the views that get listeners so unbind can remove them. Both
 * edit fields feed afterNameTextChanged, so a change in either recomputes whether Next is enabled.
 * Clicks on Next and on the captcha image go through debouncing listeners to onNext and
 * onResetRandomImage.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CleanableEditText;

public class FindPasswordStepOneActivity_ViewBinding<T extends FindPasswordStepOneActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Views kept only so unbind can remove the listeners added to them.
   */
  private View userNameView;
  private TextWatcher userNameTextWatcher;
  private View tvNextView;
  private View etImgCodeView;
  private TextWatcher etImgCodeTextWatcher;
  private View imgCheckCodeView;

  @UiThread
  public FindPasswordStepOneActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a renamed id shows up as soon as the screen opens.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'etPhone' and method 'afterNameTextChanged'");
    target.etPhone = Utils.castView(view, R.id.user_name, "field 'etPhone'", CleanableEditText.class);
    userNameView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are empty, matching
    // the AFTER_TEXT_CHANGED callback the activity asks for.
    userNameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores quick repeated clicks, which limits double submissions of
    // onNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext(p0);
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
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, so the fields below can still be
    // cleared through it.
    T target = this.target;

    super.unbind();
    target.etPhone = null;
    target.tvNext = null;
    target.etImgCode = null;
    target.imgCheckCode = null;

    ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
    userNameTextWatcher = null;
    userNameView = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;

    ((TextView) etImgCodeView).removeTextChangedListener(etImgCodeTextWatcher);
    etImgCodeTextWatcher = null;
    etImgCodeView = null;

    imgCheckCodeView.setOnClickListener(null);
    imgCheckCodeView = null;
  }
}
