/*
 * Builds either three wheels (year, month 1 to 12, day) or two (hour, minute) and starts them on
 * the present moment. For dates, a change of year or month reruns updateDays so the day wheel's
 * range fits that month's length; setTime sets year and month before the day for the same reason.
 * Confirm turns the wheel values back into a Date with seconds and milliseconds zeroed and passes
 * it to the listener, if one is set.
 */
package com.quanoto.automini.merchant.view.timepicker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择: a date (year, month, day) or a time of day (hours and minutes; HOURS_MINS_0_30 offers
 * only the minutes 00 and 30). Confirm reports the picked moment; a time of day comes on today's
 * date.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS, HOURS_MINS_0_30
    }

    private static final int YEARS_AROUND = 10;

    private final Type type;
    /**
     * third stays null for the time types; only YEAR_MONTH_DAY creates and reads it.
     */
    private NumberPicker first, second, third;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        Calendar now = Calendar.getInstance();
        if (type == Type.YEAR_MONTH_DAY) {
            int year = now.get(Calendar.YEAR);
            // Years run from ten before to ten after the year at construction, e.g. 2015..2035
            // when built in 2025.
            first = addWheel(year - YEARS_AROUND, year + YEARS_AROUND, null);
            second = addWheel(1, 12, null);
            // Starts at 31 days; setTime at the end of the constructor narrows it to the current
            // month.
            third = addWheel(1, 31, null);
            NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDays();
                }
            };
            first.setOnValueChangedListener(dayRange);
            second.setOnValueChangedListener(dayRange);
        } else {
            first = addWheel(0, 23, twoDigits(0, 23, 1));
            if (type == Type.HOURS_MINS_0_30) {
                // The value is an index, 0 for minute 00 and 1 for minute 30; setTime and
                // onConfirm convert between index and minute.
                second = addWheel(0, 1, new String[]{"00", "30"});
            } else {
                second = addWheel(0, 59, twoDigits(0, 59, 1));
            }
        }
        setTime(now.getTime());
    }

    private static String[] twoDigits(int min, int max, int step) {
        // The label count is the number of steps in the inclusive range: 0..59 with step 1 gives
        // 60 labels, 00 to 59.
        String[] labels = new String[(max - min) / step + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.format("%02d", min + i * step);
        }
        return labels;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so day 1 of the chosen month is set cleanly;
        // Calendar months count from 0, hence the minus one.
        calendar.clear();
        calendar.set(first.getValue(), second.getValue() - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the chosen day but caps it at the month's length: day 31 followed by a switch to
        // April (30 days) becomes 30.
        int day = Math.min(third.getValue(), max);
        setRange(third, 1, max, null);
        third.setValue(day);
    }

    /**
     * Puts the wheels on the given moment (minutes round down to 00 or 30 for HOURS_MINS_0_30).
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        if (type == Type.YEAR_MONTH_DAY) {
            first.setValue(calendar.get(Calendar.YEAR));
            second.setValue(calendar.get(Calendar.MONTH) + 1);
            // Refits the day range to the new month before the day is set, so the day is not
            // measured against an earlier month's range.
            updateDays();
            third.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            first.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            int minute = calendar.get(Calendar.MINUTE);
            // Integer division rounds down: minute 45 gives index 1 (30), minute 29 gives index 0
            // (00).
            second.setValue(type == Type.HOURS_MINS_0_30 ? minute / 30 : minute);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    protected void onConfirm() {
        if (timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Zeroing seconds and milliseconds puts the result exactly on the picked minute; for the
        // time types the date stays today's.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (type == Type.YEAR_MONTH_DAY) {
            // The month goes back to Calendar's 0-based form, and the time is set to midnight.
            calendar.set(first.getValue(), second.getValue() - 1, third.getValue(), 0, 0);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, first.getValue());
            // For HOURS_MINS_0_30, index 1 becomes minute 30.
            calendar.set(Calendar.MINUTE, type == Type.HOURS_MINS_0_30 ? second.getValue() * 30 : second.getValue());
        }
        timeSelectListener.onTimeSelect(calendar.getTime());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
