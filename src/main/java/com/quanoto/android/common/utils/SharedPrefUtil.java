/*
 * Typed get and save helpers over one private preferences file named "config", reached through the
 * application context so any Context works. Every write uses apply, so memory is updated at once
 * and the disk write happens asynchronously. Objects go through Java serialization and Base64 into
 * saveString and come back through getString, so saveObj and getObj must share a key and the
 * stored class must stay deserializable.
 */
package com.quanoto.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 所有设置项保存在同一个SharedPreferences文件中
 */
public class SharedPrefUtil {
    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        // The application context keeps no Activity alive, and the same named file is returned for
        // every caller.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write ends, yet a get right after already sees the new
        // value.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    /**
     * 对象需实现Serializable，序列化后以Base64字符串保存
     */
    public static void saveObj(Context context, String key, Object obj) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            // Closing flushes the object stream into bos before its bytes are read.
            oos.close();
            saveString(context, key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            // Failures, such as a non-Serializable object, are only logged, and the previously
            // stored value stays untouched.
            LogUtils.e("saveObj", e.getMessage());
        }
    }

    /**
     * 没有保存过或无法读出时返回null
     */
    public static Object getObj(Context context, String key) {
        String value = getString(context, key, null);
        // An empty stored string is treated the same as a missing key.
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            // Bad Base64 or a class that no longer matches the stored bytes throws, and the catch
            // turns that into null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            LogUtils.e("getObj", e.getMessage());
            return null;
        }
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
