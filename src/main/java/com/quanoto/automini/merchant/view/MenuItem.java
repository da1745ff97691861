/*
 * Builds a settings row by inflating its layout into itself and then applying the XML attributes
 * to the label, the right text, the optional right image and the arrow. Without attributes, as in
 * the code-only constructor, the row keeps the inflated layout's defaults. Callers change the row
 * afterwards through the setter and the getters, which hand out the child views themselves.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

/**
 * 设置页的一行: left label (leftText, optional leftDrawable), right text, an optional right image
 * and the enter arrow (enterImage, showEnter).
 */
public class MenuItem extends LinearLayout {

    private TextView mLeftText;
    private TextView mRightText;
    private ImageView mRightImage;
    private ImageView mRightEnter;

    public MenuItem(Context context) {
        this(context, null);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_menu_item, this, true);
        mLeftText = (TextView) findViewById(R.id.tv_menu_left);
        mRightText = (TextView) findViewById(R.id.tv_menu_right);
        mRightImage = (ImageView) findViewById(R.id.iv_menu_right_image);
        mRightEnter = (ImageView) findViewById(R.id.iv_menu_enter);
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuItem);
        mLeftText.setText(a.getString(R.styleable.MenuItem_leftText));
        Drawable leftDrawable = a.getDrawable(R.styleable.MenuItem_leftDrawable);
        if (leftDrawable != null) {
            // An explicit width or height attribute wins, and either one left out falls back to
            // the drawable's own size; setCompoundDrawables needs these bounds because it does not
            // size the drawable itself.
            int width = a.getDimensionPixelSize(R.styleable.MenuItem_leftDrawableWidth, leftDrawable.getIntrinsicWidth());
            int height = a.getDimensionPixelSize(R.styleable.MenuItem_leftDrawableHeight, leftDrawable.getIntrinsicHeight());
            leftDrawable.setBounds(0, 0, width, height);
            mLeftText.setCompoundDrawables(leftDrawable, null, null, null);
        }
        mRightText.setText(a.getString(R.styleable.MenuItem_rightText));
        Drawable rightImage = a.getDrawable(R.styleable.MenuItem_rightImage);
        if (rightImage != null) {
            // Only a given rightImage makes the image visible here; otherwise its visibility is
            // left as inflated.
            mRightImage.setImageDrawable(rightImage);
            mRightImage.setVisibility(VISIBLE);
        }
        Drawable enterImage = a.getDrawable(R.styleable.MenuItem_enterImage);
        if (enterImage != null) {
            mRightEnter.setImageDrawable(enterImage);
        }
        // The arrow shows by default; showEnter false hides it with GONE, so it takes no space.
        mRightEnter.setVisibility(a.getBoolean(R.styleable.MenuItem_showEnter, true) ? VISIBLE : GONE);
        // recycle returns the TypedArray for reuse, so it must come after the last read.
        a.recycle();
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    public TextView getRightText() {
        return mRightText;
    }

    /**
     * The arrow at the right end.
     */
    public ImageView getRightEnter() {
        return mRightEnter;
    }

    /**
     * The image before the arrow; it is shown once asked for, since callers load a picture into
     * it.
     */
    public ImageView getRightImage() {
        mRightImage.setVisibility(VISIBLE);
        return mRightImage;
    }
}
