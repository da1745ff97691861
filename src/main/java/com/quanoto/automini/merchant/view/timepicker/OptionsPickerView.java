/*
 * Fills one wheel from a list, labelling each entry with String.valueOf, and on confirm passes the
 * wheel's value, which equals the list index, to the listener. The wheel holds a single unlabelled
 * value 0 until setPicker replaces its range.
 */
package com.quanoto.automini.merchant.view.timepicker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 条件选择: one wheel over the given options; confirm reports the index of the picked one as
 * options1 (option2 and options3 are always 0).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private NumberPicker options;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        options = addWheel(0, 0, null);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        String[] labels = new String[optionsItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(optionsItems.get(i));
        }
        // For 3 items the range is 0..2 with three labels; an empty list leaves the range 0..0
        // without labels, so confirm still reports index 0.
        setRange(options, 0, Math.max(0, labels.length - 1), labels.length == 0 ? null : labels);
    }

    public void setSelectOptions(int option1) {
        // Takes a list index, so call it after setPicker has set the range.
        options.setValue(option1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void onConfirm() {
        if (optionsSelectListener != null) {
            // Without a listener, confirm only closes the dialog.
            optionsSelectListener.onOptionsSelect(options.getValue(), 0, 0);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
