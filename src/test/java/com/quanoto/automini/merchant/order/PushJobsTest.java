/*
 * Drives the signed-in merchant app under Robolectric to check how it reacts to JPush
 * notifications. push() broadcasts an Intent shaped like a JPush client notification, and the
 * top-level key of its JSON extra (tradeNotifyType, userMessage, deliveryFail or printerOrderInfo)
 * selects the reaction each test checks: list refresh and speech, bus events, screen launch, or
 * printing. open() records every controller in opened so closeScreens can tear the screens down
 * after each test. Row and order helpers come from OrderJobsTest. The print test nulls
 * PrinterManager's static field before and after, so the singleton is rebuilt against the freshly
 * bound print service.
 */
package com.quanoto.automini.merchant.order;

import static com.quanoto.automini.merchant.order.OrderJobsTest.confirm;
import static com.quanoto.automini.merchant.order.OrderJobsTest.hook;
import static com.quanoto.automini.merchant.order.OrderJobsTest.name;
import static com.quanoto.automini.merchant.order.OrderJobsTest.newOrder;
import static com.quanoto.automini.merchant.order.OrderJobsTest.newReservation;
import static com.quanoto.automini.merchant.order.OrderJobsTest.row;
import static com.quanoto.automini.merchant.order.OrderJobsTest.tab;
import static com.quanoto.automini.merchant.order.OrderJobsTest.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gprinter.service.GpPrintService;
import com.iflytek.cloud.SpeechSynthesizer;
import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.index.MsgListActivity;
import com.quanoto.automini.merchant.order.ui.OrderActivity;
import com.quanoto.automini.merchant.order.ui.OrderReservationActivity;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.reponse.TicketTypeBean;
import com.quanoto.automini.merchant.print.printermanager.OnRequestCallback;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.setting.activity.AccountActivity;
import com.quanoto.automini.merchant.shop.bean.VoiceReceiveOrderSettingBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.Model;

/** Push alias and the pushes the app receives. */
public class PushJobsTest extends AppTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in the order open() created them; closeScreens walks this list.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Filled on the main thread by the bus callback in messageAndDeliveryFailurePushes, in arrival
     * order.
     */
    final List<EventBusCenter<?>> events = new ArrayList<>();

    @After
    public void closeScreens() {
        // Only one test registers on the bus, so this ends that callback along with its test.
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : opened) {
            // Runs each screen through its remaining lifecycle so no screen keeps reacting to
            // later tests' pushes.
            c.pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> type) {
        // setup() creates, starts and resumes the screen, so it is live before the test acts on
        // it.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        opened.add(c);
        return c.get();
    }

    /** A notification as the JPush client broadcasts it. */
    void push(String action, String extra, String alert) {
        // The package name is added as the category, as in the JPush broadcast form.
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        // The extra carries the JSON payload the app parses; the alert is the visible text; the
        // notification id is a fixed 7.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra).putExtra(JPushInterface.EXTRA_ALERT, alert).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        app.sendBroadcast(intent);
    }

    interface Ok<T> {
        void on(T t);
    }

    /**
     * Adapts a lambda to OnRequestCallback; onError throws AssertionError, so any failed request
     * fails the test.
     */
    static <T> OnRequestCallback<T> callback(Ok<T> ok) {
        return new OnRequestCallback<T>() {
            @Override
            public void onResponse(T t) {
                ok.on(t);
            }

            @Override
            public void onError(String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        };
    }

    boolean spoken(String text) {
        // Exact match against every text the synthesizer was asked to speak.
        return SpeechSynthesizer.getSpokenTexts().contains(text);
    }

    @Test
    public void aliasIsBoundOnSignInAndClearedOnSignOut() {
        signIn();
        open(MainActivity.class);
        // Binding happens asynchronously after MainActivity opens, so the alias is polled rather
        // than read once.
        waitFor(() -> Model.SEED_MERCHANT.equals(JPushInterface.getAlias()));
        assertEquals(Collections.singleton("Online"), JPushInterface.getTags());
        assertFalse(JPushInterface.isPushStopped(app));
        // Signing out goes through the quit button and its confirm dialog; afterwards alias, tags
        // and push state must all be reset.
        open(AccountActivity.class).findViewById(R.id.bt_quit).performClick();
        confirm();
        assertEquals("", JPushInterface.getAlias());
        assertEquals(Collections.emptySet(), JPushInterface.getTags());
        assertTrue(JPushInterface.isPushStopped(app));
    }

    @Test
    public void tradePushesRefreshTheirListsAndSpeakInVoiceHours() {
        signIn();
        // Both screens are opened and settled before any push, so the rows that appear later can
        // only come from a refresh.
        RecyclerView waiting = tab(open(OrderActivity.class), 0), toConfirm = tab(open(OrderReservationActivity.class), 0);
        settle();
        String order = name(newOrder(false)), reservation = name(newReservation());
        String alert = "新订单" + order;
        // A voiceType 1 push must refresh the waiting list and speak its alert, while the
        // reservation list must not yet show the new reservation.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"tradeNotifyType\":{\"voiceType\":\"1\"}}", alert);
        waitRow(waiting, order);
        waitFor(() -> spoken(alert));
        assertNull(row(toConfirm, reservation));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"tradeNotifyType\":{\"voiceType\":\"4\"}}", "新预约" + reservation);
        waitRow(toConfirm, reservation);
        // outside the voice hours nothing is spoken
        VoiceReceiveOrderSettingBean voice = JyAPIUtil.jyApi.getVoiceControl().blockingFirst().body();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window runs from hour+1 to hour+2, wrapped with % 24; at 23:xx that is 0 to 1.
        // Either way the current hour falls outside it.
        JyAPIUtil.jyApi.updateVoiceOerderControl(new VoiceReceiveOrderSettingBean(true, false, (hour + 1) % 24, 0, (hour + 2) % 24, 0)).blockingFirst();
        try {
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"tradeNotifyType\":{\"voiceType\":\"1\"}}", "静音" + order);
            // Absence cannot be polled for, so the test lets pending work settle before asserting
            // nothing was spoken.
            settle();
            assertFalse(spoken("静音" + order));
        } finally {
            JyAPIUtil.jyApi.updateVoiceOerderControl(voice).blockingFirst();
        }
    }

    @Test
    public void messageAndDeliveryFailurePushes() {
        signIn();
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<EventBusCenter>() {
            @Override
            public void onEvent(EventBusCenter value) {
                events.add(value);
            }
        });
        hook("_test/message/" + Model.SEED_MERCHANT, "{\"title\":\"推送消息\"}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"userMessage\":{\"title\":\"推送消息\"}}", "推送消息");
        // The message push must post exactly two bus events; the codes and the true payload of the
        // second are checked in order.
        waitFor(() -> events.size() == 2);
        assertEquals(64, events.get(0).getEvenCode());
        assertEquals(56, events.get(1).getEvenCode());
        assertEquals(true, events.get(1).getData());
        // a failed delivery reloads every order list
        OrderActivity screen = open(OrderActivity.class);
        // Tabs 1 and 4 of the order screen are both watched, to show one failure push reloads more
        // than the current tab.
        RecyclerView delivering = tab(screen, 1), all = tab(screen, 4);
        settle();
        JsonObject order = newOrder(true);
        // The order is taken first so the failure hook and push act on an order already in
        // delivery.
        JyAPIUtil.jyApi.orderTakeOrder(order.get("id").getAsString()).blockingFirst();
        hook("_test/delivery/" + order.get("id").getAsString() + "/5", "{}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"deliveryFail\":\"1\"}", "配送失败");
        waitFor(() -> row(delivering, name(order)) != null && row(all, name(order)) != null);
        // The delivering row must show the reason text the server returned for the failed
        // delivery.
        assertEquals("暂无骑手接单，请重新发起配送", text(row(delivering, name(order)), R.id.tv_delivery_option_reason));
    }

    @Test
    public void openedPushOpensTheScreenItNames() {
        signIn();
        // Each pair is an opened-notification extra and the activity class it must start; the last
        // payload matches no known key.
        String[][] cases = {
                {"{\"tradeNotifyType\":{\"voiceType\":\"2\"}}", OrderActivity.class.getName()},
                {"{\"tradeNotifyType\":{\"voiceType\":\"5\"}}", OrderReservationActivity.class.getName()},
                {"{\"userMessage\":{\"url\":\"\"}}", MsgListActivity.class.getName()},
                {"{\"other\":1}", MainActivity.class.getName()}};
        for (String[] c : cases) {
            // Cleared so peek/get below see only the start caused by this push.
            shadowOf(app).clearNextStartedActivities();
            push(JPushInterface.ACTION_NOTIFICATION_OPENED, c[0], null);
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(c[1], started.getComponent().getClassName());
            // A start from a broadcast, outside an Activity, needs FLAG_ACTIVITY_NEW_TASK, so the
            // flag must be set.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void printPushPrintsTheOrderOnTheConnectedPrinter() throws Exception {
        signIn();
        GpPrintService service = Robolectric.setupService(GpPrintService.class);
        // Makes bindService for GpPrintService return this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpPrintService.class), service.onBind(null));
        java.lang.reflect.Field manager = PrinterManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        // Nulling the singleton field makes getInstance build a new manager that binds the service
        // registered above.
        manager.set(null, null);
        PrinterManager printers = PrinterManager.getInstance(app);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        GpPrintService.setPrinterStatus(0);
        settle();
        PrinterBean printer = new PrinterBean();
        printer.deviceName = "GprinterPUSH";
        // nextInt(89) gives 0 to 88, so the last byte is 10 to 98 and always two digits; e.g. 37
        // gives 00:11:22:33:55:47.
        printer.deviceAddress = "00:11:22:33:55:" + (10 + new java.util.Random().nextInt(89));
        printer.printerName = "推送打印";
        printer.printCount = 1;
        printer.printerWide = "58mm";
        TicketTypeBean merchantSlip = new TicketTypeBean();
        merchantSlip.ticketCode = 1;
        printer.ticketUnit = Collections.singletonList(merchantSlip);
        // A one-element array lets the lambda set a flag that waitFor can poll.
        boolean[] done = new boolean[1];
        printers.savePrinter(app, printer, callback(ok -> done[0] = true));
        waitFor(() -> done[0]);
        List<PrinterBean> list = new ArrayList<>();
        printers.queryPrinterList(1, 30, callback(r -> list.addAll(r.data)));
        waitFor(() -> !list.isEmpty());
        String uuid = null;
        // The server-assigned uuid is found by matching the device address; it is needed to delete
        // the printer afterwards.
        for (PrinterBean p : list) if (printer.deviceAddress.equals(p.deviceAddress)) uuid = p.uuid;
        try {
            // what the printer screen keeps on connecting
            SharedPrefUtil.saveString(app, "last_connected_printer_uuid", uuid);
            SharedPrefUtil.saveObj(app, "last_connected_printer_ticket_unit", printer.ticketUnit);
            printers.connect(printer.deviceAddress);
            // Printing is only tried once the manager reports connect status 3.
            waitFor(() -> printers.getPrinterConnectStatus() == 3);
            // Cleared so only the bytes sent for the pushed order are inspected.
            GpPrintService.getSentCommands().clear();
            JsonObject order = newOrder(false);
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                    "{\"printerOrderInfo\":\"{\\\"orderIdPriKey\\\":\\\"" + order.get("id").getAsString() + "\\\"}\"}", "打印" + name(order));
            // Polls the server until the first order found for the customer's phone has
            // printerStatus 2, the record written after printing.
            waitFor(() -> JyAPIUtil.jyApi.getOrderList(20, 1, 1, order.getAsJsonObject("userAddressInfo").get("userPhone").getAsString())
                    .blockingFirst().body().data.get(0).printerStatus == 2);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (byte[] b : GpPrintService.getSentCommands()) bytes.write(b);
            // Printer commands are GBK-encoded, so they are decoded that way before searching for
            // the order number.
            assertTrue(bytes.toString("GBK").contains(order.get("orderId").getAsString()));
        } finally {
            printers.disConnect();
            String id = uuid;
            printers.deletePrinter(id, callback(r -> { }));
            settle();
            // Nulled again so later tests build their own manager instead of reusing this one's
            // binding.
            manager.set(null, null);
        }
    }
}
