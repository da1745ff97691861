/*
 * Binds the base views through the parent binding, then fills the title field from the string
 * resource find_password_title, as the @BindString field needs.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.quanoto.automini.merchant.R;

public class FindPasswordStepThreeActivity_ViewBinding<T extends FindPasswordStepThreeActivity> extends BaseSetPasswordActivity_ViewBinding<T> {
  @UiThread
  public FindPasswordStepThreeActivity_ViewBinding(T target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.find_password_title);
  }
}
