/*
 * Static UI helpers. Toasts use the application context from BaseContext and are always shown on
 * the main thread, posted there when called from another thread. Click throttling keeps one
 * timestamp for the whole app, so any two calls within the interval count as a double click,
 * whichever views they came from.
 */
package com.quanoto.automini.merchant.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.base.BaseContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用方法
 */
public class CommonUtils {
    /** 两次点击的最小间隔(ms) */
    public static long FAST_CLICK_INTERVAL = 500;
    /**
     * Time of the previous isFastDoubleClick call, shared by all callers; it starts at 0, so the
     * first call returns false.
     */
    private static long lastClickTime;
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static void showToast(String msg) {
        // -1 keeps the toast in its default position.
        showToast(msg, -1);
    }

    public static void showToast(@StringRes int resId) {
        // Resolved through the application context, so no Activity is needed.
        showToast(BaseContext.getInstance().getString(resId));
    }

    /**
     * @param gravity 显示位置，如Gravity.CENTER
     */
    public static void showToast(final String msg, final int gravity) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(BaseContext.getInstance(), msg, Toast.LENGTH_SHORT);
                // Any value other than -1 places the toast at that gravity with no offset.
                if (gravity != -1) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        };
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; 1.5 dp at density 2 gives 3.0 + 0.5, which truncates to 3.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 间隔FAST_CLICK_INTERVAL内再次调用返回true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        // Updated on every call, so a rapid series keeps returning true until there is a gap of at
        // least the interval.
        lastClickTime = time;
        // A negative delta from a clock that moved back counts as not fast; calls at 1000 ms and
        // 1300 ms give 300, which is under 500, so true.
        return delta >= 0 && delta < FAST_CLICK_INTERVAL;
    }

    public static boolean isEmail(String email) {
        // A null address is never treated as an email.
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isNetworkConnected(Context context) {
        return NetUtil.isNetworkConnected(context);
    }

    /**
     * a是否严格晚于b
     */
    public static boolean isDateOneBigger(String a, String b, String pattern) throws ParseException {
        // Both strings are parsed with the same pattern, and text that does not fit throws
        // ParseException; equal times return false.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.parse(a).getTime() > format.parse(b).getTime();
    }

    public static void openSoftKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles: the keyboard is shown if hidden and hidden if shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeSoftKeyBoard(Window window, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so it works whichever view has focus.
        imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }

    public static void closeSoftKeyBoard(Activity activity) {
        closeSoftKeyBoard(activity.getWindow(), activity);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view's token is used instead.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void toggleSoftInput(Context context, EditText editText) {
        // Focus comes first because showSoftInput acts on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 按子项总高度设置ListView高度（ListView嵌在ScrollView中时）
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh and measured with a zero, unspecified spec, so its natural
            // height is added up.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows; 3 rows of 100 px with 2 px dividers give 304
        // px.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
