/*
 * Inflates a label and an input field into a horizontal row, then configures the field from XML
 * with the label text, a hint, a length cap and an input type. setFiltereRuler later replaces the
 * field's filters, and getEditText exposes the field for reading and listening.
 */
package com.quanoto.automini.merchant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;

/**
 * A row with a label (leftText1) and an input (editTextHint, editTextMaxLength, android:inputType).
 */
public class MenuItemEdittext extends LinearLayout {

    private TextView mLeftText;
    private EditText mEditText;

    public MenuItemEdittext(Context context) {
        this(context, null);
    }

    public MenuItemEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_menu_item_edittext, this, true);
        mLeftText = (TextView) findViewById(R.id.tv_menu_edit_left);
        mEditText = (EditText) findViewById(R.id.et_menu_edit);
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuItemEdittext);
        mLeftText.setText(a.getString(R.styleable.MenuItemEdittext_leftText1));
        mEditText.setHint(a.getString(R.styleable.MenuItemEdittext_editTextHint));
        // A missing or non-positive editTextMaxLength leaves the field's existing filters as they
        // are.
        int maxLength = a.getInt(R.styleable.MenuItemEdittext_editTextMaxLength, -1);
        if (maxLength > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // TYPE_NULL serves as the not-given marker, so the input type from the layout stays unless
        // android:inputType is set.
        int inputType = a.getInt(R.styleable.MenuItemEdittext_android_inputType, InputType.TYPE_NULL);
        if (inputType != InputType.TYPE_NULL) {
            mEditText.setInputType(inputType);
        }
        a.recycle();
    }

    /**
     * Strips every character matching regEx from what is typed or pasted, and keeps at most
     * maxLength characters.
     */
    public void setFiltereRuler(final String regEx, int maxLength) {
        InputFilter stripFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null accepts the typed text unchanged; otherwise the stripped text
                // replaces it. For example, with regEx "[^0-9]", typing "a1b2" inserts "12".
                String text = source.subSequence(start, end).toString();
                String stripped = text.replaceAll(regEx, "");
                return stripped.equals(text) ? null : stripped;
            }
        };
        // These filters replace any set earlier, including the length cap from XML; stripping runs
        // first, so the length limit counts only the characters that remain.
        mEditText.setFilters(new InputFilter[]{stripFilter, new InputFilter.LengthFilter(maxLength)});
    }

    public EditText getEditText() {
        return mEditText;
    }
}
