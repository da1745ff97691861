/*
 * Integer codes compared against ErrorResponseBean.code; CommonCodeHelper reacts to the ticket,
 * login, token and update codes and treats all three ticket codes the same.
 */
package com.quanoto.automini.merchant.api.network;

public class ResponseCode {

    /**
     * 请求成功
     */
    public static final int SUCCESS = 200;

    /**
     * 服务器内部错误，请查看detail获取更详细信息
     */
    public static final int BAD_REQUEST = 400;

    /** token 失效 */
    public static final int ACCESS_TOKEN_INVALID = 400001045;

    /** 请重新获取ticket */
    public static final int TICKET_UNAVALIBLE = 400000023;

    /** 请重新获取ticket */
    public static final int TICKET_UNAVALIBLE2 = 400000024;

    /** 请重新获取ticket */
    public static final int TICKET_UNAVALIBLE3 = 400000002;

    /** 需要登录 */
    public static final int NO_LOGIN = 400001012;

    /** 更新APK  */
    public static final int UPDATE_FORCE = 400009000;
}
