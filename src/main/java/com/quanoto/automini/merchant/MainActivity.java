/*
 * Hosts the merchant app's three bottom tabs: a fragment list shown in a pager, with a custom tab
 * view for each page. Setup sets the push alias, runs the update check, binds the user id, and
 * adds a bar height animation driven by tab-visibility events, then picks a first tab after one
 * second. Intents with one of the goto actions set pendingItemIndex in processIntent, and each
 * onResume applies it two seconds later. For index 3 it does not switch; it shows a confirm dialog
 * that opens the quick pay list in the store tab. Page changes are passed to fragments that listen
 * for tab selection, and back must be pressed twice within three seconds to finish.
 */
package com.quanoto.automini.merchant;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.Utils.ApkUpdateManager;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.account.UserManger;
import com.quanoto.automini.merchant.account.bean.CommonResponseBean;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.index.fragment.DeskFragment;
import com.quanoto.automini.merchant.index.fragment.SetingFragment;
import com.quanoto.automini.merchant.index.fragment.StoreFragment;
import com.quanoto.automini.merchant.miniapp.MainActivityTabVisibleEvent;
import com.quanoto.automini.merchant.order.push.PushHelper;
import com.quanoto.automini.merchant.order.ui.adapter.MainTabSelectListener;
import com.quanoto.automini.merchant.shop.fragment.ShopFragment;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.NoScrollViewPager;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "MainActivity";
    /**
     * Intent actions read by processIntent, each mapped to a pending index: order 1, reservation
     * 2, quick pay list 3.
     */
    public static final String ACTION_GOTO_ORDER = "goto_order";
    public static final String ACTION_GOTO_QUICK_PAY_LIST = "action_goto_quick_pay_list";
    public static final String ACTION_GOTO_RESERVATION_ORDER = "goto_reservation_order";
    public static final String KEY_FIRST_IN = "key_first_in";
    public static int fragmentPosition = -1;
    /**
     * Tab titles by position; it needs at least as many entries as the adapter has pages, since
     * the tab loop indexes it directly.
     */
    @BindArray(R.array.mainTabBottomTitle)
    String[] titles;
    @BindView(R.id.viewPagerMain)
    NoScrollViewPager viewPagerMain;
    @BindView(R.id.bottomNavigation)
    TabLayout tabNavigation;
    private MainFragmentStatePagerAdapter mainAdapter;
    /**
     * Icon selectors in the same order as the fragments: desk, store, setting.
     */
    private int[] images = {R.drawable.selector_main_tab_desk,
            R.drawable.selector_main_tab_store, R.drawable.selector_main_tab_setting};
    private boolean hasReservationOrder = true;
    private ArrayList<Fragment> fragments = new ArrayList<>(3);
    /**
     * Tab index waiting to be applied on resume, or -1 for none; 3 is not a page but the quick pay
     * list request.
     */
    private int pendingItemIndex = -1;

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViewsAndEvents() {

        // Reads the launching intent into pendingItemIndex, plus the alert text for the quick pay
        // action.
        processIntent(getIntent());
        // The tabs are linked before the adapter exists; TabLayout follows the pager's later
        // adapter and builds one tab per page, which the loop below relies on.
        tabNavigation.setupWithViewPager(viewPagerMain);

        fragments.add(new DeskFragment());
        fragments.add(new StoreFragment());
        fragments.add(new SetingFragment());
        mainAdapter = new MainFragmentStatePagerAdapter(this, fragments);
        // With three pages, a limit of two keeps every fragment alive whichever tab is shown.
        viewPagerMain.setOffscreenPageLimit(2);
        viewPagerMain.setAdapter(mainAdapter);
        viewPagerMain.addOnPageChangeListener(this);
        viewPagerMain.setNoScroll(true);
        // getTabAt(i) is non-null here only because a tab exists for each adapter page.
        for (int i = 0; i < mainAdapter.getCount(); ++i) {
            TabLayout.Tab tab = tabNavigation.getTabAt(i);
            tab.setCustomView(R.layout.tab_main_activity_view);
            View tabView = tab.getCustomView();
            ((TextView) tabView.findViewById(R.id.textView)).setText(titles[i]);
            ((ImageView) tabView.findViewById(R.id.image)).setImageResource(images[i]);
        }
        // The alias is the merchant code, or an empty string when the code is null.
        if (UserInfoHelper.getInstance().getUserInfo() != null && UserInfoHelper.getInstance().isLogin()) {
            PushHelper.setJPushAlias(UserInfoHelper.getInstance().getMerchantCode() == null ? "" : UserInfoHelper.getInstance().getMerchantCode());
        }
        // Writes a boolean under "isFirst", a key separate from KEY_FIRST_IN, which drives the
        // first tab choice below.
        SharedPrefUtil.saveBoolean(MainActivity.this, "isFirst", true);
        // 底部导航栏显示/隐藏时做高度动画
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<MainActivityTabVisibleEvent>() {
            private int height = 0;
            private boolean visibale = true;

            @Override
            public void onEvent(final MainActivityTabVisibleEvent value) {
                if(visibale!=value.visible){
                    visibale = value.visible;
                    // Height is read while it is still 0, so if the bar measures 0 now, the
                    // updates are skipped and the next change event tries again.
                    if (height == 0) {
                        height = tabNavigation.getHeight();
                    }
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (height != 0) {
                                ViewGroup.LayoutParams layoutParams = tabNavigation.getLayoutParams();
                                // The sign is 1 when showing and -1 when hiding, so showing grows
                                // from 0 to height and hiding shrinks from height to 0; for height
                                // 120 at fraction 0.25, showing gives 30 and hiding gives -30 +
                                // 120 = 90.
                                layoutParams.height = (int) ((value.visible ? 1 : 0 - 1) * (int) ((float) (Float) animation.getAnimatedValue() * height) + (value.visible ? 0 : height));
                                tabNavigation.setLayoutParams(layoutParams);
                            }
                        }
                    });
                    valueAnimator.setDuration(200);
                    valueAnimator.start();
                }


            }
        });
        // The third argument is the inverse of the stored relevance-mini flag, which onMsgEvent
        // sets true on event code 50.
        ApkUpdateManager.getInstance().checkVersion(this, false, !UserManger.getRelevanceMini(this));
        if (BaseContext.getInstance().getUserInfo() != null && BaseContext.getInstance().getUserInfo().getId() != null) {
            UmsAgent.bindUserid(this, BaseContext.getInstance().getUserInfo().getId());
        }
        // The default "0" marks the first launch: that run opens tab 1 and stores "1", and every
        // later run opens tab 0. The value is read now but applied one second later.
        final String isFirst = SharedPrefUtil.getString(this, KEY_FIRST_IN, "0");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("0".equals(isFirst)) {
                    viewPagerMain.setCurrentItem(1);
                    SharedPrefUtil.saveString(MainActivity.this, KEY_FIRST_IN, "1");
                } else {
                    viewPagerMain.setCurrentItem(0);
                }

            }
        }, 1 * 1000);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume; the result goes out as event code 56.
        getPushMessage();

        // Runs two seconds after each resume and does nothing when no index is pending.
        viewPagerMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pendingItemIndex == -1) {
                    return;
                }
                // Index 3 does not switch directly; it asks for confirmation first.
                // pendingItemIndex and the alert text are both cleared as soon as the dialog shows.
                if (pendingItemIndex == 3) {
                    dialog = DialogManager.getInstance().creatConfirmDialog(MainActivity.this, pendingItemContent)
                            .setIsCanceledOnTouchOutside(false)
                            .setConfirm(R.string.goto_check, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Position 1 holds the StoreFragment added in
                                    // initViewsAndEvents, so this cast holds only while that order
                                    // stays.
                                    StoreFragment shopFragment = ((StoreFragment) fragments.get(1));
                                    Bundle bundle;
                                    // Existing arguments are reused, so keys already set on the
                                    // fragment are kept alongside pendingItem.
                                    if (shopFragment.getArguments() == null) {
                                        bundle = new Bundle();
                                        shopFragment.setArguments(bundle);
                                    } else {
                                        bundle = shopFragment.getArguments();
                                    }
                                    bundle.putString("pendingItem", "quick_pay_list");
                                    shopFragment.jump(bundle);
                                    viewPagerMain.setCurrentItem(1);
                                    tabNavigation.getTabAt(1).select();
                                    pendingItemIndex = -1;
                                }
                            });
                    dialog.setCancleText(getString(R.string.common_cancel));
                    dialog.setCancelable(false);
                    dialog.show();
                    pendingItemContent = "";
                    pendingItemIndex = -1;
                } else {
                    // Indices 1 and 2 come from processIntent and are valid pages of the three-tab
                    // adapter.
                    viewPagerMain.setCurrentItem(pendingItemIndex);
                    tabNavigation.getTabAt(pendingItemIndex).select();
                    pendingItemIndex = -1;
                }

            }
        }, 2 * 1000);
    }

    /**
     * Asks the server whether new messages exist and, on the main thread, posts the Boolean as an
     * EventBusCenter with code 56.
     */
    public void getPushMessage() {
        JyAPIUtil.jyApi.hasNewMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<CommonResponseBean<Boolean>>() {
            @Override
            public void onResponse(CommonResponseBean<Boolean> result) {
                EventBus.getDefault().post(new EventBusCenter<Boolean>(56, result.data));
            }
        });
    }


    @Override
    public void loadData() {

    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        // Only event code 50 is handled, and it records the relevance-mini flag as true; null and
        // other codes are ignored.
        if (eventBusCenter != null && eventBusCenter.getEvenCode() == 50) {
            UserManger.setRelevanceMini(this, true);
        }
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("onpage--", "position");
        // Tells every fragment that implements MainTabSelectListener whether it is now the
        // selected one, so only the fragment at position gets true.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof MainTabSelectListener) {
                ((MainTabSelectListener) fragment).onTabSelectStateChanged(position == i);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Written from the Timer thread as well as the UI thread, hence volatile.
     */
    volatile boolean isWaitingExit = false;

    @Override
    public void onBackPressed() {
        // A second press inside the three-second window finishes the activity; otherwise this
        // press shows a hint and opens the window.
        if (isWaitingExit) {
            isWaitingExit = false;
            finish();
        } else {
            Toast.makeText(this, "再按一次退出程序...", Toast.LENGTH_SHORT).show();
            isWaitingExit = true;
            // Each first press gets a new Timer; cancelling it inside its own task ends its thread
            // once the flag is reset.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isWaitingExit = false;
                    timer.cancel();
                }
            }, 3 * 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A confirm dialog still showing is cancelled before the activity's window goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        // Drops the tab-visibility callback registered in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.e("onNewIntent", intent + " " + intent.getExtras());
        super.onNewIntent(intent);
        // Reads the new intent directly, because getIntent() still returns the original one while
        // setIntent is not called.
        processIntent(intent);

    }

    private void processIntent(Intent intent) {
        // For the order and reservation actions, the tab switches at once only when this activity
        // is the current one; pendingItemIndex stays set either way, so onResume applies it again.
        if (ACTION_GOTO_ORDER.equals(intent.getAction())) {
            pendingItemIndex = 1;
            if (BaseContext.getInstance().sCurrentActivityWeakRef != null && BaseContext.getInstance().sCurrentActivityWeakRef.get() == this) {
                viewPagerMain.setCurrentItem(pendingItemIndex);
                tabNavigation.getTabAt(pendingItemIndex).select();

            }
        } else if (ACTION_GOTO_RESERVATION_ORDER.equals(intent.getAction())) {
            pendingItemIndex = 2;
            if (BaseContext.getInstance().sCurrentActivityWeakRef != null && BaseContext.getInstance().sCurrentActivityWeakRef.get() == this) {
                viewPagerMain.setCurrentItem(pendingItemIndex);
                tabNavigation.getTabAt(pendingItemIndex).select();
            }
        } else if (ACTION_GOTO_QUICK_PAY_LIST.equals(intent.getAction())) {
            // Nothing switches here; the alert text kept for the dialog may be null if the extra
            // is absent.
            pendingItemIndex = 3;
            pendingItemContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        }
    }

    /**
     * Kept as a field so onDestroy can cancel it while it shows.
     */
    ConfirmDialog dialog;
    String pendingItemContent = "";
}
