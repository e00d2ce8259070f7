/*
 * Generic payload carrier; data stays null until setData is called.
 */
package com.selrorel.lib.core.event;

/**
 * 总线事件的基类，携带一份数据
 */
public class LoveEvent<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
