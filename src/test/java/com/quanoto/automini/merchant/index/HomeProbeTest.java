package com.quanoto.automini.merchant.index;

import com.quanoto.automini.merchant.AppTest;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import org.junit.Test;

public class HomeProbeTest extends AppTest {
    @Test
    public void probe() {
        signIn();
        MainActivity main = start(MainActivity.class);
        settle();
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.tv_order_count).isEmpty());
        System.out.println("PROBE amount=" + text(main.getWindow().getDecorView(), R.id.tv_amount)
          + " orders=" + text(main.getWindow().getDecorView(), R.id.tv_order_count));
    }
}
