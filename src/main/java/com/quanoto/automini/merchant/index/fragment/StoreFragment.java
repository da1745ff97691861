/*
 * Shows the merchant's store tab: a title bar with a message icon, the store name and service
 * expiry, a mini-program service strip, an open-store guide, a menu list filled from the server,
 * and an ad card. Three loaders, refreshMenu, getDataFromServer and getAdData, always run together
 * when the tab becomes selected, when onResume finds the tab shown, or when an event with code 52
 * arrives. Each response writes straight into the bound views, after checking that one of them is
 * still non-null. The last store response is kept in mBean so the click handlers can route by its
 * status codes. A quick-pay jump asked for through jump() either starts at once or waits for the
 * next menu response.
 */
package com.quanoto.automini.merchant.index.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.base.BaseFragment;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.index.MsgListActivity;
import com.quanoto.automini.merchant.index.adapter.OpenStoreAdapter;
import com.quanoto.automini.merchant.index.bean.IndexStoreBean;
import com.quanoto.automini.merchant.index.bean.OpenShopGuideBean;
import com.quanoto.automini.merchant.index.bean.OpenStoreBean;
import com.quanoto.automini.merchant.order.ui.OrderTaskStateActivity;
import com.quanoto.automini.merchant.order.ui.adapter.MainTabSelectListener;
import com.quanoto.automini.merchant.shop.activity.QuickPayRecordActivity;
import com.quanoto.automini.merchant.shop.activity.ShopInfoActivity;
import com.quanoto.automini.merchant.shop.adapter.ShopAdapter;
import com.quanoto.automini.merchant.shop.bean.ShopMenuBean;
import com.quanoto.automini.merchant.view.AdBannerView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.FullyLinearLayoutManager;
import com.quanoto.automini.merchant.view.OpenStoreGuideView;
import com.quanoto.automini.merchant.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MainTabSelectListener so the hosting tab container can report selection; isShow
 * mirrors that state and decides whether onResume reloads.
 */
public class StoreFragment extends BaseFragment implements MainTabSelectListener {

    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_set_store_info)
    TextView mTvSetStoreInfo;
    @BindView(R.id.rv_store)
    RecyclerView mRvShop;
    @BindView(R.id.sv_store)
    NestedScrollView mSvStore;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.v_open_store)
    OpenStoreGuideView mVOpenStore;
    @BindView(R.id.cv_ad_bg)
    CardView mCvAdBg;
    @BindView(R.id.ad_bottom_store)
    AdBannerView mAdBottomStore;
    @BindView(R.id.ll_small_program)
    LinearLayout mLlSmallProgram;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rl_store_info)
    RelativeLayout mRlStoreInfo;
    @BindView(R.id.tv_open_status)
    TextView mTvOpenStatus;
    @BindView(R.id.title_view)
    CommonTitleView mTitleView;
    /**
     * Preference key for whether the open-store guide is shown. A missing value reads as true.
     * This class only ever writes false, in hiddenOpenGuide, so once hidden the guide stays hidden
     * on later starts.
     */
    private static final String KEY_CLOSE = "key_close";
    ShopAdapter adapter;
    /**
     * Last non-empty store response, read by topClick and the order-status click; until one
     * arrives, both clicks do nothing.
     */
    IndexStoreBean mBean;
    Unbinder unbinder;
    /**
     * Set by jump() when the quick-pay list cannot open at once; cleared by whichever path finally
     * opens it.
     */
    private boolean pengdingJumpToQuickPayList = false;
    /**
     * True while this tab is selected, so returning to the foreground reloads only the visible
     * tab.
     */
    private boolean isShow = false;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_store;
    }

    /**
     * The adapter must exist before initMenu attaches it to the list. The guide visibility is
     * applied last because it replaces the list's layout params.
     */
    @Override
    protected void initViewsAndEvents() {
        mTitleView.showDivider(false);
        mTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                UmsAgent.onEvent(getActivity(), "a_yundian_shop_set_025");
                MsgListActivity.startMsgActivity(getActivity());
            }
        });
        // The cast requires the host activity to be a BaseActivity.
        adapter = new ShopAdapter((BaseActivity) getActivity());
        mVOpenStore.initView(getActivity(), new OpenStoreGuideView.Listener() {
            @Override
            public void callBack() {
                showSureHiddenDialog();
            }
        });
        initMenu();
        isShowOpenGuide(SharedPrefUtil.getBoolean(BaseContext.getInstance(), KEY_CLOSE, true));
    }


    /**
     * Only the confirm button hides the guide, and hiding also persists the choice through
     * hiddenOpenGuide.
     */
    private void showSureHiddenDialog() {
        DialogManager.getInstance().creatConfirmDialog(getActivity(), "确定隐藏吗?")
                .setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmsAgentUtil.onEvent("a_yundian_shop_set_017");
                        hiddenOpenGuide();
                    }
                })
                .setContent("隐藏后可前往“设置-开店引导”中查看")
                .show();
    }


    private void initMenu() {
        FullyLinearLayoutManager gridLayoutManager = new FullyLinearLayoutManager(getActivity());
        // A transparent divider of dp_15 height only spaces the menu items apart.
        mRvShop.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.dp_15)
                .build());
        if (mRvShop != null) {
            mRvShop.setLayoutManager(gridLayoutManager);
            mRvShop.setAdapter(adapter);
        }
        mRvShop.setHasFixedSize(true);
        // With nested scrolling disabled, the list does not take scroll gestures itself.
        mRvShop.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Code 56 must carry a non-null Boolean, which picks the filled or empty message icon. Code 52
     * reloads the same three sources as a tab selection, whether or not isShow is set. Other codes
     * are passed only to the base class.
     */
    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        super.onMsgEvent(eventBusCenter);
        if (eventBusCenter.getEvenCode() == 56) {
            boolean hasMessage = (Boolean) eventBusCenter.getData();
            if (hasMessage) {
                mTitleView.setRightImg(R.mipmap.ic_msg);
            } else {
                mTitleView.setRightImg(R.mipmap.ic_un_msg);
            }
        } else if (eventBusCenter.getEvenCode() == 52) {
            refreshMenu();
            getDataFromServer();
            getAdData();
        }

    }

    /**
     * Left empty: loading is driven by tab selection, onResume and code 52 events instead.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Asks the banner for the fixed slot key and shows the ad card only when the banner reports
     * content. The null checks cover a callback that arrives after the views are unbound.
     */
    private void getAdData() {
        mAdBottomStore.getAd("YD_SHOP_MANAGER_DV", new AdBannerView.OnAdResultListener() {
            @Override
            public void onNull() {
                if (mCvAdBg != null) {
                    mCvAdBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNonNull() {
                if (mCvAdBg != null) {
                    mCvAdBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Hides the guide and gives the list MATCH_PARENT params with a -34dp top margin, so it pulls
     * up into the space above it; the other sides keep 15dp. Writing false under KEY_CLOSE makes
     * every later start take this path too.
     */
    private void hiddenOpenGuide() {
        mVOpenStore.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(CommonUtils.dip2px(getContext(), 15), CommonUtils.dip2px(getContext(), -34), CommonUtils.dip2px(getContext(), 15), CommonUtils.dip2px(getContext(), 15));
        mRvShop.setLayoutParams(layoutParams);
        SharedPrefUtil.saveBoolean(BaseContext.getInstance(), KEY_CLOSE, false);
    }

    private void isShowOpenGuide(boolean flag) {
        if (flag) {
            showOpenGuide();
        } else {
            hiddenOpenGuide();
        }
    }

    /**
     * Same params as hiddenOpenGuide but with an ordinary 15dp top margin; it does not touch the
     * stored preference.
     */
    private void showOpenGuide() {
        mVOpenStore.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(CommonUtils.dip2px(getContext(), 15), CommonUtils.dip2px(getContext(), 15), CommonUtils.dip2px(getContext(), 15), CommonUtils.dip2px(getContext(), 15));
        mRvShop.setLayoutParams(layoutParams);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            refreshMenu();
            getDataFromServer();
            getAdData();
        }
    }

    /**
     * Fires two independent requests whose responses may arrive in either order, each observed on
     * the main thread. The store response is applied only while mTvStoreName is still bound. The
     * guide response is applied only when it is non-null and the guide view is bound.
     */
    private void getDataFromServer() {
        JyAPIUtil.jyApi.getShopIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<IndexStoreBean>(getActivity()) {
                    @Override
                    public void onResponse(IndexStoreBean result) {
                        if (mTvStoreName != null) {
                            setDataToWidge(result);
                        }
                    }
                });
        JyAPIUtil.jyApi.openShopGuide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OpenShopGuideBean>(getActivity()) {
                    @Override
                    public void onResponse(OpenShopGuideBean result) {
                        if (result != null && mVOpenStore != null) {
                            setOpenShopGuide(result);
                        }
                    }
                });
    }

    /**
     * An empty response is ignored and leaves mBean unchanged. appletStatus 1 to 4 show the
     * mini-program strip with a status line and button label, 5 hides the strip, and any other
     * value leaves it as it was. For status 2 with expireDay 7, the line shows the remaining-days
     * text with 7 inserted.
     */
    private void setDataToWidge(IndexStoreBean result) {
        if (CheckUtil.isEmpty(result)) {
            return;
        } else {
            mBean = result;
            if (!CheckUtil.isEmpty(result.appletStatus)) {
                switch (result.appletStatus) {
                    case 1:
                        mLlSmallProgram.setVisibility(View.VISIBLE);
                        mTvOpenStatus.setText("您还未开通小程序服务");
                        mTvBuy.setText("去购买");
                        break;
                    case 2:
                        mLlSmallProgram.setVisibility(View.VISIBLE);
                        mTvOpenStatus.setText("您的小程序服务还剩" +
                                +result.expireDay + "天 ");
                        mTvBuy.setText("去续费");
                        break;
                    case 3:
                        mLlSmallProgram.setVisibility(View.VISIBLE);
                        mTvOpenStatus.setText("您的服务已过期");
                        mTvBuy.setText("去续费");
                        break;
                    case 4:
                        mLlSmallProgram.setVisibility(View.VISIBLE);
                        mTvOpenStatus.setText("您的小程序服务已被停用");
                        mTvBuy.setText("联系客服");
                        break;
                    case 5:
                        mLlSmallProgram.setVisibility(View.GONE);
                        break;
                }
            }
            // An empty merchantName keeps the previously shown name, while an empty expireTime
            // always replaces the date with the pending-service text.
            if (!CheckUtil.isEmpty(result.merchantName)) {
                mTvStoreName.setText(result.merchantName);
            }
            mTvEndTime.setText(!TextUtils.isEmpty(result.expireTime) ? "服务有效期至" + result.expireTime : "待开通服务");
            // openStatus 1 to 3 pick the order-status label; a missing or other value keeps the
            // previous text.
            if (!CheckUtil.isEmpty(result.openStatus))
                switch (result.openStatus) {
                    case 1:
                        mTvOrderStatus.setText(R.string.str_dong);
                        break;
                    case 2:
                        mTvOrderStatus.setText(R.string.str_close);
                        break;
                    case 3:
                        mTvOrderStatus.setText(R.string.str_stop_shop);
                        break;
                }
        }
    }

    /**
     * Builds the five guide steps in fixed order and pairs each icon with its completion flag from
     * the response. The first step is always passed false. A new adapter is created and attached
     * on each call, replacing the one the guide view held.
     */
    private void setOpenShopGuide(OpenShopGuideBean result) {
        List<OpenStoreBean> list = new ArrayList<>();
        int[] resources = new int[]{R.drawable.ic_reg_store, R.drawable.ic_authority, R.drawable.ic_open, R.drawable.ic_repair, R.drawable.ic_publish};
        for (int i = 0; i < resources.length; i++) {
            if (i == 0) {
                list.add(new OpenStoreBean(resources[i], false));
            }
            if (i == 1) {
                list.add(new OpenStoreBean(resources[i], result.accredit));
            }
            if (i == 2) {
                list.add(new OpenStoreBean(resources[i], result.serverOpen));
            }
            if (i == 3) {
                list.add(new OpenStoreBean(resources[i], result.decoration));
            }
            if (i == 4) {
                list.add(new OpenStoreBean(resources[i], result.hasPublished));
            }
        }
        mVOpenStore.mAdapter = new OpenStoreAdapter(getActivity());
        mVOpenStore.mGv.setAdapter(mVOpenStore.mAdapter);
        mVOpenStore.mAdapter.setDatas(list);
    }

    @Override
    protected View isNeedLec() {
        return null;
    }


    /**
     * Loads the menu items into the shared adapter. Focus is moved to the title view straight
     * after subscribing, not when the response arrives.
     */
    private void refreshMenu() {
        JyAPIUtil.jyApi.getMerchantMenu().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopMenuBean>() {
                    @Override
                    public void onResponse(ShopMenuBean result) {
                        if (result != null && mRvShop != null) {
                            adapter.setDatas(result.data);
                            // A pending quick-pay jump runs 1 second after the menu data is set,
                            // and only if jump() asked for it before this response arrived and the
                            // fragment is still attached.
                            mRvShop.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (pengdingJumpToQuickPayList && isAdded()) {
                                        pengdingJumpToQuickPayList = false;
                                        startActivity(new Intent(getActivity(), QuickPayRecordActivity.class));
                                    }
                                }
                            }, 1000);
                        }
                    }
                });
        if (!CheckUtil.isEmpty(mTitleView)) {
            mTitleView.setFocusable(true);
            mTitleView.setFocusableInTouchMode(true);
            mTitleView.requestFocus();
        }
    }


    /**
     * One handler for the three clickable views. The order-status click opens the task screen only
     * once a store response with an openStatus has arrived.
     */
    @OnClick({R.id.tv_buy, R.id.tv_order_status, R.id.tv_set_store_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy:
                topClick();
                break;
            case R.id.tv_order_status:
                UmsAgent.onEvent(getActivity(), "a_yundian_shop_icon_004");
                if (!CheckUtil.isEmpty(mBean) && !CheckUtil.isEmpty(mBean.openStatus)) {
                    OrderTaskStateActivity.toTaskStatus(getActivity(), mBean.openStatus);
                }
                break;
            case R.id.tv_set_store_info:
                UmsAgent.onEvent(getActivity(), "a_yundian_shop_icon_003");
                startActivity(new Intent(BaseContext.getInstance(), ShopInfoActivity.class));
                break;
        }
    }

    /**
     * Routes the strip's button by appletStatus. Status 1 opens the purchase web page with request
     * code 111. Statuses 2 and 3 open the same page with request code 112. Status 4 shows a
     * confirm dialog that places the support call on confirm. Status 5 or any other value does
     * nothing, as does a click before any store response.
     */
    private void topClick() {
        if (!CheckUtil.isEmpty(mBean)) {
            switch (mBean.appletStatus) {
                case 1:
                    WebviewActivity.startActivityForResult(getActivity(), "https://pay.example/#/rechargeForWeixin", getString(R.string.quick_pay_percharse_service), 111);
                    break;
                case 2:
                case 3:
                    WebviewActivity.startActivityForResult(getActivity(), "https://pay.example/#/rechargeForWeixin", getString(R.string.quick_pay_percharse_service), 112);
                    break;
                case 4:
                    Dialog dialog = DialogManager.getInstance().creatConfirmDialog(getActivity(), "400-000-0000")
                            .setConfirmClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIUtil.call(BaseContext.getInstance(), "4000000000");
                                }
                            });
                    dialog.show();
                    break;
            }
        }
    }


    /**
     * Records the selection for onResume. On selection it logs the page event and reloads all
     * three sources; deselection only clears isShow.
     */
    @Override
    public void onTabSelectStateChanged(boolean selected) {
        isShow = selected;
        if (selected) {
            UmsAgent.onEvent(getActivity(), "a_yundian_shop_PAGE");
            refreshMenu();
            getDataFromServer();
            getAdData();
        }
    }


    /**
     * The bundle must be non-null. A pendingItem of quick_pay_list opens the list at once if the
     * fragment is resumed and the adapter exists; otherwise the flag waits for refreshMenu's
     * delayed task. Any other value clears a jump that was still pending.
     */
    public void jump(Bundle bundle) {
        String pendingItem = bundle.getString("pendingItem");
        pengdingJumpToQuickPayList = "quick_pay_list".equals(pendingItem);
        //如果直接跳转
        if (pengdingJumpToQuickPayList && isResumed() && adapter != null) {
            pengdingJumpToQuickPayList = false;
            startActivity(new Intent(getActivity(), QuickPayRecordActivity.class));
        }
    }

    /**
     * Binds the views after the base class inflates the layout. The binder is kept so
     * onDestroyView can release them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
