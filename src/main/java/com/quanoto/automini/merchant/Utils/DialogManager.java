/*
 * Singleton factory that builds the app's dialog classes from its arguments. The create methods
 * return the dialog without showing it, so callers set it up and call show themselves. The time
 * picker method builds, sets up and shows the picker in one call.
 */
package com.quanoto.automini.merchant.Utils;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;

import com.quanoto.automini.merchant.view.BottomSheetListDialog;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.ConfirmEditDialog;
import com.quanoto.automini.merchant.view.SelectConfirmDialog;
import com.quanoto.automini.merchant.view.SelectDialog;
import com.quanoto.automini.merchant.view.timepicker.TimePickerView;

import java.util.List;

/**
 * 对话框统一创建
 */
public class DialogManager {
    /**
     * Eager instance that keeps no state; each call only forwards its arguments to a dialog
     * constructor.
     */
    private static DialogManager instance = new DialogManager();

    public static DialogManager getInstance() {
        return instance;
    }

    public ConfirmDialog creatConfirmDialog(Context context, String message) {
        return new ConfirmDialog(context, message);
    }

    /**
     * Overload that takes the message as a string resource.
     */
    public ConfirmDialog creatConfirmDialog(Context context, @StringRes int message) {
        return new ConfirmDialog(context, message);
    }

    /**
     * @param maxSize 输入的最大字数
     */
    public ConfirmEditDialog creatConfirmEditDialog(Context context, String title, int maxSize) {
        return new ConfirmEditDialog(context, title, maxSize);
    }

    /**
     * @param single true单选，false多选
     */
    public SelectDialog creatSelectDialog(Context context, String title, List<String> items, boolean single) {
        // The items list is passed to the dialog as its choices, unchanged.
        return new SelectDialog(context, title, items, single);
    }

    /**
     * @param current 当前选中的内容
     */
    public SelectConfirmDialog createSelectConfirmDialog(Context context, String title, List<String> items, boolean single, String current) {
        return new SelectConfirmDialog(context, title, items, single, current);
    }

    public BottomSheetListDialog creatBottomSheetListDialog(Context context, @LayoutRes int itemLayout, String[] items, BottomSheetListDialog.BottomItemClick itemClick) {
        // The item layout, items and click callback are passed to the dialog unchanged.
        return new BottomSheetListDialog(context, itemLayout, items, itemClick);
    }

    /**
     * 显示时间选择框
     */
    public void showTimePcikerDialog(Context context, TimePickerView.Type type, String title, TimePickerView.OnTimeSelectListener listener) {
        TimePickerView pickerView = new TimePickerView(context, type);
        // Title and listener are set before show, so the picker is fully set up when it appears.
        pickerView.setTitle(title);
        pickerView.setOnTimeSelectListener(listener);
        pickerView.show();
    }
}
