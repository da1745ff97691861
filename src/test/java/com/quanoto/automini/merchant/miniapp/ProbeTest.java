package com.quanoto.automini.merchant.miniapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.miniapp.ui.MiniAppActivity;

import org.junit.Test;

public class ProbeTest extends AppTest {
    @Test
    public void probe() {
        signIn();
        SharedPrefUtil.saveInt(BaseContext.getInstance(), "miniapp_from", 1);
        MiniAppActivity a = start(MiniAppActivity.class);
        View root = a.getWindow().getDecorView();
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        settle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        System.out.println("ROWS " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        dump(rv, "");
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + t);
        if (v instanceof ViewGroup && !(v instanceof android.widget.ListView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }
}
