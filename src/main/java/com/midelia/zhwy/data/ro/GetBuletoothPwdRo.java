package com.midelia.zhwy.data.ro;

/**
 * Request of the BLE door passwords of a customer (PropertyApi.listBuletoothPassword).
 */
public class GetBuletoothPwdRo {
    private String custGlobalId;

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }
}
