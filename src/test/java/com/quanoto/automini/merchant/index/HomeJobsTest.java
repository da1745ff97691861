/*
 * Checks the merchant app's three main tabs and the screens they open, by starting real activities
 * against the test server and comparing views with what the same API returns when called directly.
 * Each test signs in through AppTest. Tests that change data first create a fresh merchant through
 * newMerchant, while the others read the seeded account. The version hook is set inside try and
 * restored in finally, so later tests again see a build with nothing to update. The helpers find
 * tab fragments, select tabs and idle the looper, and check that the next started intent targets a
 * given activity. js calls the web page's JavaScript object by reflection.
 */
package com.quanoto.automini.merchant.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonParser;
import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.apkupdate.ApkDownloadService;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.api.APIAddressConstants;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.index.bean.DeskBean;
import com.quanoto.automini.merchant.index.bean.IndexStoreBean;
import com.quanoto.automini.merchant.index.bean.MsgBean;
import com.quanoto.automini.merchant.index.fragment.DeskFragment;
import com.quanoto.automini.merchant.index.fragment.SetingFragment;
import com.quanoto.automini.merchant.index.fragment.StoreFragment;
import com.quanoto.automini.merchant.map.TencentMarkActivity;
import com.quanoto.automini.merchant.map.TencentMapBean;
import com.quanoto.automini.merchant.miniapp.ui.MiniAppActivity;
import com.quanoto.automini.merchant.order.ui.OrderActivity;
import com.quanoto.automini.merchant.order.ui.OrderReservationActivity;
import com.quanoto.automini.merchant.order.ui.OrderTaskStateActivity;
import com.quanoto.automini.merchant.setting.activity.AccountActivity;
import com.quanoto.automini.merchant.setting.activity.MiniAppAuthorized;
import com.quanoto.automini.merchant.setting.activity.MiniAppStateActivity;
import com.quanoto.automini.merchant.setting.activity.SelectWeeksActicity;
import com.quanoto.automini.merchant.setting.activity.SettingActivity;
import com.quanoto.automini.merchant.setting.activity.ShareWXCodeActivity;
import com.quanoto.automini.merchant.setting.bean.SettingBean;
import com.quanoto.automini.merchant.shop.activity.ShopInfoActivity;
import com.quanoto.automini.merchant.shop.bean.CreateShopBean;
import com.quanoto.automini.merchant.view.AdBannerView;
import com.quanoto.automini.merchant.view.ApkUpdateDialog;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.OpenStoreGuideView;
import com.quanoto.automini.merchant.view.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The home jobs: the three main tabs and the screens they open. */
public class HomeJobsTest extends AppTest {

    @Test
    public void workbenchShowsTodayAndOpensTheOrderLists() {
        signIn();
        // The controller is kept so the test can later pause and resume the activity, which counts
        // as coming back to the screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View v = fragment(main, DeskFragment.class).getView();
        // The statistics are fetched straight from the API, so the test compares the views with
        // the data the fragment loaded.
        DeskBean stats = JyAPIUtil.jyApi.getStatistics().blockingFirst().body();
        waitFor(() -> text(v, R.id.tv_order_count).equals(String.valueOf(stats.merchantPCIndexVO.todayOrderNum)));
        assertEquals(stats.merchantPCIndexVO.todayTurnover, text(v, R.id.tv_amount));
        assertEquals(String.valueOf(stats.merchantPCIndexVO.todayAppointOrderNum), text(v, R.id.tv_reservation));
        assertEquals(String.valueOf(stats.merchantPCIndexVO.todayVisitorNum), text(v, R.id.tv_person_count));
        assertEquals(String.valueOf(stats.orderStatistics.orderNoneSendNum), text(v, R.id.for_order_tv));
        assertEquals(String.valueOf(stats.orderStatistics.orderNoneRecievedNum), text(v, R.id.for_distribution_tv));
        assertEquals(String.valueOf(stats.orderStatistics.appointOrderNoneSendNum), text(v, R.id.order_tv));

        // a pull, selecting the tab and coming back to it each load the figures again
        ((TextView) v.findViewById(R.id.tv_amount)).setText("");
        ((SmartRefreshLayout) v.findViewById(R.id.refresh)).autoRefresh();
        waitFor(() -> !text(v, R.id.tv_amount).isEmpty());
        selectTab(main, 1);
        ((TextView) v.findViewById(R.id.tv_amount)).setText("");
        selectTab(main, 0);
        waitFor(() -> !text(v, R.id.tv_amount).isEmpty());
        ((TextView) v.findViewById(R.id.tv_amount)).setText("");
        controller.pause().resume();
        waitFor(() -> !text(v, R.id.tv_amount).isEmpty());

        click(v.findViewById(R.id.for_distribution_tv));
        Intent delivery = nextStarted(main);
        assertEquals(OrderActivity.class.getName(), delivery.getComponent().getClassName());
        // The pending-delivery count opens the order list at page index 1. The tv2 entry opens it
        // with no page index.
        assertEquals(1, delivery.getIntExtra("pageIndex", -1));
        click(v.findViewById(R.id.tv2));
        assertFalse(next(main, OrderActivity.class).hasExtra("pageIndex"));
        click(v.findViewById(R.id.order_tv));
        next(main, OrderReservationActivity.class);

        CommonTitleView title = (CommonTitleView) v.findViewById(R.id.common_title);
        // Event 56 with true switches the title's right icon to ic_msg, and with false to
        // ic_un_msg. The icon is read at once, with no idling in between.
        EventBus.getDefault().post(new EventBusCenter<>(56, true));
        assertEquals(R.mipmap.ic_msg, rightIcon(title));
        EventBus.getDefault().post(new EventBusCenter<>(56, false));
        assertEquals(R.mipmap.ic_un_msg, rightIcon(title));
        click(title.getRightTextView());
        next(main, MsgListActivity.class);
    }

    @Test
    public void storeHomeShowsTheShopTheGuideAndTheMenu() {
        signIn();
        MainActivity main = start(MainActivity.class);
        selectTab(main, 1);
        View v = fragment(main, StoreFragment.class).getView();
        IndexStoreBean shop = JyAPIUtil.jyApi.getShopIndex().blockingFirst().body();
        // The store fragment loads after tab 1 is selected. Its shop name matching the API's name
        // means the rest of the header has arrived.
        waitFor(() -> text(v, R.id.tv_store_name).equals(shop.merchantName));
        assertEquals("服务有效期至" + shop.expireTime, text(v, R.id.tv_end_time));
        assertEquals(2, shop.appletStatus);
        assertEquals("您的小程序服务还剩" + shop.expireDay + "天 ", text(v, R.id.tv_open_status));
        // Index 0 maps to no string. Open statuses 1 to 3 map to the three state strings the
        // status view is expected to show.
        int[] open = {0, R.string.str_dong, R.string.str_close, R.string.str_stop_shop};
        assertEquals(main.getString(open[shop.openStatus]), text(v, R.id.tv_order_status));

        OpenStoreGuideView guide = (OpenStoreGuideView) v.findViewById(R.id.v_open_store);
        // The guide fills asynchronously with five steps. settle then lays out their views so
        // getChildAt can reach them.
        waitFor(() -> guide.mGv.getAdapter().getItemCount() == 5);
        settle();
        // the seeded shop has done every step but the first, which never shows done
        assertEquals(View.GONE, guide.mGv.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.VISIBLE, guide.mGv.getChildAt(4).findViewById(R.id.iv_check).getVisibility());
        // Tapping step 2's image opens a web page whose URL contains "rechargeForWeixin".
        click(guide.mGv.getChildAt(2).findViewById(R.id.iv_img));
        assertTrue(next(main, WebviewActivity.class).getStringExtra("url").contains("rechargeForWeixin"));

        // every menu tile opens its screen
        RecyclerView menu = (RecyclerView) v.findViewById(R.id.rv_store);
        waitFor(() -> menu.getChildCount() == 4);
        Map<String, String> opened = new HashMap<>();
        // Every tile of every group is tapped. Its name is stored with the short class name of the
        // screen it started, or null if it started none. Names are map keys, so 19 means 19
        // distinct tile names.
        for (int g = 0; g < menu.getChildCount(); g++) {
            RecyclerView tiles = (RecyclerView) menu.getChildAt(g).findViewById(R.id.rv_menu);
            for (int t = 0; t < tiles.getChildCount(); t++) {
                TextView name = (TextView) tiles.getChildAt(t).findViewById(R.id.iv_name);
                click(name);
                Intent started = nextStarted(main);
                opened.put(name.getText().toString(), started == null ? null : started.getComponent().getShortClassName());
            }
        }
        assertEquals(".order.ui.OrderActivity", opened.get("商品订单"));
        assertEquals(".shop.activity.ShopInfoActivity", opened.get("店铺信息"));
        assertEquals(".miniapp.ui.MiniAppActivity", opened.get("我的小程序"));
        assertNull(opened.get("更多功能"));
        assertEquals(19, opened.size());

        click(v.findViewById(R.id.tv_order_status));
        // The store status row passes the shop's open status to the task state screen as
        // "key_intent_state_type".
        assertEquals(shop.openStatus, next(main, OrderTaskStateActivity.class).getIntExtra("key_intent_state_type", -1));
        click(v.findViewById(R.id.tv_set_store_info));
        next(main, ShopInfoActivity.class);

        // hiding the guide asks first, and stays hidden
        click(guide.findViewById(R.id.tv_open_store_hide));
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Confirming the dialog hides the guide. A new MainActivity keeps it hidden, so the choice
        // outlives the activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals(View.GONE, guide.getVisibility());
        MainActivity again = start(MainActivity.class);
        assertEquals(View.GONE, fragment(again, StoreFragment.class).getView().findViewById(R.id.v_open_store).getVisibility());
    }

    @Test
    public void settingsShowTheServiceAndOpenEachRow() {
        signIn();
        MainActivity main = start(MainActivity.class);
        selectTab(main, 2);
        View v = fragment(main, SetingFragment.class).getView();
        SettingBean setting = JyAPIUtil.jyApi.getSetting().blockingFirst().body();
        // The service row shows the expiry time put into the settingActivity_expireTime string,
        // which tells the test the settings have loaded.
        waitFor(() -> row(v, R.id.mi_mini_app_state).equals(main.getString(R.string.settingActivity_expireTime, setting.getExpireTime())));
        assertEquals(main.getString(R.string.settingActivity_authed), row(v, R.id.mi_mini_app_authorized));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_two_code_share).getVisibility());

        click(v.findViewById(R.id.mi_account));
        next(main, AccountActivity.class);
        click(v.findViewById(R.id.mi_mini_app_state));
        assertTrue(next(main, WebviewActivity.class).getStringExtra("url").contains("rechargeForWeixin"));
        click(v.findViewById(R.id.mi_app_service));
        next(main, WebviewActivity.class);
        click(v.findViewById(R.id.mi_about_shouba));
        next(main, WebviewActivity.class);
        click(v.findViewById(R.id.mi_two_code_share));
        Intent share = next(main, ShareWXCodeActivity.class);
        assertEquals(setting.getOnlineQRCode(), share.getStringExtra("DEFAULT_VALUE"));
        assertEquals(setting.getMerchantName(), share.getStringExtra("TITLE"));
        click(v.findViewById(R.id.mi_open_shop));
        next(main, OpenShopGuideActivity.class);

        // the service phone asks, then dials the number the row shows
        click(v.findViewById(R.id.mi_customer_service_phone));
        // Tapping the phone row only asks, and nothing starts until confirm. Confirm then sends
        // ACTION_DIAL with the number the row shows, and that action needs no call permission.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ConfirmDialog && ask.isShowing());
        assertNull(nextStarted(main));
        click(ask.findViewById(R.id.confirm));
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + row(v, R.id.mi_customer_service_phone), dial.getDataString());

        // the manual update check says when the app is current
        click(v.findViewById(R.id.mi_app_update));
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // so it does when the installed build is the release marked forced
        testHook("_test/version", "{\"versionCode\":1,\"forceUpdate\":1}");
        try {
            ShadowToast.reset();
            click(v.findViewById(R.id.mi_app_update));
            waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(main.getSupportFragmentManager().findFragmentByTag("ApkUpdateDialog"));
        } finally {
            // Restoring a non-forced versionCode 1 in finally keeps a failing assert from leaving
            // a forced release for later tests.
            testHook("_test/version", "{\"versionCode\":1,\"forceUpdate\":0}");
        }
    }

    @Test
    public void openShopGuideMarksTheDoneStepsAndOpensEachStep() throws Exception {
        signIn();
        // The controller is kept because the guide reloads its marks on resume, which the second
        // half of the test relies on.
        ActivityController<OpenShopGuideActivity> controller = Robolectric.buildActivity(OpenShopGuideActivity.class).setup();
        OpenShopGuideActivity guide = controller.get();
        int[] marks = {R.id.iv_power_mini_done, R.id.iv_open_service_done, R.id.iv_fix_shop_done, R.id.iv_publish_shop_done};
        // the seeded shop has done every step
        waitFor(() -> guide.findViewById(R.id.iv_publish_shop_done).getVisibility() == View.VISIBLE);
        for (int id : marks) assertEquals(View.VISIBLE, guide.findViewById(id).getVisibility());
        click(guide.findViewById(R.id.layout_power_mini));
        // An authorized step shows a toast and starts nothing. For the fresh merchant below, the
        // same tap opens the authorization screen.
        assertEquals("已授权", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(guide));

        // a new shop has done none: the marks go on the next resume
        newMerchant();
        controller.pause().resume();
        waitFor(() -> guide.findViewById(R.id.iv_publish_shop_done).getVisibility() == View.GONE);
        for (int id : marks) assertEquals(View.GONE, guide.findViewById(id).getVisibility());
        click(guide.findViewById(R.id.layout_power_mini));
        next(guide, MiniAppAuthorized.class);
        click(guide.findViewById(R.id.layout_register));
        assertTrue(next(guide, WebviewActivity.class).getStringExtra("url").endsWith("xcxzc.html"));
        click(guide.findViewById(R.id.layout_open_service));
        next(guide, WebviewActivity.class);
        click(guide.findViewById(R.id.layout_fix_shop));
        // Both steps open the mini app screen. Only the publish step sets "is_show_image_dialog"
        // to true.
        assertFalse(next(guide, MiniAppActivity.class).hasExtra("is_show_image_dialog"));
        click(guide.findViewById(R.id.layout_publish_shop));
        assertTrue(next(guide, MiniAppActivity.class).getBooleanExtra("is_show_image_dialog", false));
    }

    @Test
    public void messageCentreListsPagesAndMarksRead() throws Exception {
        UserInfo user = newMerchant();
        // Twenty system messages of type "1" are seeded, one per hook call.
        for (int k = 1; k <= 20; k++) {
            testHook("_test/message/" + user.getMerchantCode(), "{\"type\":\"1\",\"title\":\"通知" + k + "\"}");
        }
        MsgListActivity centre = start(MsgListActivity.class);
        List<Fragment> tabs = centre.getSupportFragmentManager().getFragments();
        ListView system = (ListView) tabs.get(0).getView().findViewById(R.id.list_view);
        // The first page holds 20 messages, while the badge counts 21 unread. One load-more
        // reaches 21, and the next adds nothing, so the account holds 21 system messages.
        waitFor(() -> system.getAdapter().getCount() == 20);
        CommonTabLayout tabLayout = (CommonTabLayout) centre.findViewById(R.id.tablayout);
        assertEquals(View.VISIBLE, tabLayout.getMsgView(0).getVisibility());
        assertEquals("21", tabLayout.getMsgView(0).getText().toString());

        // the activity tab has nothing: its empty view shows
        View activity = tabs.get(1).getView();
        waitFor(() -> activity.findViewById(R.id.id_empty) != null && activity.findViewById(R.id.id_empty).isShown());
        assertEquals("暂无消息", text(activity, R.id.tv_empty_msg));

        // the next page, then no more
        SmartRefreshLayout refresh = (SmartRefreshLayout) tabs.get(0).getView().findViewById(R.id.refresh_layout);
        refresh.autoLoadmore();
        waitFor(() -> system.getAdapter().getCount() == 21);
        refresh.autoLoadmore();
        settle();
        assertEquals(21, system.getAdapter().getCount());

        // seen messages are read now; a pushed one (event 64) reloads the list
        waitFor(() -> JyAPIUtil.jyApi.getMsgList("1", 1, 20).blockingFirst().body().data.unreadSysMsgCount == 0);
        testHook("_test/message/" + user.getMerchantCode(), "{\"type\":\"1\",\"title\":\"新订单提醒\"}");
        // Event 64 reloads from page 1, so the list drops back to 20, with the newest message
        // first.
        EventBus.getDefault().post(new EventBusCenter<>(64));
        waitFor(() -> system.getAdapter().getCount() == 20 && "新订单提醒".equals(title(system, 0)));
        refresh.autoRefresh();
        waitFor(() -> system.getAdapter().getCount() == 20);
    }

    @Test
    public void switchingMessageTabsHidesTheViewedTabsBadge() throws Exception {
        UserInfo user = newMerchant();
        testHook("_test/message/" + user.getMerchantCode(), "{\"type\":\"1\"}");
        testHook("_test/message/" + user.getMerchantCode(), "{\"type\":\"2\"}");
        MsgListActivity centre = start(MsgListActivity.class);
        CommonTabLayout tabLayout = (CommonTabLayout) centre.findViewById(R.id.tablayout);
        waitFor(() -> tabLayout.getMsgView(0).getVisibility() == View.VISIBLE && tabLayout.getMsgView(1).getVisibility() == View.VISIBLE);
        ((ViewPager) centre.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals(View.GONE, tabLayout.getMsgView(1).getVisibility());
        assertEquals(View.VISIBLE, tabLayout.getMsgView(0).getVisibility());
    }

    @Test
    public void miniProgramAuthorizationClosesWhenThePageReportsOk() throws Exception {
        newMerchant();
        MiniAppAuthorized auth = start(MiniAppAuthorized.class);
        click(auth.findViewById(R.id.mi_authorized));
        // The web page starts after a load, so the test waits until a for-result start is
        // recorded.
        waitFor(() -> shadowOf(auth).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult forResult = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(MiniAppAuthorized.WEB_ACTIVITY_REQUEST_CODE, forResult.requestCode);
        // Without FLAG_ACTIVITY_NEW_TASK, the web page stays in the caller's task. Android cancels
        // a for-result start made with that flag right away.
        assertEquals(0, forResult.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        String page = forResult.intent.getStringExtra("url");
        assertTrue(page.endsWith("auth/page"));

        // the page confirms with the user's token, then calls sbinter.closeWebView()
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, forResult.intent).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.html)).getLastLoadedUrl());
        // The token comes from the JSON that the page's getUserInfo returns. It is posted to the
        // confirm address with an empty body, as the page would do.
        String token = new JsonParser().parse(js(web, "getUserInfo")).getAsJsonObject().get("tokenId").getAsString();
        new OkHttpClient().newCall(new Request.Builder().url(page.replace("auth/page", "auth/confirm")).header("token", token)
                .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        js(web, "closeWebView");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // The authorization screen finishes once it gets RESULT_OK back. The settings then report
        // it as authorized.
        shadowOf(auth).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertTrue(auth.isFinishing());
        assertTrue(JyAPIUtil.jyApi.getSetting().blockingFirst().body().isIfAccredit());
    }

    @Test
    public void qrShareShowsSavesAndShares() {
        signIn();
        SettingBean setting = JyAPIUtil.jyApi.getSetting().blockingFirst().body();
        Intent intent = new Intent(BaseContext.getInstance(), ShareWXCodeActivity.class)
                .putExtra("DEFAULT_VALUE", setting.getOnlineQRCode()).putExtra("TITLE", setting.getMerchantName());
        ShareWXCodeActivity share = start(ShareWXCodeActivity.class, intent);
        assertEquals(setting.getMerchantName(), text(share.findViewById(R.id.title), R.id.tv_commontoolbar_title));
        ImageView code = (ImageView) share.findViewById(R.id.code);
        // The code image starts as the ic_default placeholder. The wait ends once the downloaded
        // QR code replaces it.
        waitFor(() -> shadowOf(code.getDrawable()).getCreatedFromResId() != R.mipmap.ic_default);

        shadowOf(share.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(share.findViewById(R.id.tv_save_code));
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The saved image lands in a folder named after the package under the public Pictures
        // directory, and exactly one file is expected there.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), share.getPackageName());
        assertEquals(1, dir.listFiles().length);

        click(share.findViewById(R.id.share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
    }

    @Test
    public void webPageLoadsItsUrlAndAnswersThePage() throws Exception {
        UserInfo user = signIn();
        String url = System.getProperty(APIAddressConstants.PROPERTY_BASE_URL) + "auth/page";
        Intent intent = new Intent(BaseContext.getInstance(), WebviewActivity.class).putExtra("url", url).putExtra("title", "授权");
        WebviewActivity web = start(WebviewActivity.class, intent);
        WebView html = (WebView) web.findViewById(R.id.html);
        assertEquals(url, shadowOf(html).getLastLoadedUrl());
        assertEquals("授权", text(web.findViewById(R.id.titleView), R.id.tv_commontoolbar_title));

        assertTrue(js(web, "getUserInfo").contains(user.getMobile()));
        // a page followed to another site gets no profile; back on the app's own host it does
        shadowOf(html).getWebViewClient().onPageStarted(html, "https://other.example/page", null);
        assertEquals("", js(web, "getUserInfo"));
        shadowOf(html).getWebViewClient().onPageStarted(html, url + "?source=app", null);
        assertTrue(js(web, "getUserInfo").contains(user.getMobile()));
        js(web, "copyToClipboard", "ABC123");
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // tel: asks first, then dials
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // shouldOverrideUrlLoading returns true for tel: and shows a confirm dialog. Only confirm
        // starts ACTION_CALL, which needs the CALL_PHONE permission granted above.
        assertTrue(shadowOf(html).getWebViewClient().shouldOverrideUrlLoading(html, "tel:4000000000"));
        assertNull(nextStarted(web));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Intent call = nextStarted(web);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // setBackState(1): back leaves the page at once
        shadowOf(html).setCanGoBack(true);
        // canGoBack is set to true, so finishing on back shows that setBackState(1) skips the web
        // history.
        js(web, "setBackState", 1);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void aNewerBuildIsOfferedAndDownloaded() throws Exception {
        signIn();
        // versionCode 2 is newer than the installed build, and because it is forced, the dialog
        // opens on launch without a manual check.
        testHook("_test/version", "{\"versionCode\":2,\"forceUpdate\":1}");
        try {
            MainActivity main = start(MainActivity.class);
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ApkUpdateDialog") != null);
            settle();
            ApkUpdateDialog dialog = (ApkUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("ApkUpdateDialog");
            View view = dialog.getDialog().findViewById(R.id.tv_info);
            assertEquals("新版本已发布", ((TextView) view).getText().toString());
            // forced: no close button, and back does not close it
            assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.negative_btn).getVisibility());
            // A back key-up event sent to the forced dialog leaves it showing.
            dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(dialog.getDialog().isShowing());

            // The download starts while the forced dialog stays open. Other started services are
            // skipped until the download service's intent comes up.
            click(dialog.getDialog().findViewById(R.id.positive_btn));
            assertTrue(dialog.getDialog().isShowing());
            Intent download = shadowOf(main.getApplication()).getNextStartedService();
            while (!download.getComponent().getClassName().equals(ApkDownloadService.class.getName())) {
                download = shadowOf(main.getApplication()).getNextStartedService();
            }
            assertEquals(ApkDownloadService.class.getName(), download.getComponent().getClassName());
            // handleIntent runs the download at once on this thread. The file is named after the
            // app name with ".apk", and its bytes are the test server's build body.
            Robolectric.buildIntentService(ApkDownloadService.class, download).create().handleIntent();
            File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), main.getString(R.string.app_name) + ".apk");
            assertEquals("apk build 2", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        } finally {
            testHook("_test/version", "{\"versionCode\":1,\"forceUpdate\":0}");
        }
    }

    @Test
    public void adBannerShowsTheAdOpensItAndHidesWhenThereIsNone() {
        signIn();
        MainActivity main = start(MainActivity.class);
        View desk = fragment(main, DeskFragment.class).getView();
        AdBannerView ad = (AdBannerView) desk.findViewById(R.id.ad_banner_bottom);
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, desk.findViewById(R.id.cv_ad_desk).getVisibility());
        settle();
        // The banner's first child holds one page per ad, so a single child means one ad was
        // served for this place.
        ViewGroup pager = (ViewGroup) ((ViewGroup) ad.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, pager.getChildCount());
        click(pager.getChildAt(0));
        Intent page = next(main, WebviewActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("auth/page"));
        assertEquals("开店指南", page.getStringExtra("title"));

        AdBannerView none = new AdBannerView(main);
        boolean[] empty = {false};
        // An unknown place gets no ad, so onNull fires and the view hides itself.
        none.getAd("NO_SUCH_PLACE", new AdBannerView.OnAdResultListener() {
            @Override
            public void onNull() {
                empty[0] = true;
            }

            @Override
            public void onNonNull() {
            }
        });
        waitFor(() -> empty[0]);
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void screensNothingOpensStillOpen() {
        signIn();
        // These screens are only checked to start without throwing. The settings screen is also
        // waited on until its state row fills.
        assertNotNull(start(MiniAppStateActivity.class));
        SettingActivity setting = start(SettingActivity.class);
        waitFor(() -> !row(setting.getWindow().getDecorView(), R.id.mi_mini_app_state).isEmpty());
        TencentMapBean point = new TencentMapBean();
        assertNotNull(start(TencentMarkActivity.class,
                new Intent(BaseContext.getInstance(), TencentMarkActivity.class).putExtra("tencentMapBean", point)));

        // the weekday picker: a tap on a row keeps the day, and the choice goes out as event 36
        Intent weeks = new Intent(BaseContext.getInstance(), SelectWeeksActicity.class)
                .putExtra("TITLE", "营业日").putExtra("DEFAULT_VALUE", new String[]{"1", "0"});
        // The title and the preset days go in as "TITLE" and "DEFAULT_VALUE". Tapping row 2 checks
        // it, and tapping row 0 unchecks it.
        SelectWeeksActicity picker = start(SelectWeeksActicity.class, weeks);
        RecyclerView days = (RecyclerView) picker.findViewById(R.id.recyclerView);
        settle();
        click(days.getChildAt(2));
        assertTrue(((CheckBox) days.getChildAt(2).findViewById(R.id.checkbox)).isChecked());
        click(days.getChildAt(0));
        assertFalse(((CheckBox) days.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        List<Object> chosen = new ArrayList<>();
        // The listener is registered before save and removed right after it, and the event is
        // expected by the next line. Of the events it sees, it keeps only the data of event 36.
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<EventBusCenter>() {
            @Override
            public void onEvent(EventBusCenter event) {
                if (event.getEvenCode() == 36) chosen.add(event.getData());
            }
        });
        click(((CommonTitleView) picker.findViewById(R.id.commonTitleView)).getRightTextView());
        EventBus.getDefault().unregister(this);
        assertEquals(1, chosen.size());
        assertEquals(Arrays.asList("0", "3"), chosen.get(0));
        assertTrue(picker.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** A merchant with a shop of its own, signed in, so a test may change its data freely. */
    private static UserInfo newMerchant() {
        CreateShopBean shop = new CreateShopBean();
        shop.setMerchantName("新开小店");
        return newMerchant(shop);
    }

    /** Calls a method of the page's JS object sbinter as the page would. */
    private static String js(WebviewActivity web, String name, Object... args) throws Exception {
        // The object is fetched under the name "sbinter". The first declared method whose name
        // matches is called with the given arguments, so overloads aren't told apart. A null
        // result stays null, and any other result is turned into a string.
        Object sbinter = shadowOf((WebView) web.findViewById(R.id.html)).getJavascriptInterface("sbinter");
        for (Method m : sbinter.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                Object result = m.invoke(sbinter, args);
                return result == null ? null : result.toString();
            }
        }
        throw new AssertionError("no " + name);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the given type, and fails the test if there is
        // none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void selectTab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.bottomNavigation)).getTabAt(index).select();
        // Selecting a tab only posts work. Idling runs it, so the tab's fragment is shown and has
        // started loading before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, which must be of the given class. */
    private static Intent next(Activity activity, Class<? extends Activity> type) {
        // Takes the next started intent off the queue, so each call checks a new start. It fails
        // when nothing started or when the target is another class.
        Intent intent = nextStarted(activity);
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String row(View root, int id) {
        return ((MenuItem) root.findViewById(id)).getRightText().getText().toString();
    }

    /** Reads without idling the looper, so a late new-message answer can't land between post and read. */
    private static int rightIcon(CommonTitleView title) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, in left, top, right, bottom
        // order.
        return shadowOf(title.getRightTextView().getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private static String title(ListView list, int position) {
        // Reads the title from the adapter's item, which exists even when the row hasn't been laid
        // out.
        return ((MsgBean) list.getAdapter().getItem(position)).title;
    }
}
