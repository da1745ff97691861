/*
 * Turns a text view into a small counter for printer settings: touches on the left compound
 * drawable step the number down, touches on the right one step it up, and touches keep it between
 * 1 and 4. onTouchEvent reads the text, changes it and passes it to setText, whose override calls
 * setCheckadle to swap the side images for the new value. Only the constructor that takes
 * attributes loads the four images and sets the starting text "1".
 */
package com.quanoto.automini.merchant.print.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

/**
 * 打印机设置中的加减控件
 */

public class AddAndSunTextView extends AppCompatTextView {
    Drawable mSum;
    Drawable mNoSum;
    Drawable mAdd;
    Drawable mNoAdd;


    public AddAndSunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddAndSunTextView(Context context) {
        super(context);
    }

    private void init() {
        mSum = getResources().getDrawable(R.mipmap.printer_sum);
        mNoSum = getResources().getDrawable(R.mipmap.printer_no_sum);
        mAdd = getResources().getDrawable(R.mipmap.printer_add);
        mNoAdd = getResources().getDrawable(R.mipmap.printer_no_add);
        setText("1");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The left image spans from the left padding to the total left padding (padding plus image
        // and gap), and the right image mirrors this from the right edge.
        float X = event.getX();
        float add_right = getTotalPaddingLeft();
        float add_left = getPaddingLeft();
        float sub_right = getWidth() - getPaddingRight();
        float sub_left = getWidth() - getTotalPaddingRight();


        int num = 0;
        // Empty text counts as 1; any other text must parse as an int, or parseInt throws.
        if (TextUtils.isEmpty(getText().toString())) {
            num = 1;
        } else {
            num = Integer.parseInt(getText().toString());
        }
        // From 2 this shows 1; from 1 it computes 0, which is not set, so the display stays at 1.
        if (X > add_left && X < add_right) {
            num--;
            num = setCheckadle(num);
            if (num >= 1) {
                setText(num + "");
            }
        } else if (X > sub_left && X < sub_right) {
            num++;
            num = setCheckadle(num);
            if (num < 5) {
                setText(num + "");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 动态数字的合理性检查
     */
    private int setCheckadle(int num) {
        // Keeps the top and bottom images and picks the side pair: 4 or more enables the left and
        // disables the right, 1 or less does the reverse, and 2 or 3 enables both.
        if (num > 3) {
            setCompoundDrawablesWithIntrinsicBounds(mSum,
                    this.getCompoundDrawables()[1],
                    mNoAdd, this.getCompoundDrawables()[3]);
        } else if (num <= 1) {
            setCompoundDrawablesWithIntrinsicBounds(mNoSum,
                    this.getCompoundDrawables()[1],
                    mAdd, this.getCompoundDrawables()[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(mSum,
                    this.getCompoundDrawables()[1],
                    mAdd, this.getCompoundDrawables()[3]);
        }
        return num;
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Any non-empty text must be an integer, because each change also refreshes the side
        // images.
        if (!TextUtils.isEmpty(text)) {
            int count = Integer.parseInt(text.toString());
            setCheckadle(count);
        }
        super.setText(text, type);
    }
}
