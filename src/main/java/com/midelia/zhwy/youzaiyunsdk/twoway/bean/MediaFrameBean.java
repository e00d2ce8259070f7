package com.midelia.zhwy.youzaiyunsdk.twoway.bean;

/**
 * One media frame waiting in XLinkHelper's queue: stream type (1 key frame, 2 other), its delay
 * in ms, and the data.
 */
public class MediaFrameBean {
    private int type;
    private int time;
    private byte[] pBuf;
    private int nBuflen;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public byte[] getpBuf() {
        return pBuf;
    }

    public void setpBuf(byte[] pBuf) {
        this.pBuf = pBuf;
    }

    public int getnBuflen() {
        return nBuflen;
    }

    public void setnBuflen(int nBuflen) {
        this.nBuflen = nBuflen;
    }
}
