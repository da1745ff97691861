/*
 * Turns the error code of a failed response into an app-wide reaction: re-fetch the ticket, show a
 * login dialog, or start the APK update check. It returns true only for the invalid-token and
 * force-update codes.
 */
package com.quanoto.automini.merchant.api.network;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quanoto.automini.merchant.api.TicketHelper;
import com.quanoto.automini.merchant.base.BaseContext;

/**
 * 根据ErrorResponseBean中的code进行常规处理
 */

class CommonCodeHelper {

    static <T> boolean processCode(@Nullable Context context, @NonNull ErrorResponseBean<T> errorResponseBean) {
        boolean isHandled = true;
        // code is an Integer that is unboxed for this switch, so a null code throws
        // NullPointerException; unknown codes reach default and return false.
        switch (errorResponseBean.code) {
            // 以下返回码需要重新获取ticket
            case ResponseCode.TICKET_UNAVALIBLE3:
            case ResponseCode.TICKET_UNAVALIBLE2:
            case ResponseCode.TICKET_UNAVALIBLE:
                TicketHelper.getInstance().getFromNet();
                isHandled = false;
                break;

            // 需要登录
            case ResponseCode.NO_LOGIN:
                BaseContext.getInstance().forceLoginPage();
                isHandled = false;
                break;
            // token 失效
            case ResponseCode.ACCESS_TOKEN_INVALID:
                String message = errorResponseBean.message;
                BaseContext.getInstance().forceLogin(message);
                break;

            // 更新APK
            case ResponseCode.UPDATE_FORCE:
                BaseContext.getInstance().forceUpdate(errorResponseBean.data);
                break;

            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }
}
