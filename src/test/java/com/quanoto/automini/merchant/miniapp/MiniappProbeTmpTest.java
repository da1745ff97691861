package com.quanoto.automini.merchant.miniapp;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.UserManger;
import com.quanoto.automini.merchant.distribution.activity.*;
import com.quanoto.automini.merchant.distribution.bean.AreaDistributionBean;
import com.quanoto.automini.merchant.distribution.bean.DistanceDistributionBean;
import com.quanoto.automini.merchant.distribution.bean.request.AreaRequestBean;
import com.quanoto.automini.merchant.distribution.bean.request.DistanceRequestBean;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowBean;
import com.quanoto.automini.merchant.miniapp.ui.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class MiniappProbeTmpTest extends AppTest {
    List<String> fails = new ArrayList<>();

    Activity tryStart(Class<? extends Activity> c, Intent i) {
        try {
            if (i == null) i = new Intent(RuntimeEnvironment.getApplication(), c);
            Activity a = start(c, i);
            settle();
            System.out.println("OK " + c.getSimpleName());
            return a;
        } catch (Throwable t) {
            Throwable r = t; while (r.getCause() != null) r = r.getCause();
            fails.add(c.getSimpleName() + ": " + t + " / root " + r);
            t.printStackTrace(System.out);
            return null;
        }
    }

    Intent in(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }

    @Test
    public void probe() {
        UserInfo u = new Gson().fromJson("{\"latitude\":\"39.9\",\"longitude\":\"116.4\",\"merchantCode\":\"M1\",\"merchantName\":\"S\"}", UserInfo.class);
        UserManger.saveUser(RuntimeEnvironment.getApplication(), u);
        tryStart(DistributionListActivity.class, null);
        tryStart(DistributionActivity.class, null);
        tryStart(DistributionSettingActivity.class, null);
        tryStart(OtherDistributionListActivity.class, null);
        Intent ai = in(AreaDistributionActivity.class);
        AreaRequestBean ab = new AreaRequestBean(); ab.deliveryByRegionFixedInfos = new ArrayList<>();
        AreaDistributionBean a1 = new AreaDistributionBean(); a1.setDefaultValue(true); ab.deliveryByRegionFixedInfos.add(a1);
        AreaDistributionBean a2 = new AreaDistributionBean(); a2.setDefaultValue(false); ab.deliveryByRegionFixedInfos.add(a2);
        ai.putExtra("content", ab);
        Activity area = tryStart(AreaDistributionActivity.class, ai);
        if (area != null) {
            area.findViewById(R.id.add_area_rl).performClick();
            settle();
            System.out.println("area rows " + ((android.support.v7.widget.RecyclerView) ((com.quanoto.automini.merchant.view.XRecycleView) area.findViewById(R.id.recyclerView)).getRecyclerView()).getChildCount());
        }
        Intent di = in(DistanceDistributionActivity.class);
        DistanceRequestBean db = new DistanceRequestBean(); db.startDeliveryPriceInfos = new ArrayList<>();
        db.startDeliveryScope = 3; db.startDeliveryFee = 5; db.perDeliveryScope = 1; db.perDeliveryFee = 2;
        di.putExtra("content", db);
        Activity dist = tryStart(DistanceDistributionActivity.class, di);
        if (dist != null) {
            ((android.widget.EditText) dist.findViewById(R.id.dis_price_tv)).setText("7");
            dist.findViewById(R.id.add_area_rl).performClick();
            settle();
            System.out.println("dis_price after add: " + ((android.widget.EditText) dist.findViewById(R.id.dis_price_tv)).getText());
        }
        SharedPrefUtil.saveInt(RuntimeEnvironment.getApplication(), "miniapp_from", 1);
        Activity mini = tryStart(MiniAppActivity.class, null);
        if (mini != null) { waitForQuiet(); }
        tryStart(MerchantDecorationDetailActivity.class, null);
        tryStart(BannerActivity.class, BannerActivity.jump(RuntimeEnvironment.getApplication(), null, "i1"));
        tryStart(ImageTextActivity.class, ImageTextActivity.jump(RuntimeEnvironment.getApplication(), "i2"));
        tryStart(AddEditImageTextActivity.class, AddEditImageTextActivity.jump(RuntimeEnvironment.getApplication(), null));
        tryStart(QuickPaySettingActivity.class, null);
        Intent sg = in(SelectGoodsTypeActivity.class); sg.putExtra("intent_title", "t");
        tryStart(SelectGoodsTypeActivity.class, sg);
        Intent sw = in(ShopWindowEditActivity.class); sw.putExtra("componentType", "ZJ043"); sw.putExtra("ShopWindowData", new ShopWindowBean());
        tryStart(ShopWindowEditActivity.class, sw);
        System.out.println("FAILS:\n" + String.join("\n", fails));
    }

    void waitForQuiet() { settle(); settle(); }
}
