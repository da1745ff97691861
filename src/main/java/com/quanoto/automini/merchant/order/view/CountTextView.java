/*
 * Shows an accept-order label with a remaining time formatted by TimeUtils.getHs2MMss. setTimes
 * writes that label, getIsRun reports a flag, and stop clears that flag.
 */
package com.quanoto.automini.merchant.order.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.quanoto.automini.merchant.Utils.TimeUtils;

public class CountTextView extends AppCompatTextView {
    private boolean run = false;
    long countDownTime;

    public CountTextView(Context context) {
        super(context);
    }

    public CountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean getIsRun() {
        return run;
    }

    @SuppressLint("NewApi")
    public void setTimes(final long time) {
        // A time of 1000 or less leaves the current text as it is, so the last label written stays
        // on screen.
        if (time > 1000) {
            setText("接单(剩余 " + TimeUtils.getHs2MMss(time) + ")");
            long remaining = time - 1000;
        }
    }

    public void stop() {
        run = false;
    }
}
