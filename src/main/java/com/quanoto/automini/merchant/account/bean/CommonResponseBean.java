/*
 * Generic response envelope with a code, a message and a data payload whose type T is chosen by
 * the caller.
 */
package com.quanoto.automini.merchant.account.bean;

/**
 * 带data的通用返回
 */
public class CommonResponseBean<T> {
    public String code;
    public String message;
    public T data;
}
