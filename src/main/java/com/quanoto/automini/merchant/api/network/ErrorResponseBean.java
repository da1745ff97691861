/*
 * Error response body: numeric code, message text, detail and typed payload.
 */
package com.quanoto.automini.merchant.api.network;

public class ErrorResponseBean<T> {

    /** 错误码 */
    public Integer code;

    /** 错误信息 */
    public String message;

    public String detail;

    /** 返回的数据内容 */
    public T data;

}
