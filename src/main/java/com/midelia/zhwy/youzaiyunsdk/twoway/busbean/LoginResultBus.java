/*
 * A single flag holder; success is false until setSuccess(true) is called.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

/**
 * XLink 登录结果。
 */
public class LoginResultBus {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
