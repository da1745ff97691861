package com.quanoto.automini.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.api.APIAddressConstants;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.TicketHelper;
import com.quanoto.automini.merchant.base.BaseContext;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import retrofit2.Response;
import server.MerchantServer;
import server.Model;

/**
 * Base of the job tests: one replacement server per test JVM (the base-URL setting points at it), a
 * fresh app per test, and waiting for the answers that reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        if (System.getProperty(APIAddressConstants.PROPERTY_BASE_URL) == null) {
            System.setProperty(APIAddressConstants.PROPERTY_BASE_URL, MerchantServer.start(0).baseUrl());
        }
    }

    /** Runs the static set-up above before the first test's app starts (and fetches its ticket). */
    @BeforeClass
    public static void pointAtServer() {
    }

    /** Each test begins once its app has fetched the ticket on start, as a user would find it. */
    @Before
    public void awaitTicket() {
        RuntimeEnvironment.getApplication(); // starts an app made lazily (StartTest)
        waitFor(() -> TicketHelper.getInstance().getTicket() != null);
    }

    /**
     * The process-wide TicketHelper outlives this test's app: forget its ticket, so that the next
     * test waits for the ticket its own app fetches on start.
     */
    @After
    public void forgetTicket() throws ReflectiveOperationException {
        java.lang.reflect.Field ticket = TicketHelper.class.getDeclaredField("mTicket");
        ticket.setAccessible(true);
        ticket.set(TicketHelper.getInstance(), null);
    }

    /** Signs in the seeded merchant as LoginActivity does, and keeps the user as it does. */
    protected static UserInfo signIn() {
        waitFor(() -> TicketHelper.getInstance().getTicket() != null);
        Response<UserInfo> answer = JyAPIUtil.jyApi
                .logIn(Model.SEED_MOBILE, Model.SEED_PASSWORD, null, null).blockingFirst();
        if (!answer.isSuccessful()) {
            throw new AssertionError("sign-in refused: " + answer.code());
        }
        BaseContext.getInstance().saveUserInfo(answer.body(), true);
        return answer.body();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers arrive, for checks that something did not happen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
