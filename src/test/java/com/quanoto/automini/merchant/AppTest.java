package com.quanoto.automini.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.api.APIAddressConstants;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.TicketHelper;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.bean.CreateShopBean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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
     * The process-wide TicketHelper and EventBus outlive this test's app: forget its ticket, so that
     * the next test waits for the ticket its own app fetches on start, and drop its screens' event
     * registrations, so that the next test's events reach only its own screens.
     */
    @After
    public void forgetAppState() throws ReflectiveOperationException {
        java.lang.reflect.Field ticket = TicketHelper.class.getDeclaredField("mTicket");
        ticket.setAccessible(true);
        ticket.set(TicketHelper.getInstance(), null);
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).clear();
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

    /**
     * Calls a test hook of the replacement server (what a customer, a courier or the SMS gateway
     * does): a GET without a body, else a POST of the JSON. Returns the answer's text.
     */
    protected static String testHook(String path, String json) {
        Request.Builder request = new Request.Builder().url(APIAddressConstants.getBaseUrl() + path);
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(path + " answered " + response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers an account without a shop through the API the register screens call. */
    protected static UserInfo newAccount(String mobile, String password) {
        waitFor(() -> TicketHelper.getInstance().getTicket() != null);
        JyAPIUtil.jyApi.getCodeMessage(mobile, "skip", "15", 0).blockingFirst();
        String sign = JyAPIUtil.jyApi.checkMessageCode(mobile, testHook("_test/sms/" + mobile, null), "skip", "")
                .blockingFirst().body().getRandomSign();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        return JyAPIUtil.jyApi.registerNewCustomer(sign, body).blockingFirst().body();
    }

    /** Registers a merchant with this shop of its own and signs it in, so a test may change its data freely. */
    protected static UserInfo newMerchant(CreateShopBean shop) {
        String mobile = "138" + (10000000 + new Random().nextInt(89999999));
        UserInfo user = newAccount(mobile, "123456");
        BaseContext.getInstance().saveUserInfo(user, true);
        shop.setPhone(mobile);
        JyAPIUtil.jyApi.merchantUserAdd(user.getId(), shop).blockingFirst();
        user = JyAPIUtil.jyApi.logIn(mobile, "123456", null, null).blockingFirst().body();
        BaseContext.getInstance().saveUserInfo(user, true);
        return user;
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

    /** Taps a view and lets the tap's own work run (butterknife takes one tap per main-loop turn). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
