/*
 * Carries an error code and decides how a failed request is shown to the user. handleGlobalError
 * logs every call and handles code "400" itself with a fixed toast, returning true. For any other
 * code it leaves handling to the caller and shows errorInfo only when showToast is set.
 */
package com.midelia.base.http;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

/**
 * 针对http协议无法连接到服务器的情况
 */
public class Error {
    /** 程序发生异常错误码 */
    public static final String ERROR_400 = "400";

    /**
     * 构建对象
     * @param errorCode
     */
    public Error(String errorCode){
        this.errorCode = errorCode;
    }
    private String errorCode;

    /**
     * 获取错误码
     * @return
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @param showToast 是否显示错误提示
     * @param errorInfo 需要处理的错误提示
     * @return 错误是否已经有全局处理
     */
    public boolean handleGlobalError(boolean showToast, String errorInfo){
        LogUtils.e("get error: " + getErrorCode() + ", " + errorInfo);
        // showToast is ignored for "400", so the fixed message always appears.
        if(Error.ERROR_400.equals(getErrorCode())) {
            failedToast("哎呀，服务器异常");
            return true;
        }
        if(showToast) failedToast(errorInfo);
        return false;
    }


    /**
     * 错误的提示操作，可覆盖
     * @param error
     */
    protected void failedToast(String error) {
        ToastUtil.show(error);
    }
}
