/*
 * Static lookups for web pages opened from push messages: a fixed action-to-title table, a rule
 * that two actions hide the native title bar, and parsing a title query parameter out of the page
 * URL.
 */
package com.midelia.zhwy.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送消息打开的网页：按 action 给出原生标题栏的标题和类型，按 url 取页面自带的标题
 */
public class ActionHelper {

    /**
     * 网页自己画标题栏，原生标题栏隐藏
     */
    public static final String TYPE_NO_TITLE = "noTitle";

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        TITLES.put("ONE_KEY_HELP", "一键求救");
        TITLES.put("ABNORMAL_REMIND", "异常提醒");
        TITLES.put("CAR_SUCCESS_INTO", "车辆入场");
        TITLES.put("HOUSEHOLD_REGISTRATION", "家庭绑定");
        TITLES.put("ECARE_FALL", "跌倒告警");
        TITLES.put("ECARE_FENCES", "电子围栏告警");
        TITLES.put("ECARE_SOS", "SOS求救");
        TITLES.put("ECARE_POWER", "低电量提醒");
    }

    /**
     * action 对应的标题；未知的 action 为空串
     */
    public static String WebTitle(String action) {
        String title = TITLES.get(action);
        return title == null ? "" : title;
    }

    /**
     * 一键求救与异常提醒的页面自带标题栏，其余页面显示原生标题栏
     */
    public static String WebType(String action) {
        if ("ONE_KEY_HELP".equals(action) || "ABNORMAL_REMIND".equals(action)) {
            return TYPE_NO_TITLE;
        }
        return "";
    }

    /**
     * 页面地址中带的标题(参数 title，可在 # 之后)；没有时返回 null
     */
    public static String getTitleByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // getQueryParameter reads only the query before any fragment, so a title placed after #
        // needs the second pass below.
        String title = Uri.parse(url).getQueryParameter("title");
        if (TextUtils.isEmpty(title) && url.contains("#")) {
            String fragment = url.substring(url.indexOf('#') + 1);
            if (fragment.contains("?")) {
                title = Uri.parse("x:///" + fragment.substring(fragment.indexOf('?'))).getQueryParameter("title");
            }
        }
        return TextUtils.isEmpty(title) ? null : title;
    }
}
