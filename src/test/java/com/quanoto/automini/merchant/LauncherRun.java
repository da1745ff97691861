package com.quanoto.automini.merchant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quanoto.automini.merchant.index.GuideActivity;
import com.quanoto.automini.merchant.mine.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Model;

/**
 * Starts the app from its launcher as on a device, against the replacement server that AppTest
 * starts: splash, the guide of a first start, the login screen (typing the seeded merchant's mobile
 * and password and pressing its button), then the main screen, each tab in turn with the data it
 * loaded. Prints every screen it reaches with the texts it shows. Not part of `mvn test` (surefire
 * includes only *Test); run it with `mvn -B -q test -Dtest=LauncherRun`.
 */
public class LauncherRun extends AppTest {

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launcher);
        print(screen);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen = open(nextStarted(screen));
        if (screen instanceof GuideActivity) {
            ViewPager pages = screen.findViewById(R.id.viewPager);
            for (int i = 0; i < pages.getAdapter().getCount(); i++) {
                pages.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("  page " + (i + 1) + ": " + texts(pages.getChildAt(0) == null ? pages : currentPage(pages)));
            }
            print(screen);
            currentPage(pages).findViewById(R.id.tv_guide).performClick();
            screen = open(nextStarted(screen));
        }
        if (screen instanceof LoginActivity) {
            print(screen);
            ((EditText) screen.findViewById(R.id.user_name)).setText(Model.SEED_MOBILE);
            ((EditText) screen.findViewById(R.id.pass_word)).setText(Model.SEED_PASSWORD);
            System.out.println("  typed " + Model.SEED_MOBILE + " / " + Model.SEED_PASSWORD + ", pressing login");
            final Activity login = screen;
            View button = login.findViewById(R.id.login);
            assertTrue("login button enabled", button.isEnabled());
            button.performClick();
            settle(); settle();
            System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            final Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = nextStarted(login)) != null);
            screen = open(next[0]);
        }
        print(screen);
        MainActivity main = (MainActivity) screen;
        TabLayout tabs = main.findViewById(R.id.bottomNavigation);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            settle();
            settle();
            List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
            ViewPager pager = main.findViewById(R.id.viewPagerMain);
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            System.out.println("  tab " + i + " " + shown.getClass().getSimpleName() + ": " + texts(shown.getView()));
        }
    }

    private static View currentPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            if (child.getLeft() - pages.getScrollX() == 0) {
                return child;
            }
        }
        return pages.getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen) {
        System.out.println("[" + screen.getClass().getSimpleName() + "] "
                + texts(screen.findViewById(android.R.id.content)));
    }

    private static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.add(text.toString().replace('\n', ' '));
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
