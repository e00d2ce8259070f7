/*
 * An int white_slpha level paired with a type string; the level is 0 and the type null until set,
 * with no range check.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.eventbus;

/**
 * 白光亮度。
 */
public class WhiteSlphaBus {
    private int white_slpha;
    private String type;

    public int getWhite_slpha() {
        return white_slpha;
    }

    public void setWhite_slpha(int white_slpha) {
        this.white_slpha = white_slpha;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
