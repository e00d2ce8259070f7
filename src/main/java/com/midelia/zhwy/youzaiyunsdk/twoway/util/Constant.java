package com.midelia.zhwy.youzaiyunsdk.twoway.util;

/**
 * XLink link values: the servers to log in at, the messages the link sends the app, login
 * failure causes, and the media session types and modes. The servers come from the setting
 * zhwy.xlink.host (default this machine).
 */
public class Constant {
    public static final String[] array = {System.getProperty("zhwy.xlink.host", "127.0.0.1")};
    public static final int[] port = {Integer.getInteger("zhwy.xlink.port", 3250)};
    /** 1 TCP, 2 UDP. */
    public static final int[] poto = {1, 2};

    public static final int XCLOUDMSG_LOGINSUCCESS = 1;
    public static final int XCLOUDMSG_LOGINFAIL = 2;
    public static final int XCLOUDMSG_SUBSCRIBESUCCESS = 3;
    public static final int XCLOUDMSG_SUBSCRIBEFAIL = 4;
    public static final int XCLOUDMSG_MANONLINE = 5;
    public static final int XCLOUDMSG_MANOFFLINE = 6;
    public static final int XCLOUDMSG_SESSIONSUCCESS = 7;
    public static final int XCLOUDMSG_SESSIONFAIL = 8;
    public static final int XCLOUDMSG_SESSION_WRITE_START = 9;
    public static final int XCLOUDMSG_SESSION_WRITE_STOP = 10;
    public static final int XCLOUDMSG_TRANSALT = 11;
    public static final int XCLOUDMSG_TRANSALT_BIN = 12;
    public static final int XCLOUDMSG_TRANSALT_COMB = 13;
    public static final int XCLOUDMSG_ALARM = 14;
    public static final int XCLOUDMSG_ALLDEVICE = 15;

    public static final int LOGINSTATUS_CONERR = 1;
    public static final int LOGINSTATUS_DBERR = 2;
    public static final int LOGINSTATUS_PSSWDERR = 3;
    public static final int LOGINSTATUS_UNKNOWERR = 4;

    /** Media session types: audio, low and middle video quality. */
    public static final int AUDIO = 1;
    public static final int HIDEOVIDEO = 2;
    public static final int MIDDLEVIDEO = 3;

    /** Session modes: the app receives, or sends. */
    public static final int _XLOUDRES_OPT_READ = 1;
    public static final int _XLOUDRES_OPT_WRITE = 2;
}
