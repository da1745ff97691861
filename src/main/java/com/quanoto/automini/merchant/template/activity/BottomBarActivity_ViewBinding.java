package com.quanoto.automini.merchant.template.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

/**
 * Looks up the title view and the list view in the inflated layout by id, type-checks them, and
 * stores them on the activity; Butter Knife's findRequiredViewAsType throws if either view is
 * missing or has the wrong type. unbind first runs the base unbind, then clears both fields so the
 * activity stops holding the views.
 */
public class BottomBarActivity_ViewBinding<T extends BottomBarActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public BottomBarActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    target.titleView = Utils.findRequiredViewAsType(source, R.id.index_title, "field 'titleView'", CommonTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_bar, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.titleView = null;
    target.mListView = null;
  }
}
