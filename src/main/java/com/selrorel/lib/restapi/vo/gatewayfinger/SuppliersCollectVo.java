/*
 * Holds a small record that ties a supplierId to a userId and custGlobalId, with an add time,
 * code, record id and attention flag. Each value is a nullable field read and written through
 * plain accessors with no checks.
 */
package com.selrorel.lib.restapi.vo.gatewayfinger;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class SuppliersCollectVo extends BaseValue{
    private static final long serialVersionUID = -1L;

    protected Integer supplierId;
    protected Integer addTime;
    protected String custGlobalId;
    protected String oemCode;
    protected Integer userId;
    protected Integer recId;
    /**
     * isAttention is an Integer flag, so it can be null, 0 or any other value. Callers must handle
     * null before unboxing it.
     */
    protected Integer isAttention;

    public Integer getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(Integer isAttention) {
        this.isAttention = isAttention;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getAddTime() {
        return addTime;
    }

    public void setAddTime(Integer addTime) {
        this.addTime = addTime;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getRecId() {
        return recId;
    }

    public void setRecId(Integer recId) {
        this.recId = recId;
    }
}
