/*
 * Holds one body-temperature reading as a nullable Double; the code fixes no unit or range and
 * only stores and returns the value.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 体温测量
 */
public class HealthDetectOnBtVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 体温
     */
    protected Double temperature;

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }
}
