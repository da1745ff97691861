/*
 * Robolectric tests drive the merchant's order, reservation, search and shop-state screens against
 * a replacement server, creating paid orders and reservations through its test hooks and then
 * acting on them through the real views. The helpers form one path: open() starts a screen and
 * records its controller, tab() selects a pager page and digs out its list, row() forces a layout
 * and finds a customer's row by name, and waitRow(), waitToast() and confirm() poll until the
 * asynchronous server round trips show up. Tests that change shop-wide settings such as the order
 * switch or auto-accept put them back in finally blocks.
 */
package com.quanoto.automini.merchant.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.order.service.CountDownService;
import com.quanoto.automini.merchant.order.ui.OrderActivity;
import com.quanoto.automini.merchant.order.ui.OrderReservationActivity;
import com.quanoto.automini.merchant.order.ui.OrderSearchActivity;
import com.quanoto.automini.merchant.order.ui.OrderTaskStateActivity;
import com.quanoto.automini.merchant.shop.activity.ReceiveOrderSettingNewActivity;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import server.Model;

/** Order and reservation lists, countdown, auto-accept, search and the shop's order switch. */
public class OrderJobsTest extends AppTest {

    /**
     * Shared by all tests to build random customer names and mobiles, so rows of different tests
     * are told apart by name.
     */
    static final Random RANDOM = new Random();
    /**
     * Every screen opened by open() is recorded here for teardown; a test that closes a screen
     * itself must remove it first.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * After each test, every screen still recorded is paused, stopped and destroyed in opening
     * order, so background work does not run into the next test.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views exist and its
        // first loads have begun when it is returned; a null intent is allowed.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Calls a test hook of the replacement server (what a customer or a courier does). */
    static JsonObject hook(String path, String json) {
        // The hook's reply text is parsed as JSON and must be an object, otherwise parsing or the
        // cast throws and the test fails.
        return JsonParser.parseString(testHook(path, json)).getAsJsonObject();
    }

    /** A new paid order of a new customer (unique name and mobile), as the server shows it. */
    static JsonObject newOrder(boolean thirdParty) {
        // The name is a fixed character plus a number from 0 to 999999, and the mobile is "139"
        // plus 10_000_000 + nextInt(89_999_999), i.e. 10_000_000 to 99_999_998, always eight
        // digits, giving an eleven-digit number.
        return hook("_test/order/" + Model.SEED_MERCHANT, "{\"userName\":\"客" + RANDOM.nextInt(1_000_000)
                + "\",\"userPhone\":\"139" + (10_000_000 + RANDOM.nextInt(89_999_999)) + "\",\"ifThirdDelivery\":" + thirdParty + "}");
    }

    static String name(JsonObject o) {
        // The name sits inside userAddressInfo; it is the text the list rows show in their
        // nick-name view, which row() matches on.
        return o.getAsJsonObject("userAddressInfo").get("userName").getAsString();
    }

    static ViewPager pager(Activity a) {
        return a.findViewById(R.id.viewPagerInOrderList);
    }

    /** Selects a tab (a change of tab reloads it) and returns its list. */
    static RecyclerView tab(Activity a, int position) {
        // Smooth scrolling is turned off so the page switches at once, without waiting for an
        // animation.
        ViewPager pager = pager(a);
        pager.setCurrentItem(position, false);
        // The fragment's view is searched for the first RecyclerView in it, since the list is
        // nested inside the page layout.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return find(page.getView(), RecyclerView.class);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null when the tree holds none.
     */
    static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown row of this customer, or null. */
    static View row(RecyclerView list, String customer) {
        // A RecyclerView only has child views for rows it has laid out, so it is measured and laid
        // out at 1080 by 8000 pixels to bind as many rows as fit; a row below that height is not
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Items without a nick-name view, such as footers, yield null and are skipped.
            TextView nick = list.getChildAt(i).findViewById(R.id.tvOrderUserNickName);
            if (nick != null && customer.equals(nick.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    static View waitRow(RecyclerView list, String customer) {
        // waitFor polls until the row is laid out; the row is then looked up again because the
        // lambda cannot hand its result back.
        waitFor(() -> row(list, customer) != null);
        return row(list, customer);
    }

    static void waitToast(int text) {
        // The expected text comes from the app's resources, so the check follows the current
        // string table.
        String expected = org.robolectric.RuntimeEnvironment.getApplication().getString(text);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting makes the next waitToast wait for a fresh toast; without it, two equal toasts
        // in a row, as in the search test, would let the second wait pass on the first toast.
        ShadowToast.reset();
    }

    static ConfirmDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog backwards and skips dismissed ones, so a dialog
        // confirmed earlier is never picked again.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof ConfirmDialog && shown.get(i).isShowing()) return (ConfirmDialog) shown.get(i);
        }
        return null;
    }

    static void confirm() {
        waitFor(() -> dialog() != null);
        // Presses the dialog's confirm button; the dialog is looked up again because the wait only
        // checked that one exists.
        dialog().findViewById(R.id.confirm).performClick();
    }

    static boolean shown(View row, int id) {
        // Checks only the view's own visibility flag, not its parents', unlike isShown().
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String remaining(View row) {
        // For a button text with "剩余", the part after that word and the following character up to,
        // not including, the last character is returned, so "接单(剩余 X)" gives "X"; any other text,
        // such as plain "接单", comes back whole.
        String text = text(row, R.id.btnOrderAccept);
        return text.contains("剩余") ? text.substring(text.indexOf("剩余") + 3, text.length() - 1) : text;
    }

    /** Stops or resumes taking orders as the shop's order settings do. */
    public static void takeOrders(boolean on) {
        // Reads the shop's current order settings and changes only the switch before writing them
        // back, so the other settings keep their server values; blockingFirst waits for each
        // reply.
        com.quanoto.automini.merchant.shop.bean.UploadReceiveOrderSettingBean bean =
                JyAPIUtil.jyApi.getOrderControl().blockingFirst().body();
        bean.setOrderSwitch(on);
        JyAPIUtil.jyApi.updateOerderControl(bean).blockingFirst();
    }

    /**
     * Follows one order from the waiting tab through acceptance, delivery and completion, then
     * refuses a second order, each time waiting for the server's reply before reading the lists
     * again.
     */
    @Test
    public void orderActionsChangeTheOrderAndTheListsFollow() {
        signIn();
        String a = name(newOrder(false));
        OrderActivity screen = open(OrderActivity.class, null);
        View row = waitRow(tab(screen, 0), a);
        assertTrue(text(row, R.id.btnOrderAccept).startsWith("接单(剩余 1"));
        // goods panel opens; the customer is called
        row.findViewById(R.id.rl_expand_layout).performClick();
        assertEquals("收起", text(row, R.id.btnOrderGoodsArrow));
        assertTrue(shown(row, R.id.llOrderProductList));
        row.findViewById(R.id.btnOrderUserMobile).performClick();
        // nextStarted returns the intent the screen started; the dialled number must equal the
        // mobile shown on the row.
        Intent call = nextStarted(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + text(row, R.id.tvOrderUserMobile), call.getDataString());
        // accept: leaves "waiting", completes from "delivering", shows under "finished"
        row.findViewById(R.id.btnOrderAccept).performClick();
        waitToast(R.string.take_order_success);
        // Each call to tab() selects the page again and so reloads it, and the loop ends once the
        // accepted order has left the waiting list.
        waitFor(() -> row(tab(screen, 0), a) == null);
        View taken = waitRow(tab(screen, 1), a);
        assertFalse(shown(taken, R.id.btnOrderAccept));
        taken.findViewById(R.id.btnOrderConfirmComplete).performClick();
        waitToast(R.string.complete_order_success);
        waitRow(tab(screen, 2), a);
        // refuse after confirming
        String b = name(newOrder(false));
        View refused = waitRow(tab(screen, 0), b);
        refused.findViewById(R.id.btnOrderRefuse).performClick();
        confirm();
        waitToast(R.string.refuse_order_success);
        // The refusal reason is the second child of the row's cancel layout, under the refused
        // tab.
        assertEquals("商家已拒单", ((TextView) ((ViewGroup) waitRow(tab(screen, 3), b).findViewById(R.id.ll_cancel_order)).getChildAt(1)).getText().toString());
    }

    @Test
    public void thirdPartyDeliveryPanel() {
        signIn();
        JsonObject order = newOrder(true);
        // The order id is needed for the delivery hooks, whose paths carry the id and a state
        // code.
        String c = name(order), id = order.get("id").getAsString();
        OrderActivity screen = open(OrderActivity.class, null);
        waitRow(tab(screen, 0), c).findViewById(R.id.btnOrderAccept).performClick();
        waitToast(R.string.take_order_success);
        View row = waitRow(tab(screen, 1), c);
        assertTrue(shown(row, R.id.root_delivery_option));
        // the server refuses the third-party courier: its message in a dialog
        row.findViewById(R.id.layout_dada_btn).performClick();
        waitFor(() -> dialog() != null);
        assertEquals("配送平台未开通", ((TextView) dialog().findViewById(R.id.confirm_dialog_message)).getText().toString());
        confirm();
        // a courier took it: the delivery panel opens
        hook("_test/delivery/" + id + "/2", "{}");
        // Moving to another page first makes the next tab(screen, 1) a real change of tab, so the
        // delivering list reloads and shows the server's new delivery state.
        pager(screen).setCurrentItem(0, false);
        waitFor(() -> shown(row(tab(screen, 1), c), R.id.root_delivery_detail));
        View detail = row(tab(screen, 1), c);
        assertEquals("骑手小李", text(detail, R.id.tv_delivery_detail_name));
        detail.findViewById(R.id.ll_delivery_detail).performClick();
        assertTrue(shown(detail, R.id.container_delivery_detail));
        // delivery failed: the shop delivers itself and can then complete
        hook("_test/delivery/" + id + "/5", "{}");
        pager(screen).setCurrentItem(0, false);
        // isShown: a recycled row keeps the reason visible from another order's failed delivery
        waitFor(() -> row(tab(screen, 1), c).findViewById(R.id.tv_delivery_option_reason).isShown());
        row(tab(screen, 1), c).findViewById(R.id.tv_delivery_option_self).performClick();
        // Choosing self-delivery must both show the complete button and hide the delivery option
        // panel.
        waitFor(() -> shown(row(tab(screen, 1), c), R.id.btnOrderConfirmComplete) && !shown(row(tab(screen, 1), c), R.id.root_delivery_option));
    }

    @Test
    public void listsPageAndRefreshByPulling() {
        signIn();
        // Page 1 with 10 items per page is fetched; orders are added until more than 10 exist, so
        // the full list has a second page; when there already are, nothing is added.
        while (JyAPIUtil.jyApi.getOrderList(null, 1, 10, null).blockingFirst().body().totalCount <= 10) {
            newOrder(false);
        }
        OrderActivity screen = open(OrderActivity.class, null);
        RecyclerView all = tab(screen, 4);
        // The first page is complete when the adapter holds its 10 rows plus 2 further items.
        waitFor(() -> all.getAdapter().getItemCount() == 10 + 2);
        // The list is laid out shorter than its content and scrolled far past the end, which
        // reaches the bottom and makes the screen load the next page, so the item count must grow.
        all.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        all.layout(0, 0, 1080, 2000);
        all.scrollBy(0, 100_000);
        waitFor(() -> all.getAdapter().getItemCount() > 10 + 2);
        // a pull reloads the first page with a new order on top
        String d = name(newOrder(false));
        RecyclerView waiting = tab(screen, 0);
        // The swipe-refresh layout sits two levels above the waiting list.
        pull((View) waiting.getParent().getParent());
        waitRow(waiting, d);
    }

    static void pull(View swipe) {
        try {
            // SwipeRefreshLayout keeps its refresh listener in a private field, so reflection
            // reads it and calls onRefresh() as a finished pull would, without the gesture or
            // spinner.
            java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access turns into a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    static List<String> services(Activity a, boolean started) {
        List<String> names = new ArrayList<>();
        // Each call to getNextStartedService or getNextStoppedService takes one recorded intent
        // off Robolectric's queue, so the loop drains it and a later call only sees intents
        // recorded since.
        for (Intent i; (i = started ? shadowOf(a).getNextStartedService() : shadowOf(a).getNextStoppedService()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void acceptCountdownTicksAndRefreshesAtZero() {
        signIn();
        String x = name(newOrder(false)), y = name(newOrder(false));
        OrderActivity screen = open(OrderActivity.class, null);
        // Robolectric only records startService; the service does not run, so it is built and
        // started by hand with start id 1.
        assertTrue(services(screen, true).contains(CountDownService.class.getName()));
        ServiceController<CountDownService> service = Robolectric.buildService(CountDownService.class).create().startCommand(0, 1);
        RecyclerView waiting = tab(screen, 0);
        String x0 = remaining(waitRow(waiting, x)), y0 = remaining(waitRow(waiting, y));
        // idleFor moves the main looper's clock forward and runs every task due by then, so the
        // countdown ticks three seconds' worth.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(x0, remaining(row(waiting, x)));
        assertNotEquals(y0, remaining(row(waiting, y)));
        // 15 minutes on: the countdown reaches zero and the list reloads with the server's clock
        // (without a reload the button would say plain "接单" now)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        waitFor(() -> text(row(waiting, x), R.id.btnOrderAccept).contains("剩余"));
        service.destroy();
        // The order screen is the only recorded controller, at index 0; it is removed so teardown
        // does not destroy it twice, and destroying it should stop the countdown service.
        opened.remove(0).pause().stop().destroy();
        assertTrue(services(screen, false).contains(CountDownService.class.getName()));
    }
    @Test
    public void autoAcceptSwitchConfirmsAndRevertsWhenRefused() {
        signIn();
        takeOrders(false); // the server refuses auto-accept while orders are stopped
        try {
            OrderActivity screen = open(OrderActivity.class, null);
            SwitchCompat auto = screen.findViewById(R.id.orderOpenSwitch);
            // settle waits for the screen's first loads, so the switch shows the server's state
            // before it is checked.
            settle();
            assertFalse(auto.isChecked());
            auto.performClick();
            confirm();
            waitToast(R.string.autoTakeOrder_failed);
            // After the server refuses, the switch must fall back to off.
            assertFalse(auto.isChecked());
            takeOrders(true);
            auto.performClick();
            confirm();
            waitToast(R.string.autoTakeOrder_set_take);
            // the server's state shows on a new screen
            opened.remove(0).pause().stop().destroy();
            OrderActivity again = open(OrderActivity.class, null);
            SwitchCompat shown = again.findViewById(R.id.orderOpenSwitch);
            waitFor(shown::isChecked);
            shown.performClick(); // off goes at once
            waitToast(R.string.autoTakeOrder_set_hand);
            assertFalse(JyAPIUtil.jyApi.queryOrderAutoSwitch().blockingFirst().body().state);
        } finally {
            takeOrders(true);
            JyAPIUtil.jyApi.orderAutoTakeOrder(false).blockingFirst();
        }
    }

    static JsonObject newReservation() {
        // Reservations use another name prefix and "138" mobiles, built from the same ranges as
        // orders, and have no delivery option.
        return hook("_test/reservation/" + Model.SEED_MERCHANT, "{\"userName\":\"约" + RANDOM.nextInt(1_000_000)
                + "\",\"userPhone\":\"138" + (10_000_000 + RANDOM.nextInt(89_999_999)) + "\"}");
    }

    @Test
    public void reservationActionsAndAutoAccept() {
        signIn();
        String r1 = name(newReservation()), r2 = name(newReservation());
        OrderReservationActivity screen = open(OrderReservationActivity.class, null);
        waitRow(tab(screen, 0), r1).findViewById(R.id.btnOrderAccept).performClick();
        waitToast(R.string.take_order_success);
        waitRow(tab(screen, 1), r1).findViewById(R.id.btnOrderConfirmComplete).performClick();
        waitToast(R.string.complete_order_success);
        waitRow(tab(screen, 2), r1);
        waitRow(tab(screen, 0), r2).findViewById(R.id.btnOrderRefuse).performClick();
        confirm();
        waitToast(R.string.refuse_order_success);
        // Refused reservations show their own reason text, different from refused orders.
        assertEquals("商家拒绝", ((TextView) ((ViewGroup) waitRow(tab(screen, 3), r2).findViewById(R.id.ll_cancel_order)).getChildAt(1)).getText().toString());
        pager(screen).setCurrentItem(0, false);
        // Switching back to page 0 reloads it, and settle waits for that reload before the switch
        // is read.
        settle(); // the reload shows the server's state
        SwitchCompat auto = screen.findViewById(R.id.orderOpenSwitch);
        try {
            auto.performClick();
            confirm();
            waitToast(R.string.autoTakeOrder_set_take);
            // The server's own state is queried, so the check does not rest on the switch's look
            // alone.
            assertTrue(JyAPIUtil.jyApi.autoTakeReservationOrderStateQuery().blockingFirst().body().state);
            auto.performClick();
            waitToast(R.string.autoTakeOrder_set_hand);
            assertFalse(JyAPIUtil.jyApi.autoTakeReservationOrderStateQuery().blockingFirst().body().state);
        } finally {
            // Reservation auto-accept is switched off even when an assertion failed above.
            JyAPIUtil.jyApi.setAutoTakeReservationOrderState(false).blockingFirst();
        }
    }

    @Test
    public void searchFindsACustomersOrdersAndReservations() {
        signIn();
        JsonObject order = newOrder(false), reservation = newReservation(), other = newOrder(false);
        OrderSearchActivity search = open(OrderSearchActivity.class, OrderSearchActivity.getStartIntent(true, org.robolectric.RuntimeEnvironment.getApplication()));
        EditText phone = search.findViewById(R.id.et_search);
        // A seven-digit number is rejected with a phone-format toast.
        phone.setText("1380000");
        search.findViewById(R.id.tv_commonToolbar_ok_search).performClick();
        waitToast(R.string.fragment_order_phone_error);
        phone.setText("16612345678");
        search.findViewById(R.id.tv_commonToolbar_ok_search).performClick();
        // The empty-tips view may not exist until the search result arrives, so it is checked for
        // null before isShown().
        waitFor(() -> search.findViewById(R.id.tvEmptyTips) != null && search.findViewById(R.id.tvEmptyTips).isShown());
        assertEquals("没有找到相关订单", ((TextView) search.findViewById(R.id.tvEmptyTips)).getText().toString());
        String mobile = order.getAsJsonObject("userAddressInfo").get("userPhone").getAsString();
        phone.setText(mobile);
        search.findViewById(R.id.tv_commonToolbar_ok_search).performClick();
        RecyclerView found = find(search.findViewById(R.id.recyclerView_search), RecyclerView.class);
        waitRow(found, name(order)).findViewById(R.id.btnOrderAccept).performClick();
        waitToast(R.string.take_order_success);
        // the reload after the action keeps to the searched customer
        RecyclerView orders = found;
        waitFor(() -> row(orders, name(order)) != null && !shown(row(orders, name(order)), R.id.btnOrderAccept));
        assertNull(row(orders, name(other)));
        // The server, asked with the same mobile, counts exactly one order, so the other new order
        // with its own mobile is not matched.
        assertEquals(1, JyAPIUtil.jyApi.getOrderList(30, 1, 10, mobile).blockingFirst().body().totalCount);
        // reservations
        OrderSearchActivity byReservation = open(OrderSearchActivity.class, OrderSearchActivity.getStartIntent(false, search));
        mobile = reservation.getAsJsonObject("userAddressInfo").get("userPhone").getAsString();
        ((EditText) byReservation.findViewById(R.id.et_search)).setText(mobile);
        byReservation.findViewById(R.id.tv_commonToolbar_ok_search).performClick();
        found = find(byReservation.findViewById(R.id.recyclerView_search), RecyclerView.class);
        waitRow(found, name(reservation)).findViewById(R.id.btnOrderAccept).performClick();
        waitToast(R.string.take_order_success);
        // The reservation query with the searched mobile must also count exactly one.
        assertEquals(1, JyAPIUtil.jyApi.getReservationOrderList(20, 1, 10, mobile).blockingFirst().body().totalCount);
    }

    @Test
    public void shopStopsAndResumesTakingOrders() {
        signIn();
        List<Integer> events = new ArrayList<>();
        // Event codes posted on the main thread are collected so the test can wait for the
        // shop-state event; the callback is removed in the finally block.
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<EventBusCenter>() {
            @Override
            public void onEvent(EventBusCenter value) {
                events.add(value.getEvenCode());
            }
        });
        try {
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderTaskStateActivity.class);
            OrderTaskStateActivity screen = open(OrderTaskStateActivity.class, intent.putExtra("key_intent_state_type", 1));
            TextView state = screen.findViewById(R.id.tv_shop_name);
            // The time label starts with "接单时间" once the shop's state has loaded, so the button is
            // only pressed after that.
            waitFor(() -> ((TextView) screen.findViewById(R.id.tv_time)).getText().toString().startsWith("接单时间"));
            screen.findViewById(R.id.tv_click).performClick();
            confirm();
            // Stopping needs both the new state text and the posted event, since either can arrive
            // first.
            waitFor(() -> "停业中".equals(state.getText().toString()) && events.contains(52));
            assertFalse(JyAPIUtil.jyApi.getOrderControl().blockingFirst().body().isOrderSwitch());
            events.clear();
            // Resuming is not confirmed in a dialog; the toast and the server switch prove it took
            // effect.
            screen.findViewById(R.id.tv_click).performClick();
            waitFor(() -> events.contains(52));
            assertEquals("已恢复营业", ShadowToast.getTextOfLatestToast());
            assertNotEquals("停业中", state.getText().toString());
            assertTrue(JyAPIUtil.jyApi.getOrderControl().blockingFirst().body().isOrderSwitch());
            screen.findViewById(R.id.tv_commontoolbar_right).performClick();
            // The toolbar's right button must open the order settings screen, read from the
            // application's queue of started activities.
            assertEquals(ReceiveOrderSettingNewActivity.class.getName(), shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            EventBus.getDefault().unregister(this);
            // The shop is set to take orders again even when the test failed midway.
            takeOrders(true);
        }
    }
}
