/*
 * Drives the merchant's delivery screens end to end against the test server that AppTest reaches,
 * then reads the results back from views, toasts and dialogs. Most tests first create a fresh
 * merchant through newMerchant, so they can change delivery data without touching the shared
 * sign-in. A screen is usually checked twice: once to make an edit, and once more after reopening,
 * which proves the change was saved on the server. The helpers below wrap the steps a user takes:
 * typing and leaving a field, tapping the title's save action, reading a MenuItem row, and finding
 * the newest showing ConfirmDialog.
 */
package com.quanoto.automini.merchant.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.NumberPicker;
import android.widget.Switch;

import com.google.gson.JsonParser;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.activity.BindDadaActivity;
import com.quanoto.automini.merchant.account.activity.RegisterActivity;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.distribution.activity.AreaDistributionActivity;
import com.quanoto.automini.merchant.distribution.activity.DistanceDistributionActivity;
import com.quanoto.automini.merchant.distribution.activity.DistributionActivity;
import com.quanoto.automini.merchant.distribution.activity.DistributionListActivity;
import com.quanoto.automini.merchant.distribution.activity.DistributionSettingActivity;
import com.quanoto.automini.merchant.distribution.activity.OtherDistributionListActivity;
import com.quanoto.automini.merchant.shop.activity.ShopBasicAddressActivity;
import com.quanoto.automini.merchant.shop.bean.CreateShopBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.SelectDialog;
import com.quanoto.automini.merchant.view.XRecycleView;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.tencentmap.mapsdk.map.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Delivery jobs: overview, settings, way, area and distance tiers, third-party delivery and Dada. */
public class DeliveryJobsTest extends AppTest {

    @Test
    public void overviewShowsMerchantDeliveryAndReloadsAfterAPick() throws Exception {
        // Approving through the hook before the screen opens makes the platform show as opened on
        // the pick list later in this test.
        UserInfo user = newMerchant();
        testHook("_test/dada/" + user.getMerchantCode() + "/approve", "{}");
        DistributionListActivity overview = start(DistributionListActivity.class);
        waitFor(() -> "已开启".equals(row(overview, R.id.menu_merchant)));
        assertEquals(View.GONE, overview.findViewById(R.id.menuitem_balance).getVisibility());
        assertEquals(View.GONE, overview.findViewById(R.id.ll_balance_tip).getVisibility());

        click(overview.findViewById(R.id.menuitem_dis_pick));
        ShadowActivity.IntentForResult pick = shadowOf(overview).getNextStartedActivityForResult();
        // The overview starts the pick list for a result. The same request intent is later fed
        // back through receiveResult, so the overview takes the result as the answer to its own
        // request.
        assertEquals(0x65, pick.requestCode);
        // The pick list is started from the exact intent the overview sent, so any extras the
        // overview passed reach it as in the app.
        OtherDistributionListActivity other = start(OtherDistributionListActivity.class, pick.intent);
        ListView list = other.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("已开通", text(list.getChildAt(1), R.id.tv_status));
        click(list.getChildAt(1).findViewById(R.id.cb_check));
        // Checking the second row unchecks the first, so the list allows one choice at a time.
        waitFor(() -> ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_check)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_check)).isChecked());
        right(other);
        waitFor(other::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());

        // Once the overview gets RESULT_OK, it loads again. It then shows the picked platform's
        // name, a balance row that was hidden before, and a different merchant-delivery status.
        shadowOf(overview).receiveResult(pick.intent, Activity.RESULT_OK, null);
        waitFor(() -> "达达".equals(row(overview, R.id.menuitem_dis_pick)));
        assertEquals("未开通", row(overview, R.id.menu_merchant));
        assertEquals("100元", row(overview, R.id.menuitem_balance));
        assertEquals(View.VISIBLE, overview.findViewById(R.id.menuitem_balance).getVisibility());
        click(overview.findViewById(R.id.tv_tip_topup));
        Intent web = nextStarted(overview);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("auth/page"));
        // 0xFF333333 is an opaque dark grey in Android's ARGB form, the tip's normal colour while
        // the balance is 100.
        assertEquals(0xFF333333, ((TextView) overview.findViewById(R.id.tv_tip_text)).getCurrentTextColor());

        // eleven third-party deliveries at 5 元 leave 45 元: under 50 the tip asks for a top-up in red
        for (int k = 0; k < 11; k++) {
            // The hook creates an order flagged for third-party delivery and answers with JSON
            // whose "id" names it. The order is taken first and only then handed to third-party
            // delivery, as the app does.
            String id = JsonParser.parseString(testHook("_test/order/" + user.getMerchantCode(), "{\"ifThirdDelivery\":true}"))
                    .getAsJsonObject().get("id").getAsString();
            JyAPIUtil.jyApi.orderTakeOrder(id).blockingFirst();
            assertTrue(JyAPIUtil.jyApi.submitThirdDelivery(id).blockingFirst().isSuccessful());
        }
        // A new overview is started so that the balance is read fresh; the earlier instance is not
        // reloaded.
        DistributionListActivity low = start(DistributionListActivity.class);
        waitFor(() -> "45元".equals(row(low, R.id.menuitem_balance)));
        TextView tip = low.findViewById(R.id.tv_tip_text);
        assertEquals("余额不足，请及时充值", tip.getText().toString());
        // 0xFFFF3344 is an opaque red in ARGB. It replaces the grey once the balance of 45 drops
        // under 50.
        assertEquals(0xFFFF3344, tip.getCurrentTextColor());
    }

    @Test
    public void settingsSavePackingFeeAndTimeAndAskBeforeLeaving() throws Exception {
        newMerchant();
        DistributionActivity settings = start(DistributionActivity.class);
        // Both rows fill from one load. Waiting for the service time to read 30 and for the
        // pricing way to be non-empty ensures the defaults have arrived before anything is edited.
        waitFor(() -> "30".equals(row(settings, R.id.service_mi)) && !row(settings, R.id.price_mi).isEmpty());
        assertEquals("按区域固定配送", row(settings, R.id.price_mi));
        assertEquals("1", row(settings, R.id.bagg_mi));

        // "03" comes back as "3", so the packing fee is parsed as a number and not kept as the
        // typed text.
        edit(settings, R.id.bagg_mi, "03");
        edit(settings, R.id.service_mi, "25");
        // 25 is refused: a toast appears and the edit dialog stays open. The next lines type 45
        // into that same dialog and confirm.
        assertEquals("平均送达时间需大于30分钟", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_count)).setText("45");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("3", row(settings, R.id.bagg_mi));
        assertEquals("45", row(settings, R.id.service_mi));

        click(settings.findViewById(R.id.price_mi));
        ShadowActivity.IntentForResult way = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(DistributionSettingActivity.class.getName(), way.intent.getComponent().getClassName());
        // A result with "content" 2 switches the label to distance tiers. The same code 2 is what
        // the way screen returns for distance in wayIsChosenSavedAndReturned.
        shadowOf(settings).receiveResult(way.intent, Activity.RESULT_OK, new Intent().putExtra("content", 2));
        assertEquals("按距离阶梯配送", row(settings, R.id.price_mi));

        // There are unsaved edits, so back asks first. Cancel on that dialog keeps the screen open
        // instead of leaving.
        settings.onBackPressed();
        ConfirmDialog ask = confirmDialog();
        assertNotNull(ask);
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(settings.isFinishing());
        right(settings);
        waitFor(settings::isFinishing);
        assertEquals(settings.getString(R.string.updateSuccess), ShadowToast.getTextOfLatestToast());

        // Reopening the screen loads from the server again. Seeing 45 and 3 here proves the save
        // went through, not only the local rows.
        DistributionActivity again = start(DistributionActivity.class);
        waitFor(() -> "45".equals(row(again, R.id.service_mi)));
        assertEquals("3", row(again, R.id.bagg_mi));
        // With no edits since it loaded, back finishes at once and no dialog is shown.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void offlineTheSettingsRowsOpenNoEditor() {
        signIn();
        // A null active network makes the device look offline. With no network, tapping the
        // packing fee row opens no edit dialog.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DistributionActivity offline = start(DistributionActivity.class);
        click(offline.findViewById(R.id.bagg_mi));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wayIsChosenSavedAndReturned() throws Exception {
        newMerchant();
        DistributionSettingActivity way = start(DistributionSettingActivity.class);
        // The area way is selected on load, so the wait ends only after the saved way has arrived.
        waitFor(() -> icon(way, R.id.area_select_img) == R.mipmap.icon_select);
        click(way.findViewById(R.id.distance_tv));
        assertEquals(R.mipmap.icon_select, icon(way, R.id.distance_select_img));
        assertEquals(R.mipmap.icon_unselect, icon(way, R.id.area_select_img));
        way.onBackPressed();
        confirmDialog().findViewById(R.id.cancel).performClick();
        right(way);
        waitFor(way::isFinishing);
        // Saving returns RESULT_OK with the chosen way in "content". The settings screen reads
        // that extra to set its label.
        assertEquals(Activity.RESULT_OK, shadowOf(way).getResultCode());
        assertEquals(2, shadowOf(way).getResultIntent().getIntExtra("content", 0));

        DistributionSettingActivity again = start(DistributionSettingActivity.class);
        // The reopened screen selects distance, so the choice was saved on the server and not only
        // returned.
        waitFor(() -> icon(again, R.id.distance_select_img) == R.mipmap.icon_select);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1600dp") // room for every area row
    public void areasAreAddedRemovedAndSaved() throws Exception {
        newMerchant();
        AreaDistributionActivity area = start(AreaDistributionActivity.class, editor(R.id.area_edit_img));
        MapView map = area.findViewById(R.id.tencentmap_map);
        assertEquals("3", text(area.findViewById(R.id.include), R.id.area_tv));
        assertEquals("5", text(area.findViewById(R.id.include), R.id.price_tv));
        assertEquals("20", text(area.findViewById(R.id.include), R.id.start_price_tv));
        // A single area of 3 km draws one circle of radius 3000 m on the map.
        assertEquals("[3000]", radii(map));
        // Leaving the field with 20 km shows the 15 km limit toast, clamps the field to 15 and
        // redraws the circle at 15000 m.
        type(area.findViewById(R.id.include), R.id.area_tv, "20");
        assertEquals("配送范围不能超过15公里", ShadowToast.getTextOfLatestToast());
        assertEquals("15", text(area.findViewById(R.id.include), R.id.area_tv));
        assertEquals("[15000]", radii(map));

        // Each tap adds an area row: one row plus two gives three. Once there is a list, the
        // single-area include is hidden, and the map draws one circle per row.
        click(area.findViewById(R.id.add_area_rl));
        click(area.findViewById(R.id.add_area_rl));
        RecyclerView rows = ((XRecycleView) area.findViewById(R.id.recyclerView)).getRecyclerView();
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals(View.GONE, area.findViewById(R.id.include).getVisibility());
        assertEquals(3, map.getCircles().size());
        type(rows.getChildAt(1), R.id.area_tv, "6");
        type(rows.getChildAt(1), R.id.start_price_tv, "30");
        // Deleting the third row leaves 15 km and the 6 km typed into row 1. Sorted, the radii
        // read 6000 and 15000.
        click(rows.getChildAt(2).findViewById(R.id.tv_delete_distribution));
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("[6000, 15000]", radii(map));
        // An empty delivery fee blocks the save, shows a toast and keeps the screen open, so 8.5
        // is typed and the save is tried again.
        type(rows.getChildAt(1), R.id.price_tv, "");
        right(area);
        assertEquals("配送费不能为空", ShadowToast.getTextOfLatestToast());
        type(rows.getChildAt(1), R.id.price_tv, "8.5");
        right(area);
        waitFor(area::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        AreaDistributionActivity again = start(AreaDistributionActivity.class, editor(R.id.area_edit_img));
        RecyclerView saved = ((XRecycleView) again.findViewById(R.id.recyclerView)).getRecyclerView();
        waitFor(() -> saved.getChildCount() == 2);
        // After reopening, row 0 holds 15 and row 1 holds 6 with its fee and minimum order, the
        // same order the rows had when saved.
        assertEquals("6", text(saved.getChildAt(1), R.id.area_tv));
        assertEquals("8.5", text(saved.getChildAt(1), R.id.price_tv));
        assertEquals("30", text(saved.getChildAt(1), R.id.start_price_tv));
        assertEquals("15", text(saved.getChildAt(0), R.id.area_tv));
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void distanceTiersKeepTypedValuesAndAreSaved() throws Exception {
        newMerchant();
        DistanceDistributionActivity distance = start(DistanceDistributionActivity.class, editor(R.id.distance_edit_img));
        assertEquals("3", text(distance.findViewById(R.id.include), R.id.area_tv));
        // The base price fields are read through the decor view because they sit in the window
        // outside the include.
        assertEquals("5", text(distance.getWindow().getDecorView(), R.id.dis_price_tv));
        type(distance.getWindow().getDecorView(), R.id.dis_price_tv, "6");
        type(distance.getWindow().getDecorView(), R.id.dis_price_add_tv, "2");

        click(distance.findViewById(R.id.add_area_rl));
        click(distance.findViewById(R.id.add_area_rl));
        RecyclerView rows = distance.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 3);
        // Row 1 becomes a 5 km tier with a minimum order of 40. After row 2 is deleted, the map
        // shows the base 3 km and this 5 km, which the reopened screen checks as [3000, 5000].
        type(rows.getChildAt(1), R.id.area_tv, "5");
        type(rows.getChildAt(1), R.id.start_price_tv, "40");
        click(rows.getChildAt(2).findViewById(R.id.tv_delete_distribution));
        waitFor(() -> rows.getChildCount() == 2);
        // Adding and deleting rows leaves the base price and the extra price per step as typed.
        assertEquals("6", text(distance.getWindow().getDecorView(), R.id.dis_price_tv));
        assertEquals("2", text(distance.getWindow().getDecorView(), R.id.dis_price_add_tv));
        // A per-kilometre step of 0 is refused on save with a toast. 1.5 is accepted, and the
        // screen finishes.
        type(distance.getWindow().getDecorView(), R.id.dis_area_add_tv, "0");
        right(distance);
        assertEquals("每增加公里应大于0", ShadowToast.getTextOfLatestToast());
        type(distance.getWindow().getDecorView(), R.id.dis_area_add_tv, "1.5");
        right(distance);
        waitFor(distance::isFinishing);

        DistanceDistributionActivity again = start(DistanceDistributionActivity.class, editor(R.id.distance_edit_img));
        RecyclerView saved = again.findViewById(R.id.recyclerView);
        waitFor(() -> saved.getChildCount() == 2);
        assertEquals("40", text(saved.getChildAt(1), R.id.start_price_tv));
        assertEquals("6", text(again.getWindow().getDecorView(), R.id.dis_price_tv));
        assertEquals("1.5", text(again.getWindow().getDecorView(), R.id.dis_area_add_tv));
        assertEquals("2", text(again.getWindow().getDecorView(), R.id.dis_price_add_tv));
        assertEquals("[3000, 5000]", radii(again.findViewById(R.id.tencentmap_map)));
    }

    @Test
    public void dadaIsRegisteredOrBoundFromThePlatformList() throws Exception {
        UserInfo user = newMerchant();
        OtherDistributionListActivity other = start(OtherDistributionListActivity.class);
        ListView list = other.findViewById(R.id.list_view);
        // The list holds two rows: "no third-party delivery", checked by default, and the
        // platform, which is not yet opened.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("不使用第三方配送", text(list.getChildAt(0), R.id.tv_name));
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_check)).isChecked());
        assertEquals("未开通", text(list.getChildAt(1), R.id.tv_status));
        // Tapping a platform that isn't opened shows a dialog fragment tagged "distribution"
        // instead of checking the row.
        click(list.getChildAt(1).findViewById(R.id.cb_check));
        waitFor(() -> other.getSupportFragmentManager().findFragmentByTag("distribution") != null);
        click(dialogView(other).findViewById(R.id.btn_register_dada));
        Intent toRegister = nextStarted(other);
        // The register screen gets the merchant's mobile number through the intent.
        assertEquals(user.getMobile(), toRegister.getStringExtra(RegisterActivity.KEY_INTENT_MOBILE));

        RegisterActivity register = start(RegisterActivity.class, toRegister);
        // Submit stays disabled until the contact, the mail and a business type are all filled in.
        assertFalse(register.findViewById(R.id.tv_submit).isEnabled());
        type(register.getWindow().getDecorView(), R.id.et_contract, "张三");
        type(register.getWindow().getDecorView(), R.id.et_mail, "zhang@example.com");
        chooseType(register);
        assertTrue(register.findViewById(R.id.tv_submit).isEnabled());
        click(register.findViewById(R.id.tv_submit));
        waitFor(() -> confirmDialog() != null);
        // The first submit registers. Confirming the success dialog goes back to the platform list
        // with CLEAR_TOP, so the screens opened on top of it are dropped.
        assertEquals(register.getString(R.string.tip_success_reg), message(confirmDialog()));
        click(confirmDialog().findViewById(R.id.confirm));
        Intent back = nextStarted(register);
        assertEquals(OtherDistributionListActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        settle(); // a second tap at once counts as a double click
        // Submitting the same data again is answered as already registered. Confirming that dialog
        // opens the bind screen instead of the list.
        click(register.findViewById(R.id.tv_submit));
        waitFor(() -> confirmDialog() != null);
        assertEquals(register.getString(R.string.tip_registered), message(confirmDialog()));
        click(confirmDialog().findViewById(R.id.confirm));
        Intent toBind = nextStarted(register);
        assertEquals(BindDadaActivity.class.getName(), toBind.getComponent().getClassName());
        BindDadaActivity bind = start(BindDadaActivity.class, toBind);
        type(bind.getWindow().getDecorView(), R.id.et_enterpriseName, "配送小店有限公司");
        type(bind.getWindow().getDecorView(), R.id.et_shop_id, "DD-1001");
        type(bind.getWindow().getDecorView(), R.id.et_contract, "张三");
        chooseType(bind);
        settle();
        click(bind.findViewById(R.id.tv_submit));
        waitFor(() -> confirmDialog() != null);
        click(confirmDialog().findViewById(R.id.confirm));
        // Confirming a bind also leads back to the platform list.
        assertEquals(OtherDistributionListActivity.class.getName(), nextStarted(bind).getComponent().getClassName());

        // The platform's status reads opened only after the hook approves the merchant.
        testHook("_test/dada/" + user.getMerchantCode() + "/approve", "{}");
        OtherDistributionListActivity again = start(OtherDistributionListActivity.class);
        ListView rows = again.findViewById(R.id.list_view);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("已开通", text(rows.getChildAt(1), R.id.tv_status));
    }

    @Test
    public void autoPushIsSavedAndShownAgain() throws Exception {
        newMerchant();
        // This screen is only created, never started or resumed, so its list is never loaded.
        // Saving with no platform listed must neither finish the screen nor throw.
        OtherDistributionListActivity empty = Robolectric.buildActivity(OtherDistributionListActivity.class).create().get();
        right(empty); // no platform listed (none loaded yet): nothing is saved, nothing breaks
        settle();
        assertFalse(empty.isFinishing());

        OtherDistributionListActivity other = start(OtherDistributionListActivity.class);
        ListView list = other.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() == 2);
        Switch auto = other.findViewById(R.id.sw_auto);
        assertFalse(auto.isChecked());
        click(auto);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.ll_picker_wheels)).getChildAt(0)).setValue(5);
        click(picker.findViewById(R.id.tv_picker_confirm));
        assertEquals("5", row(other, R.id.menuitem_set_time));
        right(other);
        waitFor(other::isFinishing);

        OtherDistributionListActivity again = start(OtherDistributionListActivity.class);
        // A fresh screen shows the switch on, with the time row visible and still at 5, so the
        // auto-push setting came back from the server.
        waitFor(() -> ((Switch) again.findViewById(R.id.sw_auto)).isChecked());
        assertEquals("5", row(again, R.id.menuitem_set_time));
        assertEquals(View.VISIBLE, again.findViewById(R.id.menuitem_set_time).getVisibility());

        // The question icon opens the "distribution" dialog. Its sync button starts the shop
        // address screen, which shows the address the seeded shop was given.
        click(again.findViewById(R.id.iv_question));
        click(dialogView(again).findViewById(R.id.btn_sync_address));
        ShopBasicAddressActivity address = start(ShopBasicAddressActivity.class, nextStarted(again));
        assertEquals("望京街1号", text(address.getWindow().getDecorView(), R.id.detail_address));
    }

    // ---------------------------------------------------------------- helpers

    /** The view of the CustomCloseDialog the screen shows. */
    private static View dialogView(FragmentActivity screen) {
        // Idling the main looper lets the pending fragment transaction commit, so the tag lookup
        // finds the dialog fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("distribution")).getView();
    }

    /** Picks the first business type in the type dialog, once the types arrived. */
    private static void chooseType(Activity screen) {
        // Business types load asynchronously, and tapping too early opens no SelectDialog, so the
        // tap is repeated until one shows.
        waitFor(() -> {
            click(screen.findViewById(R.id.tv_type));
            return ShadowDialog.getLatestDialog() instanceof SelectDialog;
        });
        Dialog types = ShadowDialog.getLatestDialog();
        // Item 0 is expected to be the first type, which the assert below checks on the screen's
        // type field.
        shadowOf((ListView) types.findViewById(R.id.lv_select)).performItemClick(0);
        click(types.findViewById(R.id.confirm));
        assertEquals("餐饮", text(screen.getWindow().getDecorView(), R.id.tv_type));
    }

    /** Opens the way screen and taps an editor's icon; the intent it starts once the settings arrived. */
    private static Intent editor(int icon) {
        DistributionSettingActivity way = start(DistributionSettingActivity.class);
        // The area icon has no drawable before the settings load, so a non-zero icon means the
        // screen is ready to open an editor.
        waitFor(() -> icon(way, R.id.area_select_img) != 0);
        click(way.findViewById(icon));
        // A one-element array lets the lambda keep the started intent. The wait retries until the
        // tap has started something.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(way)) != null);
        return next[0];
    }

    private static int icon(Activity screen, int id) {
        ImageView view = screen.findViewById(id);
        // Returns 0 when the view has no drawable. Otherwise it returns the resource ID the
        // drawable was created from, so tests can compare it with R.mipmap values.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The radii of the circles on the map, in metres, smallest first. */
    private static String radii(MapView map) {
        List<Long> radii = new ArrayList<>();
        // Radii are rounded to whole metres and sorted, so the string doesn't depend on the order
        // the map keeps its circles in. For example, circles of 15000 and 6000 give "[6000,
        // 15000]".
        for (Circle circle : map.getCircles()) radii.add(Math.round(circle.getRadius()));
        Collections.sort(radii);
        return radii.toString();
    }

    /** A merchant with a shop of its own in a covered city, signed in. */
    private static UserInfo newMerchant() {
        // The shop gets a province, city, county, street address and coordinates so the area and
        // distance editors have a location to centre on.
        CreateShopBean shop = new CreateShopBean();
        shop.setMerchantName("配送小店");
        shop.setProvinceName("北京市");
        shop.setCityName("北京市");
        shop.setCountyName("朝阳区");
        shop.setAddress("望京街1号");
        shop.setLongitude("116.48");
        shop.setLatitude("39.99");
        return newMerchant(shop);
    }

    /** Types into a field and leaves it, as the user does. */
    private static void type(View root, int id, String value) {
        EditText field = root.findViewById(id);
        // Focus is taken before the text is set and cleared after it, so the checks that run when
        // a field loses focus fire, as when the 20 km area is clamped to 15. Idling then runs
        // whatever they posted.
        field.requestFocus();
        field.setText(value);
        field.clearFocus();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the title's right action ("保存"). */
    private static void right(Activity screen) {
        click(((CommonTitleView) screen.findViewById(R.id.commonTitleView)).getRightTextView());
    }

    private static String row(Activity screen, int id) {
        return ((MenuItem) screen.findViewById(id)).getRightText().getText().toString();
    }

    /** Opens a row's edit dialog, types the value and confirms. */
    private static void edit(Activity screen, int id, String value) {
        // The newest dialog after the click is taken to be the row's edit dialog. Confirm is
        // pressed directly and the looper is not idled.
        click(screen.findViewById(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_count)).setText(value);
        dialog.findViewById(R.id.confirm).performClick();
    }

    private static String message(Dialog dialog) {
        return text(dialog.getWindow().getDecorView(), R.id.confirm_dialog_message);
    }

    private static ConfirmDialog confirmDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Shown dialogs are walked from newest to oldest, and only a ConfirmDialog that is still
        // showing is returned. Dismissed ones are skipped, and null means none is open.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof ConfirmDialog && shown.get(i).isShowing()) return (ConfirmDialog) shown.get(i);
        }
        return null;
    }
}
