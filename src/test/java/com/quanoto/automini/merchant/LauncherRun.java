/*
 * Drives the app from its launcher intent through each screen a user would meet and prints what
 * each one shows. Each step opens the activity that the previous one started, using `nextStarted`.
 * Each activity is built by `open` from the class named in the intent. The splash is given one
 * second before moving on. The guide is passed only when it appears, by jumping to its last page
 * and pressing the visible `tv_guide` button. The login is passed by typing the seeded
 * credentials. On the main screen, each tab is selected in turn and its texts are read once they
 * stop changing. `texts` and `collect` walk the view tree to build the printed line.
 */
package com.quanoto.automini.merchant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quanoto.automini.merchant.api.TicketHelper;
import com.quanoto.automini.merchant.index.GuideActivity;
import com.quanoto.automini.merchant.mine.ui.LoginActivity;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Model;

/**
 * Starts the app from its launcher, as on a device, against the replacement server that AppTest
 * starts first: splash, the guide of a first start, the login screen (typing the seeded merchant's
 * mobile and password and pressing its button), then the main screen and each of its tabs with the
 * data it loaded. Prints each screen it reaches with the texts it shows. Not part of the test suite
 * (surefire takes *Test classes); run it with `mvn -B -q test -Dtest=LauncherRun`.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LauncherRun extends AppTest {

    /** Binding a service starts it, as on a device: the app binds the printer service as it starts. */
    @BeforeClass
    public static void bindRealServices() {
        // The property is set once before any test method runs. With lazy application loading, it
        // is already in place when the first `getApplication` call creates the app and its
        // services are bound.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves the activity the app declares for its launcher, which is
        // the same intent a home screen would send.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launcher);
        // The ticket is fetched from the server as the app starts, so waiting for it means the
        // start-up requests have been answered.
        waitFor(() -> TicketHelper.getInstance().getTicket() != null);
        // A negative connect status from the printer manager is reported as "not bound". Any other
        // value is reported as "bound".
        System.out.println("App started: services " + shadowOf(app).getAllStartedServices()
                + ", ticket " + TicketHelper.getInstance().getTicket()
                + ", printer service " + (PrinterManager.getInstance(app).getPrinterConnectStatus() < 0 ? "not bound" : "bound"));
        print(screen, screen.findViewById(android.R.id.content));

        // Idling the main looper for one second runs the splash's delayed work, so the splash
        // starts its next activity before `nextStarted` reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen = open(nextStarted(screen));
        if (screen instanceof GuideActivity) {
            ViewPager pages = screen.findViewById(R.id.viewPager);
            // The jump goes straight to the last index without scrolling. For example, 3 pages
            // give index 2.
            pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
            // Idling lets the pager lay out the children around the new current page before they
            // are searched.
            shadowOf(Looper.getMainLooper()).idle();
            View enter = null;
            // The pager holds only some pages as children. The loop keeps the last child whose
            // `tv_guide` is visible.
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i).findViewById(R.id.tv_guide).getVisibility() == View.VISIBLE) {
                    enter = pages.getChildAt(i).findViewById(R.id.tv_guide);
                }
            }
            System.out.println("[GuideActivity] " + pages.getAdapter().getCount() + " pages, the last one shows: " + texts(enter));
            System.out.println("  pressing " + ((TextView) enter).getText());
            enter.performClick();
            screen = open(nextStarted(screen));
        }
        if (screen instanceof LoginActivity) {
            print(screen, screen.findViewById(android.R.id.content));
            ((EditText) screen.findViewById(R.id.user_name)).setText(Model.SEED_MOBILE);
            ((EditText) screen.findViewById(R.id.pass_word)).setText(Model.SEED_PASSWORD);
            System.out.println("  typed " + Model.SEED_MOBILE + " / " + Model.SEED_PASSWORD + ", pressing "
                    + ((TextView) screen.findViewById(R.id.login)).getText());
            // A final copy is made because the lambda below can only capture an effectively final
            // variable.
            final Activity login = screen;
            login.findViewById(R.id.login).performClick();
            // A one-element array lets the lambda hand back the intent it found.
            final Intent[] next = new Intent[1];
            // The wait ends on whichever comes first. A started activity means the login was
            // accepted; a toast means it was refused. The assert then puts the toast text into its
            // failure message.
            waitFor(() -> (next[0] = nextStarted(login)) != null || ShadowToast.getTextOfLatestToast() != null);
            assertTrue("login refused: " + ShadowToast.getTextOfLatestToast(), next[0] != null);
            screen = open(next[0]);
        }
        MainActivity main = (MainActivity) screen;
        TabLayout tabs = main.findViewById(R.id.bottomNavigation);
        print(main, tabs);
        // The first start opens the store tab after a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = main.findViewById(R.id.viewPagerMain);
        // The pager's current item is used as the tab index, so the label shown is the one on the
        // tab that opened.
        System.out.println("  open tab: " + text(tabs.getTabAt(pager.getCurrentItem()).getCustomView(), R.id.textView));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // `instantiateItem` returns the fragment the adapter holds for position `i`. Its view
            // is the one whose texts are read.
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            System.out.println("  tab " + text(tabs.getTabAt(i).getCustomView(), R.id.textView) + " ("
                    + tab.getClass().getSimpleName() + "): " + loadedTexts(tab.getView()));
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The activity class is found from the name in the intent's component. The cast is
        // unchecked, which is why the method suppresses the warning.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // `setup()` takes the activity through create, start and resume, so its views exist before
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen, View root) {
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + texts(root));
    }

    /** The texts once the answers have arrived (no change for half a second). */
    private static String loadedTexts(View root) {
        // This first reading is the baseline. Each round settles the app and reads again, and
        // returns as soon as a reading equals the one before it.
        String before = texts(root);
        for (int i = 0; i < 20; i++) {
            settle();
            String now = texts(root);
            if (now.equals(before)) {
                return now;
            }
            before = now;
        }
        // After 20 rounds with changes every time, the latest reading is returned anyway, so the
        // loop always ends.
        return before;
    }

    private static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible is skipped together with all of its children, so hidden
        // screens and rows add nothing.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Newlines become spaces, which keeps each text on one segment of the printed line.
            if (text.length() > 0) {
                out.add(text.toString().replace('\n', ' '));
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        // Children are visited depth-first in their child order, so texts appear in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
