/*
 * Builds the set of headers added to each request, from the ticket, the app's version code and the
 * logged-in user. The JyAPIUtil interceptor calls it once per request, so a new ticket or a login
 * shows up on the next request without any rebuild. Null or empty values are left out instead of
 * being sent blank.
 */
package com.quanoto.automini.merchant.api;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.base.BaseContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个请求都带的请求头：ticket、token（登录后）、merchantCode、userId、platform、appVersion。
 * 接口请求由 JyAPIUtil 的拦截器加上，验证码图片由 ImageLoadedrManager 带上。
 */
public class CommonHeaders {

    public static final String TICKET = "ticket";
    public static final String TOKEN = "token";
    public static final String MERCHANT_CODE = "merchantCode";
    public static final String USER_ID = "userId";
    public static final String PLATFORM = "platform";
    public static final String APP_VERSION = "appVersion";

    private static String sAppVersion;

    public static Map<String, String> getCommonHeaders() {
        Map<String, String> headers = new HashMap<>();
        // platform is the one header that is always added, even when BaseContext is not available
        // yet.
        headers.put(PLATFORM, "android");
        put(headers, TICKET, TicketHelper.getInstance().getTicket());
        BaseContext context = BaseContext.getInstance();
        if (context != null) {
            put(headers, APP_VERSION, getAppVersion(context));
            UserInfo userInfo = context.getUserInfo().getUserInfo();
            // With no user, requests carry only platform, ticket and appVersion.
            if (userInfo != null) {
                put(headers, TOKEN, userInfo.getTokenId());
                put(headers, MERCHANT_CODE, userInfo.getMerchantCode());
                put(headers, USER_ID, userInfo.getId());
            }
        }
        return headers;
    }

    private static void put(Map<String, String> headers, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            headers.put(name, value);
        }
    }

    private static String getAppVersion(BaseContext context) {
        // Read once and then cached; if the lookup fails, "" is cached, which put skips, so the
        // header is left out for the rest of the process without trying again.
        if (sAppVersion == null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // The integer versionCode is sent as decimal text, for example "42".
                sAppVersion = String.valueOf(info.versionCode);
            } catch (Exception e) {
                sAppVersion = "";
            }
        }
        return sAppVersion;
    }
}
