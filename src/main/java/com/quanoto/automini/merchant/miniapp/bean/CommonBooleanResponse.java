package com.quanoto.automini.merchant.miniapp.bean;

/**
 * The sample pairs state true with a success message.
 */
public class CommonBooleanResponse {
    /**
     * state : true
     * message : 接口调用成功
     */

    public boolean state;
    public String message;
}
