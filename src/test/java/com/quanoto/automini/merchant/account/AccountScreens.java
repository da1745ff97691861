package com.quanoto.automini.merchant.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.api.APIAddressConstants;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.TicketHelper;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Response;

/** What the account tests share: typing, tapping, toasts, the server's test hooks, a new account. */
abstract class AccountScreens extends AppTest {

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the tap's own work run (butterknife takes one tap per main-loop turn). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast with this text, then forgets the toasts shown so far. */
    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Waits for the screen to start the next one and returns its intent. */
    static Intent started(Activity screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(screen)) != null);
        return next[0];
    }

    /** A test hook of the replacement server (the codes it drew are only printed to its console). */
    static String hook(String method, String path) {
        Request.Builder request = new Request.Builder().url(APIAddressConstants.getBaseUrl() + path);
        if ("POST".equals(method)) {
            request.post(RequestBody.create(MediaType.parse("application/json"), "{}"));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The picture code last drawn, once the screen's picture has arrived. */
    static String captcha(Activity screen, int imageId) {
        waitFor(() -> ((android.widget.ImageView) screen.findViewById(imageId)).getDrawable() != null);
        return hook("GET", "_test/captcha");
    }

    /** Registers an account without a shop through the API the register screens call. */
    static UserInfo newAccount(String mobile, String password) {
        waitFor(() -> TicketHelper.getInstance().getTicket() != null);
        JyAPIUtil.jyApi.getCodeMessage(mobile, "skip", "15", 0).blockingFirst();
        String sign = JyAPIUtil.jyApi.checkMessageCode(mobile, hook("GET", "_test/sms/" + mobile), "skip", "")
                .blockingFirst().body().getRandomSign();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        return JyAPIUtil.jyApi.registerNewCustomer(sign, body).blockingFirst().body();
    }

    static Response<UserInfo> logIn(String mobile, String password) {
        return JyAPIUtil.jyApi.logIn(mobile, password, null, null).blockingFirst();
    }
}
