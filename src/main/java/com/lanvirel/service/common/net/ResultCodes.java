/*
 * Names the result codes the client handles and maps each known code to a message. Cloud codes and
 * client-side failures share one int space: cloud errors are zero or negative here, client-side
 * ones 1010 and above.
 */
package com.lanvirel.service.common.net;

import android.util.SparseArray;

/** The result codes the client knows, with their messages; JsonResponse maps the others to 1010. */
public class ResultCodes {
    public static final int OK = 0;
    public static final int SHARE_ALREADY = -11;
    public static final int SHARE_WAITING = -12;
    public static final int UNKNOWN = 1010;
    public static final int READ_FAILED = 1012;
    public static final int NETWORK = 1013;
    public static final int NO_CLOUD = 1014;
    public static final int NOT_SIGNED_IN = 1015;

    /**
     * SparseArray keys ints without boxing; it is filled once in the static block and only read
     * afterwards.
     */
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(OK, "ok");
        // These cloud codes have messages but no constants, so isKnownCode is true for them.
        MESSAGES.put(-1, "invalid params");
        MESSAGES.put(-2, "no permission");
        MESSAGES.put(-6, "device not found");
        MESSAGES.put(SHARE_ALREADY, "already shared");
        MESSAGES.put(SHARE_WAITING, "share waiting for response");
        MESSAGES.put(UNKNOWN, "unknown error");
        MESSAGES.put(READ_FAILED, "response read failed");
        MESSAGES.put(NETWORK, "network error");
        MESSAGES.put(NO_CLOUD, "no cloud address set");
        MESSAGES.put(NOT_SIGNED_IN, "not signed in");
    }

    /**
     * indexOfKey gives a negative index for an absent key, so only the codes put in the static
     * block count as known.
     */
    public static boolean isKnownCode(int code) {
        return MESSAGES.indexOfKey(code) >= 0;
    }

    /**
     * Codes without an entry still get a message, e.g. messageOf(-5) returns "unknown error -5".
     */
    public static String messageOf(int code) {
        String message = MESSAGES.get(code);
        return message != null ? message : "unknown error " + code;
    }
}
