package com.quanoto.automini.merchant.order;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.order.ui.OrderActivity;

import org.junit.Test;

public class OrderProbeTmpTest extends AppTest {
    @Test
    public void probe() throws Exception {
        signIn();
        OrderActivity a = start(OrderActivity.class);
        settle();
        ViewPager vp = a.findViewById(R.id.viewPagerInOrderList);
        System.out.println("PROBE pager children " + vp.getChildCount());
        for (int p = 0; p < vp.getChildCount(); p++) {
            View page = vp.getChildAt(p);
            java.util.List<View> rvs = new java.util.ArrayList<>();
            find(page, rvs);
            for (View v : rvs) {
                RecyclerView rv = (RecyclerView) v;
                System.out.println("PROBE page " + p + " items " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View row = rv.getChildAt(i);
                    TextView t = row.findViewById(R.id.tvOrderUserNickName);
                    TextView acc = row.findViewById(R.id.btnOrderAccept);
                    if (t != null) System.out.println("PROBE   row " + t.getText() + " / " + acc.getText() + " vis " + acc.getVisibility());
                }
            }
        }
    }

    static void find(View v, java.util.List<View> out) {
        if (v instanceof RecyclerView) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), out);
        }
    }
}
