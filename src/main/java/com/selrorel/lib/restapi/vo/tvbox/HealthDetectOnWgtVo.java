/*
 * Holds one weight reading as a nullable Double together with a String detectResult code; the code
 * assigns no meaning to detectResult beyond storing it, and no unit for weight.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 体重测量
 */
public class HealthDetectOnWgtVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 体重
     */
    protected Double weight;

    /**
     * "2" 偏高
     */
    protected String detectResult;

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public String getDetectResult() {
        return detectResult;
    }

    public void setDetectResult(String detectResult) {
        this.detectResult = detectResult;
    }
}
