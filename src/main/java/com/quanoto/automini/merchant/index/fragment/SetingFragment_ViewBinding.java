/*
 * Connects a screen of eleven clickable views to its SetingFragment. The constructor looks up each
 * view by id in the inflated layout, stores it on the matching fragment field, and sends its
 * clicks to the single target.onClick(View). unbind() reverses both steps. The constructor must
 * run on the UI thread before the fragment reads any of those fields, and unbind() must follow it
 * exactly once.
 */
package com.quanoto.automini.merchant.index.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseFragment_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

/**
 * T is bounded by SetingFragment so the constructor can write the fragment's view fields and call
 * its onClick directly.
 */
public class SetingFragment_ViewBinding<T extends SetingFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Every bound row is also a click target of onClick; they are kept so that unbind() can detach
   * their listeners.
   */
  private View viewMiOpenShop;

  private View viewTitleView;

  private View viewMiAppUpdate;

  private View viewMiAccount;

  private View viewMiMiniAppState;

  private View viewMiTwoCodeShare;

  private View viewMiCustomerServicePhone;

  private View viewMiAppService;

  private View viewMiAboutShouba;

  private View viewMiMiniAppAuthorized;

  private View viewRlTwoCodeShare;

  @UiThread
  public SetingFragment_ViewBinding(final T target, View source) {
    // The base binding receives only the context, not the view tree, so every lookup for this
    // screen happens below.
    super(target, source.getContext());

    View view;
    // findRequiredView throws an exception naming this field and method when the id is missing
    // from the layout. A layout without this row therefore stops the binding from being built
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mi_open_shop, "field 'mMiOpenShop' and method 'onClick'");
    // castView checks that the found view is a MenuItem. Another widget type under this id fails
    // here with a message rather than later at first use.
    target.mMiOpenShop = Utils.castView(view, R.id.mi_open_shop, "field 'mMiOpenShop'", MenuItem.class);
    viewMiOpenShop = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its reset runs on the
    // main thread, so a double tap reaches onClick once. All eleven views share that one onClick,
    // which has to tell them apart by the view it receives (p0).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is made clickable like the menu rows, so its clicks reach the same onClick
    // with the title view as the argument.
    view = Utils.findRequiredView(source, R.id.title_view, "field 'mTitleView' and method 'onClick'");
    target.mTitleView = Utils.castView(view, R.id.title_view, "field 'mTitleView'", CommonTitleView.class);
    viewTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_app_update, "field 'mMiAppUpdate' and method 'onClick'");
    target.mMiAppUpdate = Utils.castView(view, R.id.mi_app_update, "field 'mMiAppUpdate'", MenuItem.class);
    viewMiAppUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_account, "field 'mMiAccount' and method 'onClick'");
    target.mMiAccount = Utils.castView(view, R.id.mi_account, "field 'mMiAccount'", MenuItem.class);
    viewMiAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_mini_app_state, "field 'mMiMiniAppState' and method 'onClick'");
    target.mMiMiniAppState = Utils.castView(view, R.id.mi_mini_app_state, "field 'mMiMiniAppState'", MenuItem.class);
    viewMiMiniAppState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_two_code_share, "field 'mMiTwoCodeShare' and method 'onClick'");
    target.mMiTwoCodeShare = Utils.castView(view, R.id.mi_two_code_share, "field 'mMiTwoCodeShare'", MenuItem.class);
    viewMiTwoCodeShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_customer_service_phone, "field 'mMiCustomerServicePhone' and method 'onClick'");
    target.mMiCustomerServicePhone = Utils.castView(view, R.id.mi_customer_service_phone, "field 'mMiCustomerServicePhone'", MenuItem.class);
    viewMiCustomerServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id mi_app_service is stored in the field mMiRuler. Search by both names when
    // changing this row.
    view = Utils.findRequiredView(source, R.id.mi_app_service, "field 'mMiRuler' and method 'onClick'");
    target.mMiRuler = Utils.castView(view, R.id.mi_app_service, "field 'mMiRuler'", MenuItem.class);
    viewMiAppService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_about_shouba, "field 'mMiAboutShouba' and method 'onClick'");
    target.mMiAboutShouba = Utils.castView(view, R.id.mi_about_shouba, "field 'mMiAboutShouba'", MenuItem.class);
    viewMiAboutShouba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_mini_app_authorized, "field 'mMiMiniAppAuthorized' and method 'onClick'");
    target.mMiMiniAppAuthorized = Utils.castView(view, R.id.mi_mini_app_authorized, "field 'mMiMiniAppAuthorized'", MenuItem.class);
    viewMiMiniAppAuthorized = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two_code_share, "field 'mRlTwoCodeShare' and method 'onClick'");
    // The last target is a RelativeLayout, not a MenuItem, so castView checks for that type here.
    target.mRlTwoCodeShare = Utils.castView(view, R.id.rl_two_code_share, "field 'mRlTwoCodeShare'", RelativeLayout.class);
    viewRlTwoCodeShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target usable for the clearing below, even if the base class's
    // unbind clears its own reference.
    T target = this.target;
    super.unbind();

    // Nulling the fragment's fields drops its references to views of the old layout.
    target.mMiOpenShop = null;
    target.mTitleView = null;
    target.mMiAppUpdate = null;
    target.mMiAccount = null;
    target.mMiMiniAppState = null;
    target.mMiTwoCodeShare = null;
    target.mMiCustomerServicePhone = null;
    target.mMiRuler = null;
    target.mMiAboutShouba = null;
    target.mMiMiniAppAuthorized = null;
    target.mRlTwoCodeShare = null;

    // Each stored view loses its listener, which holds the target, and then its field is nulled. A
    // second unbind() would therefore call setOnClickListener on null.
    viewMiOpenShop.setOnClickListener(null);
    viewMiOpenShop = null;
    viewTitleView.setOnClickListener(null);
    viewTitleView = null;
    viewMiAppUpdate.setOnClickListener(null);
    viewMiAppUpdate = null;
    viewMiAccount.setOnClickListener(null);
    viewMiAccount = null;
    viewMiMiniAppState.setOnClickListener(null);
    viewMiMiniAppState = null;
    viewMiTwoCodeShare.setOnClickListener(null);
    viewMiTwoCodeShare = null;
    viewMiCustomerServicePhone.setOnClickListener(null);
    viewMiCustomerServicePhone = null;
    viewMiAppService.setOnClickListener(null);
    viewMiAppService = null;
    viewMiAboutShouba.setOnClickListener(null);
    viewMiAboutShouba = null;
    viewMiMiniAppAuthorized.setOnClickListener(null);
    viewMiMiniAppAuthorized = null;
    viewRlTwoCodeShare.setOnClickListener(null);
    viewRlTwoCodeShare = null;
  }
}
