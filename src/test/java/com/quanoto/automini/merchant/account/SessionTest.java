/*
 * Covers two ways the server ends a session while a screen is running in the background. In both,
 * the test signs in and opens `OpenShopGuideActivity`, waits for the `ConfirmDialog` that the
 * failing answer brings up, checks its message, confirms it, and checks through
 * `AccountJobsTest.assertSignedOut` that the user is gone. The first case revokes the session by
 * changing the password through the API. The second stores a token the server does not know. It
 * then expires the tickets through a test hook and checks that a sign-in is first refused with a
 * toast and succeeds on a second tap once the app holds a new ticket.
 */
package com.quanoto.automini.merchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.TicketHelper;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.index.OpenShopGuideActivity;
import com.quanoto.automini.merchant.mine.ui.LoginActivity;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import server.Model;

/** The session ending in the background: answers that force a new sign-in, and a renewed ticket. */
public class SessionTest extends AccountScreens {

    /** A ProgressSubscriber error with code 400001045 reaching BaseContext's forced-login dialog. */
    @Test
    public void revokedTokenForcesANewSignIn() {
        // A value is saved under this key so the test can check that the forced sign-out removes
        // it.
        signIn();
        SharedPrefUtil.saveString(BaseContext.getInstance(), "VoiceReceiveOrderSettingBean", "kept");
        // the password changed elsewhere: the server revokes every session of the account
        assertTrue(JyAPIUtil.jyApi.updatePW(Model.SEED_PASSWORD, Model.SEED_PASSWORD).blockingFirst().isSuccessful());
        // Opening this screen makes a request with the revoked session, and the answer to that
        // request brings up the dialog.
        OpenShopGuideActivity screen = start(OpenShopGuideActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.confirm_login_invalid),
                ((TextView) dialog.findViewById(R.id.confirm_dialog_message)).getText().toString());
        // The dialog cannot be cancelled, so confirming is the only way to leave it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(JPushInterface.isPushStopped(screen));
        assertNull(SharedPrefUtil.getString(screen, "VoiceReceiveOrderSettingBean", null));
        AccountJobsTest.assertSignedOut();
    }

    @Test
    public void unknownSessionAsksToSignInAndTicketIsRenewed() {
        UserInfo user = signIn();
        user.setTokenId("forgotten"); // a session the server no longer knows
        BaseContext.getInstance().saveUserInfo(user, true);
        OpenShopGuideActivity screen = start(OpenShopGuideActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.tip_login),
                ((TextView) dialog.findViewById(R.id.confirm_dialog_message)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        AccountJobsTest.assertSignedOut();

        // The current ticket is kept so the test can detect when the app replaces it.
        String ticket = TicketHelper.getInstance().getTicket();
        // Posting "{}" to the hook makes the server expire its tickets.
        testHook("_test/tickets/expire", "{}");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, Model.SEED_MOBILE);
        type(login, R.id.pass_word, Model.SEED_PASSWORD);
        click(login, R.id.login);
        toast("ticket已失效，请重试");
        // After the refusal, the app fetches a new ticket. The wait ends once it differs from the
        // old one, and the second tap then signs in.
        waitFor(() -> !ticket.equals(TicketHelper.getInstance().getTicket()));
        click(login, R.id.login);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
    }
}
