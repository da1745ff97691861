/*
 * Robolectric tests that drive the mini-app template editor and each component editor it opens,
 * against the local server model behind the API. Each test signs in or creates a merchant, opens
 * an activity, taps, types, drags and pulls through simulated views and touch events, and hands
 * results between activities by hand. It then checks the component tag order, view texts and what
 * the API returns on a fresh read. Every interaction idles the main looper so posted work runs
 * before the next assertion. Tests that change shared seed data (the published template, a banner,
 * an image-text or a shop window) write the original back at the end, so later tests start from
 * the same seed.
 */
package com.quanoto.automini.merchant.miniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.api.APIAddressConstants;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.miniapp.adapter.MerchantDecorationDetailAdapter;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplate;
import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplateRequest;
import com.quanoto.automini.merchant.miniapp.bean.BannerHttpBean;
import com.quanoto.automini.merchant.miniapp.bean.BannerPageBean;
import com.quanoto.automini.merchant.miniapp.bean.ImageTextBean;
import com.quanoto.automini.merchant.miniapp.ui.AddEditImageTextActivity;
import com.quanoto.automini.merchant.miniapp.ui.BannerActivity;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowBean;
import com.quanoto.automini.merchant.miniapp.ui.ImageTextActivity;
import com.quanoto.automini.merchant.miniapp.ui.QuickPaySettingActivity;
import com.quanoto.automini.merchant.template.activity.BottomBarActivity;
import com.quanoto.automini.merchant.template.model.MenuItem;
import com.quanoto.automini.merchant.template.model.Template;
import com.quanoto.automini.merchant.miniapp.ui.ShopWindowEditActivity;
import com.quanoto.automini.merchant.miniapp.ui.MerchantDecorationDetailActivity;
import com.quanoto.automini.merchant.miniapp.ui.SelectGoodsTypeActivity;
import com.quanoto.automini.merchant.shop.activity.SelectGoodsActivity;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.miniapp.ui.MiniAppActivity;
import com.quanoto.automini.merchant.template.activity.TemplateManageActivity;
import com.quanoto.automini.merchant.shop.bean.CreateShopBean;
import com.quanoto.automini.merchant.view.NoConfirmDialog;
import com.quanoto.automini.merchant.view.XRecycleView;
import com.quanoto.automini.merchant.view.CommonTitleView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Model;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The mini-app editor and the component editors it opens, against the replacement server. */
@SuppressWarnings("unchecked")
public class MiniAppJobsTest extends AppTest {

    @Test
    public void editorShowsTheTemplateAndPublishesAddedAndSortedComponents() {
        signIn();
        // The template in use is read before any edit so the last line can publish it back
        // unchanged, restoring the seed order that other tests assert.
        MerchantUsingTemplate original = JyAPIUtil.jyApi
                .findMerchantUsingTemplate(new MerchantUsingTemplateRequest(true, true)).blockingFirst().body();
        // Holds every tab-visibility value posted on the event bus, in order, so the last entry is
        // the current state of the tab bar.
        List<Boolean> tabs = new ArrayList<>();
        // This registration is removed with unregister(this) once the saved order has been
        // checked.
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<MainActivityTabVisibleEvent>() {
            @Override
            public void onEvent(MainActivityTabVisibleEvent value) {
                tabs.add(value.visible);
            }
        });
        RecyclerView rows = openEditor();
        // tags() joins the adapter's component tags with single spaces, so one string checks both
        // the count (nine) and the order; by index, row 3 is tag 008, row 5 is ZJ043, row 6 is
        // ZJ042, row 7 is 028 and row 8 is 10000.
        assertEquals("002 ZJ041 003 008 006 ZJ043 ZJ042 028 10000", tags(rows));
        assertEquals("店铺名片", text(row(rows, 0), R.id.tv_temp_tittle));
        // row() dereferences the view holder directly, so an off-screen position must be scrolled
        // in and laid out first.
        scrollTo(rows, 3);
        View recommended = row(rows, 3);
        assertEquals("招牌牛肉面", text(recommended, R.id.item_show_rec_name));
        // getCurrentTextColor returns an ARGB int, so the colour resource is resolved the same way
        // before comparing.
        assertEquals(ContextCompat.getColor(rows.getContext(), R.color.color_ff5e5e),
                ((TextView) recommended.findViewById(R.id.item_show_price)).getCurrentTextColor());
        scrollTo(rows, 7);
        assertEquals(View.VISIBLE, row(rows, 7).findViewById(R.id.iv_only_image).getVisibility());
        // Back to the top so row 0 and its move handle are bound for dragDown below.
        scrollTo(rows, 0);

        // edit mode hides the tab bar; a card of the picker adds a component before the buttons
        titleRight(rows);
        // Entering edit mode must have posted a hidden tab bar as its latest event.
        assertEquals(Boolean.FALSE, tabs.get(tabs.size() - 1));
        addCard(rows, "单列橱窗");
        // The picked card's tag is inserted just before the trailing 10000 row, not appended after
        // it.
        assertTrue(tags(rows).endsWith("ZJ044 10000"));

        // dragging the first row down by its move handle
        dragDown(rows);
        // The former first row, 002, now sits below ZJ041.
        assertTrue(tags(rows).startsWith("ZJ041"));

        // The second title tap leaves edit mode and asks for confirmation; confirming publishes,
        // and the wait polls until the tab bar is reported visible again.
        titleRight(rows);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> Boolean.TRUE.equals(tabs.get(tabs.size() - 1)));
        ((Activity) rows.getContext()).finish();

        // A new editor reloads from the server, so this checks what was published: the drag, the
        // added ZJ044 and that 002 was moved rather than lost.
        RecyclerView again = openEditor();
        String saved = tags(again);
        assertTrue(saved, saved.startsWith("ZJ041") && saved.endsWith("ZJ044 10000") && saved.contains("002"));
        EventBus.getDefault().unregister(this);
        // Publishes the template read at the start so the server is back to its seed order.
        assertTrue(JyAPIUtil.jyApi.saveAndPublishTemplate(original).blockingFirst().isSuccessful());
    }

    @Test
    public void discardedEditsLeaveTheComponentsThatCanStillBeAdded() {
        signIn();
        RecyclerView rows = openEditor();
        // edit mode, then cancel and discard: the rows are rebuilt from the loaded template
        titleRight(rows);
        // The left toolbar button cancels edit mode; confirming the dialog discards the changes.
        rows.getRootView().findViewById(R.id.tv_commontoolbar_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Lets the rebuild of the rows from the loaded template run before edit mode is entered
        // again.
        idle();
        // the template uses one banner of three, so the picker still adds one
        titleRight(rows);
        addCard(rows, "横幅图片");
        // The tag string doubles as the failure message so a wrong order is shown.
        assertTrue(tags(rows), tags(rows).endsWith("ZJ041 10000"));
    }

    @Test
    public void publishingWithoutTheMiniAppServiceShowsTheServiceStepGreyUntilFinished() {
        // A newly created merchant with only a name set, rather than the signed-in seed merchant.
        CreateShopBean shop = new CreateShopBean();
        shop.setMerchantName("未开通小店");
        newMerchant(shop);
        RecyclerView rows = openEditor();
        // Two title taps enter and then leave edit mode with nothing changed, which still opens
        // the publish confirmation.
        titleRight(rows);
        titleRight(rows);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Publishing goes on asynchronously; the wait ends once the newest dialog is the step
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoConfirmDialog);
        Dialog steps = ShadowDialog.getLatestDialog();
        // getCreatedFromResId tells which drawable resource the step's image view was given, here
        // the grey service icon.
        assertEquals(R.mipmap.no_dredge_icon, shadowOf(((ImageView) steps.findViewById(R.id.iv_miniapp_open_service))
                .getDrawable()).getCreatedFromResId());
        steps.findViewById(R.id.tv_miniapp_dialog_finish).performClick();
        // The finish button dismisses the step dialog.
        assertFalse(steps.isShowing());
    }

    @Test
    public void newTemplateIsNamedSavedAndOpensAgainFromTheTemplateList() {
        signIn();
        // setup() takes the template list through create, start and resume.
        ActivityController<TemplateManageActivity> manage = Robolectric.buildActivity(TemplateManageActivity.class).setup();
        RecyclerView templates = ((XRecycleView) manage.get().findViewById(R.id.xrv_template)).getRecyclerView();
        // The list must have loaded before "create" is tapped.
        waitFor(() -> templates.getAdapter().getItemCount() > 0);
        manage.get().findViewById(R.id.tv_create).performClick();
        MerchantDecorationDetailActivity create = start(MerchantDecorationDetailActivity.class, nextStarted(manage.get()));
        RecyclerView rows = (RecyclerView) create.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("创建模板", text(create.findViewById(R.id.commonTitleView), R.id.tv_commontoolbar_title));
        // A new template starts from the same nine components the in-use template shows.
        assertEquals("002 ZJ041 003 008 006 ZJ043 ZJ042 028 10000", tags(rows));

        // sort mode: the shop card is deleted; "完成" leaves sort mode and shows save / publish
        titleRight(rows);
        // In sort mode the left button of row 0 deletes that card.
        row(rows, 0).findViewById(R.id.ibDefaultComponentLeft).performClick();
        titleRight(rows);
        assertEquals(View.VISIBLE, create.findViewById(R.id.ll_bottom_new_board).getVisibility());
        create.findViewById(R.id.btn_mini_app_save).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        // Confirming with an empty name shows the error and keeps the dialog open.
        name.findViewById(R.id.confirm).performClick();
        assertEquals(View.VISIBLE, name.findViewById(R.id.tv_error).getVisibility());
        ((EditText) name.findViewById(R.id.edit_count)).setText("秋季模板");
        name.findViewById(R.id.confirm).performClick();
        // Saving finishes the page with RESULT_OK once the name is accepted.
        waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // saved with the description of the template it was made from
        assertEquals("系统默认模板", JyAPIUtil.jyApi.findTemplatesByMerchant().blockingFirst().body().stream()
                .filter(t -> "秋季模板".equals(t.templateName)).findFirst().get().templateDesc);

        // the list shows the new template; tapping it opens its components again
        manage.pause().resume();
        waitFor(() -> rowNamed(templates, "秋季模板") != null);
        rowNamed(templates, "秋季模板").performClick();
        MerchantDecorationDetailActivity edit = start(MerchantDecorationDetailActivity.class, nextStarted(manage.get()));
        RecyclerView saved = (RecyclerView) edit.findViewById(R.id.recyclerView);
        waitFor(() -> saved.getAdapter().getItemCount() > 0);
        assertEquals("秋季模板", text(edit.findViewById(R.id.commonTitleView), R.id.tv_commontoolbar_title));
        // The saved template has eight tags: the deleted 002 is gone and the rest keep their
        // order.
        assertEquals("ZJ041 003 008 006 ZJ043 ZJ042 028 10000", tags(saved));
    }

    @Test
    public void templateListMarksTheTemplateInUseAndItsSpinnerStopsAfterAFailedPull() {
        signIn();
        ActivityController<TemplateManageActivity> manage = Robolectric.buildActivity(TemplateManageActivity.class).setup();
        XRecycleView list = (XRecycleView) manage.get().findViewById(R.id.xrv_template);
        RecyclerView templates = list.getRecyclerView();
        waitFor(() -> templates.getAdapter().getItemCount() > 0);
        // Forces a measure and layout pass so the list's child views exist for getChildAt.
        layout(templates);
        assertEquals("默认模板", text(templates.getChildAt(0), R.id.tv_template_name));
        assertEquals(View.VISIBLE, templates.getChildAt(0).findViewById(R.id.tv_template_using).getVisibility());

        // a pull starts the spinner; Robolectric never ends its start animation (which would call
        // onRefresh), so the reload comes from onResume, against a server that cannot be reached
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.findViewById(R.id.xrv_swipe);
        // The base URL is kept and pointed at port 1 on localhost, which the test expects to
        // refuse connections; the finally block puts it back so later tests reach the server.
        String base = System.getProperty(APIAddressConstants.PROPERTY_BASE_URL);
        System.setProperty(APIAddressConstants.PROPERTY_BASE_URL, "http://localhost:1/automini-merchapi/v1/");
        try {
            pull(swipe);
            assertTrue(swipe.isRefreshing());
            manage.pause().resume();
            // The failed reload must end the spinner and show the network error toast.
            waitFor(() -> !swipe.isRefreshing());
            assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty(APIAddressConstants.PROPERTY_BASE_URL, base);
        }

        // the list opens a template for editing, and "create" opens a new one
        rowNamed(templates, "默认模板").performClick();
        Intent open = nextStarted(manage.get());
        assertEquals(MerchantDecorationDetailActivity.class.getName(), open.getComponent().getClassName());
        // Opening an existing template writes 3 to miniapp_from; openTemplate writes the same
        // value to open a page as the list does.
        assertEquals(3, SharedPrefUtil.getInt(manage.get(), "miniapp_from", 0));
        manage.get().findViewById(R.id.tv_create).performClick();
        assertEquals("创建模板", nextStarted(manage.get()).getStringExtra("titleName"));
        // Creating writes 4, and the page gets its title through the titleName extra.
        assertEquals(4, SharedPrefUtil.getInt(manage.get(), "miniapp_from", 0));
    }

    @Test
    public void bannerEditorUploadsLinksSortsAndSavesPictures() throws Exception {
        signIn();
        RecyclerView rows = openEditor();
        // Row 1 is ZJ041; its right button opens the banner editor with the component instance id
        // in the intent.
        row(rows, 1).findViewById(R.id.ibDefaultComponentRight).performClick();
        Intent opened = nextStarted((Activity) rows.getContext());
        String instanceId = opened.getStringExtra(BannerActivity.INTENT_BANNER_INSTANCE_ID);
        // The banner data is read before editing so it can be saved back at the end.
        BannerPageBean original = JyAPIUtil.jyApi.getBanner(instanceId).blockingFirst().body();
        BannerActivity banner = start(BannerActivity.class, opened);
        RecyclerView list = (RecyclerView) banner.findViewById(R.id.recycler_view);
        // The seed banner component holds one picture.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("招牌牛肉面", text(row(list, 0), R.id.tv_link_url));

        // a picture from the album is uploaded and added as a second banner
        banner.findViewById(R.id.container_add).performClick();
        // The add button opened the album for a result; pickPicture answers it, and the upload
        // then adds a second row.
        pickPicture(banner);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The tip counts the pictures against the limit of six.
        assertEquals("已添加2张，最多6张", text(banner.getWindow().getDecorView(), R.id.tv_tip));

        // its link: goods type, then a goods of that type
        layout(list);
        row(list, 1).findViewById(R.id.tv_link_url).performClick();
        SelectGoodsTypeActivity type = start(SelectGoodsTypeActivity.class, nextStarted(banner));
        assertEquals("添加链接", text(type.findViewById(R.id.title_view), R.id.tv_commontoolbar_title));
        // menu_buy chooses the goods type, which opens the goods picker.
        type.findViewById(R.id.menu_buy).performClick();
        SelectGoodsActivity goods = start(SelectGoodsActivity.class, nextStarted(type));
        RecyclerView goodsList = ((XRecycleView) goods.findViewById(R.id.rv_goods_list)).getRecyclerView();
        waitFor(() -> goodsList.getAdapter() != null && goodsList.getAdapter().getItemCount() > 0);
        layout(goodsList);
        // Ticking a goods in this flow closes both pickers at once and sets the link on the
        // banner.
        goodsList.getChildAt(1).findViewById(R.id.select_goods_checked).performClick();
        assertTrue(goods.isFinishing() && type.isFinishing());
        layout(list);
        String link = text(row(list, 1), R.id.tv_link_url);
        // The new link must be neither the placeholder text nor the first banner's link.
        assertTrue(link, !link.equals("添加链接") && !link.equals("招牌牛肉面"));

        // a long press on the new banner drags it to the top; leaving now asks first
        dragUp(list, 1);
        layout(list);
        assertEquals(link, text(row(list, 0), R.id.tv_link_url));
        // With unsaved changes, back asks first; cancel keeps the editor open.
        banner.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(!banner.isFinishing());
        ((CommonTitleView) banner.findViewById(R.id.title_view)).getRightTextView().performClick();
        waitFor(banner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(banner).getResultCode());

        // Starting again with the same intent reloads from the server, so order and links are
        // checked as saved.
        BannerActivity again = start(BannerActivity.class, opened);
        RecyclerView saved = (RecyclerView) again.findViewById(R.id.recycler_view);
        waitFor(() -> saved.getAdapter().getItemCount() == 2);
        layout(saved);
        assertEquals(link, text(row(saved, 0), R.id.tv_link_url));
        assertEquals("招牌牛肉面", text(row(saved, 1), R.id.tv_link_url));
        BannerHttpBean first = original.data.get(0);
        // Saves the seed banner back: one picture, under the seed merchant code and name.
        assertTrue(JyAPIUtil.jyApi.saveBanner(new BannerHttpBean(instanceId, first.slideShowId, first.slideShowName,
                Model.SEED_MERCHANT, "示例小店", first.images)).blockingFirst().isSuccessful());
    }

    @Test
    public void imageTextEditorAddsAnItemWithPictureTitleAndLinkAndSavesTheComponent() throws Exception {
        signIn();
        RecyclerView rows = openEditor();
        scrollTo(rows, 6);
        // Row 6 is ZJ042; its right button opens the image-text editor with the instance id under
        // KEY_INTENT.
        row(rows, 6).findViewById(R.id.ibDefaultComponentRight).performClick();
        Intent opened = nextStarted((Activity) rows.getContext());
        // The seed image-text is read first so it can be saved back at the end.
        ImageTextBean original = JyAPIUtil.jyApi.getImageTextById(opened.getStringExtra(ImageTextActivity.KEY_INTENT))
                .blockingFirst().body();
        ImageTextActivity editor = start(ImageTextActivity.class, opened);
        View screen = editor.getWindow().getDecorView();
        // The title field is filled once the component has loaded.
        waitFor(() -> text(screen, R.id.et_title).equals("本店特色"));
        assertEquals("已添加1个图文", text(screen, R.id.tv_add_count));
        // the present item gets a new title only; its goods link stays
        RecyclerView items = (RecyclerView) editor.findViewById(R.id.rv_image_text);
        layout(items);
        // Editing the present item changes only its title; its goods link must survive the save.
        items.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        AddEditImageTextActivity first = start(AddEditImageTextActivity.class, nextStarted(editor));
        ((EditText) first.findViewById(R.id.et_image_text)).setText("鲜榨橙汁特饮");
        ((CommonTitleView) first.findViewById(R.id.title_Edit)).getRightTextView().performClick();
        ((EditText) editor.findViewById(R.id.et_title)).setText("新品图文");
        // One tap on the order switch; after saving, the reopened editor shows it unchecked.
        editor.findViewById(R.id.switch_rev_order).performClick();

        // one item: a picture, a title, then back -> cancel (still editing), a goods link and save
        editor.findViewById(R.id.tv_add).performClick();
        AddEditImageTextActivity item = start(AddEditImageTextActivity.class, nextStarted(editor));
        item.findViewById(R.id.ll_no_pic).performClick();
        pickPicture(item);
        // The picture container turns visible once the picked file has been uploaded.
        waitFor(() -> item.findViewById(R.id.rl_pic_yes).getVisibility() == View.VISIBLE);
        ((EditText) item.findViewById(R.id.et_image_text)).setText("招牌套餐");
        // Back with unsaved input asks first; cancel keeps the item editor open.
        item.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(!item.isFinishing());
        item.findViewById(R.id.tv_link).performClick();
        SelectGoodsTypeActivity type = start(SelectGoodsTypeActivity.class, nextStarted(item));
        // menu_pre picks a different goods type from the banner test.
        type.findViewById(R.id.menu_pre).performClick();
        SelectGoodsActivity goods = start(SelectGoodsActivity.class, nextStarted(type));
        RecyclerView goodsList = ((XRecycleView) goods.findViewById(R.id.rv_goods_list)).getRecyclerView();
        waitFor(() -> goodsList.getAdapter() != null && goodsList.getAdapter().getItemCount() > 0);
        layout(goodsList);
        // The first goods' name is read before ticking, since it becomes the item's link text.
        String linked = text(goodsList.getChildAt(0), R.id.goods_name);
        goodsList.getChildAt(0).findViewById(R.id.select_goods_checked).performClick();
        assertEquals(linked, text(item.getWindow().getDecorView(), R.id.tv_link));
        ((CommonTitleView) item.findViewById(R.id.title_Edit)).getRightTextView().performClick();
        assertTrue(item.isFinishing());
        // The saved item is added to the list as the second one.
        assertEquals("已添加2个图文", text(screen, R.id.tv_add_count));

        ((CommonTitleView) editor.findViewById(R.id.title_view)).getRightTextView().performClick();
        // Saving the component finishes the editor with RESULT_OK.
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        ImageTextActivity again = start(ImageTextActivity.class, opened);
        View shown = again.getWindow().getDecorView();
        waitFor(() -> text(shown, R.id.et_title).equals("新品图文"));
        assertEquals("已添加2个图文", text(shown, R.id.tv_add_count));
        assertTrue(!((CompoundButton) again.findViewById(R.id.switch_rev_order)).isChecked());
        // The server copy must have the new item at index 1 and the edited one at index 0 with its
        // goods id unchanged.
        ImageTextBean saved = JyAPIUtil.jyApi.getImageTextById(original.getInstanceId()).blockingFirst().body();
        assertEquals("招牌套餐", saved.getImages().get(1).getImageTitle());
        assertEquals(linked, saved.getImages().get(1).getLinkTitle());
        assertEquals("鲜榨橙汁特饮", saved.getImages().get(0).getImageTitle());
        assertEquals(original.getImages().get(0).getGoodsId(), saved.getImages().get(0).getGoodsId());
        // Restores the seed image-text.
        JyAPIUtil.jyApi.saveImageText(original).blockingFirst();
    }

    @Test
    public void shopWindowEditorSavesTitleAndGoodsAndTheEditorShowsThem() {
        signIn();
        RecyclerView rows = openEditor();
        Activity host = (Activity) rows.getContext();
        scrollTo(rows, 5);
        row(rows, 5).findViewById(R.id.ibDefaultComponentRight).performClick();
        Intent opened = nextStarted(host);
        // The window bean passed to the editor keeps its ids so its binding can be restored at the
        // end.
        ShopWindowBean window = (ShopWindowBean) opened.getSerializableExtra("ShopWindowData");
        // Row 5 is the ZJ043 shop window, and its tag travels with the intent.
        assertEquals("ZJ043", opened.getStringExtra("componentType"));
        ShopWindowEditActivity edit = start(ShopWindowEditActivity.class, opened);
        View screen = edit.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.add_shop_window_count).equals("已添加3个商品"));
        assertEquals("人气推荐", text(screen, R.id.add_shop_window_title));

        // one goods deleted, one chosen in the goods picker (buy type), a new title
        RecyclerView goods = (RecyclerView) edit.findViewById(R.id.shop_window_big_list);
        layout(goods);
        // The first goods row does not show its shop_window_top view.
        assertEquals(View.GONE, goods.getChildAt(0).findViewById(R.id.shop_window_top).getVisibility());
        goods.getChildAt(0).findViewById(R.id.shop_window_del).performClick();
        assertEquals("已添加2个商品", text(screen, R.id.add_shop_window_count));
        edit.findViewById(R.id.add_shop_window_shop).performClick();
        // The bottom dialog lists the goods types; child 0 is the buy type.
        LinearLayout choices = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_items);
        choices.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picking = shadowOf(edit).getNextStartedActivityForResult();
        // The picker is told a total of 20 goods.
        assertEquals(20, picking.intent.getIntExtra("totalNead", 0));
        SelectGoodsActivity picker = start(SelectGoodsActivity.class, picking.intent);
        RecyclerView list = ((XRecycleView) picker.findViewById(R.id.rv_goods_list)).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        // Boxes already ticked are goods in the window, so only the first unticked box is ticked
        // and the loop stops there.
        for (int i = 0; i < list.getChildCount(); i++) {
            CompoundButton box = (CompoundButton) list.getChildAt(i).findViewById(R.id.select_goods_checked);
            if (!box.isChecked()) {
                box.performClick();
                break;
            }
        }
        ((CommonTitleView) picker.findViewById(R.id.titleView)).getRightTextView().performClick();
        // The shadow does not route results on its own, so the picker's result is delivered to the
        // window editor by hand.
        shadowOf(edit).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two left after the delete plus the one picked makes three.
        assertEquals("已添加3个商品", text(screen, R.id.add_shop_window_count));
        ((EditText) edit.findViewById(R.id.add_shop_window_title)).setText("今日推荐");
        ((CommonTitleView) edit.findViewById(R.id.title_view)).getRightTextView().performClick();
        waitFor(edit::isFinishing);

        // the editor reloads on the result and shows the saved window
        shadowOf(host).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Each poll scrolls again, because the reload rebinds the rows and row 5 may no longer be
        // bound.
        waitFor(() -> {
            scrollTo(rows, 5);
            return rows.findViewHolderForAdapterPosition(5) != null && text(row(rows, 5), R.id.tv_temp_tittle).equals("今日推荐");
        });
        // The window row shows the three saved goods in its inner list.
        assertEquals(3, ((RecyclerView) row(rows, 5).findViewById(R.id.item_shop_window_big_rc)).getAdapter().getItemCount());
        // Binds the original window to the component instance again, restoring the seed.
        HashMap<String, String> bind = new HashMap<>();
        bind.put("merchantCode", Model.SEED_MERCHANT);
        bind.put("dataId", window.getWindowId());
        bind.put("instanceId", window.getInstanceId());
        JyAPIUtil.jyApi.saveComponentBindData(bind).blockingFirst();
    }

    @Test
    public void shopWindowGoodUntickedInThePickerLeavesTheWindow() {
        signIn();
        RecyclerView rows = openEditor();
        Activity host = (Activity) rows.getContext();
        scrollTo(rows, 5);
        row(rows, 5).findViewById(R.id.ibDefaultComponentRight).performClick();
        ShopWindowEditActivity edit = start(ShopWindowEditActivity.class, nextStarted(host));
        View screen = edit.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.add_shop_window_count).equals("已添加3个商品"));
        edit.findViewById(R.id.add_shop_window_shop).performClick();
        LinearLayout choices = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_items);
        choices.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picking = shadowOf(edit).getNextStartedActivityForResult();
        SelectGoodsActivity picker = start(SelectGoodsActivity.class, picking.intent);
        RecyclerView list = ((XRecycleView) picker.findViewById(R.id.rv_goods_list)).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        String unticked = null;
        // Stops at the first ticked box, keeping that goods' name before unticking it.
        for (int i = 0; i < list.getChildCount() && unticked == null; i++) {
            CompoundButton box = (CompoundButton) list.getChildAt(i).findViewById(R.id.select_goods_checked);
            if (box.isChecked()) {
                unticked = text(list.getChildAt(i), R.id.goods_name);
                box.performClick();
            }
        }
        ((CommonTitleView) picker.findViewById(R.id.titleView)).getRightTextView().performClick();
        // The picker returns its selection under selectedGoods; the unticked goods must not be in
        // it.
        ArrayList<GoodsOfProActBean> chosen = (ArrayList<GoodsOfProActBean>) shadowOf(picker).getResultIntent().getSerializableExtra("selectedGoods");
        for (GoodsOfProActBean good : chosen) {
            assertFalse(unticked.equals(good.getGoodsName()));
        }
        shadowOf(edit).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Three goods minus the unticked one leaves two.
        assertEquals("已添加2个商品", text(screen, R.id.add_shop_window_count));
    }

    @Test
    public void quickPayIsShownOrHiddenAndTheResultGoesBackToTheEditor() {
        signIn();
        // A copy of the default template with ZJ021 added, under a name that is looked up
        // afterwards.
        String id = myTemplate("快捷买单模板", "ZJ021");
        MerchantDecorationDetailActivity page = openTemplate(id, "快捷买单模板");
        // The quick-pay layout is shown for this template.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_quick_pay).getVisibility());
        page.findViewById(R.id.view_pay_funcation).performClick();
        Intent opened = nextStarted(page);
        QuickPaySettingActivity setting = start(QuickPaySettingActivity.class, opened);
        assertEquals("快速买单", text(setting.getWindow().getDecorView(), R.id.tv_name));
        CompoundButton shown = (CompoundButton) setting.findViewById(R.id.sw_status);
        shown.performClick();
        // settle lets the switch's follow-up work finish before its state is read.
        settle();
        assertTrue(shown.isChecked());
        ((CommonTitleView) setting.findViewById(R.id.titleView)).getRightTextView().performClick();
        waitFor(setting::isFinishing);
        // A shown quick-pay hands back "1" under data.
        assertEquals("1", shadowOf(setting).getResultIntent().getStringExtra("data"));
        // The result is delivered to the page by hand, as the shadow does not route it.
        shadowOf(page).receiveResult(opened, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());

        // shown again when the page reopens; hiding hands back ""
        page = openTemplate(id, "快捷买单模板");
        page.findViewById(R.id.view_pay_funcation).performClick();
        setting = start(QuickPaySettingActivity.class, nextStarted(page));
        shown = (CompoundButton) setting.findViewById(R.id.sw_status);
        assertTrue(shown.isChecked());
        shown.performClick();
        ((CommonTitleView) setting.findViewById(R.id.titleView)).getRightTextView().performClick();
        waitFor(setting::isFinishing);
        // A hidden quick-pay hands back an empty string.
        assertEquals("", shadowOf(setting).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void bottomBarSwitchesMenuItemsAndTheEditorPublishesTheList() {
        signIn();
        MerchantUsingTemplate original = JyAPIUtil.jyApi
                .findMerchantUsingTemplate(new MerchantUsingTemplateRequest(true, true)).blockingFirst().body();
        RecyclerView rows = openEditor();
        Activity host = (Activity) rows.getContext();
        scrollTo(rows, 8);
        // buttons() concatenates names with no separator, so this is two buttons in order.
        assertEquals("预约按钮电话按钮", buttons(row(rows, 8)));
        row(rows, 8).findViewById(R.id.ibDefaultComponentRight).performClick();
        Intent opened = nextStarted(host);
        BottomBarActivity bar = start(BottomBarActivity.class, opened);
        ListView menu = (ListView) bar.findViewById(R.id.rv_bar);
        layout(menu);
        assertEquals("首页", text(menu.getChildAt(0), R.id.tv_name));
        assertEquals("电话按钮", text(menu.getChildAt(2), R.id.tv_name));
        assertEquals("我的", text(menu.getChildAt(3), R.id.tv_name));
        // The switch of the third menu entry, the phone button, is turned off.
        menu.getChildAt(2).findViewById(R.id.sw_status).performClick();
        ((CommonTitleView) bar.findViewById(R.id.index_title)).getRightTextView().performClick();
        assertTrue(bar.isFinishing());

        // the edited list comes back and is published at once
        shadowOf(host).receiveResult(opened, shadowOf(bar).getResultCode(), shadowOf(bar).getResultIntent());
        waitFor(() -> {
            scrollTo(rows, 8);
            return rows.findViewHolderForAdapterPosition(8) != null && "预约按钮".equals(buttons(row(rows, 8)));
        });
        // A fresh editor confirms the published bar keeps only the first button.
        RecyclerView again = openEditor();
        scrollTo(again, 8);
        assertEquals("预约按钮", buttons(row(again, 8)));

        // quick pay in the bar switches on only while the server says it is open
        MenuItem pay = new MenuItem();
        pay.componentTag = "ZJ021";
        pay.menuName = "快速买单";
        // A bar opened with one quick-pay item; the list shows another entry at index 0, so the
        // passed item is at index 1.
        BottomBarActivity payBar = start(BottomBarActivity.class,
                BottomBarActivity.newInstanceForResult(host, new ArrayList<>(Collections.singletonList(pay))));
        ListView payMenu = (ListView) payBar.findViewById(R.id.rv_bar);
        layout(payMenu);
        payMenu.getChildAt(1).findViewById(R.id.sw_status).performClick();
        settle();
        ((CommonTitleView) payBar.findViewById(R.id.index_title)).getRightTextView().performClick();
        ArrayList<MenuItem> returned = (ArrayList<MenuItem>) shadowOf(payBar).getResultIntent().getSerializableExtra("data");
        // The returned item is on after the tap, with the server reporting the service open.
        assertTrue(returned.get(0).isOn);
        // Publishes the original template back.
        assertTrue(JyAPIUtil.jyApi.saveAndPublishTemplate(original).blockingFirst().isSuccessful());
    }

    @Test
    public void scenicListComponentShowsTheScenicSpots() {
        signIn();
        // A template with ZJ030 added; its row lands at index 8, just before 10000.
        RecyclerView rows = (RecyclerView) openTemplate(myTemplate("景区模板", "ZJ030"), "景区模板")
                .findViewById(R.id.recyclerView);
        assertTrue(tags(rows), tags(rows).endsWith("ZJ030 10000"));
        scrollTo(rows, 8);
        View scenic = row(rows, 8);
        // The placeholder image is hidden and the spot list shows the server's spots.
        assertEquals(View.GONE, scenic.findViewById(R.id.ivDefaultComponent).getVisibility());
        RecyclerView spots = (RecyclerView) scenic.findViewById(R.id.rlView);
        assertEquals(View.VISIBLE, spots.getVisibility());
        layout(spots);
        assertEquals("示例景区", text(spots.getChildAt(0), R.id.tvScenicName));
    }

    // ------------------------------------------------------------ helpers

    static RecyclerView openEditor() {
        // Writes 1 to miniapp_from before starting the editor, the value this path uses for the
        // in-use template (the template list writes 3 and 4).
        SharedPrefUtil.saveInt(BaseContext.getInstance(), "miniapp_from", 1);
        MiniAppActivity editor = start(MiniAppActivity.class);
        RecyclerView rows = (RecyclerView) editor.findViewById(R.id.recyclerView);
        // Returns only once the adapter holds rows, then settle lets the remaining bind work
        // finish.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        settle();
        return rows;
    }

    /** A new template of the merchant: the default components plus the given ones. */
    static String myTemplate(String name, String... tags) {
        // Starts from the merchant's default template, appends components that carry only a tag
        // and saves the result under the new name.
        MerchantUsingTemplate template = JyAPIUtil.jyApi
                .findMerchantDefaultTemplate(new MerchantUsingTemplateRequest(true, true)).blockingFirst().body();
        for (String tag : tags) {
            ComponentsInTemplate c = new ComponentsInTemplate();
            c.componentTag = tag;
            template.componentsInTemplate.add(c);
        }
        template.templateName = name;
        JyAPIUtil.jyApi.updateTemplate(template).blockingFirst();
        // The id is found by name in the merchant's template list; with duplicate names the first
        // match wins, and none found fails the test.
        for (Template t : JyAPIUtil.jyApi.findTemplatesByMerchant().blockingFirst().body()) {
            if (name.equals(t.templateName)) return t.templateId;
        }
        throw new AssertionError(name);
    }

    /** Opens a template as the template list does. */
    static MerchantDecorationDetailActivity openTemplate(String id, String name) {
        // Writes the same miniapp_from value 3 and template id that the template list writes when
        // a row is tapped, so the page loads that template.
        SharedPrefUtil.saveInt(BaseContext.getInstance(), "miniapp_from", 3);
        SharedPrefUtil.saveString(BaseContext.getInstance(), "miniapp_from_id", id);
        MerchantDecorationDetailActivity page = start(MerchantDecorationDetailActivity.class,
                new Intent(BaseContext.getInstance(), MerchantDecorationDetailActivity.class).putExtra("titleName", name));
        RecyclerView rows = (RecyclerView) page.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        settle();
        return page;
    }

    /** The names of the quick buttons a button row shows. */
    static String buttons(View row) {
        LinearLayout shown = (LinearLayout) row.findViewById(R.id.ll_shop_buttons);
        StringBuilder names = new StringBuilder();
        // Concatenates each child's text with no separator, e.g. two buttons give "预约按钮电话按钮".
        for (int i = 0; i < shown.getChildCount(); i++) names.append(((TextView) shown.getChildAt(i)).getText());
        return names.toString();
    }

    /** Opens the component picker and taps the card of the given name. */
    static void addCard(RecyclerView rows, String name) {
        // The add-module button opens the picker dialog; each card is scrolled in before its text
        // is read, since row() needs a bound holder.
        rows.getRootView().findViewById(R.id.rl_add_module).performClick();
        RecyclerView cards = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            scrollTo(cards, i);
            // Only the first card with that name is tapped; if none matches, nothing is added.
            if (name.equals(text(row(cards, i), R.id.tv_shop_card_txt))) {
                row(cards, i).performClick();
                break;
            }
        }
        // Lets the picker's click work finish so tags() sees the new component.
        idle();
    }

    static String tags(RecyclerView rows) {
        StringBuilder tags = new StringBuilder();
        // Reads the adapter's data rather than views, so off-screen rows count too; e.g. [002,
        // ZJ041] gives "002 ZJ041".
        for (ComponentsInTemplate c : ((MerchantDecorationDetailAdapter) rows.getAdapter()).getData()) {
            tags.append(tags.length() == 0 ? "" : " ").append(c.componentTag);
        }
        return tags.toString();
    }

    static View row(RecyclerView rows, int position) {
        // Throws if the position is not bound; call scrollTo first.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static void scrollTo(RecyclerView rows, int position) {
        // Up to three scroll and layout rounds, ending as soon as the holder for the position
        // exists.
        for (int tries = 0; tries < 3 && rows.findViewHolderForAdapterPosition(position) == null; tries++) {
            rows.scrollToPosition(position);
            layout(rows);
        }
    }

    static void titleRight(View any) {
        ((CommonTitleView) any.getRootView().findViewById(R.id.commonTitleView)).getRightTextView().performClick();
        idle();
    }

    static void layout(View v) {
        // Width is the window's, exactly; height is the view's own, or 2000 px before its first
        // layout, so several rows bind.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getRootView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight() > 0 ? v.getHeight() : 2000, View.MeasureSpec.EXACTLY));
        // Keeps the view's current left and top and applies the measured size.
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + v.getMeasuredWidth(), v.getTop() + v.getMeasuredHeight());
        idle();
    }

    static View rowNamed(RecyclerView list, String name) {
        // Lays the list out first; returns null when no laid-out child has that name, which
        // waitFor callers poll on.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_template_name))) return list.getChildAt(i);
        }
        return null;
    }

    /** Pulls the list down far enough to refresh it. */
    static void pull(View swipe) {
        float x = swipe.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at y 10, ten moves of 60 px each 20 ms apart, up at y 610 after 300 ms: a 600 px
        // pull across the middle of the view.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int k = 1; k <= 10; k++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, x, 10 + k * 60, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 610, 0));
        idle();
    }

    /** Answers the album the activity opened with a picture file. */
    static void pickPicture(Activity activity) throws Exception {
        // The activity must have asked for content with ACTION_GET_CONTENT; the answer is a file
        // Uri with RESULT_OK.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes an 80 by 40 JPEG at quality 90 into the cache directory, over the same file
            // on each call.
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** Long-presses a row's drag handle and drags the row up above the row before it. */
    static void dragUp(RecyclerView list, int position) {
        View item = row(list, position), handle = item.findViewById(R.id.iv_sort);
        // The handle's centre in list coordinates is the row's offset plus the handle's offset
        // inside the row.
        float x = item.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = item.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // The drag covers 1.2 row heights in five steps; e.g. a 100 px row moves 120 px up in 24
        // px steps.
        float distance = item.getHeight() * 1.2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for 800 ms lets the long-press timeout fire and start the drag.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        // no idling while the row is held above the list's top: the drag would auto-scroll every frame
        for (int k = 1; k <= 5; k++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800 + k * 20, MotionEvent.ACTION_MOVE, x, y - distance * k / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - distance, 0));
        idle();
    }

    static void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the first row's move handle and drags it down past the second row. */
    static void dragDown(RecyclerView rows) {
        // Row 0 sits at the list's top, so the handle's offsets serve as list coordinates.
        View handle = row(rows, 0).findViewById(R.id.ibDefaultComponentRight);
        float x = handle.getLeft() + handle.getWidth() / 2f, y = handle.getTop() + handle.getHeight() / 2f;
        // The drag runs 1.2 heights of row 1, enough to pass that row's middle.
        float distance = row(rows, 1).getHeight() * 1.2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 5; k++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, x, y + distance * k / 5, 0));
            // Idling after each move lets the drag handling swap rows as the finger passes them.
            idle();
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + distance, 0));
        idle();
    }
}
