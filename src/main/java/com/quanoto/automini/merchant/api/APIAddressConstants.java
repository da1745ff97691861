/*
 * Decides which server address requests go to and rewrites outgoing URLs to match it. getBaseUrl
 * picks the first non-empty source each time it is called, so a change takes effect on the next
 * request. The JyAPIUtil interceptor passes every request URL through mapUrl, which sends both
 * Retrofit's fixed base and the fixed hosts written in code to that address. setBaseUrl, which
 * showChangeDialog calls at runtime, stores the new address and then replaces the ticket, because
 * the ticket belongs to the previous server.
 */
package com.quanoto.automini.merchant.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;

import com.quanoto.automini.merchant.base.BaseContext;

import okhttp3.HttpUrl;

/**
 * 接口地址设置。基础地址依次取自：setBaseUrl 设置的值、系统属性 merchant.api.baseUrl、
 * SharedPreferences（api_address / api_base_url）、默认值。
 * 代码里写死的主机（城市接口、图形验证码图片）通过 mapUrl 指向同一个基础地址。
 */
public class APIAddressConstants {

    /** 默认地址：本机上的替代后端（README 中的启动命令使用 8080 端口） */
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/automini-merchapi/v1/";

    /** 系统属性名，运行或测试时可用 -Dmerchant.api.baseUrl=... 指定 */
    public static final String PROPERTY_BASE_URL = "merchant.api.baseUrl";

    /** Retrofit 创建时使用的占位地址，请求发出前由 JyAPIUtil 的拦截器换成当前设置的地址 */
    static final String RETROFIT_BASE_URL = "http://merchant-api.invalid/automini-merchapi/v1/";

    private static final String PREF_NAME = "api_address";
    private static final String PREF_KEY_BASE_URL = "api_base_url";

    /** 代码里写死的接口前缀，统一换成当前基础地址 */
    private static final String[] FIXED_API_PREFIXES = {
            RETROFIT_BASE_URL,
            "https://api.shop.example/merchapi/v1/",
            "https://wxapi.merchant.example/automini-merchapi/v1/",
            "https://api.example/automini-merchapi/v1/"
    };

    /** 城市接口的主机，换成当前基础地址的主机（路径不变） */
    private static final String CITY_HOST = "https://city-api.example/";

    /**
     * Volatile, because the dialog sets it on the main thread while the OkHttp interceptor reads
     * it on a worker thread; null means nothing has been set in this process.
     */
    private static volatile String sBaseUrl;

    public static String getBaseUrl() {
        if (!TextUtils.isEmpty(sBaseUrl)) {
            return sBaseUrl;
        }
        String url = System.getProperty(PROPERTY_BASE_URL);
        if (!TextUtils.isEmpty(url)) {
            // The system property is trimmed and given a trailing slash each time it is read; the
            // saved preference is returned as is, because in this class only setBaseUrl writes it,
            // and it is already normalised there.
            return withSlash(url);
        }
        // When BaseContext.getInstance() returns null, this step is skipped and the default is
        // used.
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            url = preferences.getString(PREF_KEY_BASE_URL, null);
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return DEFAULT_BASE_URL;
    }

    /**
     * 设置基础地址（null 或空串恢复默认），同时保存到 SharedPreferences；ticket 属于原来的服务器，重新获取。
     */
    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = TextUtils.isEmpty(baseUrl) ? null : withSlash(baseUrl);
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            if (sBaseUrl == null) {
                // Removing the key instead of saving an empty string lets getBaseUrl fall through
                // to the system property or the default.
                preferences.edit().remove(PREF_KEY_BASE_URL).apply();
            } else {
                preferences.edit().putString(PREF_KEY_BASE_URL, sBaseUrl).apply();
            }
        }
        // The old ticket is dropped first so that requests sent in the meantime carry none; the
        // new request goes through mapUrl and reaches the new server, because sBaseUrl is already
        // set.
        TicketHelper.getInstance().reset();
        TicketHelper.getInstance().getFromNet();
    }

    /**
     * 把代码里写死的接口地址（验证码图片、城市接口）换成当前设置的地址，其他地址原样返回。
     */
    public static String mapUrl(String url) {
        if (url == null) {
            return null;
        }
        // Prefixes are tried in array order and the first match wins; the rest of the path is
        // appended to the base, so RETROFIT_BASE_URL + "x/y" becomes getBaseUrl() + "x/y".
        for (String prefix : FIXED_API_PREFIXES) {
            if (url.startsWith(prefix)) {
                return getBaseUrl() + url.substring(prefix.length());
            }
        }
        if (url.startsWith(CITY_HOST)) {
            HttpUrl base = HttpUrl.get(getBaseUrl());
            return base.scheme() + "://" + base.host() + ":" + base.port() + "/" + url.substring(CITY_HOST.length());
        }
        return url;
    }

    /**
     * 切换接口地址
     */
    public static void showChangeDialog(Context context) {
        if (context == null) {
            return;
        }
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        // The field is pre-filled with the address currently in effect, from whichever source
        // getBaseUrl resolved.
        editText.setText(getBaseUrl());
        new AlertDialog.Builder(context)
                .setTitle("接口地址")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = editText.getText().toString().trim();
                        // HttpUrl.parse returns null for text that is not an http or https URL, so
                        // invalid input leaves the address unchanged and no ticket is requested.
                        if (HttpUrl.parse(url) != null) {
                            setBaseUrl(url);
                        }
                    }
                })
                .setNeutralButton("默认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears both the in-memory value and the saved one, so the address falls
                        // back to the system property or the default.
                        setBaseUrl(null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Trims and adds a slash only if one is missing, because mapUrl appends paths directly after
     * the base.
     */
    private static String withSlash(String url) {
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    private static SharedPreferences getPreferences() {
        // Preferences are private to the app and come from the application context returned by
        // BaseContext.getInstance().
        BaseContext context = BaseContext.getInstance();
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
