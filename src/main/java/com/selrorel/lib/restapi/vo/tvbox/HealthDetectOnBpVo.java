/*
 * Holds one blood-pressure reading as three Integer values: systolic, diastolic and pulse. Being
 * boxed, each is null until set, so a partly filled reading is representable, and unboxing an
 * unset one throws NullPointerException. No range check or systolic-above-diastolic rule is
 * applied here.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 血压测量
 */
public class HealthDetectOnBpVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 收缩压
     */
    protected Integer systolicPress;

    /**
     * 舒张压
     */
    protected Integer diastolicPress;

    /**
     * 脉搏
     */
    protected Integer pulse;

    public Integer getSystolicPress() {
        return systolicPress;
    }

    public void setSystolicPress(Integer systolicPress) {
        this.systolicPress = systolicPress;
    }

    public Integer getDiastolicPress() {
        return diastolicPress;
    }

    public void setDiastolicPress(Integer diastolicPress) {
        this.diastolicPress = diastolicPress;
    }

    public Integer getPulse() {
        return pulse;
    }

    public void setPulse(Integer pulse) {
        this.pulse = pulse;
    }
}
