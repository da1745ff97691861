/*
 * Binds the four views of AccountActivity by id into its package-private fields and releases them
 * on unbind. The constructor hands the target and context to the base binding, then looks up each
 * view; Butterknife's findRequiredViewAsType throws, naming the field, when a view is missing or
 * of another type.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

public class AccountActivity_ViewBinding<T extends AccountActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public AccountActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());

        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
        target.mi_update_pw = Utils.findRequiredViewAsType(source, R.id.mi_update_pw, "field 'mi_update_pw'", MenuItem.class);
        target.mi_account = Utils.findRequiredViewAsType(source, R.id.mi_account, "field 'mi_account'", MenuItem.class);
        target.bt_quit = Utils.findRequiredViewAsType(source, R.id.bt_quit, "field 'bt_quit'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is read before the base unbind runs, so the fields below are cleared on this
        // activity whatever the base does with this.target.
        T target = (T) this.target;
        super.unbind();

        // Nulling the fields drops the activity's view references once it is unbound.
        target.title_view = null;
        target.mi_update_pw = null;
        target.mi_account = null;
        target.bt_quit = null;
    }
}
