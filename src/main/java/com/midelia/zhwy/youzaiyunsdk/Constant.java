package com.midelia.zhwy.youzaiyunsdk;

/**
 * XLink media values XLinkHelper passes to the link: the G.711 law it decodes (A-law), the audio
 * session type and the session's write mode.
 */
public class Constant {
    /** CDK's G.711 type for A-law. */
    public static final int alaw = 0;
    /** Session type of the audio stream. */
    public static final int AUDIO = 1;
    /** Session mode: the app sends on it. */
    public static final int _XLOUDRES_OPT_WRITE = 2;
}
