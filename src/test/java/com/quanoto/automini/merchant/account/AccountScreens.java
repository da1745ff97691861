package com.quanoto.automini.merchant.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.api.JyAPIUtil;

import org.robolectric.shadows.ShadowToast;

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

    /** The picture code last drawn, once the screen's picture has arrived. */
    static String captcha(Activity screen, int imageId) {
        waitFor(() -> ((android.widget.ImageView) screen.findViewById(imageId)).getDrawable() != null);
        return testHook("_test/captcha", null);
    }

    static Response<UserInfo> logIn(String mobile, String password) {
        return JyAPIUtil.jyApi.logIn(mobile, password, null, null).blockingFirst();
    }
}
