// Stand-in for the Yuntongxun ECSDK's ECError, which no registry serves: an SDK result code (200 is
// success).
package com.yuntongxun.ecsdk;

public class ECError {

    public int errorCode;
    public String errorMsg;

    public ECError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
