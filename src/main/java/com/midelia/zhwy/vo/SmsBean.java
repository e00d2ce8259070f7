/*
 * A mutable holder for one SMS template parameter, product, which is read and written only through
 * its getter and setter.
 */
package com.midelia.zhwy.vo;

/**
 * 短信模板参数，以 JSON 放进 SendMsgRo.paramString，如 {"product":"XX信息"}
 */
public class SmsBean {
    private String product;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
