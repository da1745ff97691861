/*
 * Drives the shop-information screens end to end under Robolectric against the HTTP API. Each test
 * signs in, builds a screen, waits for server data to fill its rows, then taps rows, opens the
 * screen each tap started, edits fields and taps the save text in the title. A started screen is
 * only recorded by Robolectric, not launched, so open builds it from the recorded intent and
 * deliver replays its result into the screen that started it. Stored shop data is shared by all
 * tests, so a test that changes it writes the seeded values back at its end, through restore or a
 * direct API call.
 */
package com.quanoto.automini.merchant.shop.info;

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
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.api.APIAddressConstants;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.shop.activity.*;
import com.quanoto.automini.merchant.shop.bean.*;
import com.quanoto.automini.merchant.shop.fragment.ShopFragment;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.XRecycleView;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Shop information: the overview and the editors its rows open, saved on the replacement server. */
@SuppressWarnings("unchecked")
public class ShopInfoJobsTest extends AppTest {

    /**
     * Checks the overview's seven rows against the seeded values, then checks the editor each row
     * starts. The name row and the per-capita row both start the same name editor, with the same
     * class at indexes 0 and 6 of the array.
     */
    @Test
    public void overviewFillsTheRowsAndEachOpensItsEditor() {
        signIn();
        // A controller is kept instead of calling start so the screen can later be paused and
        // resumed, the point where the tests expect the overview to read the shop again.
        ActivityController<ShopInfoActivity> c = Robolectric.buildActivity(ShopInfoActivity.class).setup();
        View v = c.get().getWindow().getDecorView();
        // The name row stays empty until the shop request answers, so this wait comes before any
        // assertion on the rows.
        waitFor(() -> !row(v, R.id.select_store_name).isEmpty());
        assertEquals("示例小店", row(v, R.id.select_store_name));
        // The phone row holds both stored numbers, one per line, so the expected text has an
        // embedded newline.
        assertEquals("13800000000\n010-12345678", row(v, R.id.select_store_tel));
        assertEquals("北京市朝阳区示例路1号", row(v, R.id.select_store_address));
        assertEquals("已上传2张照片", row(v, R.id.select_store_pic));
        assertEquals("每天    09:00-22:00", row(v, R.id.select_business_hours));
        assertEquals("免费WiFi,停车位", row(v, R.id.select_special_service));
        assertEquals("30", row(v, R.id.select_per_cost));
        settle();
        int[] rows = {R.id.select_store_name, R.id.select_store_tel, R.id.select_store_address, R.id.select_store_pic,
                R.id.select_business_hours, R.id.select_special_service, R.id.select_per_cost};
        Class<?>[] editors = {EditShopNameActivity.class, ShopBasicModifyActivity.class, NewShopBasicAddressActivity.class,
                NewShopBasicImgActivity.class, SelectBusinessHoursNewActivity.class, NewSelectSpecialServiceAcitivity.class,
                EditShopNameActivity.class};
        // Each click is only recorded, so the overview stays in front and the next row can be
        // tapped; nextStarted gives the intent from the latest click, and only its class name is
        // compared.
        for (int k = 0; k < rows.length; k++) {
            click(v.findViewById(rows[k]));
            assertEquals(editors[k].getName(), nextStarted(c.get()).getComponent().getClassName());
        }

        // the introduction editor saves at once, and the overview shows it on return
        click(v.findViewById(R.id.select_shop_introduce));
        // Building the editor from the recorded intent passes it the extras the overview set, as a
        // real launch would.
        SelectShopIntroduceActivity intro = open(nextStarted(c.get()));
        ((EditText) intro.findViewById(R.id.et_shop_introduce)).setText("新的店铺简介");
        saveIn(intro);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new introduction is looked for only after this pause and resume, where the overview
        // is expected to reload; the row is never read before it.
        c.pause().resume();
        waitFor(() -> row(v, R.id.select_shop_introduce).equals("新的店铺简介"));
        // Writes the seeded introduction back so later tests see the original text.
        restore("{\"introduce\":\"欢迎光临示例小店\"}");
    }

    /**
     * With the base URL pointed at a local port-1 address the shop request is expected to fail,
     * and the test checks that a tap on a row then starts no editor.
     */
    @Test
    public void rowsOpenNothingWhileTheShopHasNotLoaded() {
        signIn();
        // The old value is kept for the finally block because a system property is global to the
        // JVM and outlives this test.
        String base = System.getProperty(APIAddressConstants.PROPERTY_BASE_URL);
        System.setProperty(APIAddressConstants.PROPERTY_BASE_URL, "http://localhost:1/automini-merchapi/v1/");
        try {
            ShopInfoActivity screen = start(ShopInfoActivity.class);
            click(screen.findViewById(R.id.select_store_name));
            // assertNull passes only if the click started no activity at all.
            assertNull(nextStarted(screen));
        } finally {
            System.setProperty(APIAddressConstants.PROPERTY_BASE_URL, base);
        }
    }

    /**
     * The name editor serves both the shop name and the per-capita spend; it refuses blank input
     * and, once a valid save has gone through, finishes, and the overview shows both values after
     * a resume.
     */
    @Test
    public void shopNameAndPerCapitaSpendAreSavedAndShownAgain() {
        signIn();
        ActivityController<ShopInfoActivity> c = Robolectric.buildActivity(ShopInfoActivity.class).setup();
        View v = c.get().getWindow().getDecorView();
        waitFor(() -> !row(v, R.id.select_store_name).isEmpty());
        settle();
        click(v.findViewById(R.id.select_store_name));
        EditShopNameActivity name = open(nextStarted(c.get()));
        EditText field = (EditText) name.findViewById(R.id.et_name);
        assertEquals("示例小店", field.getText().toString());
        // A single space is expected to count as empty: the editor must stay open, which the
        // immediate assertFalse checks with no waiting.
        field.setText(" ");
        saveIn(name);
        assertFalse(name.isFinishing());
        field.setText("新名字小店");
        saveIn(name);
        // The accepted save is waited for rather than asserted at once, since the screen finishes
        // only after its request has run.
        waitFor(name::isFinishing);

        click(v.findViewById(R.id.select_per_cost));
        EditShopNameActivity spend = open(nextStarted(c.get()));
        ((EditText) spend.findViewById(R.id.et_name)).setText("45");
        saveIn(spend);
        waitFor(spend::isFinishing);

        c.pause().resume();
        waitFor(() -> row(v, R.id.select_store_name).equals("新名字小店"));
        waitFor(() -> row(v, R.id.select_per_cost).equals("45"));
        // Both changed fields go back in one update.
        restore("{\"merchantName\":\"示例小店\",\"perConsumption\":\"30\"}");
    }

    /**
     * The basic-information screen edits four rows, the name in a dialog and the phone, address
     * and photos in child screens, and sends them all with one save of its own.
     */
    @Test
    public void basicInformationEditsEachRowAndSavesThemTogether() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopBasicInformationActivity.class);
        // The same intent object is reused at the end to reopen the screen and check what the
        // server kept.
        ShopBasicInformationActivity info = start(ShopBasicInformationActivity.class, intent.putExtras(new Bundle()));
        LinearLayout rows = (LinearLayout) info.findViewById(R.id.basic_layout);
        // The layout gains its four rows only once the basic-information request answers, so the
        // count is the readiness signal.
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("示例小店|13800000000\n010-12345678|北京市朝阳区示例路1号|已上传2张照片", values(rows));

        click(rows.getChildAt(0));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        EditText name = (EditText) nameDialog.findViewById(R.id.edit_count);
        name.setText("");
        click(nameDialog.findViewById(R.id.confirm));
        // An empty name is refused, so the dialog is expected to still show; only the second
        // confirm with a real name closes it.
        assertTrue(nameDialog.isShowing());
        name.setText("基础信息小店");
        click(nameDialog.findViewById(R.id.confirm));

        click(rows.getChildAt(1));
        Intent toPhone = nextStarted(info);
        ShopBasicModifyActivity phone = open(toPhone);
        ((EditText) phone.findViewById(R.id.phone_num)).setText("1390000000");
        // The first number has ten digits and is refused with a toast; the next has eleven and is
        // accepted.
        saveIn(phone);
        assertEquals("填写手机号有误，请重新填写", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.phone_num)).setText("13900000000");
        saveIn(phone);
        // The phone editor is expected to finish as soon as a valid number is saved, because
        // deliver asserts isFinishing with no wait before it.
        deliver(info, toPhone, phone);

        click(rows.getChildAt(2));
        Intent toAddress = nextStarted(info);
        ShopBasicAddressActivity address = open(toAddress);
        ((EditText) address.findViewById(R.id.detail_address)).setText("建国路88号");
        saveIn(address);
        // Unlike the phone editor, this address editor is waited on before deliver, because its
        // finishing comes after its save has run.
        waitFor(address::isFinishing);
        deliver(info, toAddress, address);

        click(rows.getChildAt(3));
        Intent toPhotos = nextStarted(info);
        // A copy of the seeded photo list is kept for the check on the server's order and for the
        // restore at the end.
        List<String> seeded = new ArrayList<>((List<String>) toPhotos.getSerializableExtra("imgList"));
        ShopBasicImgActivity photos = open(toPhotos);
        GridView grid = (GridView) photos.findViewById(R.id.grid_view);
        // The cancel icon on the first cell asks for confirmation, and confirming removes that
        // photo from the grid.
        click(grid.getChildAt(0).findViewById(R.id.basic_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        saveIn(photos);
        deliver(info, toPhotos, photos);

        // The address row joins the district text kept from the seed with the new detail, and the
        // photo count drops from two to one.
        String edited = "基础信息小店|13900000000\n010-12345678|北京市朝阳区建国路88号|已上传1张照片";
        assertEquals(edited, values(rows));
        // Only this save sends the edits; the child screens only handed values back.
        saveIn(info);
        waitFor(info::isFinishing);
        ShopBasicInformationActivity again = start(ShopBasicInformationActivity.class, intent);
        LinearLayout rowsAgain = (LinearLayout) again.findViewById(R.id.basic_layout);
        waitFor(() -> rowsAgain.getChildCount() == 4);
        assertEquals(edited, values(rowsAgain));
        // After the first seeded photo is deleted, the server's first image must be the seed's
        // second one, seeded.get(1).
        assertEquals(seeded.get(1), JyAPIUtil.jyApi.getShopBasic().blockingFirst().body().getShopImgList().get(0));
        // The seeded photo list is joined with commas, the form the businessImg field is sent in
        // here.
        restore("{\"merchantName\":\"示例小店\",\"phone\":\"13800000000\",\"address\":\"示例路1号\",\"businessImg\":\""
                + String.join(",", seeded) + "\"}");
    }

    /**
     * The address editor opens a map screen; the test picks a region from server lists, pans the
     * map, takes the reverse-geocoded place, then edits the detail and saves.
     */
    @Test
    public void addressIsPickedOnTheMapAndTheEditedDetailIsSent() {
        signIn();
        ActivityController<ShopInfoActivity> c = Robolectric.buildActivity(ShopInfoActivity.class).setup();
        View v = c.get().getWindow().getDecorView();
        waitFor(() -> !row(v, R.id.select_store_name).isEmpty());
        settle();
        click(v.findViewById(R.id.select_store_address));
        NewShopBasicAddressActivity address = open(nextStarted(c.get()));
        EditText detail = (EditText) address.findViewById(R.id.detail_address);
        // The location text holds the region only; the street part of the stored address sits in
        // the detail field.
        assertEquals("北京市朝阳区", text(address.getWindow().getDecorView(), R.id.location_address));
        assertEquals("示例路1号", detail.getText().toString());

        click(address.findViewById(R.id.location_layout));
        Intent toMap = nextStarted(address);
        // GPS is switched on in the shadow location service before the map screen is built, so it
        // is on from the moment the screen starts.
        shadowOf((LocationManager) address.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShopAddressMapActivity map = open(toMap);
        ListView places = (ListView) map.findViewById(R.id.maplist);
        // Exactly one place is listed at first; a pan later replaces item 0, which the wait below
        // reads.
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == 1);

        // the province, city and district lists come from the server
        click(map.findViewById(R.id.tv_city_location));
        // The region picker is a popup window, found through the shadow application's latest
        // popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Province, city and district are picked in this order, each list being waited on in pick
        // until the previous choice has filled it.
        pick(popup, R.id.lv_province, "上海市");
        pick(popup, R.id.lv_city, "上海市");
        pick(popup, R.id.lv_area, "浦东新区");
        assertEquals("上海市", text(map.getWindow().getDecorView(), R.id.tv_city_location));

        // a pan to another point lists that point, reverse-geocoded
        ((MapView) map.findViewById(R.id.mapview)).getMap().setCenter(new LatLng(39.98, 116.47));
        // The expected address is the district text followed directly by the latitude and
        // longitude of the new centre, the form the server's reverse geocoder is expected to
        // answer here.
        waitFor(() -> ((ShopMapBean) places.getAdapter().getItem(0)).getAddress().equals("北京市朝阳区39.98,116.47"));
        places.performItemClick(null, 0, 0);
        // The title's right text confirms the tapped place and finishes the map screen, so deliver
        // can be called right after.
        click(title(map).getRightTextView());
        deliver(address, toMap, map);
        // After the map, the location text separates city and district with a space, while the
        // seeded text had none.
        assertEquals("北京市 朝阳区", text(address.getWindow().getDecorView(), R.id.location_address));
        assertEquals("39.98,116.47", detail.getText().toString());

        detail.setText("望京街10号");
        saveIn(address);
        waitFor(address::isFinishing);
        c.pause().resume();
        // The overview row joins the location and the detail with no separator between them.
        waitFor(() -> row(v, R.id.select_store_address).equals("北京市朝阳区望京街10号"));
        settle();
        click(v.findViewById(R.id.select_store_address));
        Intent reopened = nextStarted(c.get());
        // The reopened editor's intent carries the saved detail and the latitude 39.98 that came
        // from the pan.
        assertEquals("望京街10号", reopened.getStringExtra("detailAddress"));
        assertEquals("39.98", reopened.getStringExtra("latitude"));
        // Puts back the seeded coordinates and street.
        restore("{\"longitude\":\"116.4806\",\"latitude\":\"39.9968\",\"address\":\"示例路1号\"}");
    }

    /**
     * The photo screen must not send anything when nothing changed; an added photo is uploaded,
     * the viewer deletes one, and the save leaves two photos on the overview.
     */
    @Test
    public void photosAreAddedViewedDeletedAndSavedOnlyWhenChanged() throws Exception {
        signIn();
        ActivityController<ShopInfoActivity> c = Robolectric.buildActivity(ShopInfoActivity.class).setup();
        View v = c.get().getWindow().getDecorView();
        waitFor(() -> !row(v, R.id.select_store_name).isEmpty());
        settle();
        click(v.findViewById(R.id.select_store_pic));
        Intent toPhotos = nextStarted(c.get());
        List<String> seeded = new ArrayList<>((List<String>) toPhotos.getSerializableExtra("imgList"));
        NewShopBasicImgActivity unchanged = open(toPhotos);
        saveIn(unchanged);
        assertTrue(unchanged.isFinishing());
        // No toast at all shows that the unchanged save finished without a request.
        assertNull(ShadowToast.getLatestToast());

        NewShopBasicImgActivity photos = open(toPhotos);
        GridView grid = (GridView) photos.findViewById(R.id.grid_view);
        // Two seeded photos plus one adding cell make three grid items, and the adding cell is
        // child 2.
        assertEquals(3, grid.getAdapter().getCount());
        click(grid.getChildAt(2).findViewById(R.id.basic_img));
        Intent album = nextStarted(photos);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // A real 40 by 30 JPEG is written to the cache directory so the picked URI points at a
        // readable file.
        File picked = new File(photos.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photos).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Three photos plus the adding cell make four items once the upload has answered.
        waitFor(() -> grid.getAdapter().getCount() == 4);
        String uploaded = ((ShowImgTagBean) grid.getAdapter().getItem(2)).getPath();
        // The path is expected to be a server file path, not the local cache path.
        assertTrue(uploaded, uploaded.contains("/files/"));

        // the viewer pages through the photos and deletes the one shown
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs pending layout, so the grid children match the adapter with
        // four items before child 0 is tapped.
        click(grid.getChildAt(0).findViewById(R.id.basic_img));
        Intent toViewer = nextStarted(photos);
        ShopBasicShowImgActivity viewer = open(toViewer);
        // The title reads index over total: first of three photos, then first of two after the
        // delete.
        assertEquals("1/3", text(viewer.getWindow().getDecorView(), R.id.tv_commontoolbar_title));
        click(title(viewer).getRightTextView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals("1/2", text(viewer.getWindow().getDecorView(), R.id.tv_commontoolbar_title));
        viewer.onBackPressed();
        deliver(photos, toViewer, viewer);
        // Back returns the remaining two photos, so the grid holds three items again, and the
        // upload has moved from index 2 to index 1.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(uploaded, ((ShowImgTagBean) grid.getAdapter().getItem(1)).getPath());

        saveIn(photos);
        waitFor(photos::isFinishing);
        c.pause().resume();
        waitFor(() -> row(v, R.id.select_store_pic).equals("已上传2张照片"));
        restore("{\"businessImg\":\"" + String.join(",", seeded) + "\"}");
    }

    /**
     * The details screen edits business hours, introduction, services and service scope, each
     * child screen handing its value back, and one save sends all four.
     */
    @Test
    public void detailsEditHoursIntroductionServicesAndScope() {
        signIn();
        ShopDetailsActivity details = start(ShopDetailsActivity.class);
        View d = details.getWindow().getDecorView();
        // The scope row is the one waited on, since it fills only from the details request.
        waitFor(() -> row(d, R.id.select_store_scope).equals("1公里"));
        assertEquals("每天    09:00-22:00", row(d, R.id.select_business_hours));
        settle();

        click(d.findViewById(R.id.select_business_hours));
        Intent toHours = nextStarted(details);
        SelectBusinessHoursActivity hours = open(toHours);
        View h = hours.getWindow().getDecorView();
        click(h.findViewById(R.id.select_business_hours));
        SelectWeeksActicity weeks = open(nextStarted(hours));
        RecyclerView days = (RecyclerView) weeks.findViewById(R.id.recyclerView);
        // Turning off the last two of the seven day rows leaves a set the hours screen labels as
        // workdays.
        click(days.getChildAt(5));
        click(days.getChildAt(6));
        saveIn(weeks);
        assertEquals("工作日", row(h, R.id.select_business_hours));
        click(h.findViewById(R.id.select_start_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.ll_picker_wheels)).getChildAt(0)).setValue(8);
        ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.ll_picker_wheels)).getChildAt(1)).setValue(30);
        click(picker.findViewById(R.id.tv_picker_confirm));
        assertEquals("08:30", row(h, R.id.select_start_time));
        saveIn(hours);
        // The hours screen hands its value back without a request, so deliver follows the save
        // with no wait.
        deliver(details, toHours, hours);

        click(d.findViewById(R.id.select_shop_introduce));
        Intent toIntro = nextStarted(details);
        SelectShopIntroduceActivity intro = open(toIntro);
        ((EditText) intro.findViewById(R.id.et_shop_introduce)).setText("详情里的简介");
        saveIn(intro);
        deliver(details, toIntro, intro);

        click(d.findViewById(R.id.select_special_service));
        Intent toServices = nextStarted(details);
        SelectSpecialServiceActivity services = open(toServices);
        // Tapping the third service row adds a third service to the two seeded ones.
        click(((RecyclerView) services.findViewById(R.id.rv_select_service)).getChildAt(2));
        saveIn(services);
        deliver(details, toServices, services);

        // the scope takes 1 to 15 km
        click(d.findViewById(R.id.select_store_scope));
        Dialog scope = ShadowDialog.getLatestDialog();
        ((EditText) scope.findViewById(R.id.edit_count)).setText("20");
        // 20 lies outside the accepted range, so the dialog must stay open; 5 is inside it and
        // closes it.
        click(scope.findViewById(R.id.confirm));
        assertTrue(scope.isShowing());
        ((EditText) scope.findViewById(R.id.edit_count)).setText("5");
        click(scope.findViewById(R.id.confirm));

        // The closing time stays 22:00 because only the start time was changed.
        String[] shown = {"工作日    08:30-22:00", "详情里的简介", "免费WiFi,停车位,可刷卡", "5公里"};
        int[] rows = {R.id.select_business_hours, R.id.select_shop_introduce, R.id.select_special_service, R.id.select_store_scope};
        for (int k = 0; k < rows.length; k++) assertEquals(shown[k], row(d, rows[k]));
        saveIn(details);
        waitFor(details::isFinishing);
        // A successful save finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        View again = start(ShopDetailsActivity.class).getWindow().getDecorView();
        waitFor(() -> row(again, R.id.select_store_scope).equals("5公里"));
        for (int k = 0; k < rows.length; k++) assertEquals(shown[k], row(again, rows[k]));
        // The details go back through their own update call; json adds the merchant number to the
        // body before it is sent.
        assertTrue(JyAPIUtil.jyApi.updateShopDetail(json("{\"openingWeeks\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"0\"],"
                + "\"openingTimeHours\":9,\"closingTimeHours\":22,\"serviceScope\":\"1\",\"introduce\":\"欢迎光临示例小店\","
                + "\"featureServices\":[\"1\",\"2\"]}")).blockingFirst().body().isUpdate());
    }

    /**
     * On the overview the hours and services editors save at once and finish; an hours value with
     * days but no times is refused with a toast.
     */
    @Test
    public void overviewHoursAndServicesSaveAtOnceAndUnsetHoursAreRefused() {
        signIn();
        ActivityController<ShopInfoActivity> c = Robolectric.buildActivity(ShopInfoActivity.class).setup();
        View v = c.get().getWindow().getDecorView();
        waitFor(() -> !row(v, R.id.select_store_name).isEmpty());
        settle();
        click(v.findViewById(R.id.select_business_hours));
        SelectBusinessHoursNewActivity hours = open(nextStarted(c.get()));
        click(hours.findViewById(R.id.switch_all_hours));
        // The all-day switch hides the start and stop times, and the overview then shows
        // 00:00-24:00.
        assertEquals(View.GONE, hours.findViewById(R.id.ll_select_start_and_stop_time).getVisibility());
        saveIn(hours);
        waitFor(hours::isFinishing);
        click(v.findViewById(R.id.select_special_service));
        NewSelectSpecialServiceAcitivity services = open(nextStarted(c.get()));
        // Tapping the first service removes it, so of the two seeded services only the second
        // stays.
        click(((RecyclerView) services.findViewById(R.id.rv_select_service)).getChildAt(0));
        saveIn(services);
        waitFor(services::isFinishing);
        c.pause().resume();
        waitFor(() -> row(v, R.id.select_business_hours).equals("每天    00:00-24:00"));
        waitFor(() -> row(v, R.id.select_special_service).equals("停车位"));

        // days without opening and closing times are not saved
        BusinessHoursBean unset = new BusinessHoursBean();
        // The bean gets only the week list from the server's variable parameters, with no opening
        // or closing times.
        unset.setWeeks(JyAPIUtil.jyApi.getVariableParameter().blockingFirst().body().getOpenWeeks());
        SelectBusinessHoursNewActivity refused = start(SelectBusinessHoursNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectBusinessHoursNewActivity.class).putExtra("businessHours", unset));
        saveIn(refused);
        assertEquals("还未设置营业时间！", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        // Writes back the seeded days, times and services through the basic update.
        restore("{\"openingWeeks\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"0\"],\"is24Hours\":false,\"openingTimeHours\":9,"
                + "\"openingTimeMinute\":0,\"closingTimeHours\":22,\"closingTimeMinute\":0,\"featureServices\":[1,2]}");
    }

    /**
     * Opening settings are uploaded as soon as each value is picked, with no save tap, and the
     * screen reloads them on resume and on an event.
     */
    @Test
    public void openingSettingsUploadEachEditAtOnceAndReload() {
        signIn();
        // The seeded settings are read before any change so the final upload can put them back.
        ShopOpenNewBean seeded = JyAPIUtil.jyApi.getShopOpenNewBean().blockingFirst().body();
        ActivityController<ShopOpenInfoNewActivity> c = Robolectric.buildActivity(ShopOpenInfoNewActivity.class).setup();
        View v = c.get().getWindow().getDecorView();
        waitFor(() -> row(v, R.id.mi_reservation_radius).equals("5公里"));
        assertEquals("商家配送,到店自提", row(v, R.id.menuitem));
        assertEquals("上门服务,到店服务", row(v, R.id.mi_reservation_type));

        click(v.findViewById(R.id.mi_reservation_radius));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.ll_picker_wheels)).getChildAt(0)).setValue(7);
        click(picker.findViewById(R.id.tv_picker_confirm));
        // The test expects wheel value 7 to show 8 km, so the wheel's values start one below the
        // shown radius.
        waitFor(() -> row(v, R.id.mi_reservation_radius).equals("8公里"));

        click(v.findViewById(R.id.mi_reservation_type));
        Dialog types = ShadowDialog.getLatestDialog();
        ((ListView) types.findViewById(R.id.lv_select)).performItemClick(null, 0, 0);
        click(types.findViewById(R.id.confirm));
        // Item 0 of the list toggles off the first of the two seeded types, leaving the second.
        waitFor(() -> row(v, R.id.mi_reservation_type).equals("到店服务"));

        // the screen reads the server again on resume and on event 52
        ((MenuItem) v.findViewById(R.id.mi_reservation_type)).setRightText("");
        // The row was cleared just before, so its text coming back can only come from the reload.
        c.pause().resume();
        waitFor(() -> row(v, R.id.mi_reservation_type).equals("到店服务"));
        ((MenuItem) v.findViewById(R.id.mi_reservation_radius)).setRightText("");
        EventBus.getDefault().post(new EventBusCenter<>(52));
        // The radius row was cleared the same way, so this wait passes only if the event made the
        // screen read the server again.
        waitFor(() -> row(v, R.id.mi_reservation_radius).equals("8公里"));
        assertTrue(JyAPIUtil.jyApi.uploadShopOpenInfo(seeded).blockingFirst().body().isState());
    }

    /**
     * The scenic list's city switch is turned on, saved and reloaded, then turned off and saved
     * again; the map setting and the start page are then loaded, and the start page's switch,
     * style, welcome text and picture are edited and saved.
     */
    @Test
    public void scenicListMapAndStartPageSettingsAreSaved() {
        signIn();
        ScenicManageActivity list = start(ScenicManageActivity.class);
        CompoundButton sort = (CompoundButton) list.findViewById(R.id.swScenic);
        CompoundButton city = (CompoundButton) list.findViewById(R.id.swCitySelect);
        // The sort switch being checked is the sign the list settings have loaded; the city switch
        // starts off.
        waitFor(sort::isChecked);
        assertFalse(city.isChecked());
        click(city);
        saveIn(list);
        waitFor(list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        ScenicManageActivity listAgain = start(ScenicManageActivity.class);
        CompoundButton cityAgain = (CompoundButton) listAgain.findViewById(R.id.swCitySelect);
        waitFor(cityAgain::isChecked);
        // Turning the switch back off and saving restores the seeded list settings.
        click(cityAgain);
        saveIn(listAgain);
        waitFor(listAgain::isFinishing);

        View map = start(ScenicSpotMapSettingActivity.class).getWindow().getDecorView();
        waitFor(() -> row(map, R.id.scenicSpotMapMenuItem).equals("示例景区"));

        // The start-page settings are read before any edit so they can be written back at the end.
        SpotStartSaveInfoRequestBean seeded = JyAPIUtil.jyApi.getSpotStartPageInfo(new SpotStartPageRequestBean()).blockingFirst().body();
        SpotStartPageActivity page = start(SpotStartPageActivity.class);
        View p = page.getWindow().getDecorView();
        waitFor(() -> text(p, R.id.spot_style_two_welcome).equals("欢迎光临"));
        CompoundButton open = (CompoundButton) p.findViewById(R.id.SpotStartOpenSwitch);
        assertFalse(open.isChecked());
        click(open);
        click(p.findViewById(R.id.rl_style_two));
        click(p.findViewById(R.id.edit_start_welcome_word));
        Dialog welcome = ShadowDialog.getLatestDialog();
        ((EditText) welcome.findViewById(R.id.edit_count)).setText("");
        click(welcome.findViewById(R.id.confirm));
        // An empty welcome text is refused, so the dialog stays; the non-empty text closes it.
        assertTrue(welcome.isShowing());
        ((EditText) welcome.findViewById(R.id.edit_count)).setText("欢迎再来");
        click(welcome.findViewById(R.id.confirm));
        click(p.findViewById(R.id.upload_start_pic));
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_items)).getChildAt(0));
        // This screen saves through the toolbar's ok view and answers with a success toast instead
        // of finishing.
        click(p.findViewById(R.id.tv_commonToolbar_ok));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        View again = start(SpotStartPageActivity.class).getWindow().getDecorView();
        waitFor(() -> text(again, R.id.spot_style_two_welcome).equals("欢迎再来"));
        assertTrue(((CompoundButton) again.findViewById(R.id.SpotStartOpenSwitch)).isChecked());
        ImageView second = (ImageView) again.findViewById(R.id.spot_style_select_two);
        // The second style's indicator must show the selected drawable, checked by the resource it
        // was created from.
        assertEquals(R.drawable.icon_spot_style_yes, shadowOf(second.getDrawable()).getCreatedFromResId());
        assertTrue(JyAPIUtil.jyApi.saveSpotStartPageInfo(seeded).blockingFirst().body().data);
    }

    /**
     * The goods picker lists goods per type, keeps choices across type switches, and returns them
     * to the caller as a serializable list.
     */
    @Test
    public void goodsPickerHandsTheChosenGoodsBackToItsCaller() {
        signIn();
        AddActivityInfoActivity caller = start(AddActivityInfoActivity.class);
        click(caller.findViewById(R.id.add_goods));
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_items)).getChildAt(0));
        Intent toPicker = nextStarted(caller);
        SelectGoodsActivity picker = open(toPicker);
        RecyclerView types = ((XRecycleView) picker.findViewById(R.id.rv_type_list)).getRecyclerView();
        RecyclerView goods = ((XRecycleView) picker.findViewById(R.id.rv_goods_list)).getRecyclerView();
        // Two goods rows in the first type are the sign that the lists have loaded.
        waitFor(() -> rowsWith(goods, R.id.goods_info).size() == 2);
        assertEquals("热销|新品", names(types, R.id.select_goods_left_type));
        assertEquals("招牌牛肉面|鲜榨橙汁", names(goods, R.id.goods_name));
        click(rowsWith(goods, R.id.select_goods_checked).get(0).findViewById(R.id.select_goods_checked));
        click(rowsWith(types, R.id.select_goods_left_type).get(1));
        assertEquals("番茄鸡蛋饭|芒果布丁", names(goods, R.id.goods_name));
        click(rowsWith(goods, R.id.select_goods_checked).get(1).findViewById(R.id.select_goods_checked));
        // The title counts the chosen goods, two out of a limit of ten.
        assertEquals("完成(2/10)", title(picker).getRightTextView().getText().toString());
        saveIn(picker);
        // The choices are read from the picker's result before delivery, to check that both went
        // back.
        List<GoodsOfProActBean> chosen = (List<GoodsOfProActBean>) shadowOf(picker).getResultIntent().getSerializableExtra("selectedGoods");
        assertEquals(2, chosen.size());
        deliver(caller, toPicker, picker);
        RecyclerView added = ((XRecycleView) caller.findViewById(R.id.activity_goods_list)).getRecyclerView();
        waitFor(() -> rowsWith(added, R.id.goods_name).size() == 2);
    }

    /**
     * Loads screens the others never open, each proved loaded by a field the server fills,
     * including the shop fragment hosted inside the overview.
     */
    @Test
    public void screensNothingOpensStillOpen() {
        signIn();
        View old = start(ShopOpenInfoActivity.class).getWindow().getDecorView();
        waitFor(() -> row(old, R.id.mi_reservation_radius).equals("5公里"));
        View start = start(ScenicSpotStartActivity.class).getWindow().getDecorView();
        waitFor(() -> text(start, R.id.spot_style_one_welcome).equals("欢迎光临"));
        ShopInfoActivity host = start(ShopInfoActivity.class);
        ShopFragment fragment = new ShopFragment();
        // commitNow attaches the fragment at once, so its view exists before the tab is marked as
        // selected.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onTabSelectStateChanged(true);
        // The amount text fills only after the selected tab has loaded its data.
        waitFor(() -> !text(fragment.getView(), R.id.tv_amount).isEmpty());
    }

    /**
     * Sets the first style's picture to the second style's default, then checks that choosing the
     * first bottom-sheet item on the start screen saves the first style's own default back.
     */
    @Test
    public void spotStartPageSavesTheDefaultPictureChosen() {
        signIn();
        SpotStartSaveInfoRequestBean saved = JyAPIUtil.jyApi.getSpotStartPageInfo(new SpotStartPageRequestBean()).blockingFirst().body();
        String urlDef = saved.styles.get(0).urlDef;
        saved.styles.get(0).imgUrl = saved.styles.get(1).urlDef;
        // This write leaves a changed seed, which the save under test puts back to urlDef.
        JyAPIUtil.jyApi.saveSpotStartPageInfo(saved).blockingFirst();
        View start = start(ScenicSpotStartActivity.class).getWindow().getDecorView();
        waitFor(() -> text(start, R.id.spot_style_one_welcome).equals("欢迎光临"));
        click(start.findViewById(R.id.upload_start_pic));
        click(((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_items)).getChildAt(0));
        click(start.findViewById(R.id.tv_commonToolbar_ok));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(urlDef, JyAPIUtil.jyApi.getSpotStartPageInfo(new SpotStartPageRequestBean()).blockingFirst().body().styles.get(0).imgUrl);
    }

    // ------------------------------------------------------------------ helpers

    /** The rows of the list that hold a view of the given id. */
    static List<View> rowsWith(RecyclerView list, int id) {
        // Pending main-thread work runs first so adapter changes are laid out; the loop sees only
        // attached child views, not every adapter item.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            // Rows without the view are skipped, so other kinds of rows in the list do not shift
            // the indexes the tests use.
            if (list.getChildAt(k).findViewById(id) != null) rows.add(list.getChildAt(k));
        }
        return rows;
    }

    static String names(RecyclerView list, int id) {
        StringBuilder b = new StringBuilder();
        // Texts are joined with "|", two rows giving "a|b"; the separator depends on the builder
        // being non-empty, so an empty first text drops the next one's separator.
        for (View r : rowsWith(list, id)) b.append(b.length() == 0 ? "" : "|").append(text(r, id));
        return b.toString();
    }

    static RequestBody json(String json) {
        // Every "{" gets the merchant number as its first field, so "{\"a\":1}" is sent as
        // "{\"businessNum\":\"M100001\",\"a\":1}"; a nested object would get it too.
        return RequestBody.create(MediaType.parse("application/json"), json.replace("{", "{\"businessNum\":\"M100001\","));
    }

    /** Hands the result the child screen finished with to the screen that started it. */
    static void deliver(Activity parent, Intent started, Activity child) {
        // The child must already be finishing; otherwise its result is not final and the parent
        // would get a partial one.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Running the main looper lets work the parent posted from its result handler happen
        // before the caller reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list that shows the given text, once the server's answer filled it. */
    static void pick(View root, int listId, String name) {
        ListView list = (ListView) root.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            // Items are compared with equals, so this works only for adapters whose items are the
            // shown strings.
            if (name.equals(list.getAdapter().getItem(k))) {
                // The clicked position is also passed as the row id.
                list.performItemClick(null, k, k);
                return;
            }
        }
        // Failing here names the missing entry instead of leaving a later assertion to fail on the
        // wrong row.
        throw new AssertionError("no " + name);
    }

    /** The values of the basic-information rows, joined with "|". */
    static String values(LinearLayout rows) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < rows.getChildCount(); k++) {
            // Reads every child by index, so an empty value still gets its separator, unlike in
            // names.
            b.append(k == 0 ? "" : "|").append(text(rows.getChildAt(k), R.id.tv_shop_basic_value));
        }
        return b.toString();
    }

    static String row(View root, int id) {
        // The view must be a MenuItem; any other view fails with a ClassCastException, which shows
        // a wrong id quickly.
        return ((MenuItem) root.findViewById(id)).getRightText().getText().toString();
    }

    /** Starts the screen the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        // A click that started nothing leaves the intent null, and the message says so instead of
        // failing with a null pointer.
        assertNotNull("nothing started", intent);
        try {
            // The class comes from the intent's component and the intent is passed on, so the
            // screen sees its extras; setup runs it through create, start and resume.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the title's right text (save). */
    static void saveIn(Activity activity) {
        click(title(activity).getRightTextView());
    }

    static CommonTitleView title(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The screens use different ids for their title bar; the first of these that is a
        // CommonTitleView is used, and views of any other type are skipped.
        for (int id : new int[]{R.id.titleView, R.id.title_view, R.id.toolbar, R.id.title, R.id.title_bar, R.id.commonTitleView}) {
            View t = root.findViewById(id);
            if (t instanceof CommonTitleView) return (CommonTitleView) t;
        }
        throw new AssertionError("no title");
    }

    /** Puts a changed field back as it was seeded, so the other tests see the seed. */
    static void restore(String json) {
        // json adds the merchant number, and the update must report success or the test fails with
        // the seed left changed.
        assertTrue(JyAPIUtil.jyApi.updateShopBasic(json(json))
                .blockingFirst().body().isUpdate());
    }
}
