/*
 * Holds one body-composition reading: fat, water and muscle as Doubles plus a visceral fat level
 * as an Integer, all nullable. The code sets no scale for the Doubles, so whether 20 means twenty
 * percent or 0.20 is up to the sender.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 体脂测量
 */
public class HealthDetectOnFatVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 体脂率
     */
    protected Double fatPercent;

    /**
     * 水分率
     */
    protected Double waterPercent;

    /**
     * 肌肉量
     */
    protected Double musclePercent;

    /**
     * 内脏脂肪等级
     */
    protected Integer viscusFatLevel;

    public Double getFatPercent() {
        return fatPercent;
    }

    public void setFatPercent(Double fatPercent) {
        this.fatPercent = fatPercent;
    }

    public Double getWaterPercent() {
        return waterPercent;
    }

    public void setWaterPercent(Double waterPercent) {
        this.waterPercent = waterPercent;
    }

    public Double getMusclePercent() {
        return musclePercent;
    }

    public void setMusclePercent(Double musclePercent) {
        this.musclePercent = musclePercent;
    }

    /**
     * A whole-number level, unlike the three Double values above it.
     */
    public Integer getViscusFatLevel() {
        return viscusFatLevel;
    }

    public void setViscusFatLevel(Integer viscusFatLevel) {
        this.viscusFatLevel = viscusFatLevel;
    }
}
