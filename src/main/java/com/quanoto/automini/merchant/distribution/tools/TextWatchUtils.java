package com.quanoto.automini.merchant.distribution.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.quanoto.automini.merchant.Utils.CommonUtils;

/**
 *  输入框输入限制工具
 */
public class TextWatchUtils {

    /**
     * Keeps at most the given number of decimals while typing. A leading "." becomes "0." and a
     * leading zero before another digit is dropped ("05" becomes "5").
     */
    public static void filterEditText2Point(final EditText editText, final int decimals) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String result = text;
                if (result.startsWith(".")) {
                    result = "0" + result;
                }
                if (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.') {
                    result = result.substring(1);
                }
                int dot = result.indexOf('.');
                if (dot >= 0) {
                    if (decimals <= 0) {
                        result = result.substring(0, dot);
                    } else if (result.length() - dot - 1 > decimals) {
                        result = result.substring(0, dot + decimals + 1);
                    }
                }
                if (!result.equals(text)) {
                    editText.setText(result);
                    editText.setSelection(result.length());
                }
            }
        });
    }

    /**
     * Caps the typed value at max: a larger value is replaced by max and a toast such as
     * "配送费不能超过9999.99" is shown. The lower bound is applied by the screens when the field
     * loses focus, because a value below it may only be a step while typing.
     */
    public static void filterEditMinAndMaxValue(final EditText editText, final double min, final double max,
                                                final String name, final String unit) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                double value;
                try {
                    value = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    return;
                }
                if (value > max) {
                    String maxText = rvZeroAndDot(String.valueOf(max));
                    CommonUtils.showToast(name + "不能超过" + maxText + unit);
                    editText.setText(maxText);
                    editText.setSelection(maxText.length());
                }
            }
        });
    }

    /**
     * Drops trailing zeros after the dot, and the dot itself when nothing is left after it:
     * "5.50" gives "5.5", "3.0" gives "3", "" stays "".
     */
    public static String rvZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        s = s.trim();
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
