package com.quanoto.automini.merchant.view.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.view.BottomDialog;

/**
 * A picker at the bottom of the screen: cancel, title and confirm above a row of wheels. Confirm
 * closes it and calls onConfirm.
 */
public abstract class BasePickerView extends BottomDialog {

    protected final LinearLayout wheels;
    private final TextView tvTitle;
    private boolean cyclic = true;

    public BasePickerView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_picker, null);
        wheels = (LinearLayout) view.findViewById(R.id.ll_picker_wheels);
        tvTitle = (TextView) view.findViewById(R.id.tv_picker_title);
        view.findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm();
            }
        });
        setBottomView(view);
    }

    protected abstract void onConfirm();

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        for (int i = 0; i < wheels.getChildCount(); i++) {
            ((NumberPicker) wheels.getChildAt(i)).setWrapSelectorWheel(cyclic);
        }
    }

    /**
     * Adds a wheel showing values min..max, or the given labels when there are any.
     */
    protected NumberPicker addWheel(int min, int max, String[] labels) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setRange(picker, min, max, labels);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    protected void setRange(NumberPicker picker, int min, int max, String[] labels) {
        // The labels must be cleared before the range shrinks below their count.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(cyclic);
    }
}
