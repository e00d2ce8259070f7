/*
 * Holds one track point as two coordinate strings. Nothing is parsed, so a value like 116.40 stays
 * text until a caller converts it.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 一个轨迹点
 */
public class PositionVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * 经度
     */
    protected String longitude;

    /**
     * 纬度
     */
    protected String dimension;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }
}
