/*
 * Holds an int event code and an optional payload, both set only through the constructors; the
 * one-argument constructor leaves the payload null.
 */
package com.quanoto.android.common.evnetbus;

/**
 * 事件总线上传递的消息：事件码加可选的数据
 */
public class EventBusCenter<T> {
    private int evenCode;
    private T data;

    public EventBusCenter(int evenCode) {
        this.evenCode = evenCode;
    }

    public EventBusCenter(int evenCode, T data) {
        this.evenCode = evenCode;
        this.data = data;
    }

    public int getEvenCode() {
        return evenCode;
    }

    public T getData() {
        return data;
    }
}
