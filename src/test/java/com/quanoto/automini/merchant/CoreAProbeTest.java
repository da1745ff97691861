package com.quanoto.automini.merchant;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.account.activity.BindDadaActivity;
import com.quanoto.automini.merchant.account.activity.RegisterActivity;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.map.TencentMarkActivity;
import com.quanoto.automini.merchant.template.activity.BottomBarActivity;
import com.quanoto.automini.merchant.template.activity.TemplateManageActivity;
import com.quanoto.automini.merchant.template.model.MenuItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class CoreAProbeTest extends AppTest {
    @Test
    public void probe() {
        com.quanoto.automini.merchant.account.UserInfo u = new com.quanoto.automini.merchant.account.UserInfo();
        u.setId("1"); u.setMerchantCode("M1");
        com.quanoto.automini.merchant.base.BaseContext.getInstance().saveUserInfo(u, true);
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.bottomNavigation);
        assertEquals(3, tabs.getTabCount());
        assertEquals("店铺", text(tabs.getTabAt(1).getCustomView(), R.id.textView));
        final List<Object> got = new ArrayList<>();
        Object owner = new Object();
        EventBus.getDefault().registerOnMainThread(owner, new EventBus.EventCallback<EventBusCenter>() {
            @Override
            public void onEvent(EventBusCenter value) { got.add(value); }
        });
        EventBus.getDefault().registerOnMainThread(owner, new EventBus.EventCallback<String>() {
            @Override
            public void onEvent(String value) { got.add(value); }
        });
        EventBus.getDefault().post("x");
        EventBus.getDefault().post(new EventBusCenter<>(1));
        EventBus.getDefault().post(3);
        assertEquals(2, got.size());
        EventBus.getDefault().unregister(owner);
        settle();

        Intent web = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        web.putExtra("url", "http://localhost/"); web.putExtra("title", "t");
        start(WebviewActivity.class, web);
        start(RegisterActivity.class);
        start(BindDadaActivity.class);
        ArrayList<MenuItem> items = new ArrayList<>();
        MenuItem m = new MenuItem(); m.menuName = "a"; m.componentTag = "ZJ001"; items.add(m);
        Intent bb = new Intent(RuntimeEnvironment.getApplication(), BottomBarActivity.class);
        bb.putExtra("data", items);
        start(BottomBarActivity.class, bb);
        start(TemplateManageActivity.class);
        Intent map = new Intent(RuntimeEnvironment.getApplication(), TencentMarkActivity.class);
        start(TencentMarkActivity.class, map);
        settle();
    }
}
