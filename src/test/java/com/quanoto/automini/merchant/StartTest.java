/*
 * Tests the app's start-up path in Robolectric against the server that `AppTest` provides.
 * `afterSplash` starts the splash, lets its one-second delay pass, checks that it finished, and
 * returns the intent it started; each test uses it to see where the app goes. One test passes
 * through the first-start guide to the login screen and then checks that a later start skips the
 * guide. The other saves a signed-in user and a start count, then checks the main screen. Those
 * checks cover its tabs and the data loaded from the server, the event that hides the tab bar, and
 * leaving with two back presses.
 */
package com.quanoto.automini.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.index.GuideActivity;
import com.quanoto.automini.merchant.index.SplashActivity;
import com.quanoto.automini.merchant.miniapp.MainActivityTabVisibleEvent;
import com.quanoto.automini.merchant.mine.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start: splash, the guide of a first start, login or main, and main's tabs. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest extends AppTest {

    /** As on a device, the app starts once the server (AppTest) is up: its ticket comes from it. */
    @Before
    public void startApp() {
        // With lazy loading on, the application is created by this call, at the start of each
        // test, rather than before it.
        RuntimeEnvironment.getApplication();
    }

    private static Intent afterSplash() {
        SplashActivity splash = start(SplashActivity.class);
        // One second of main-looper time lets the splash's delayed step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The splash finishes itself when it moves on, so it cannot be returned to.
        assertTrue(splash.isFinishing());
        return nextStarted(splash);
    }

    @Test
    public void firstStartShowsGuideThenLogin() {
        assertEquals(GuideActivity.class.getName(), afterSplash().getComponent().getClassName());
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.viewPager);
        // Index 2 is taken as the guide's last page.
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last page shows the button that leaves the guide.
        for (int i = 0; i < pages.getChildCount(); i++) {
            // `isShown` is true only when the view and all of its ancestors are visible, so only
            // the button on the last page is pressed.
            if (pages.getChildAt(i).findViewById(R.id.tv_guide).isShown()) {
                pages.getChildAt(i).findViewById(R.id.tv_guide).performClick();
            }
        }
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());

        // Later starts skip the guide.
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void signedInStartOpensMainWithItsTabs() {
        UserInfo user = signIn();
        // Saving `START_COUNT` as "1" marks this as a later start. Together with the signed-in
        // user, this makes the splash go straight to `MainActivity`.
        SharedPrefUtil.saveString(RuntimeEnvironment.getApplication(), "START_COUNT", "1");
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());

        final List<Object> unread = new ArrayList<>();
        // The callback is registered before `MainActivity` starts so that events posted while it
        // is created are caught.
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<EventBusCenter>() {
            @Override
            public void onEvent(EventBusCenter value) {
                // Only events with code 56 are kept. Their data is checked after the tab loads.
                if (value.getEvenCode() == 56) {
                    unread.add(value.getData());
                }
            }
        });
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.bottomNavigation);
        assertEquals(3, tabs.getTabCount());
        assertEquals("设置", text(tabs.getTabAt(2).getCustomView(), R.id.textView));

        // Each tab shows what the server has.
        String turnover = JyAPIUtil.jyApi.getStatistics().blockingFirst().body().merchantPCIndexVO.todayTurnover;
        // `text` looks for `tv_amount` anywhere under the main pager. The wait ends once it shows
        // the server's value.
        waitFor(() -> turnover.equals(text(main.findViewById(R.id.viewPagerMain), R.id.tv_amount)));
        // First start: the store tab opens after a second, and loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Item 1 is the store tab that the first start switches to.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPagerMain)).getCurrentItem());
        // The default "0" is returned when nothing is saved, so "1" shows the first start was
        // recorded.
        assertEquals("1", SharedPrefUtil.getString(main, MainActivity.KEY_FIRST_IN, "0"));
        waitFor(() -> user.getMerchantName().equals(text(main.findViewById(R.id.viewPagerMain), R.id.tv_store_name)));
        waitFor(() -> !unread.isEmpty());
        assertTrue(unread.get(0) instanceof Boolean);
        // Unregistering stops the callback tied to this test instance from receiving later events.
        EventBus.getDefault().unregister(this);


        // The tab bar hides and comes back on MainActivityTabVisibleEvent.
        int height = tabs.getHeight();
        assertTrue(height > 0);
        EventBus.getDefault().post(new MainActivityTabVisibleEvent(false));
        // Half a second of main-looper time lets the hiding finish before the layout height is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, tabs.getLayoutParams().height);
        EventBus.getDefault().post(new MainActivityTabVisibleEvent(true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(height, tabs.getLayoutParams().height);

        // Back twice leaves.
        main.onBackPressed();
        // The first back press only shows the toast and leaves the activity running.
        assertEquals("再按一次退出程序...", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The second back press finishes the activity.
        assertTrue(main.isFinishing());
    }
}
