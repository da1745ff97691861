package com.quanoto.automini.merchant.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.shop.activity.*;
import com.quanoto.automini.merchant.shop.bean.ShopInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ShopProbeTmpTest extends AppTest {
    List<String> fails = new ArrayList<>();

    void tryStart(Class<? extends Activity> c, Intent i) {
        try {
            if (i == null) i = new Intent(RuntimeEnvironment.getApplication(), c);
            start(c, i);
            settle();
            System.out.println("OK " + c.getSimpleName());
        } catch (Throwable t) {
            Throwable r = t; while (r.getCause() != null) r = r.getCause();
            fails.add(c.getSimpleName() + ": " + t + " / root " + r);
            t.printStackTrace(System.out);
        }
    }

    Intent in(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }

    @Test
    public void probe() {
        tryStart(ActivityListActivity.class, null);
        tryStart(AddActivityInfoActivity.class, null);
        Intent ap = in(AddPromotionActivity.class); Bundle b = new Bundle(); b.putString("action", "add"); ap.putExtras(b);
        tryStart(AddPromotionActivity.class, ap);
        tryStart(EditGoodsActivity.class, null);
        Intent en = in(EditShopNameActivity.class); en.putExtra("type", 1); en.putExtra("value", "A");
        tryStart(EditShopNameActivity.class, en);
        tryStart(PromotionActivity.class, null);
        tryStart(QuickPayActivity.class, null);
        tryStart(QuickPayRecordActivity.class, null);
        tryStart(ReceiveOrderControlActivity.class, null);
        Intent rs = in(ReceiveOrderSettingActivity.class); rs.putExtra("type", "Setting");
        tryStart(ReceiveOrderSettingActivity.class, rs);
        tryStart(ReceiveOrderSettingActivity.class, null);
        tryStart(ReceiveOrderSettingNewActivity.class, null);
        tryStart(ScenicManageActivity.class, null);
        tryStart(ScenicSpotMapSettingActivity.class, null);
        tryStart(ScenicSpotStartActivity.class, null);
        tryStart(SpotStartPageActivity.class, null);
        tryStart(SelectGoodsActivity.class, null);
        tryStart(SelectShopIntroduceActivity.class, null);
        Intent sw = in(SelectWeeksActicity.class); sw.putExtra("TITLE", "t"); sw.putExtra("weeks", new ArrayList<>());
        tryStart(SelectWeeksActicity.class, sw);
        tryStart(ShopAddressMapActivity.class, null);
        Intent sa = in(ShopBasicAddressActivity.class); sa.putExtras(new Bundle());
        tryStart(ShopBasicAddressActivity.class, sa);
        Intent si = in(ShopBasicImgActivity.class); si.putExtra("imgList", new ArrayList<String>());
        tryStart(ShopBasicImgActivity.class, si);
        tryStart(ShopBasicInformationActivity.class, null);
        tryStart(ShopBasicModifyActivity.class, null);
        tryStart(ShopDetailsActivity.class, null);
        tryStart(ShopInfoActivity.class, null);
        tryStart(ShopOpenInfoActivity.class, null);
        tryStart(ShopOpenInfoNewActivity.class, null);
        System.out.println("FAILS:\n" + String.join("\n", fails));
    }
}
