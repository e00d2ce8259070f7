/*
 * An int warm_slpha level paired with a type string; the level is 0 and the type null until set,
 * with no range check.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.eventbus;

/**
 * 暖光亮度。
 */
public class WarmSlphaBus {
    private int warm_slpha;
    private String type;

    public int getWarm_slpha() {
        return warm_slpha;
    }

    public void setWarm_slpha(int warm_slpha) {
        this.warm_slpha = warm_slpha;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
