package com.quanoto.automini.merchant.miniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.miniapp.adapter.MerchantDecorationDetailAdapter;
import com.quanoto.automini.merchant.miniapp.bean.ComponentsInTemplate;
import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplate;
import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplateRequest;
import com.quanoto.automini.merchant.miniapp.ui.MiniAppActivity;
import com.quanoto.automini.merchant.view.CommonTitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The mini-app editor and the component editors it opens, against the replacement server. */
public class MiniAppJobsTest extends AppTest {

    @Test
    public void editorShowsTheTemplateAndPublishesAddedAndSortedComponents() {
        signIn();
        MerchantUsingTemplate original = JyAPIUtil.jyApi
                .findMerchantUsingTemplate(new MerchantUsingTemplateRequest(true, true)).blockingFirst().body();
        List<Boolean> tabs = new ArrayList<>();
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<MainActivityTabVisibleEvent>() {
            @Override
            public void onEvent(MainActivityTabVisibleEvent value) {
                tabs.add(value.visible);
            }
        });
        RecyclerView rows = openEditor();
        assertEquals("002 ZJ041 003 008 006 ZJ043 ZJ042 028 10000", tags(rows));
        assertEquals("店铺名片", text(row(rows, 0), R.id.tv_temp_tittle));
        scrollTo(rows, 3);
        View recommended = row(rows, 3);
        assertEquals("招牌牛肉面", text(recommended, R.id.item_show_rec_name));
        assertEquals(ContextCompat.getColor(rows.getContext(), R.color.color_ff5e5e),
                ((TextView) recommended.findViewById(R.id.item_show_price)).getCurrentTextColor());
        scrollTo(rows, 7);
        assertEquals(View.VISIBLE, row(rows, 7).findViewById(R.id.iv_only_image).getVisibility());
        scrollTo(rows, 0);

        // edit mode hides the tab bar; a card of the picker adds a component before the buttons
        titleRight(rows);
        assertEquals(Boolean.FALSE, tabs.get(tabs.size() - 1));
        rows.getRootView().findViewById(R.id.rl_add_module).performClick();
        RecyclerView cards = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            scrollTo(cards, i);
            if ("单列橱窗".equals(text(row(cards, i), R.id.tv_shop_card_txt))) {
                row(cards, i).performClick();
                break;
            }
        }
        idle();
        assertTrue(tags(rows).endsWith("ZJ044 10000"));

        // dragging the first row down by its move handle
        dragDown(rows);
        System.out.println("TAGS " + tags(rows));
        assertTrue(tags(rows).startsWith("ZJ041"));

        titleRight(rows);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> Boolean.TRUE.equals(tabs.get(tabs.size() - 1)));
        ((Activity) rows.getContext()).finish();

        RecyclerView again = openEditor();
        String saved = tags(again);
        assertTrue(saved, saved.startsWith("ZJ041") && saved.endsWith("ZJ044 10000") && saved.contains("002"));
        EventBus.getDefault().unregister(this);
        assertTrue(JyAPIUtil.jyApi.saveAndPublishTemplate(original).blockingFirst().isSuccessful());
    }

    // ------------------------------------------------------------ helpers

    static RecyclerView openEditor() {
        SharedPrefUtil.saveInt(BaseContext.getInstance(), "miniapp_from", 1);
        MiniAppActivity editor = start(MiniAppActivity.class);
        RecyclerView rows = (RecyclerView) editor.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        settle();
        return rows;
    }

    static String tags(RecyclerView rows) {
        StringBuilder tags = new StringBuilder();
        for (ComponentsInTemplate c : ((MerchantDecorationDetailAdapter) rows.getAdapter()).getData()) {
            tags.append(tags.length() == 0 ? "" : " ").append(c.componentTag);
        }
        return tags.toString();
    }

    static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static void scrollTo(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        layout(rows);
    }

    static void titleRight(View any) {
        ((CommonTitleView) any.getRootView().findViewById(R.id.commonTitleView)).getRightTextView().performClick();
        idle();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getRootView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight() > 0 ? v.getHeight() : 2000, View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + v.getMeasuredWidth(), v.getTop() + v.getMeasuredHeight());
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the first row's move handle and drags it down past the second row. */
    static void dragDown(RecyclerView rows) {
        View handle = row(rows, 0).findViewById(R.id.ibDefaultComponentRight);
        float x = handle.getLeft() + handle.getWidth() / 2f, y = handle.getTop() + handle.getHeight() / 2f;
        float distance = row(rows, 1).getHeight() * 0.8f;
        System.out.println("DRAG " + x + "," + y + " " + distance + " row0 top " + row(rows, 0).getTop());
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 5; k++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, x, y + distance * k / 5, 0));
            idle();
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + distance, 0));
        idle();
    }
}
