/*
 * Wires StoreFragment to its layout. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the target. For the store-info, order-status and buy views
 * it also installs a debounced click listener that forwards to the target's onClick. Those three
 * views are kept in fields so that unbind, after nulling every bound field on the target, can
 * detach their listeners. The base binding is constructed first and unbound first.
 */
package com.quanoto.automini.merchant.index.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseFragment_ViewBinding;
import com.quanoto.automini.merchant.view.AdBannerView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.OpenStoreGuideView;

public class StoreFragment_ViewBinding<T extends StoreFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Holds the store-info view only so unbind can clear its click listener; the next two fields do
   * the same for the order-status and buy views.
   */
  private View view2131297180;

  private View view2131297148;

  private View view2131297080;

  @UiThread
  public StoreFragment_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", CommonTitleView.class);
    target.mLlSmallProgram = Utils.findRequiredViewAsType(source, R.id.ll_small_program, "field 'mLlSmallProgram'", LinearLayout.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_set_store_info, "field 'mTvSetStoreInfo' and method 'onClick'");
    target.mTvSetStoreInfo = Utils.castView(view, R.id.tv_set_store_info, "field 'mTvSetStoreInfo'", TextView.class);
    view2131297180 = view;
    // DebouncingOnClickListener ignores a repeat click until the first one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus' and method 'onClick'");
    target.mTvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVOpenStore = Utils.findRequiredViewAsType(source, R.id.v_open_store, "field 'mVOpenStore'", OpenStoreGuideView.class);
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'mRvShop'", RecyclerView.class);
    target.mSvStore = Utils.findRequiredViewAsType(source, R.id.sv_store, "field 'mSvStore'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdBottomStore = Utils.findRequiredViewAsType(source, R.id.ad_bottom_store, "field 'mAdBottomStore'", AdBannerView.class);
    target.mRlStoreInfo = Utils.findRequiredViewAsType(source, R.id.rl_store_info, "field 'mRlStoreInfo'", RelativeLayout.class);
    target.mTvOpenStatus = Utils.findRequiredViewAsType(source, R.id.tv_open_status, "field 'mTvOpenStatus'", TextView.class);
    target.mCvAdBg = Utils.findRequiredViewAsType(source, R.id.cv_ad_bg, "field 'mCvAdBg'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = (T) this.target;
    super.unbind();

    target.mTitleView = null;
    target.mLlSmallProgram = null;
    target.mTvStoreName = null;
    target.mTvEndTime = null;
    target.mTvSetStoreInfo = null;
    target.mTvOrderStatus = null;
    target.mVOpenStore = null;
    target.mRvShop = null;
    target.mSvStore = null;
    target.mTvBuy = null;
    target.mAdBottomStore = null;
    target.mRlStoreInfo = null;
    target.mTvOpenStatus = null;
    target.mCvAdBg = null;

    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
  }
}
