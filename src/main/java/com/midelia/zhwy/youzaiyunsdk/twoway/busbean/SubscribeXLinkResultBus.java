/*
 * A mutable result for one device's subscription: a product uid string, an int product id and two
 * booleans, product_status and subScribeState. Unset, the uid is null, the id 0 and both flags
 * false.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

/**
 * 某设备的订阅结果。
 */
public class SubscribeXLinkResultBus {
    private String product_uid;
    private int product_id;
    private boolean product_status;
    private boolean subScribeState;

    public String getProduct_uid() {
        return product_uid;
    }

    public void setProduct_uid(String product_uid) {
        this.product_uid = product_uid;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public boolean isProduct_status() {
        return product_status;
    }

    public void setProduct_status(boolean product_status) {
        this.product_status = product_status;
    }

    public boolean isSubScribeState() {
        return subScribeState;
    }

    public void setSubScribeState(boolean subScribeState) {
        this.subScribeState = subScribeState;
    }
}
