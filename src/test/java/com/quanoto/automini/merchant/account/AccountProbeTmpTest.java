package com.quanoto.automini.merchant.account;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.mine.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Model;

public class AccountProbeTmpTest extends AppTest {
    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("PROBE base=" + com.quanoto.automini.merchant.api.APIAddressConstants.getBaseUrl());
        com.quanoto.automini.merchant.api.TicketHelper.getInstance().getFromNet();
        LoginActivity a = start(LoginActivity.class);
        waitFor(() -> com.quanoto.automini.merchant.api.TicketHelper.getInstance().getTicket() != null);
        ((TextView) a.findViewById(R.id.user_name)).setText(Model.SEED_MOBILE);
        ((TextView) a.findViewById(R.id.pass_word)).setText("wrong1");
        a.findViewById(R.id.login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("PROBE toast=" + ShadowToast.getTextOfLatestToast());
        ImageView img = a.findViewById(R.id.img_check_code);
        waitFor(() -> img.getDrawable() != null);
        System.out.println("PROBE drawable=" + img.getDrawable());
    }
}
