/*
 * Connects ChangeShopActivity to its layout. The constructor finds each required view by id,
 * stores it in the target's fields, and attaches listeners that forward taps and text changes to
 * the target. unbind removes every listener it added and nulls the fields. Each view that gets a
 * listener is also kept in a *Bound field so unbind can reach it after the target fields are
 * cleared.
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
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ChangeShopActivity_ViewBinding<T extends ChangeShopActivity> extends BaseActivity_ViewBinding<T> {
    private TextWatcher shopNameWatcher;
    private View shopNameBound;
    private View confirmBound;
    private View tvPhoneBound;
    private View tvAddressBound;
    private View selectIntroduceBound;

    @UiThread
    public ChangeShopActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
        // The shop name view gets both a click listener and a text watcher, so it is looked up
        // once and shared by both; the message lists all three bindings for the missing-view
        // error.
        View shopNameView = Utils.findRequiredView(source, R.id.shop_name, "field 'shopNameEt', method 'setClick', and method 'afterNameTextChanged'");
        target.shopNameEt = Utils.castView(shopNameView, R.id.shop_name, "field 'shopNameEt'", TextView.class);
        shopNameBound = shopNameView;
        // setClick receives the tapped view and switches on its id, so the name, phone and address
        // views share that one handler.
        shopNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        shopNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only the after-change callback forwards, and afterNameTextChanged is empty in the
            // activity, so this has no effect.
            @Override
            public void afterTextChanged(Editable s) {
                target.afterNameTextChanged(s);
            }
        };
        ((TextView) shopNameView).addTextChangedListener(shopNameWatcher);
        // Display-only field: it has no listener, so nothing is kept for unbind.
        target.tvIntroduceName = Utils.findRequiredViewAsType(source, R.id.introduce_name, "field 'tvIntroduceName'", TextView.class);
        View confirmView = Utils.findRequiredView(source, R.id.confirm, "field 'tvConfirm' and method 'confirm'");
        target.tvConfirm = Utils.castView(confirmView, R.id.confirm, "field 'tvConfirm'", TextView.class);
        confirmBound = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        View tvPhoneView = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'setClick'");
        target.tvPhone = Utils.castView(tvPhoneView, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        tvPhoneBound = tvPhoneView;
        tvPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        View tvAddressView = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'setClick'");
        target.tvAddress = Utils.castView(tvAddressView, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        tvAddressBound = tvAddressView;
        tvAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // This view is bound for its click only; the activity has no field for it, so it is kept
        // just for unbind.
        View selectIntroduceView = Utils.findRequiredView(source, R.id.select_introduce, "method 'selectShoIntroduce'");
        selectIntroduceBound = selectIntroduceView;
        selectIntroduceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectShoIntroduce(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is taken into a local before the base unbind and used for all clearing after
        // it.
        T target = this.target;

        super.unbind();

        target.titleView = null;
        target.shopNameEt = null;
        target.tvIntroduceName = null;
        target.tvConfirm = null;
        target.tvPhone = null;
        target.tvAddress = null;
        // The shop name view needs both its click listener and its watcher removed, since both
        // were attached in the constructor.
        shopNameBound.setOnClickListener(null);
        ((TextView) shopNameBound).removeTextChangedListener(shopNameWatcher);
        shopNameWatcher = null;
        shopNameBound = null;
        confirmBound.setOnClickListener(null);
        confirmBound = null;
        tvPhoneBound.setOnClickListener(null);
        tvPhoneBound = null;
        tvAddressBound.setOnClickListener(null);
        tvAddressBound = null;
        selectIntroduceBound.setOnClickListener(null);
        selectIntroduceBound = null;
    }
}
