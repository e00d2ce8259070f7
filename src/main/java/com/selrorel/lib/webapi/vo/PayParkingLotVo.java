/*
 * Holds payment order data (amount, currency, channel, order numbers, timing and several codes) as
 * plain strings, with one setter and one getter per field. There is no constructor logic,
 * validation or conversion. Every field starts as null and keeps whatever string it is given, so
 * the code that fills or reads the object must handle the formatting of amounts, times and
 * comma-joined ids.
 */
package com.selrorel.lib.webapi.vo;

public class PayParkingLotVo {
    private String goodsDescribe ;//商品或支付订单简要描述

    private String goodsTitle ;//商品或支付单简称

    private String feeType ;//支付币种

    /**
     * Kept as text, so a value like "12.50" is stored and returned exactly as written, with no
     * rounding or currency check.
     */
    private String amount ;//支付总金额

    private String productId ;//商品编号 (选填)
    private String orderNo ;//开发者系统的订单号 (选填)

    private String channel ;// 支付的方式

    private String businessId;
    private String custGlobalId;
    private String oemCode;
    private String parkinglotCode;

    private String orderInfo ;//支付订单信息 (选 填)

    /**
     * No time format is enforced; the string is stored as given.
     */
    private String payTime ;//支付时间
    private String payType ;//支付方式
    private String tradeType; // 交易终端类型 (选 填)

    private String requestKey; //消息id值 (选 填)

    /**
     * The comma-joined list stays a single string; nothing here splits it or checks the ids.
     */
    private String orderId ;//支付订单号(多个以逗号分隔) (选 填)
    /**
     * Like orderId, this is one unparsed string.
     */
    private String orderIdInfo;   //订单的详细信息(json串)以,分隔
    private String trxType; //交易类型 (选)


    /**
     * Setters accept null and empty strings without checks and return nothing, so they cannot be
     * chained.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setParkinglotCode(String parkinglotCode) {
        this.parkinglotCode = parkinglotCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderIdInfo(String orderIdInfo) {
        this.orderIdInfo = orderIdInfo;
    }

    public void setTrxType(String trxType) {
        this.trxType = trxType;
    }

    /**
     * Getters return the stored string directly, or null for any field that was never set.
     */
    public String getChannel() {
        return channel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getProductId() {
        return productId;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getParkinglotCode() {
        return parkinglotCode;
    }

    public String getOemCode() {
        return oemCode;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderIdInfo() {
        return orderIdInfo;
    }

    public String getTrxType() {
        return trxType;
    }
}
