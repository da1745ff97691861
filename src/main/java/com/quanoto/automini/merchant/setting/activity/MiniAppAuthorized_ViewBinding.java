/*
 * Binds the title and the two menu items of MiniAppAuthorized by id and clears them on unbind. A
 * missing or mistyped view makes the constructor throw, with the field name in the message.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

public class MiniAppAuthorized_ViewBinding<T extends MiniAppAuthorized> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MiniAppAuthorized_ViewBinding(T target, View source) {
        super(target, source.getContext());

        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
        target.mi_authorized = Utils.findRequiredViewAsType(source, R.id.mi_authorized, "field 'mi_authorized'", MenuItem.class);
        target.mi_no_mini_app = Utils.findRequiredViewAsType(source, R.id.mi_no_mini_app, "field 'mi_no_mini_app'", MenuItem.class);
    }

    @Override
    public void unbind() {
        // Captured before the base unbind so the clearing below works on the same activity
        // whatever the base unbind does.
        T target = (T) this.target;
        super.unbind();

        target.title_view = null;
        target.mi_authorized = null;
        target.mi_no_mini_app = null;
    }
}
