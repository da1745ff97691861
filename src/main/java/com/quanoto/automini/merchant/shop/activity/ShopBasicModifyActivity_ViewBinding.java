/*
 * Binds the phone-edit screen's two input fields and its title view onto the activity's fields by
 * resource id. unbind releases the base binding first and then nulls the same three fields.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ShopBasicModifyActivity_ViewBinding<T extends ShopBasicModifyActivity> extends BaseBackHintActivity_ViewBinding<T> {
  @UiThread
  public ShopBasicModifyActivity_ViewBinding(T target, View source) {
    // Unlike the other bindings, this passes the source view itself to the base binding rather
    // than its Context.
    super(target, source);

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is not of the given type.
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", EditText.class);
    target.tel_num = Utils.findRequiredViewAsType(source, R.id.tel_num, "field 'tel_num'", EditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so its fields can still be cleared
    // afterwards.
    ShopBasicModifyActivity target = (ShopBasicModifyActivity) this.target;

    super.unbind();

    target.phone_num = null;
    target.tel_num = null;
    target.titleView = null;
  }
}
