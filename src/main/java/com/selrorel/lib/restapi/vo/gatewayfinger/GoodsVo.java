/*
 * Serializable bean with an Integer id and two string properties, each reached through a plain
 * getter and setter.
 */
package com.selrorel.lib.restapi.vo.gatewayfinger;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 商品
 */
public class GoodsVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * Boxed Integer, so an unset id reads as null, not 0, and unboxing it then throws.
     */
    protected Integer goodsId;

    /**
     * 商品名
     */
    protected String goodsName;

    /**
     * 主机编码
     */
    protected String oemCode;

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Independent of the oemCode field in GsFamilyIdVo; no value is shared between them.
     */
    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
}
