/*
 * Serializable read-only view of a payment credential: nine protected string fields with getters
 * and no setters. Values are filled by subclasses, same-package code, reflection or
 * deserialization; the parkinglot Charge extends this class without adding fields.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 支付凭证(obtainPaymentCredentials): 支付宝的订单串, 或微信调起支付的参数; 字段名同支付测试服务的应答
 */
public class Charge extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 支付凭证id
     */
    protected String id;

    /**
     * 支付方式: ALI_PAY / WX_PAY
     */
    protected String channel;

    /**
     * 支付宝订单信息
     */
    protected String aliAppData;

    /**
     * These six plain strings have no doc comment; each is returned exactly as stored.
     */
    protected String appId;

    protected String partnerid;

    protected String prepayid;

    protected String nonceStr;

    /**
     * Kept as a String, not a numeric type, so no parsing or time zone handling happens here.
     */
    protected String timeStamp;

    protected String paySign;

    /**
     * Getters only: after construction a value can change only through protected or package
     * access.
     */
    public String getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }

    public String getAliAppData() {
        return aliAppData;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
