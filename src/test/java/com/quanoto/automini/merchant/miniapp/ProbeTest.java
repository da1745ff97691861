package com.quanoto.automini.merchant.miniapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.template.activity.TemplateManageActivity;
import com.quanoto.automini.merchant.view.XRecycleView;

import org.junit.Test;

public class ProbeTest extends AppTest {
    @Test
    public void probe() throws Exception {
        signIn();
        TemplateManageActivity a = start(TemplateManageActivity.class);
        XRecycleView list = (XRecycleView) a.findViewById(R.id.xrv_template);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.findViewById(R.id.xrv_swipe);
        waitFor(() -> list.getRecyclerView().getAdapter().getItemCount() > 0);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener"); f.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener inner = (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
        swipe.setOnRefreshListener(() -> { System.out.println("ONREFRESH"); inner.onRefresh(); });
        System.out.println("size " + swipe.getWidth() + "x" + swipe.getHeight());
        MiniAppJobsTest.pull(swipe);
        System.out.println("refreshing " + swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        System.out.println("refreshing " + swipe.isRefreshing());
    }
}
