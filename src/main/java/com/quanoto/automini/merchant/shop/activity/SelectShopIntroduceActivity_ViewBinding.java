/*
 * Binds the introduction screen's views and sends its edit box's text changes to the activity. The
 * constructor finds the two views and attaches a text watcher. unbind clears the fields and
 * removes that watcher again.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;

public class SelectShopIntroduceActivity_ViewBinding<T extends SelectShopIntroduceActivity> extends BaseBackHintActivity_ViewBinding<T> {
    /**
     * The edit box and its watcher are kept so unbind can detach exactly this listener.
     */
    private View viewEtShopIntroduce;
    private TextWatcher etShopIntroduceTextWatcher;

    @UiThread
    public SelectShopIntroduceActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.et_shop_introduce, "field 'etShopIntroduce' and method 'afterWordsTextChanged'");
        target.etShopIntroduce = Utils.castView(view, R.id.et_shop_introduce, "field 'etShopIntroduce'", EditText.class);
        viewEtShopIntroduce = view;
        // Of the three TextWatcher callbacks, only afterTextChanged does anything: it calls the
        // activity's counter update.
        etShopIntroduceTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterWordsTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(etShopIntroduceTextWatcher);
        target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The base binding is released first, then the fields are cleared and the watcher is
        // removed, so no callbacks reach the activity after unbind.
        super.unbind();

        target.etShopIntroduce = null;
        target.tvWords = null;

        ((TextView) viewEtShopIntroduce).removeTextChangedListener(etShopIntroduceTextWatcher);
        etShopIntroduceTextWatcher = null;
        viewEtShopIntroduce = null;
    }
}
