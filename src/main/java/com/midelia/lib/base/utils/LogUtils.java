/*
 * Debug-only logging to the platform Log. It prefixes each message with the caller's class,
 * method, file and line, pretty-prints JSON strings, and splits long output into chunks. Every
 * public method returns at once when the debug flag is false. The single-argument methods use a
 * global tag read from the app_label string resource, which setGlobalTag can replace.
 */
package com.midelia.lib.base.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.midelia.lib.base.R;

import java.net.UnknownHostException;

/***
 * 日志工具类
 */

public class LogUtils {

    /**
     * Read once when the class loads, so the flag fixed at that moment holds for the whole
     * process; a later init with another flag does not change it.
     */
    private static final boolean isDebug = ApplicationUtils.isDebug();

    private static final int MAX_LINE_LENGTH = 3000;
    /**
     * Also resolved at class load through getApplication. If no Application can be found then, the
     * static initialiser fails with a NullPointerException.
     */
    private static String globalTag = ApplicationUtils.getString(R.string.app_label);

    public static void setGlobalTag(String globalTag) {
        LogUtils.globalTag = globalTag;
    }

    public static String getGlobalTag() {
        return globalTag;
    }

    public static void v(Object message) {
        printlnCaller(Log.VERBOSE, globalTag, message);
    }

    public static void d(Object message) {
        printlnCaller(Log.DEBUG, globalTag, message);
    }

    public static void i(Object message) {
        printlnCaller(Log.INFO, globalTag, message);
    }

    public static void w(Object message) {
        printlnCaller(Log.WARN, globalTag, message);
    }

    public static void e(Object message) {
        printlnCaller(Log.ERROR, globalTag, message);
    }

    public static void v(String tag, Object message) {
        printlnCaller(Log.VERBOSE, tag, message);
    }

    public static void d(String tag, Object message) {
        printlnCaller(Log.DEBUG, tag, message);
    }

    public static void i(String tag, Object message) {
        printlnCaller(Log.INFO, tag, message);
    }

    public static void w(String tag, Object message) {
        printlnCaller(Log.WARN, tag, message);
    }

    public static void e(String tag, Object message) {
        printlnCaller(Log.ERROR, tag, message);
    }

    /**
     * Hands the throwable straight to Log.e. The full stack trace is printed with no caller prefix
     * and without the UnknownHostException shortening that format applies.
     */
    public static void e(String tag, Throwable throwable) {
        if (!isDebug) return;
        Log.e(tag, "", throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (!isDebug) return;
        Log.e(tag, message + "", throwable);
    }

    private static void printlnCaller(int level, String tag, Object msg) {
        if (!isDebug) return;
        // Index 2 skips printlnCaller itself and the one public wrapper that called it, landing on
        // the user's frame. Routing through any extra layer would report that layer instead.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
        String className = stackTraceElement.getClassName();
        String callerSimpleClassName = className.substring(className.lastIndexOf(".") + 1);
        // For class a.b.MainActivity this yields e.g. MainActivity.onCreate(MainActivity.java:42).
        // Nested classes keep their $ suffix.
        String method = callerSimpleClassName + "." + stackTraceElement.getMethodName()
                + "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
        console(level, tag, method + "\n\t" + format(msg));
    }

    /**
     * Unlike the v, d, i, w and e methods, these add no caller prefix.
     */
    public static void println(int level, @NonNull Object msg) {
        if (!isDebug) return;
        console(level, globalTag, format(msg));
    }

    public static void println(int level, @NonNull String tag, @NonNull Object msg) {
        if (!isDebug) return;
        console(level, tag, format(msg));
    }

    /**
     * Messages over 3000 chars go out in slices. A 7000-char message prints [0,3000), [3000,6000)
     * and [6000,7000), each slice after the first prefixed by a tab and arrow marker. The loop
     * stops once end stops moving past pos.
     */
    private static void console(int level, @NonNull String TAG, @NonNull String msg) {
        if (msg.length() <= MAX_LINE_LENGTH) {
            Log.println(level, TAG, msg);
        } else {
            int pos = 0;
            int end = MAX_LINE_LENGTH;
            while (end > pos) {
                Log.println(level, TAG, (pos == 0 ? "" : "\t↑↑↑↑\n") + msg.substring(pos, end));
                pos = end;
                end = Math.min(msg.length(), end + MAX_LINE_LENGTH);
            }
        }
    }

    /**
     * null becomes "[NULL]". For a throwable, if any exception in its cause chain is an
     * UnknownHostException, only that exception's toString is returned; otherwise the full stack
     * trace is returned. A non-empty string wrapped in {} or [] is parsed and pretty-printed, and
     * one that fails to parse, such as "{a}", falls back to the raw text. Every other value goes
     * through String.valueOf, so JsonElement objects are not reformatted.
     */
    private static String format(Object msg) {
        String text;
        if (msg == null) {
            text = "[NULL]";
        } else if (msg instanceof Throwable) {
            Throwable throwable = (Throwable) msg;
            Throwable temp = throwable;
            while (temp != null) {
                if (temp instanceof UnknownHostException) {
                    return temp.toString();
                }
                temp = temp.getCause();
            }
            text = Log.getStackTraceString(throwable);
        } else if (!(msg instanceof String)
                || TextUtils.isEmpty((String) msg)
                || !((((String) msg).startsWith("{") && ((String) msg).endsWith("}"))
                || (((String) msg).startsWith("[") && ((String) msg).endsWith("]")))) {
            text = String.valueOf(msg);
        } else {
            try {
                JsonElement jsonElement = JsonUtils.fromJson((String) msg, JsonElement.class);
                text = JsonUtils.toJsonPrettyPrinting(jsonElement);
            } catch (Exception e) {
                text = String.valueOf(msg);
            }
        }
        return text;
    }
}
