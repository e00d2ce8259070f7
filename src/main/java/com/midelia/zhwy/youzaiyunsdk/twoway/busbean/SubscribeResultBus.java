/*
 * Two strings, result and subScribeState, each with a getter and setter. A success flag kept as
 * text must be compared as "true" or "false" rather than read as a boolean; unset fields are null.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

/**
 * 订阅结果：设备 uid 与成功与否（"true"/"false"）。
 */
public class SubscribeResultBus {
    private String result;
    private String subScribeState;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSubScribeState() {
        return subScribeState;
    }

    public void setSubScribeState(String subScribeState) {
        this.subScribeState = subScribeState;
    }
}
