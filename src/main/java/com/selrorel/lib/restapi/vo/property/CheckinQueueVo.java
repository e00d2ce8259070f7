/*
 * Holds one check-in queue snapshot as three nullable Integer values with plain getters and
 * setters; nothing here computes number from seq and nowSeq, so whoever fills the object must keep
 * the three consistent.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 入住办理的排队
 */
public class CheckinQueueVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 我的排号
     */
    protected Integer seq;

    /**
     * 当前办理号
     */
    protected Integer nowSeq;

    /**
     * 前面还有几人
     */
    protected Integer number;

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Integer getNowSeq() {
        return nowSeq;
    }

    public void setNowSeq(Integer nowSeq) {
        this.nowSeq = nowSeq;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
