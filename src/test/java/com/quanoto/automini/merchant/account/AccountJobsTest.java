/*
 * Runs each account job on its own screens against the replacement server, using the helpers in
 * `AccountScreens`. `type` sets a field, `click` taps and idles, `toast` waits for a toast text,
 * `started` waits for the next intent, and `captcha` reads the current picture code from a server
 * test hook. After the screens, results are checked directly through the app's API with `logIn`
 * and `errorCode`. Tests that change the seeded account's password set it back at the end through
 * `updatePW`, so later tests can still sign in with `Model.SEED_PASSWORD`. `assertSignedOut` is
 * shared with `SessionTest`.
 */
package com.quanoto.automini.merchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.index.SplashActivity;
import com.quanoto.automini.merchant.mine.ui.ChangeShopActivity;
import com.quanoto.automini.merchant.mine.ui.FindPasswordStepOneActivity;
import com.quanoto.automini.merchant.mine.ui.FindPasswordStepThreeActivity;
import com.quanoto.automini.merchant.mine.ui.FindPasswordStepTwoActivity;
import com.quanoto.automini.merchant.mine.ui.LoginActivity;
import com.quanoto.automini.merchant.mine.ui.RegistStepOneActivity;
import com.quanoto.automini.merchant.mine.ui.RegistStepTwoActivity;
import com.quanoto.automini.merchant.setting.activity.AccountActivity;
import com.quanoto.automini.merchant.setting.activity.UpdatePWActivity;
import com.quanoto.automini.merchant.shop.activity.ShopBasicAddressActivity;
import com.quanoto.automini.merchant.shop.activity.ShopBasicModifyActivity;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.MenuItemEdittext;
import com.quanoto.automini.merchant.view.SelectDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import server.Model;

/** The account jobs, each from its screen against the replacement server. */
public class AccountJobsTest extends AccountScreens {

    @Test
    public void signInAsksForThePictureCodeAfterAWrongPassword() {
        // Push is stopped first, so the check at the end shows that a successful sign-in resumed
        // it.
        JPushInterface.stopPush(RuntimeEnvironment.getApplication());
        LoginActivity login = start(LoginActivity.class);
        // Tapping with both fields empty gives the "account or password empty" toast before any
        // request is made.
        click(login, R.id.login);
        toast(login.getString(R.string.account_or_password_null));

        type(login, R.id.user_name, Model.SEED_MOBILE);
        type(login, R.id.pass_word, "wrong1");
        click(login, R.id.login);
        toast("账号或密码错误");
        // After the first wrong password, the picture-code row becomes visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_random_image).getVisibility());
        // from the third failure on the server wants the picture code the screen now sends
        type(login, R.id.et_img_code, captcha(login, R.id.img_check_code));
        click(login, R.id.login);
        toast("账号或密码错误");
        click(login, R.id.login);
        toast("账号或密码错误");
        type(login, R.id.pass_word, Model.SEED_PASSWORD);
        // The password is now right but the picture code is wrong, so only the picture code is
        // refused.
        type(login, R.id.et_img_code, "ZZZZ");
        click(login, R.id.login);
        toast("图形验证码错误");

        // The hook's answer is the code of the picture currently drawn. It is kept to detect when
        // a new one replaces it.
        String old = testHook("_test/captcha", null);
        // Tapping the picture asks for a new one. The wait ends when the hook reports a different
        // code.
        click(login, R.id.img_check_code);
        waitFor(() -> !old.equals(testHook("_test/captcha", null)));
        type(login, R.id.et_img_code, testHook("_test/captcha", null));
        click(login, R.id.login);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals(Model.SEED_MERCHANT, UserManger.getUserInfo(login).getMerchantCode());
        assertEquals(Model.SEED_MOBILE, UserManger.getLastUsername(login));
        // Push is running again after the sign-in.
        assertFalse(JPushInterface.isPushStopped(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithSmsAndPictureCodes() {
        // Each test that registers uses its own number, so accounts created by different tests do
        // not collide.
        String mobile = "13700000021";
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.regist);
        RegistStepOneActivity one = start(RegistStepOneActivity.class, started(login));
        type(one, R.id.user_name, mobile);
        click(one, R.id.tv_check_code);
        toast("验证码已发送");
        TextView getCode = one.findViewById(R.id.tv_check_code);
        // While the countdown runs, the get-code button is disabled. Sixty seconds of main-looper
        // time runs the countdown out.
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());

        // a second code for the same number needs the picture code
        click(one, R.id.tv_check_code);
        toast("请输入图形验证码");
        assertEquals(View.VISIBLE, one.findViewById(R.id.llCode).getVisibility());
        type(one, R.id.et_img_code, captcha(one, R.id.img_check_code));
        click(one, R.id.tv_check_code);
        toast("验证码已发送");
        // "000000" is used as a wrong SMS code. The real code is then read from the
        // `_test/sms/<mobile>` hook.
        type(one, R.id.et_check_code, "000000");
        click(one, R.id.tv_next);
        toast("验证码错误");
        type(one, R.id.et_check_code, testHook("_test/sms/" + mobile, null));
        click(one, R.id.tv_next);

        RegistStepTwoActivity two = start(RegistStepTwoActivity.class, started(one));
        type(two, R.id.pass_word, "abc123");
        type(two, R.id.affirm_word, "abc124");
        click(two, R.id.confirm);
        toast("两次输入的密码不相同请重新输入");
        // The 21-character password is refused for its format. The 6-character "abc123" is then
        // accepted.
        type(two, R.id.pass_word, "abc123abc123abc123abc");
        type(two, R.id.affirm_word, "abc123abc123abc123abc");
        click(two, R.id.confirm);
        toast("密码格式错误");
        type(two, R.id.pass_word, "abc123");
        type(two, R.id.affirm_word, "abc123");
        click(two, R.id.confirm);
        // Finishing step two also finishes step one, so both screens are gone after registering.
        waitFor(two::isFinishing);
        assertTrue(one.isFinishing());
        // The shop set-up screen is started from the login screen. Its intent carries the new
        // `UserInfo` under "result".
        Intent setUp = started(login);
        assertEquals(ChangeShopActivity.class.getName(), setUp.getComponent().getClassName());
        assertEquals(mobile, ((UserInfo) setUp.getSerializableExtra("result")).getMobile());
        assertEquals(mobile, UserManger.getLastUsername(login));
        assertTrue(logIn(mobile, "abc123").isSuccessful());
    }

    @Test
    public void recoverThePassword() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, Model.SEED_MOBILE);
        click(login, R.id.forget_password);
        FindPasswordStepOneActivity one = start(FindPasswordStepOneActivity.class, started(login));
        // The mobile typed on the login screen is carried into the first step.
        assertEquals(Model.SEED_MOBILE, text(one.getWindow().getDecorView(), R.id.user_name));
        type(one, R.id.et_img_code, captcha(one, R.id.img_check_code));
        click(one, R.id.tv_next);
        FindPasswordStepTwoActivity two = start(FindPasswordStepTwoActivity.class, started(one));
        // after the countdown a new code can be asked for; it counts down again
        TextView resend = two.findViewById(R.id.tv_check_code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        click(two, R.id.tv_check_code);
        // Tapping resend after the countdown disables the button again while a new countdown
        // starts.
        waitFor(() -> !resend.isEnabled());
        type(two, R.id.et_check_code, testHook("_test/sms/" + Model.SEED_MOBILE, null));
        assertFalse(resend.isEnabled());
        click(two, R.id.tv_next);
        FindPasswordStepThreeActivity three = start(FindPasswordStepThreeActivity.class, started(two));
        type(three, R.id.pass_word, "reset9");
        type(three, R.id.affirm_word, "reset9");
        click(three, R.id.confirm);
        toast("找回密码成功");
        // Success finishes all three steps at once.
        assertTrue(three.isFinishing() && two.isFinishing() && one.isFinishing());

        // The old password is now refused, and the error body carries code 400001040.
        assertEquals(400001040, errorCode(logIn(Model.SEED_MOBILE, Model.SEED_PASSWORD)));
        UserInfo user = logIn(Model.SEED_MOBILE, "reset9").body();
        // Saving the user as signed in lets the `updatePW` call run in that session. The call
        // restores the seeded password for the other tests.
        BaseContext.getInstance().saveUserInfo(user, true);
        assertTrue(JyAPIUtil.jyApi.updatePW("reset9", Model.SEED_PASSWORD).blockingFirst().isSuccessful());
    }

    @Test
    public void setUpTheShopOfANewAccount() {
        String mobile = "13700000041";
        // The account is created without a shop, so signing in leads to the shop set-up screen.
        newAccount(mobile, "abc123");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, mobile);
        type(login, R.id.pass_word, "abc123");
        click(login, R.id.login);
        Intent setUp = started(login);
        assertEquals(ChangeShopActivity.class.getName(), setUp.getComponent().getClassName());
        ChangeShopActivity shop = start(ChangeShopActivity.class, setUp);
        click(shop, R.id.confirm);
        toast(shop.getString(R.string.shopName));

        click(shop, R.id.shop_name);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_count)).setText("");
        name.findViewById(R.id.confirm).performClick();
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.edit_count)).setText("新开小店");
        name.findViewById(R.id.confirm).performClick();
        assertFalse(name.isShowing());

        click(shop, R.id.select_introduce);
        // The wait covers the time until the selection dialog is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog);
        Dialog industry = ShadowDialog.getLatestDialog();
        // Item 1 of the list is the industry whose name is checked just below.
        shadowOf((ListView) industry.findViewById(R.id.lv_select)).performItemClick(1);
        industry.findViewById(R.id.confirm).performClick();
        assertEquals("超市便利", text(shop.getWindow().getDecorView(), R.id.introduce_name));

        click(shop, R.id.tvPhone);
        Intent toPhone = started(shop);
        ShopBasicModifyActivity phone = start(ShopBasicModifyActivity.class, toPhone);
        type(phone, R.id.phone_num, "13700000042");
        click(phone, R.id.tv_commontoolbar_right);
        // The editor's result is handed back to the shop screen as if it were returned from
        // `startActivityForResult`.
        returnResult(shop, toPhone, phone);

        click(shop, R.id.tvAddress);
        Intent toAddress = started(shop);
        ShopBasicAddressActivity address = start(ShopBasicAddressActivity.class, toAddress);
        type(address, R.id.location_address, "北京市 海淀区"); // as the map pick writes it
        type(address, R.id.detail_address, "中关村大街1号");
        click(address, R.id.tv_commontoolbar_right);
        returnResult(shop, toAddress, address);

        click(shop, R.id.confirm);
        assertEquals(MainActivity.class.getName(), started(shop).getComponent().getClassName());
        String code = UserManger.getUserInfo(shop).getMerchantCode();
        assertFalse(code.isEmpty());
        // Signing in again fetches the stored merchant from the server, so each field checked
        // below is what was saved, not what the screen kept.
        UserInfo saved = logIn(mobile, "abc123").body();
        assertEquals(code, saved.getMerchantCode());
        assertEquals("新开小店", saved.getMerchantName());
        assertEquals("超市便利", saved.getIndustryName());
        assertEquals("13700000042", saved.getConcatNumer());
        assertEquals("中关村大街1号", saved.getMerchantAddress());
    }

    @Test
    public void changeThePassword() {
        signIn();
        UpdatePWActivity screen = start(UpdatePWActivity.class);
        EditText old = field(screen, R.id.mi_oldPW), fresh = field(screen, R.id.mi_newPW), again = field(screen, R.id.mi_againPW);
        old.setText("wrong!1 ");
        // The old-password field drops "!" and the space, so "wrong!1 " is held as "wrong1".
        assertEquals("wrong1", old.getText().toString());
        // A five-character new password gets the `setting_pw_notice` toast. The six-character
        // "new123" passes that check and reaches the confirm comparison.
        fresh.setText("new12");
        click(screen, R.id.bt_commit);
        toast(screen.getString(R.string.setting_pw_notice));
        fresh.setText("new123");
        again.setText("new124");
        click(screen, R.id.bt_commit);
        toast(screen.getString(R.string.setting_confirm_pw));
        again.setText("new123");
        click(screen, R.id.bt_commit);
        toast("原密码错误");
        settle();
        old.setText(Model.SEED_PASSWORD);
        click(screen, R.id.bt_commit);
        toast("修改密码成功~");
        // A successful change signs the user out.
        assertSignedOut();

        // Signing in with the new password and changing it back leaves the seeded account as the
        // other tests expect.
        BaseContext.getInstance().saveUserInfo(logIn(Model.SEED_MOBILE, "new123").body(), true);
        assertTrue(JyAPIUtil.jyApi.updatePW("new123", Model.SEED_PASSWORD).blockingFirst().isSuccessful());
    }

    @Test
    public void accountShowsTheMobileAndSignsOut() {
        signIn();
        // A value is saved under this key so the test can check that signing out removes it.
        SharedPrefUtil.saveString(BaseContext.getInstance(), "VoiceReceiveOrderSettingBean", "kept");
        AccountActivity screen = start(AccountActivity.class);
        assertEquals(Model.SEED_MOBILE, ((MenuItem) screen.findViewById(R.id.mi_account)).getRightText().getText().toString());
        click(screen, R.id.mi_update_pw);
        assertEquals(UpdatePWActivity.class.getName(), started(screen).getComponent().getClassName());
        click(screen, R.id.bt_quit);
        // Quitting asks for confirmation first. Pressing confirm is what signs the user out.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(JPushInterface.isPushStopped(screen));
        assertNull(SharedPrefUtil.getString(screen, "VoiceReceiveOrderSettingBean", null));
        assertSignedOut();
    }

    private static EditText field(Activity screen, int id) {
        // Each password field is the edit text inside a `MenuItemEdittext`.
        return ((MenuItemEdittext) screen.findViewById(id)).getEditText();
    }

    private static void returnResult(Activity caller, Intent request, Activity callee) {
        // The result is delivered only after the called screen has finished, since an activity
        // sets its result before it finishes.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    private static int errorCode(retrofit2.Response<?> answer) {
        try {
            // The error body is parsed as JSON and its integer "code" is returned. A failure to
            // read the body fails the test.
            return com.google.gson.JsonParser.parseString(answer.errorBody().string()).getAsJsonObject().get("code").getAsInt();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The stored user is gone and the app went back to its launcher. */
    static void assertSignedOut() {
        assertNull(UserManger.getUserInfo(RuntimeEnvironment.getApplication()));
        assertFalse(BaseContext.getInstance().getUserInfo().isLogin());
        // Taking the next started activity removes it from the queue, so each call checks a new
        // start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The clear-task flag means the splash starts on a fresh task and the signed-in screens
        // are dropped.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
