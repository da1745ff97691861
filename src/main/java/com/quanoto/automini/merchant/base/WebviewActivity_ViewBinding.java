/*
 * Binds the activity's title bar, web view and progress bar fields to the inflated layout by view
 * id, failing with the field name if a view is missing, and clears them again on unbind.
 */
package com.quanoto.automini.merchant.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class WebviewActivity_ViewBinding<T extends WebviewActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public WebviewActivity_ViewBinding(T target, View source) {
        // The base binding is set up first, then this class's three fields are filled.
        super(target, source.getContext());

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTitleView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.html, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The target is read before the base unbind, and then its view fields are cleared so the
        // activity no longer holds the views.
        T target = this.target;

        super.unbind();

        target.titleView = null;
        target.webView = null;
        target.progressBar = null;
    }
}
