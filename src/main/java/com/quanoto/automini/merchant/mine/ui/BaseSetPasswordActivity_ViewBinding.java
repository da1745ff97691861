/*
 * Connects BaseSetPasswordActivity to its layout. The constructor looks up each required view by
 * id, casts it into the matching target field, and attaches listeners that forward to the target's
 * methods. unbind detaches those same listeners and nulls every field. The views that carry
 * listeners are also kept in the *Bound fields so unbind can still reach them after the target
 * fields are cleared.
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
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class BaseSetPasswordActivity_ViewBinding<T extends BaseSetPasswordActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove exactly this watcher instance from the view.
     */
    private TextWatcher passWordWatcher;
    private View passWordBound;
    private TextWatcher affirmWordWatcher;
    private View affirmWordBound;
    private View confirmBound;

    @UiThread
    public BaseSetPasswordActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
        // Looked up as a plain View first because it both fills a field and receives a watcher;
        // the string names the field and method for the error raised when the id is missing.
        View passWordView = Utils.findRequiredView(source, R.id.pass_word, "field 'etPassword' and method 'afterCodeTextChanged'");
        target.etPassword = Utils.castView(passWordView, R.id.pass_word, "field 'etPassword'", CleanableEditText.class);
        passWordBound = passWordView;
        passWordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback requested
            // on the target method; the other two callbacks do nothing.
            @Override
            public void afterTextChanged(Editable s) {
                target.afterCodeTextChanged(s);
            }
        };
        ((TextView) passWordView).addTextChangedListener(passWordWatcher);
        View affrimView = Utils.findRequiredView(source, R.id.affirm_word, "field 'etAffirmWord' and method 'afterNameTextChanged'");
        target.etAffirmWord = Utils.castView(affrimView, R.id.affirm_word, "field 'etAffirmWord'", CleanableEditText.class);
        affirmWordBound = affrimView;
        affirmWordWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterNameTextChanged(s);
            }
        };
        ((TextView) affrimView).addTextChangedListener(affirmWordWatcher);
        View confirmView = Utils.findRequiredView(source, R.id.confirm, "field 'tvConfirm' and method 'confirm'");
        target.tvConfirm = Utils.castView(confirmView, R.id.confirm, "field 'tvConfirm'", TextView.class);
        confirmBound = confirmView;
        // Debouncing listener, so a second tap in quick succession is ignored rather than calling
        // confirm twice.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local and used for all clearing after the base unbind runs.
        T target = this.target;

        super.unbind();

        target.titleView = null;
        target.etPassword = null;
        target.etAffirmWord = null;
        target.tvConfirm = null;
        ((TextView) passWordBound).removeTextChangedListener(passWordWatcher);
        passWordWatcher = null;
        passWordBound = null;
        ((TextView) affirmWordBound).removeTextChangedListener(affirmWordWatcher);
        affirmWordWatcher = null;
        affirmWordBound = null;
        // Listeners are removed from the views before the references are dropped, so the views no
        // longer call back into the activity after unbinding.
        confirmBound.setOnClickListener(null);
        confirmBound = null;
    }
}
