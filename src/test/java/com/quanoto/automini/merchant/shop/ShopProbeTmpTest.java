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
        com.quanoto.automini.merchant.account.UserInfo ui = new com.quanoto.automini.merchant.account.UserInfo();
        ui.setMerchantCode("M1"); ui.setTokenId("t");
        com.quanoto.automini.merchant.base.BaseContext.getInstance().saveUserInfo(ui, false);
        Intent am = in(ShopAddressMapActivity.class); am.putExtras(new Bundle());
        tryStart(ShopAddressMapActivity.class, am);
        Intent bi = in(ShopBasicInformationActivity.class); bi.putExtras(new Bundle());
        tryStart(ShopBasicInformationActivity.class, bi);
        Intent bm = in(ShopBasicModifyActivity.class); bm.putExtras(new Bundle());
        tryStart(ShopBasicModifyActivity.class, bm);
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
        ArrayList<com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean> opts = new ArrayList<>();
        for (int k = 0; k < 3; k++) { com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean o = new com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean(); o.setCode("" + k); o.setMark("m" + k); opts.add(o); }
        Intent ss = in(SelectSpecialServiceActivity.class); ss.putExtra("specialService", new ArrayList<String>()); ss.putExtra("data_list", opts);
        tryStart(SelectSpecialServiceActivity.class, ss);
        Intent ns = in(NewSelectSpecialServiceAcitivity.class); ns.putExtra("specialService", new ArrayList<String>()); ns.putExtra("data_list", opts);
        tryStart(NewSelectSpecialServiceAcitivity.class, ns);
        com.quanoto.automini.merchant.shop.bean.BusinessHoursBean bh = new com.quanoto.automini.merchant.shop.bean.BusinessHoursBean();
        bh.setWeeks(new ArrayList<com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean>());
        Intent sb = in(SelectBusinessHoursActivity.class); sb.putExtra("businessHours", bh); sb.putExtra("weeks", opts);
        tryStart(SelectBusinessHoursActivity.class, sb);
        Intent sbn = in(SelectBusinessHoursNewActivity.class); sbn.putExtra("businessHours", bh); sbn.putExtra("weeks", opts);
        tryStart(SelectBusinessHoursNewActivity.class, sbn);
        Intent sw2 = in(SelectWeeksActicity.class); sw2.putExtra("TITLE", "t"); sw2.putExtra("weeks", opts);
        SelectWeeksActicity swa = null;
        try { swa = start(SelectWeeksActicity.class, sw2); android.support.v7.widget.RecyclerView rv = swa.findViewById(com.quanoto.automini.merchant.R.id.recyclerView); rv.measure(0,0); rv.layout(0,0,1000,2000); System.out.println("weeks rows " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount()); } catch (Throwable e) { fails.add("weeks " + e); e.printStackTrace(System.out);}
        Intent na = in(NewShopBasicAddressActivity.class); Bundle nb = new Bundle(); nb.putString("locationAddress", "x"); nb.putBoolean("is_need_check_dada", false); na.putExtras(nb);
        tryStart(NewShopBasicAddressActivity.class, na);
        Intent ni = in(NewShopBasicImgActivity.class); ni.putExtra("imgList", new ArrayList<String>());
        tryStart(NewShopBasicImgActivity.class, ni);
        ArrayList<com.quanoto.automini.merchant.shop.bean.ShowImgTagBean> imgs = new ArrayList<>();
        com.quanoto.automini.merchant.shop.bean.ShowImgTagBean tg = new com.quanoto.automini.merchant.shop.bean.ShowImgTagBean(); tg.setPath("http://localhost/a.jpg"); imgs.add(tg);
        Intent sh = in(ShopBasicShowImgActivity.class); Bundle shb = new Bundle(); shb.putSerializable("imgList", imgs); shb.putInt("type", 0); sh.putExtras(shb);
        tryStart(ShopBasicShowImgActivity.class, sh);
        try {
            Intent am2 = in(ShopAddressMapActivity.class); Bundle ab = new Bundle(); ab.putString("longitude", "116.4"); ab.putString("latitude", "39.9"); am2.putExtras(ab);
            ShopAddressMapActivity map = start(ShopAddressMapActivity.class, am2);
            map.findViewById(com.quanoto.automini.merchant.R.id.tv_city_location).performClick();
            settle();
            android.widget.ListView lv = map.findViewById(com.quanoto.automini.merchant.R.id.maplist);
            System.out.println("map list adapter " + lv.getAdapter() + " count " + (lv.getAdapter() == null ? -1 : lv.getAdapter().getCount()));
            android.widget.PopupWindow pw = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            System.out.println("popup " + pw + " showing " + (pw != null && pw.isShowing()));
            if (pw != null) { android.widget.ListView lp = pw.getContentView().findViewById(com.quanoto.automini.merchant.R.id.lv_province); System.out.println("provinces " + (lp.getAdapter()==null? -1 : lp.getAdapter().getCount())); }
        } catch (Throwable e) { fails.add("map " + e); e.printStackTrace(System.out); }
        try {
            final ShopInfoActivity info = start(ShopInfoActivity.class);
            settle(); settle();
            info.findViewById(com.quanoto.automini.merchant.R.id.select_store_name).performClick();
            Intent next = nextStarted(info);
            System.out.println("info next " + next);
            if (next != null) { EditShopNameActivity ed = start(EditShopNameActivity.class, next); System.out.println("name=" + ((android.widget.TextView) ed.findViewById(com.quanoto.automini.merchant.R.id.et_name)).getText()); }
        } catch (Throwable e) { fails.add("info " + e); e.printStackTrace(System.out); }
        System.out.println("FAILS:\n" + String.join("\n", fails));
    }
}
