package com.dalderio.baselibrary.eventBusUtil;

/**
 * An event sent over the event bus: a code saying what happened and optional data.
 */
public class WZPEvent<T> {

    private int code;
    private T data;

    public WZPEvent(int code) {
        this.code = code;
    }

    public WZPEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
