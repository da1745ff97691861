/*
 * Drives the merchant app's marketing and store screens end to end under Robolectric. Setup and
 * cleanup go straight through the API client JyAPIUtil.jyApi, and the checks come from simulated
 * taps on the screens. The static helpers find rows by their exact text, drive the most recently
 * shown dialog (edit box, time picker, confirm prompt) and check which screen an activity started
 * next. Each test signs in, seeds data under a random name or a future date so its row can be
 * found, walks a screen, reopens it to see the state was kept, and then deletes or restores what
 * it changed. Because the dialog helpers act on the latest dialog, the tap that opens a dialog
 * must come right before them.
 */
package com.quanoto.automini.merchant.shop.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.gprinter.service.GpPrintService;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.order.OrderJobsTest;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.index.fragment.StoreFragment;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.request.DeletePrinterRequestBean;
import com.quanoto.automini.merchant.print.bean.request.PrinterListRequestBean;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.print.ui.PrinterActivity;
import com.quanoto.automini.merchant.shop.activity.ActivityListActivity;
import com.quanoto.automini.merchant.shop.activity.AddActivityInfoActivity;
import com.quanoto.automini.merchant.shop.activity.AddPromotionActivity;
import com.quanoto.automini.merchant.shop.activity.EditGoodsActivity;
import com.quanoto.automini.merchant.shop.activity.PromotionActivity;
import com.quanoto.automini.merchant.shop.activity.QuickPayActivity;
import com.quanoto.automini.merchant.shop.activity.QuickPayRecordActivity;
import com.quanoto.automini.merchant.shop.activity.ReceiveOrderControlActivity;
import com.quanoto.automini.merchant.shop.activity.ReceiveOrderSettingActivity;
import com.quanoto.automini.merchant.shop.activity.ReceiveOrderSettingNewActivity;
import com.quanoto.automini.merchant.shop.activity.SelectGoodsActivity;
import com.quanoto.automini.merchant.shop.activity.SelectWeeksActicity;
import com.quanoto.automini.merchant.shop.bean.ActivityBean;
import com.quanoto.automini.merchant.shop.bean.AddRecParam;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.shop.bean.ProAddParam;
import com.quanoto.automini.merchant.shop.bean.PromotionActivityBean;
import com.quanoto.automini.merchant.shop.bean.PromotionListBean;
import com.quanoto.automini.merchant.shop.bean.UploadReceiveOrderSettingBean;
import com.quanoto.automini.merchant.shop.bean.VoiceReceiveOrderSettingBean;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.XRecycleView;
import com.quanoto.automini.merchant.view.timepicker.TimePickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.Model;

/** Recommended activities, timed promotions, quick pay, order taking and the store-menu tiles. */
public class MarketingJobsTest extends AppTest {

    /**
     * Shared source of the random name and address suffixes, such as 0 to 99999 for activity
     * names. These make clashes with rows left by earlier runs unlikely but not impossible.
     */
    static final Random RANDOM = new Random();

    /**
     * On these screens the right-hand view of the common toolbar is the save action, so every save
     * goes through this tap.
     */
    static void save(Activity a) {
        click(a.findViewById(R.id.tv_commontoolbar_right));
    }

    /**
     * Robolectric keeps the last dialog that was shown, even after it is dismissed, and gives null
     * if none was shown. Callers that must know the dialog is open check isShowing themselves.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the confirm button of the latest dialog. If no dialog was shown, or that dialog has no
     * such button, this throws instead of silently doing nothing.
     */
    static void confirm() {
        click(dialog().findViewById(R.id.confirm));
    }

    /** Types into the open edit dialog and confirms it. */
    static void type(String text) {
        ((EditText) dialog().findViewById(R.id.edit_count)).setText(text);
        // The text is set first, so the dialog reads the new value when confirm is handled.
        confirm();
    }

    /** Puts the open time picker on the moment and confirms it. */
    static void pick(Date moment) {
        ((TimePickerView) dialog()).setTime(moment);
        // The cast needs the latest dialog to be the time picker, so the tap that opens the picker
        // must come just before. Otherwise this throws ClassCastException.
        click(dialog().findViewById(R.id.tv_picker_confirm));
    }

    /**
     * Calendar.add rolls over month and year ends, so 1 day ahead of the last day of a month lands
     * on the 1st of the next month. Only hour and minute are set; seconds and milliseconds keep
     * the current clock's values.
     */
    static Date at(int daysAhead, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysAhead);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    /**
     * For example, day(30) is the date 30 days from now as yyyy-MM-dd in the default time zone.
     * That is the same shape as the promotion group keys compared in promotion().
     */
    static String day(int daysAhead) {
        return new SimpleDateFormat("yyyy-MM-dd").format(at(daysAhead, 0, 0));
    }

    /**
     * The latest toast since the last ShadowToast.reset, or null. Tests that expect the same text
     * twice reset in between, so an old toast can't satisfy the wait.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The screens wrap their lists in XRecycleView, and rows live in the inner RecyclerView.
     */
    static RecyclerView list(Activity a, int id) {
        return ((XRecycleView) a.findViewById(id)).getRecyclerView();
    }

    /**
     * Depth-first search over the view tree that needs an exact match of a TextView's whole text,
     * and EditText counts as a TextView. A label that only contains the text, such as a price with
     * its unit appended, does not match unless the full string is given.
     */
    static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The shown row of the list that holds the text, or null. */
    static View row(RecyclerView list, String text) {
        // Only rows that are currently laid out are children, so a row scrolled off screen gives
        // null. promotion() scrolls before calling this for that reason.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The row is looked up again after the wait because the lambda can only report a boolean. It
     * finds the same row unless the list rebinds in between.
     */
    static View waitRow(RecyclerView list, String text) {
        waitFor(() -> row(list, text) != null);
        return row(list, text);
    }

    /** The next screen the activity started, which must be of the given class. */
    static Intent next(Activity a, Class<? extends Activity> type) {
        // The message names the expected screen, so a missing navigation fails with a readable
        // reason instead of a NullPointerException on getComponent.
        Intent intent = nextStarted(a);
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The "from" extra set to "shop" gives the management mode. In this mode rows hide the pick
     * check and show delete, the reverse of the pick mode built by ActivityListActivity.jump.
     */
    static ActivityListActivity activityList() {
        return start(ActivityListActivity.class, new Intent().putExtra("from", "shop"));
    }

    @Test
    public void recommendedActivitiesAreListedEditedDeletedAndPicked() {
        signIn();
        String name = "测试推荐" + RANDOM.nextInt(100_000);
        AddRecParam param = new AddRecParam();
        param.setActivityName(name);
        param.setState(1);
        AddRecParam.GoodsBean goods = new AddRecParam.GoodsBean();
        // Takes the first goods of the first group on page 1 of recommendable goods. The seeded
        // store must have at least one, or get(0) throws.
        goods.setGoodsId(JyAPIUtil.jyApi.getRecGoodsList(1).blockingFirst().body().get(0).getRecommendGoodVoList().get(0).getGoodsId());
        param.setGoods(Collections.singletonList(goods));
        JyAPIUtil.jyApi.recSave(param).blockingFirst();

        // picked for the mini-app editor: the chosen activity goes back
        ActivityBean component = new ActivityBean();
        component.setInstanceId("I-new");
        // jump builds the pick-mode intent around the component whose instance id is "I-new". The
        // picked activity is sent back under "activityParam".
        ActivityListActivity pick = start(ActivityListActivity.class, ActivityListActivity.jump(RuntimeEnvironment.getApplication(), component));
        View row = waitRow(list(pick, R.id.activity_list), name);
        assertEquals(View.GONE, row.findViewById(R.id.shopOwner_comp_delete).getVisibility());
        click(row.findViewById(R.id.shopOwner_comp_checked));
        // Picking finishes the screen with RESULT_OK, and the result intent is read from its
        // shadow afterwards.
        waitFor(pick::isFinishing);
        ShadowActivity picked = shadowOf(pick);
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        assertEquals(name, ((ActivityBean) picked.getResultIntent().getSerializableExtra("activityParam")).getActivityName());

        // managed from the shop: edit opens the editor with it, delete asks first and drops the row
        ActivityListActivity screen = activityList();
        RecyclerView rows = list(screen, R.id.activity_list);
        row = waitRow(rows, name);
        assertEquals(View.GONE, row.findViewById(R.id.shopOwner_comp_checked).getVisibility());
        // An alpha of 255 means the delete label is drawn fully opaque, that is, shown as usable
        // rather than dimmed.
        assertEquals(255, Color.alpha(((TextView) row.findViewById(R.id.shopOwner_comp_delete)).getCurrentTextColor()));
        click(row.findViewById(R.id.shopOwner_comp_edit));
        Intent edit = next(screen, AddActivityInfoActivity.class);
        assertEquals(name, ((ActivityBean) edit.getSerializableExtra("activityBean")).getActivityName());
        // Robolectric does not really leave the screen when edit starts the editor, so the same
        // row can still be tapped for delete.
        click(row.findViewById(R.id.shopOwner_comp_delete));
        assertEquals(screen.getString(R.string.delete_activity), text(dialog().getWindow().getDecorView(), R.id.confirm_dialog_message));
        confirm();
        // The row disappearing only shows the local list changed. A freshly opened list then
        // checks that the server dropped the activity too.
        waitFor(() -> row(rows, name) == null);
        RecyclerView again = list(activityList(), R.id.activity_list);
        // Waiting for a row known to be there means the list has loaded, so the assertNull below
        // can't pass just because nothing was fetched yet.
        waitRow(again, "店长推荐");
        assertNull(row(again, name));
    }

    @Test
    public void anActivityIsCreatedWithPickedGoodsAndEditedAgain() {
        signIn();
        String name = "新活动" + RANDOM.nextInt(100_000);
        AddActivityInfoActivity add = start(AddActivityInfoActivity.class, new Intent().putExtra("TITLE", "添加活动"));
        // Tapping the title opens the shared edit dialog, which type() fills and confirms.
        click(add.findViewById(R.id.tv_activity_title));
        type(name);
        save(add);
        // The save is refused with this toast and the screen stays open because no goods were
        // added yet.
        assertEquals("没有商品", toast());
        // goods to buy come from the picker
        click(add.findViewById(R.id.add_goods));
        click(((ViewGroup) dialog().findViewById(R.id.ll_bottom_items)).getChildAt(0));
        // Robolectric does not launch started activities, so the picker is started by hand from
        // the captured intent, and its result is passed back with receiveResult.
        ShadowActivity.IntentForResult picking = shadowOf(add).getNextStartedActivityForResult();
        // The first entry of the bottom sheet starts the picker with request code 100, and the
        // second entry, used below, starts it with 101.
        assertEquals(100, picking.requestCode);
        SelectGoodsActivity picker = start(SelectGoodsActivity.class, picking.intent);
        click(waitRow(list(picker, R.id.rv_goods_list), "鲜榨橙汁").findViewById(R.id.select_goods_checked));
        save(picker);
        shadowOf(add).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitRow(list(add, R.id.activity_goods_list), "鲜榨橙汁");
        // leaving with unsaved edits asks first
        add.onBackPressed();
        assertTrue(dialog().isShowing());
        click(dialog().findViewById(R.id.cancel));
        // Cancel in the leave prompt keeps the editor open with its edits.
        assertFalse(add.isFinishing());
        save(add);
        waitFor(add::isFinishing);

        // the list shows it with its goods; reopened it edits the same activity
        ActivityListActivity screen = activityList();
        View row = waitRow(list(screen, R.id.activity_list), name);
        assertTrue(has(row, "鲜榨橙汁"));
        click(row.findViewById(R.id.shopOwner_comp_edit));
        Intent editing = next(screen, AddActivityInfoActivity.class);
        // The edit intent carries the saved ActivityBean, so the reopened editor shows the same
        // title and goods.
        AddActivityInfoActivity edit = start(AddActivityInfoActivity.class, editing);
        assertEquals(name, text(edit.getWindow().getDecorView(), R.id.tv_activity_title));
        // Removing the goods row updates the editor's list at once, before any save.
        click(waitRow(list(edit, R.id.activity_goods_list), "鲜榨橙汁").findViewById(R.id.iv_delete_goods));
        assertNull(row(list(edit, R.id.activity_goods_list), "鲜榨橙汁"));
        click(edit.findViewById(R.id.add_goods));
        click(((ViewGroup) dialog().findViewById(R.id.ll_bottom_items)).getChildAt(1));
        picking = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(101, picking.requestCode);
        picker = start(SelectGoodsActivity.class, picking.intent);
        click(waitRow(list(picker, R.id.rv_goods_list), "周末烧烤套餐预约").findViewById(R.id.select_goods_checked));
        save(picker);
        shadowOf(edit).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        save(edit);
        waitFor(edit::isFinishing);
        // The first list screen is still alive and refreshes after the editor finishes. The wait
        // covers the reload that brings in the new goods.
        View saved = waitRow(list(screen, R.id.activity_list), name);
        waitFor(() -> has(saved, "周末烧烤套餐预约"));
        assertFalse(has(saved, "鲜榨橙汁"));
        // Cleanup through the API, using the activity id carried in the edit intent.
        JyAPIUtil.jyApi.recDelete(((ActivityBean) editing.getSerializableExtra("activityBean")).getActivityId()).blockingFirst();
    }

    static String right(Activity a, int id) {
        return right(a.getWindow().getDecorView(), id);
    }

    /** The promotion listed under the date (the only one that day), or null. */
    static View promotion(PromotionActivity screen, String date) {
        // Promotions are grouped by date, one group per day. The group index is found in the
        // adapter's data first, because the row itself may not be laid out yet.
        XRecycleView groups = screen.findViewById(R.id.pro_recview);
        List<PromotionListBean> days = groups.getXAdapter().getData();
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getData().equals(date)) {
                groups.getRecyclerView().scrollToPosition(i);
                // Scrolling only takes effect after the main looper runs the layout pass. Without
                // this idle, row() would still see the old children.
                shadowOf(Looper.getMainLooper()).idle();
                View day = row(groups.getRecyclerView(), date);
                // Takes the first promotion in the day's inner list, which is enough only while a
                // test keeps one promotion per date. Null if the day row is still not laid out.
                return day == null ? null : ((RecyclerView) day.findViewById(R.id.rv_promotion_day)).getChildAt(0);
            }
        }
        return null;
    }

    static String status(PromotionActivity screen, String date) {
        View item = promotion(screen, date);
        return item == null ? null : text(item, R.id.pro_status);
    }

    @Test
    public void promotionsAreGroupedByDateAndSwitchedEditedAndDeleted() {
        signIn();
        String date = day(30);
        // The first goods of the first group of the goods list's first map entry. The seeded store
        // must offer at least one.
        GoodsOfProActBean goods = JyAPIUtil.jyApi.getProGoodsList().blockingFirst().body().get(0).values().iterator().next().get(0);
        ProAddParam p = new ProAddParam();
        p.setGoodsId(goods.getGoodsId());
        p.setSkuId(goods.getGoodsId() + "-1");
        p.setDate(date);
        p.setBeginTime("10:00");
        p.setEndTime("11:00");
        // The price is sent in hundredths: 1500 shows as 15.00 followed by the goods' price unit,
        // as asserted below.
        p.setCurrentPrice("1500");
        p.setUpperLimit(1);
        p.setRemain(10);
        p.setShowPrice(goods.getShowPrice());
        p.setShowPriceUnit(goods.getShowPriceUnit());
        JyAPIUtil.jyApi.proAdd(p).blockingFirst();

        PromotionActivity screen = start(PromotionActivity.class);
        waitFor(() -> promotion(screen, date) != null);
        List<String> dates = new ArrayList<>();
        for (Object day : ((XRecycleView) screen.findViewById(R.id.pro_recview)).getXAdapter().getData()) {
            dates.add(((PromotionListBean) day).getData());
        }
        List<String> sorted = new ArrayList<>(dates);
        Collections.sort(sorted);
        // Sorting the yyyy-MM-dd strings gives date order because each field is zero-padded, so
        // this checks that the groups come in ascending date order.
        assertEquals(sorted, dates);
        View item = promotion(screen, date);
        assertEquals("(10:00-11:00)", text(item, R.id.pro_goods_date));
        assertTrue(has(item, "15.00" + goods.getShowPriceUnit()));
        // waiting, switched open, then closed; closed it stays
        assertEquals(screen.getString(R.string.activity_wait), status(screen, date));
        click(item.findViewById(R.id.pro_switch));
        waitFor(() -> screen.getString(R.string.activity_open).equals(status(screen, date)));
        // The item is fetched again after the switch because the list rebinds its rows when the
        // status changes.
        click(promotion(screen, date).findViewById(R.id.pro_switch));
        waitFor(() -> screen.getString(R.string.activity_close).equals(status(screen, date)));
        PromotionActivity again = start(PromotionActivity.class);
        // A new screen shows the status read back from the server, so this checks that the closed
        // state was saved and not only shown.
        waitFor(() -> screen.getString(R.string.activity_close).equals(status(again, date)));
        // edit opens the editor with it
        click(promotion(again, date).findViewById(R.id.pro_edit));
        // The editor is started after the tap is handled asynchronously, so the check waits until
        // some start is recorded.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent edit = next(again, AddPromotionActivity.class);
        assertEquals("edit", edit.getStringExtra("action"));
        assertEquals(date, ((PromotionActivityBean) edit.getSerializableExtra("promotionBean")).getDate());
        // delete asks first
        click(promotion(again, date).findViewById(R.id.pro_delete));
        confirm();
        waitFor(() -> "删除成功".equals(toast()));
        assertNull(promotion(again, date));
        PromotionActivity reopened = start(PromotionActivity.class);
        // Waiting for tomorrow's promotion shows the reopened list has loaded before the deleted
        // date is checked.
        waitFor(() -> promotion(reopened, day(1)) != null);
        assertNull(promotion(reopened, date));
    }

    @Test
    public void aPromotionIsCreatedForAGoodsSkuAndEdited() {
        signIn();
        String date = day(31);
        PromotionActivity screen = start(PromotionActivity.class);
        click(screen.findViewById(R.id.promotion_add_activity));
        AddPromotionActivity add = start(AddPromotionActivity.class, next(screen, AddPromotionActivity.class));
        // A new promotion shows only the add-goods entry. The edit-goods panel appears once goods
        // are chosen.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_add_goods).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.rl_edit_goods).getVisibility());
        click(add.findViewById(R.id.ll_add_goods));
        SelectGoodsActivity picker = start(SelectGoodsActivity.class, next(add, SelectGoodsActivity.class));
        click(waitRow(list(picker, R.id.rv_goods_list), "招牌牛肉面").findViewById(R.id.select_goods_checked));
        EditGoodsActivity goods = start(EditGoodsActivity.class, next(picker, EditGoodsActivity.class));
        View g = goods.getWindow().getDecorView();
        // The SKU label fills in asynchronously, first showing the default option.
        waitFor(() -> text(g, R.id.tv_promotion_sku).equals("标准"));
        // the larger SKU (33.00, 50 in stock); price and stock rules
        click(goods.findViewById(R.id.tv_promotion_sku));
        ((ListView) dialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        confirm();
        assertEquals("大份", text(g, R.id.tv_promotion_sku));
        EditText price = goods.findViewById(R.id.et_price);
        EditText stock = goods.findViewById(R.id.et_store);
        // 40 is above the 33.00 sale price, so the first save must fail on the price rule.
        price.setText("40");
        stock.setText("5");
        save(goods);
        assertEquals("优惠价格不能大于销售价格", toast());
        // 9.999 has three decimals, one more than allowed.
        price.setText("9.999");
        save(goods);
        assertEquals("优惠价格最多两位小数", toast());
        price.setText("25.5");
        // 25.5 passes the price rules, but 51 is above the 50 in stock, so the stock rule rejects
        // it. Then 20 passes.
        stock.setText("51");
        save(goods);
        assertEquals("库存需小于原有数量，且不可为0", toast());
        stock.setText("20");
        save(goods);
        // A valid save finishes both the goods editor and the picker beneath it, and the add
        // screen switches to the edit-goods panel.
        assertTrue(goods.isFinishing());
        assertTrue(picker.isFinishing());
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_edit_goods).getVisibility());
        // date, hours and the limit per order
        click(add.findViewById(R.id.add_promotion_date));
        // Only the date part of this pick is used, so it matches day(31). The time picks below use
        // today's date because only their hour and minute count.
        pick(at(31, 0, 0));
        click(add.findViewById(R.id.add_promotion_start));
        pick(at(0, 10, 0));
        click(add.findViewById(R.id.add_promotion_end));
        pick(at(0, 11, 30));
        click(add.findViewById(R.id.add_promotion_count));
        type("3");
        save(add);
        waitFor(add::isFinishing);

        // listed; edited, the change shows again
        waitFor(() -> promotion(screen, date) != null);
        View item = promotion(screen, date);
        assertEquals("(10:00-11:30)", text(item, R.id.pro_goods_date));
        // 25.5 comes back formatted with two decimals and a unit suffix.
        assertTrue(has(item, "25.50元"));
        click(item.findViewById(R.id.pro_edit));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent editing = next(screen, AddPromotionActivity.class);
        AddPromotionActivity edit = start(AddPromotionActivity.class, editing);
        assertEquals("3", right(edit, R.id.add_promotion_count));
        assertEquals(date, right(edit, R.id.add_promotion_date));
        click(edit.findViewById(R.id.rl_edit_goods));
        EditGoodsActivity again = start(EditGoodsActivity.class, next(edit, EditGoodsActivity.class));
        View a = again.getWindow().getDecorView();
        // The goods editor loads its fields asynchronously. Waiting for the stock value means
        // price and SKU are filled too.
        waitFor(() -> "20".equals(text(a, R.id.et_store)));
        assertEquals("25.50", text(a, R.id.et_price));
        assertEquals("大份", text(a, R.id.tv_promotion_sku));
        click(edit.findViewById(R.id.add_promotion_end));
        pick(at(0, 12, 0));
        save(edit);
        waitFor(edit::isFinishing);
        waitFor(() -> promotion(screen, date) != null && "(10:00-12:00)".equals(text(promotion(screen, date), R.id.pro_goods_date)));
        // deleted while its editor is open: the goods editor still opens with what the screen holds
        AddPromotionActivity stale = start(AddPromotionActivity.class, editing);
        JyAPIUtil.jyApi.proDeleteActivity(((PromotionActivityBean) editing.getSerializableExtra("promotionBean")).getActivityId()).blockingFirst();
        click(stale.findViewById(R.id.rl_edit_goods));
        EditGoodsActivity gone = start(EditGoodsActivity.class, next(stale, EditGoodsActivity.class));
        // The goods editor still shows the stock it got from the stale screen's data, even though
        // the server no longer has the promotion.
        waitFor(() -> "20".equals(text(gone.getWindow().getDecorView(), R.id.et_store)));
    }

    /** A customer pays through the shop's quick-pay card (test hook of the replacement server). */
    static void quickPayment(String name) {
        // The name goes into the JSON body as is, and the path names the seeded merchant whose
        // records are read below.
        testHook("_test/quickpay/" + Model.SEED_MERCHANT, "{\"name\":\"" + name + "\"}");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quickPayShowsItsStateAndItsRecordsPageByPage() {
        signIn();
        QuickPayActivity pay = start(QuickPayActivity.class);
        View v = pay.getWindow().getDecorView();
        // The save button becomes enabled once the quick-pay state has loaded.
        waitFor(() -> v.findViewById(R.id.btn_saveImg).isEnabled());
        assertEquals(View.GONE, v.findViewById(R.id.ll_goto_open_quick_pay).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_bottom_enable_tip).getVisibility());
        assertEquals(pay.getString(R.string.tip_quick_pay_bottom), text(v, R.id.tv_bottom_tip));
        click(v.findViewById(R.id.tv_about_wx_quick_pay));
        ShadowActivity.IntentForResult about = shadowOf(pay).getNextStartedActivityForResult();
        // The explanation page opens in the web view with request code 113.
        assertEquals(113, about.requestCode);
        assertEquals(WebviewActivity.class.getName(), about.intent.getComponent().getClassName());
        assertTrue(about.intent.getStringExtra("url").endsWith("payquickdescription.html"));
        // the card is saved to the gallery
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.getParentFile().mkdirs();
        // The card bitmap is built asynchronously, and saving before it exists would have nothing
        // to write.
        waitFor(() -> pay.getBmp() != null);
        click(v.findViewById(R.id.btn_saveImg));
        assertEquals(pay.getString(R.string.save_img_success), toast());
        assertTrue(camera.listFiles()[0].length() > 0);

        // Twenty payments fill exactly the first page of 20. The newest, index 19, is listed
        // first.
        for (int k = 0; k < 20; k++) quickPayment("快付" + k);
        QuickPayRecordActivity records = start(QuickPayRecordActivity.class);
        XRecycleView list = records.findViewById(R.id.xrv_quickPayRecord);
        waitFor(() -> list.getXAdapter().getData().size() == 20);
        assertEquals("快付19", text(list.getRecyclerView().getChildAt(0), R.id.tvWXNickname));
        // The total comes from the API because earlier runs may have left more payments than the
        // 20 made here.
        int total = JyAPIUtil.jyApi.getQuickPayOrderList(Model.SEED_MERCHANT, "1", "20").blockingFirst().body().getTotalCount();
        // Scrolling far past the end makes the list load further pages until it holds every
        // record. Its footer then shows the all-loaded label.
        list.getRecyclerView().scrollBy(0, 100_000);
        waitFor(() -> list.getXAdapter().getData().size() == total);
        assertEquals(records.getString(R.string.load_all), text(list.getFooterView(), R.id.crv_foot_load));
    }

    static String right(View root, int id) {
        // Reads the right-hand label of a MenuItem row, where these screens show a setting's
        // current value.
        return ((MenuItem) root.findViewById(id)).getRightText().getText().toString();
    }

    @Test
    public void orderTakingSwitchesSaveAtOnceAndTheRowsOpenTheSettings() {
        signIn();
        ReceiveOrderControlActivity control = start(ReceiveOrderControlActivity.class);
        View v = control.getWindow().getDecorView();
        // The right-hand labels are empty until the settings load, so the wait keeps the asserts
        // from reading blanks.
        waitFor(() -> !right(v, R.id.mi_receive_order).isEmpty());
        assertEquals("已开启", right(v, R.id.mi_receive_order));
        assertEquals("已开启", right(v, R.id.mi_receive_order_voice));
        SwitchCompat orders = control.findViewById(R.id.switch_order);
        SwitchCompat reservations = control.findViewById(R.id.switch_rev_order);
        // The seeded state has both auto-take switches off.
        assertFalse(orders.isChecked() || reservations.isChecked());
        // while orders are stopped the server refuses auto-take, and the switch goes back off
        OrderJobsTest.takeOrders(false);
        click(orders);
        waitFor(() -> control.getString(R.string.autoTakeOrder_failed).equals(toast()));
        assertFalse(orders.isChecked());
        OrderJobsTest.takeOrders(true);
        // Reset before each expected toast, so a wait can't pass on a toast left by the previous
        // tap.
        ShadowToast.reset();
        String taking = control.getString(R.string.autoTakeOrder_set_take);
        click(orders);
        waitFor(() -> taking.equals(toast()));
        ShadowToast.reset();
        click(reservations);
        waitFor(() -> taking.equals(toast()));
        // reopened: both on; switched back to taking by hand
        ReceiveOrderControlActivity again = start(ReceiveOrderControlActivity.class);
        SwitchCompat orders2 = again.findViewById(R.id.switch_order);
        SwitchCompat reservations2 = again.findViewById(R.id.switch_rev_order);
        waitFor(() -> orders2.isChecked() && reservations2.isChecked());
        // Any of the screens can resolve the string, since they share the app's resources.
        String byHand = control.getString(R.string.autoTakeOrder_set_hand);
        ShadowToast.reset();
        click(orders2);
        waitFor(() -> byHand.equals(toast()));
        ShadowToast.reset();
        click(reservations2);
        waitFor(() -> byHand.equals(toast()));
        ReceiveOrderControlActivity third = start(ReceiveOrderControlActivity.class);
        waitFor(() -> !right(third.getWindow().getDecorView(), R.id.mi_receive_order).isEmpty());
        // A third screen confirms both switches were saved off again.
        assertFalse(((SwitchCompat) third.findViewById(R.id.switch_order)).isChecked());
        assertFalse(((SwitchCompat) third.findViewById(R.id.switch_rev_order)).isChecked());

        // The first screen's rows still respond to taps, and each opens the same settings screen
        // with a different type extra.
        click(v.findViewById(R.id.mi_receive_order));
        assertEquals("Setting", next(control, ReceiveOrderSettingActivity.class).getStringExtra("type"));
        click(v.findViewById(R.id.mi_receive_order_voice));
        assertEquals("VoiceSetting", next(control, ReceiveOrderSettingActivity.class).getStringExtra("type"));
    }

    static ReceiveOrderSettingActivity settings(String type) {
        ReceiveOrderSettingActivity screen = start(ReceiveOrderSettingActivity.class, new Intent().putExtra("type", type));
        // Settles before returning, so callers read the screen after start has been followed up.
        settle();
        return screen;
    }

    @Test
    public void orderHoursAndVoiceHoursAreSavedAndShownAgain() {
        signIn();
        UploadReceiveOrderSettingBean orderBefore = JyAPIUtil.jyApi.getOrderControl().blockingFirst().body();
        VoiceReceiveOrderSettingBean voiceBefore = JyAPIUtil.jyApi.getVoiceControl().blockingFirst().body();
        ReceiveOrderSettingActivity hours = settings("Setting");
        Switch allDay = hours.findViewById(R.id.sw_all_day_receive);
        assertTrue(allDay.isChecked());
        assertEquals(View.GONE, hours.findViewById(R.id.ll_time_control).getVisibility());
        assertEquals("每天", right(hours, R.id.mi_receive_order_time));
        // With all-day off the time rows appear, starting from 08:00.
        click(allDay);
        assertEquals("08:00", right(hours, R.id.mi_start_time));
        click(hours.findViewById(R.id.mi_start_time));
        pick(at(0, 9, 30));
        click(hours.findViewById(R.id.mi_end_time));
        pick(at(0, 7, 0));
        // 07:00 is earlier than the 09:30 start, so the pick is refused and the end keeps its
        // default of 22:00.
        assertEquals("结束时间不可早于开始时间，请重新设置", toast());
        assertEquals("22:00", right(hours, R.id.mi_end_time));
        click(hours.findViewById(R.id.mi_end_time));
        pick(at(0, 20, 0));
        click(hours.findViewById(R.id.mi_receive_order_time));
        SelectWeeksActicity weeks = start(SelectWeeksActicity.class, next(hours, SelectWeeksActicity.class));
        RecyclerView days = weeks.findViewById(R.id.recyclerView);
        // Clearing Saturday and Sunday leaves the working days, and the row label becomes the
        // weekday wording. row() needs both day rows to be laid out.
        click(row(days, "星期六"));
        click(row(days, "星期日"));
        save(weeks);
        assertEquals("工作日", right(hours, R.id.mi_receive_order_time));
        save(hours);
        waitFor(hours::isFinishing);
        ReceiveOrderSettingActivity shown = settings("Setting");
        waitFor(() -> "09:30".equals(right(shown, R.id.mi_start_time)));
        assertEquals("20:00", right(shown, R.id.mi_end_time));
        assertEquals("工作日", right(shown, R.id.mi_receive_order_time));
        assertFalse(((Switch) shown.findViewById(R.id.sw_all_day_receive)).isChecked());

        // voice prompts switched off; shown off again
        ReceiveOrderSettingActivity voice = settings("VoiceSetting");
        Switch prompt = voice.findViewById(R.id.sw_order_state);
        assertTrue(prompt.isChecked());
        click(prompt);
        // Turning the voice prompt off hides its detail controls at once.
        assertEquals(View.GONE, voice.findViewById(R.id.ll_order_state_control).getVisibility());
        save(voice);
        waitFor(voice::isFinishing);
        assertFalse(((Switch) settings("VoiceSetting").findViewById(R.id.sw_order_state)).isChecked());

        // the newer order-hours screen: all day on, shown again
        ReceiveOrderSettingNewActivity fresh = start(ReceiveOrderSettingNewActivity.class);
        // The newer screen reads the same stored hours, so it first shows the 09:30 start saved
        // above.
        waitFor(() -> "09:30".equals(right(fresh, R.id.mi_start_time)));
        click(fresh.findViewById(R.id.sw_all_day_receive));
        save(fresh);
        waitFor(fresh::isFinishing);
        ReceiveOrderSettingNewActivity reopened = start(ReceiveOrderSettingNewActivity.class);
        waitFor(() -> ((Switch) reopened.findViewById(R.id.sw_all_day_receive)).isChecked());

        // Restores the settings captured at the start.
        JyAPIUtil.jyApi.updateOerderControl(orderBefore).blockingFirst();
        JyAPIUtil.jyApi.updateVoiceOerderControl(voiceBefore).blockingFirst();
    }

    @Test
    public void storeMenuTilesOpenTheirScreens() throws Exception {
        signIn();
        PrinterBean printer = new PrinterBean();
        // 10 plus nextInt(89) gives 10 to 98, always two digits, so the address keeps its six-pair
        // form.
        printer.deviceAddress = "00:66:77:88:99:" + (10 + RANDOM.nextInt(89));
        printer.deviceName = "Gprinter";
        printer.printerName = "前台";
        JyAPIUtil.jyApi.savePrinterConfig(printer).blockingFirst();
        Application app = RuntimeEnvironment.getApplication();
        IBinder service = Robolectric.setupService(GpPrintService.class).onBind(null);
        // Robolectric hands this binder to any bindService call for the print service, so the app
        // reaches the service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpPrintService.class), service);
        Field manager = PrinterManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        // Clears the static manager through reflection, so PrinterManager builds a new one bound
        // to the service above instead of one kept from an earlier test.
        manager.set(null, null);
        GpPrintService.setPrinterStatus(0);
        MainActivity main = start(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.bottomNavigation)).getTabAt(1).select();
        // a saved printer that is not connected: offered once per launch
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("请连接您的打印机", text(dialog().getWindow().getDecorView(), R.id.confirm_dialog_message2));
        confirm();
        next(main, PrinterActivity.class);
        // Menu labels mapped to the screens their tiles must start.
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("店长推荐", ActivityListActivity.class);
        screens.put("限时抢购", PromotionActivity.class);
        screens.put("快速买单", QuickPayActivity.class);
        screens.put("买单记录", QuickPayRecordActivity.class);
        screens.put("接单控制", ReceiveOrderControlActivity.class);
        RecyclerView groups = null;
        // The store fragment's grouped menu list. If no StoreFragment is attached, menu stays null
        // and the wait below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) groups = f.getView().findViewById(R.id.rv_store);
        }
        RecyclerView menu = groups;
        // The menu shows four groups, each with its own tile list.
        waitFor(() -> menu.getChildCount() == 4);
        for (int g = 0; g < menu.getChildCount(); g++) {
            RecyclerView tiles = menu.getChildAt(g).findViewById(R.id.rv_menu);
            for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
                View tile = row(tiles, e.getKey());
                // A group holds only some of the labels, so the others are skipped in that group.
                if (tile == null) continue;
                click(tile.findViewById(R.id.iv_action));
                assertEquals(e.getValue().getName(), nextStarted(main).getComponent().getClassName());
            }
        }
        // Cleanup looks through the first 30 saved printers and deletes each one whose address
        // matches the one saved here.
        PrinterListRequestBean page = new PrinterListRequestBean();
        page.pageNo = 1;
        page.pageSize = 30;
        for (PrinterBean saved : JyAPIUtil.jyApi.queryPrinters(page).blockingFirst().body().data.data) {
            if (!saved.deviceAddress.equals(printer.deviceAddress)) continue;
            DeletePrinterRequestBean delete = new DeletePrinterRequestBean();
            delete.uuid = saved.uuid;
            JyAPIUtil.jyApi.deletePrinter(delete).blockingFirst();
        }
    }
}
