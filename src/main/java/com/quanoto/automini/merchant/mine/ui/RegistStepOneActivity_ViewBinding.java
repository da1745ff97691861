/*
 * Extends the base check-code binding with a debounced click on the user-agreement view, routed to
 * agreeMentClick, and fills the regist string field from resources. unbind lets the base clear its
 * part first, then removes this click listener.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class RegistStepOneActivity_ViewBinding<T extends RegistStepOneActivity> extends BaseCheckCodeActivity_ViewBinding<T> {
  private View view2131297213;

  @UiThread
  public RegistStepOneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.userAgreement, "method 'agreeMentClick'");
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeMentClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read from the source's resources once, at bind time; the field does not change after that.
    target.regist = res.getString(R.string.regist);
  }

  @Override
  public void unbind() {
    super.unbind();

    view2131297213.setOnClickListener(null);
    view2131297213 = null;
  }
}
