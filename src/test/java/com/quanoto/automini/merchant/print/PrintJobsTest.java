/*
 * Exercises the printer features of the merchant app end to end under Robolectric. setUp signs in,
 * registers a new GpPrintService binder and nulls PrinterManager's static field so each test gets
 * a new manager bound to it; deleteOwnPrinters then removes server printers whose address starts
 * with MAC. savePrinter and serverPrinters call PrinterManager's request methods and spin waitFor
 * until answer's callback fires, with any request error thrown as AssertionError. Row helpers lay
 * RecyclerViews out at a fixed size and find rows by text, dialogs are driven through
 * ShadowDialog, and sentText decodes the service's recorded commands as GBK so assertions can
 * search printed text. Tests cover the printer list, scanning, adding and editing, printing from
 * an order row or a background push, listener callbacks and recovery after the service drops.
 */
package com.quanoto.automini.merchant.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gprinter.service.GpPrintService;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.order.bean.OrderItemBean;
import com.quanoto.automini.merchant.order.push.PushDecodeHelper;
import com.quanoto.automini.merchant.order.ui.OrderSearchActivity;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterListResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterOrderResponse;
import com.quanoto.automini.merchant.print.bean.reponse.TicketTypeBean;
import com.quanoto.automini.merchant.print.printermanager.OnPrintCallBack;
import com.quanoto.automini.merchant.print.printermanager.OnPrinterStatusChangedListener;
import com.quanoto.automini.merchant.print.printermanager.OnRequestCallback;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.print.ui.AddPrinterActivity;
import com.quanoto.automini.merchant.print.ui.PrinterActivity;
import com.quanoto.automini.merchant.print.ui.ScanDeviceActivity;
import com.quanoto.automini.merchant.print.ui.SelectInvoiceActivity;
import com.quanoto.automini.merchant.print.view.BlueToothHelpDialog;
import com.quanoto.automini.merchant.print.view.StartBlueToothDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The printing jobs against the replacement server and the printer service stand-in. Printers
 * made here have addresses starting with MAC and are deleted after each test.
 */
public class PrintJobsTest extends AppTest {

    /**
     * Prefix for every printer made here; savePrinter appends two characters, e.g. "01" gives
     * 00:11:22:33:44:01, and cleanup matches on the prefix.
     */
    private static final String MAC = "00:11:22:33:44:";
    private Application app;
    /**
     * Kept so printFailureEndsTheJobSoTheNextPrintRuns can reconnect the manager to the same
     * service after a simulated disconnect.
     */
    private IBinder binder;

    /**
     * Signs in and gives PrinterManager (a singleton kept across tests) a fresh start bound to a
     * fresh printer service, as the app's start does on a device.
     */
    @Before
    public void setUp() throws Exception {
        signIn();
        app = RuntimeEnvironment.getApplication();
        // onBind(null) yields the binder that the shadow then hands to any bindService call for
        // this component.
        binder = Robolectric.setupService(GpPrintService.class).onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpPrintService.class), binder);
        Field manager = PrinterManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        // The field must be nulled before getInstance, otherwise the singleton from an earlier
        // test keeps its old binding.
        manager.set(null, null);
        PrinterManager.getInstance(app);
        // Clears commands and printer status left by earlier tests; settle lets the bind finish
        // before the test starts.
        GpPrintService.getSentCommands().clear();
        GpPrintService.setPrinterStatus(0);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        settle();
    }

    @After
    public void deleteOwnPrinters() {
        // Runs after each test, so printers a test saved are deleted even when one of its
        // assertions failed.
        for (PrinterBean bean : serverPrinters()) {
            if (bean.deviceAddress.startsWith(MAC)) {
                PrinterManager.getInstance(app).deletePrinter(bean.uuid, null);
            }
        }
        settle();
    }

    /**
     * Builds a 58mm printer with one ticket type, code 1, saves it through PrinterManager and
     * blocks until the callback reports true. It returns the bean as built, not a copy read back
     * from the server.
     */
    private PrinterBean savePrinter(String name, String macEnd, int copies) {
        PrinterBean bean = new PrinterBean();
        bean.deviceName = "Gprinter" + macEnd;
        bean.deviceAddress = MAC + macEnd;
        bean.printerName = name;
        bean.printCount = copies;
        bean.printerWide = "58mm";
        TicketTypeBean ticket = new TicketTypeBean();
        ticket.ticketCode = 1;
        ticket.ticketName = "商户联";
        bean.ticketUnit = Collections.singletonList(ticket);
        final boolean[] saved = new boolean[1];
        PrinterManager.getInstance(app).savePrinter(app, bean, answer(ok -> saved[0] = ok));
        waitFor(() -> saved[0]);
        return bean;
    }

    private List<PrinterBean> serverPrinters() {
        final List<PrinterBean> out = new ArrayList<>();
        final boolean[] done = new boolean[1];
        // Reads page 1 with 30 per page; the done flag, not the list size, ends the wait, so an
        // empty result also returns.
        PrinterManager.getInstance(app).queryPrinterList(1, 30, answer((PrinterListResponse<PrinterBean> r) -> {
            out.addAll(r.data);
            done[0] = true;
        }));
        waitFor(() -> done[0]);
        return out;
    }

    interface Answer<T> {
        void on(T t);
    }

    static <T> OnRequestCallback<T> answer(final Answer<T> answer) {
        return new OnRequestCallback<T>() {
            @Override
            public void onResponse(T t) {
                answer.on(t);
            }

            @Override
            public void onError(String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        };
    }

    /** The list's rows, laid out. */
    private static RecyclerView rows(Activity screen, int listId) {
        // The id names a container; the RecyclerView inside is xrv_recycler. Measuring and laying
        // out at 1080x8000 attaches rows as children without a window, and the tall height fits
        // many rows.
        RecyclerView list = screen.findViewById(listId).findViewById(R.id.xrv_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /**
     * Lays the list out again on every call so rows reflect the latest adapter data, then returns
     * the first child whose text view contains the text as a substring, or null if no laid-out row
     * matches.
     */
    private static View row(RecyclerView list, int textId, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog was already dismissed, rather than clicking a hidden
        // one.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void confirm() {
        shownDialog().findViewById(R.id.confirm).performClick();
        settle();
    }

    private static String sentText() {
        // Each recorded command is decoded separately and the pieces are joined in send order.
        StringBuilder out = new StringBuilder();
        for (byte[] bytes : GpPrintService.getSentCommands()) {
            out.append(new String(bytes, Charset.forName("GBK")));
        }
        return out.toString();
    }

    private PrinterActivity printerList(String waitForName) {
        PrinterActivity screen = start(PrinterActivity.class);
        // The named row appears only once the screen has loaded the server's printers, so waiting
        // on it marks the list as ready.
        waitFor(() -> row(rows(screen, R.id.xrv_printer_list), R.id.tv_printer_name, waitForName) != null);
        return screen;
    }

    @Test
    public void printerListConnectsTestsEditsAndDeletes() {
        savePrinter("前台A", "01", 1);
        savePrinter("后厨B", "02", 1);
        PrinterActivity screen = printerList("后厨B");
        RecyclerView list = rows(screen, R.id.xrv_printer_list);

        // Toggling B connects it; the manager then reports status 3, and B moves to the top under
        // the connected-group title.
        row(list, R.id.tv_printer_name, "后厨B").findViewById(R.id.tv_change_status).performClick();
        settle();
        assertEquals(3, PrinterManager.getInstance(app).getPrinterConnectStatus());
        assertEquals("后厨B", text(rows(screen, R.id.xrv_printer_list).getChildAt(0), R.id.tv_printer_name));
        assertEquals("已连接设备", text(list.getChildAt(0), R.id.tv_group_tittle));

        // another printer is connected: switching asks first
        row(list, R.id.tv_printer_name, "前台A").findViewById(R.id.tv_change_status).performClick();
        confirm();
        View a = row(list, R.id.tv_printer_name, "前台A");
        assertEquals("前台A", text(list.getChildAt(0), R.id.tv_printer_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.printer_test).getVisibility());

        a.findViewById(R.id.printer_test).performClick();
        // The test print goes through the print service, so its text shows up among the sent
        // commands.
        waitFor(() -> sentText().contains("打印测试"));

        // Toggling the connected printer disconnects it: status drops to 0 and its check icon is
        // hidden.
        a.findViewById(R.id.tv_change_status).performClick();
        settle();
        assertEquals(0, PrinterManager.getInstance(app).getPrinterConnectStatus());
        a = row(list, R.id.tv_printer_name, "前台A");
        assertEquals(View.GONE, a.findViewById(R.id.iv_printer_check_status).getVisibility());

        // manage mode: edit and delete
        screen.findViewById(R.id.tv_commontoolbar_right).performClick();
        assertEquals(screen.getString(R.string.tv_activity_printer_done), text(screen.findViewById(R.id.commonTitleView), R.id.tv_commontoolbar_right));
        a = row(list, R.id.tv_printer_name, "前台A");
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_manage).getVisibility());
        a.findViewById(R.id.tv_printer_edit).performClick();
        Intent edit = nextStarted(screen);
        assertEquals(AddPrinterActivity.class.getName(), edit.getComponent().getClassName());
        // The edit button starts AddPrinterActivity with TYPE 1; the scan flow below starts it
        // with TYPE 0.
        assertEquals(1, edit.getIntExtra(AddPrinterActivity.TYPE, -1));

        // Deleting asks first; after confirming, the row must be gone from the screen and from the
        // server list.
        row(list, R.id.tv_printer_name, "后厨B").findViewById(R.id.ic_printer_delete).performClick();
        confirm();
        assertNull(row(list, R.id.tv_printer_name, "后厨B"));
        for (PrinterBean bean : serverPrinters()) {
            assertFalse(bean.printerName.equals("后厨B"));
        }
    }

    @Test
    public void scanFindsPrintersAndAddConnects() {
        savePrinter("已有C", "03", 1);
        PrinterActivity list = printerList("已有C");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        list.findViewById(R.id.btn_add_printer).performClick();
        Intent scanIntent = nextStarted(list);

        // Bluetooth is off when the scan screen starts, so it shows StartBlueToothDialog, whose
        // open button asks the system to enable Bluetooth.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ScanDeviceActivity scan = start(ScanDeviceActivity.class, scanIntent);
        assertTrue(shownDialog() instanceof StartBlueToothDialog);
        shownDialog().findViewById(R.id.tv_bluetooth_open).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted(scan).getAction());

        // The scan toolbar's right button shows the help dialog, and tv_know dismisses it.
        scan.findViewById(R.id.ctv_scan_device).findViewById(R.id.tv_commontoolbar_right).performClick();
        assertTrue(shownDialog() instanceof BlueToothHelpDialog);
        shownDialog().findViewById(R.id.tv_know).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        scan.findViewById(R.id.tv_rescan).performClick();
        settle();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        // Three devices are reported: one with an already saved address, one new, and one named
        // Headset. The list must hold two, and the Headset address is the one not among the rows
        // checked.
        for (String[] found : new String[][]{{"Gprinter03", "03"}, {"GprinterNEW", "04"}, {"Headset", "05"}}) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(MAC + found[1]);
            shadowOf(device).setName(found[0]);
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        settle();
        RecyclerView devices = rows(scan, R.id.xrv_scan_list);
        assertEquals(2, devices.getAdapter().getItemCount());
        // The saved printer's add button is disabled; adding the new one connects it and starts
        // AddPrinterActivity with TYPE 0 and the found device as a bean.
        assertFalse(row(devices, R.id.tv_print_address, MAC + "03").findViewById(R.id.tv_print_add).isEnabled());
        row(devices, R.id.tv_print_address, MAC + "04").findViewById(R.id.tv_print_add).performClick();
        settle();
        assertEquals(3, PrinterManager.getInstance(app).getPrinterConnectStatus());
        Intent add = nextStarted(scan);
        assertEquals(AddPrinterActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra(AddPrinterActivity.TYPE, -1));
        assertEquals(MAC + "04", ((PrinterBean) add.getSerializableExtra(AddPrinterActivity.TICKETUNIT)).deviceAddress);
    }

    @Test
    public void addAndEditPrinterSavesAndRefreshesTheList() {
        savePrinter("已有D", "06", 1);
        PrinterActivity list = printerList("已有D");
        PrinterBean found = new PrinterBean();
        found.deviceName = "GprinterE";
        found.deviceAddress = MAC + "07";
        // The device is connected before the add screen opens; the screen shows the printer panel
        // once it is up.
        PrinterManager.getInstance(app).connect(found.deviceAddress);
        Intent intent = new Intent(app, AddPrinterActivity.class)
                .putExtra(AddPrinterActivity.TYPE, 0).putExtra(AddPrinterActivity.TICKETUNIT, found);
        AddPrinterActivity add = start(AddPrinterActivity.class, intent);
        waitFor(() -> add.findViewById(R.id.ll_show_printer).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_printer_client).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.tv_printer_cook).getVisibility());

        ((EditText) add.findViewById(R.id.et_printer_name)).setText("新前台");
        TextView copies = add.findViewById(R.id.printer_addText);
        // x is one pixel past the text area's right padding edge, inside the right drawable; each
        // ACTION_DOWN there adds one copy, so four presses give "4".
        float plus = copies.getWidth() - copies.getTotalPaddingRight() + 1;
        for (int i = 0; i < 4; i++) {
            long now = SystemClock.uptimeMillis();
            copies.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, plus, 1, 0));
        }
        assertEquals("4", copies.getText().toString());

        // ticket types: none chosen asks first; then the kitchen slip is added
        add.findViewById(R.id.rl_printer_note).performClick();
        Intent select = nextStarted(add);
        SelectInvoiceActivity invoices = start(SelectInvoiceActivity.class, select);
        RecyclerView types = invoices.findViewById(R.id.recyclerView);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 4000);
        types.getChildAt(0).performClick();
        types.getChildAt(1).performClick();
        invoices.findViewById(R.id.tv_commontoolbar_right).performClick();
        assertFalse(invoices.isFinishing());
        shownDialog().findViewById(R.id.cancel).performClick();
        types.getChildAt(0).performClick();
        types.getChildAt(2).performClick();
        invoices.findViewById(R.id.tv_commontoolbar_right).performClick();
        assertTrue(invoices.isFinishing());
        // Robolectric does not deliver activity results between screens by itself, so the result
        // intent is handed to the add screen here.
        shadowOf(add).receiveResult(select, Activity.RESULT_OK, shadowOf(invoices).getResultIntent());
        assertEquals(View.GONE, add.findViewById(R.id.tv_printer_client).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_printer_cook).getVisibility());

        // Saving finishes the add screen and the list refreshes with the new printer first; the
        // server copy must keep 4 copies, 58mm and two ticket types.
        add.findViewById(R.id.tv_commontoolbar_right).performClick();
        waitFor(add::isFinishing);
        RecyclerView rows = rows(list, R.id.xrv_printer_list);
        waitFor(() -> row(rows, R.id.tv_printer_name, "新前台") != null);
        assertEquals("新前台", text(rows.getChildAt(0), R.id.tv_printer_name));
        PrinterBean saved = null;
        for (PrinterBean bean : serverPrinters()) {
            if ("新前台".equals(bean.printerName)) {
                saved = bean;
            }
        }
        assertEquals(4, saved.printCount);
        assertEquals("58mm", saved.printerWide);
        assertEquals(2, saved.ticketUnit.size());

        // edit: leaving with a changed name asks first; saving refreshes the list
        Intent editIntent = new Intent(app, AddPrinterActivity.class)
                .putExtra(AddPrinterActivity.TYPE, 1).putExtra(AddPrinterActivity.TICKETUNIT, saved);
        AddPrinterActivity edit = start(AddPrinterActivity.class, editIntent);
        // Waiting for the kitchen label confirms the edit screen has loaded the saved ticket types
        // before the name is changed.
        waitFor(() -> edit.findViewById(R.id.tv_printer_cook).getVisibility() == View.VISIBLE);
        ((EditText) edit.findViewById(R.id.et_printer_name)).setText("改名前台");
        // Back with an unsaved name change must not finish the screen but ask first; after
        // cancelling that dialog, saving updates the list row.
        edit.findViewById(R.id.tv_commontoolbar_left).performClick();
        assertFalse(edit.isFinishing());
        shownDialog().findViewById(R.id.cancel).performClick();
        edit.findViewById(R.id.tv_commontoolbar_right).performClick();
        waitFor(() -> row(rows(list, R.id.xrv_printer_list), R.id.tv_printer_name, "改名前台") != null);
    }

    @Test
    public void printOrderFromItsRow() throws Exception {
        OrderSearchActivity search = start(OrderSearchActivity.class, OrderSearchActivity.getStartIntent(true, app));
        ((EditText) search.findViewById(R.id.et_search)).setText("13700000003");
        search.findViewById(R.id.tv_commonToolbar_ok_search).performClick();
        // The search screen's list has no id used here, so the first RecyclerView under the
        // content view is taken.
        RecyclerView orders = firstList(search.findViewById(android.R.id.content));
        waitFor(() -> row(orders, R.id.tvOrderUserNickName, "王五") != null);

        // no printer: offers to add one
        row(orders, R.id.tvOrderUserNickName, "王五").findViewById(R.id.rl_print).performClick();
        settle();
        confirm();
        assertEquals(PrinterActivity.class.getName(), nextStarted(search).getComponent().getClassName());

        // a printer but none connected: offers to connect; in the background a notification does
        savePrinter("前台F", "08", 2);
        row(orders, R.id.tvOrderUserNickName, "王五").findViewById(R.id.rl_print).performClick();
        settle();
        confirm();
        assertEquals(PrinterActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        // The seeded order for this phone supplies the id for the background push and the order
        // number checked in the printout.
        OrderItemBean seeded = JyAPIUtil.jyApi.getOrderList(null, 1, 1000, "13700000003").blockingFirst().body().data.get(0);
        backgroundPushPrint(seeded.id);

        // connected: the chosen ticket is printed once per copy and the print is recorded
        PrinterActivity printers = printerList("前台F");
        row(rows(printers, R.id.xrv_printer_list), R.id.tv_printer_name, "前台F").findViewById(R.id.tv_change_status).performClick();
        settle();
        View order = row(orders, R.id.tvOrderUserNickName, "王五");
        order.findViewById(R.id.rl_print).performClick();
        settle();
        // The dialog lists the printer's ticket types; the first one is chosen and printing is
        // confirmed.
        ListView tickets = shownDialog().findViewById(R.id.lv_select);
        tickets.performItemClick(null, 0, 0);
        confirm();
        // Waits for the row's print label to change to the expected text after printing.
        waitFor(() -> "\u6253\u5370\u6210\u529f".equals(text(order, R.id.tv_printer)));
        // The printer was saved with 2 copies, so one ticket printed twice gives two commands.
        assertEquals(2, GpPrintService.getSentCommands().size());
        String printed = sentText();
        // The printout holds the order number, customer name with phone and the saved ticket name,
        // and not the other ticket name.
        assertTrue(printed, printed.contains(seeded.orderId) && printed.contains("王五 13700000003") && printed.contains("商户联"));
        assertFalse(printed.contains("后厨联"));

        // Searching again reloads the rows from the server, so the success icon shows the print
        // was recorded there.
        search.findViewById(R.id.tv_commonToolbar_ok_search).performClick();
        waitFor(() -> {
            View again = row(orders, R.id.tvOrderUserNickName, "王五");
            return again != null && shadowOf(again.findViewById(R.id.iv_printer).getBackground()).getCreatedFromResId()
                    == R.mipmap.icon_print_success;
        });
    }

    /** An order pushed while the app is in the background and no printer is connected. */
    private void backgroundPushPrint(String orderId) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // A cached-importance entry for this process makes the app look as if it were in the
        // background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"printerOrderInfo\":\"{\\\"orderIdPriKey\\\":\\\"" + orderId + "\\\"}\"}");
        // The decoder is called directly rather than through a broadcast, so only its background
        // branch runs.
        PushDecodeHelper.decode(app, "jpush", push);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification notice = shadowOf(notifications).getAllNotifications().get(0);
        // With no printer connected it posts a notification instead of printing, and tapping it
        // opens PrinterActivity.
        assertTrue(shadowOf(notice).getContentText().toString().startsWith("打印机未连接"));
        assertEquals(PrinterActivity.class.getName(),
                shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView found, or null when there
     * is none. A non-ViewGroup that is not a list ends the loop at once.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void printerServiceBroadcastsReachTheListeners() {
        final List<String> heard = new ArrayList<>();
        // Each callback is recorded as a string so the whole order of calls can be compared at the
        // end.
        PrinterManager printers = PrinterManager.getInstance(app).addOnPrinterStatusChangedListener(new OnPrinterStatusChangedListener() {
            public void onConnected() {
                heard.add("connected");
            }

            public void onDisConnected() {
                heard.add("disconnected");
            }

            public void onError(String errorMsg) {
                heard.add("error");
            }

            public void onPrinterStatus(int status, String msg) {
                heard.add("status " + status);
            }

            public void onStatusChanged(int status) {
                heard.add("changed " + status);
            }
        });
        // Connecting is heard as changed 2, then changed 3, then connected.
        printers.connect(MAC + "09");
        settle();
        assertEquals(3, printers.getPrinterConnectStatus());
        GpPrintService.setPrinterStatus(2);
        printers.getPrinterStatus();
        // With bits 1 and 4 set, the raw value is 5, yet the listener hears status 4, so the
        // manager reports one value taken from the bits, not the raw number.
        GpPrintService.setPrinterStatus(1 | 4);
        printers.getPrinterStatus();
        settle();
        printers.disConnect();
        settle();
        assertEquals(0, printers.getPrinterConnectStatus());
        // The full call order, ending with changed 0 then disconnected after disConnect.
        assertEquals("[changed 2, changed 3, connected, status 2, status 4, changed 0, disconnected]", heard.toString());
    }

    @Test
    public void printFailureEndsTheJobSoTheNextPrintRuns() {
        PrinterManager printers = PrinterManager.getInstance(app);
        printers.connect(MAC + "10");
        final PrinterOrderResponse[] receipt = new PrinterOrderResponse[1];
        // Fetches print data for ticket code 1 from the server before printing.
        printers.queryPrinterDataByOrder(null, Collections.singletonList(1), null, answer(r -> receipt[0] = r));
        waitFor(() -> receipt[0] != null);
        final List<String> outcomes = new ArrayList<>();
        OnPrintCallBack callBack = new OnPrintCallBack() {
            @Override
            public void onPrinterError(String errorMsg) {
                outcomes.add("error " + errorMsg);
            }

            @Override
            public void onPrinterComplete() {
                outcomes.add("done");
            }
        };
        // the printer service goes away
        ServiceConnection connection = null;
        // The manager's connection to the print service is found among the bound connections by
        // its class name.
        for (ServiceConnection bound : shadowOf(app).getBoundServiceConnections()) {
            if (bound.getClass().getName().contains("GprinterMediator")) {
                connection = bound;
            }
        }
        ComponentName service = new ComponentName(app, GpPrintService.class);
        // Dropping the service makes print report the not-started error at once, with no wait, and
        // nothing is printed.
        connection.onServiceDisconnected(service);
        printers.print(null, receipt[0], null, callBack);
        assertEquals(Collections.singletonList("error " + app.getString(R.string.unStart_print_serve)), outcomes);

        // Reconnects with the same binder; a fresh receipt then prints and completes, so the
        // failed job did not block the next one.
        connection.onServiceConnected(service, binder);
        receipt[0] = null;
        printers.queryPrinterDataByOrder(null, Collections.singletonList(1), null, answer(r -> receipt[0] = r));
        waitFor(() -> receipt[0] != null);
        printers.print(null, receipt[0], null, callBack);
        waitFor(() -> outcomes.size() == 2);
        assertEquals("done", outcomes.get(1));
        assertTrue(sentText().contains("打印测试"));
    }
}
