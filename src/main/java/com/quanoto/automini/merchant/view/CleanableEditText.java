/*
 * Puts a tap-to-clear icon in the right compound drawable slot of an EditText. updateClearIcon
 * recomputes whether it shows on every text change, on every focus change and once at
 * construction. onTouchEvent treats an ACTION_UP over the right drawable area as a clear. The
 * left, top and bottom drawables are kept whenever the icon is toggled.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quanoto.automini.merchant.R;

/**
 * An EditText with a clear icon at its right end, shown while it has focus and text; tapping the
 * icon empties the field.
 */
public class CleanableEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.view_ic_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so without these the icon
        // would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Stored because the text watcher has no focus argument and updateClearIcon needs both
        // focus and length.
        mHasFocus = focused;
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Any call that comes before init has loaded the drawable does nothing.
        if (mClearDrawable == null) {
            return;
        }
        // For example, focused with "ab" gives length 2 and shows the icon; the same text without
        // focus hides it.
        boolean visible = mHasFocus && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the icon width and drawable padding. For example,
            // width 300, padding 10 and a 40px icon give a hit range of x 250 to 290.
            int left = getWidth() - getTotalPaddingRight();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                // Emptying the text fires onTextChanged, which hides the icon; returning true
                // consumes the tap so the cursor does not move.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
