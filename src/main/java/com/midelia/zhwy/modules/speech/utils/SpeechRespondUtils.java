/*
 * Picks the reply text for a speech assistant: wake-up greetings, prompts for when recognition
 * fails, and success or failure replies chosen by the operation type and action of a parsed speech
 * result. Each method builds a small array of candidate phrases and passes its length to
 * getRandom, which returns an index into that array, so repeated calls can vary the wording. Types
 * and actions without their own phrases keep a generic default reply. No state is kept between
 * calls.
 */
package com.midelia.zhwy.modules.speech.utils;

import android.support.annotation.IntRange;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;

public class SpeechRespondUtils {
    /**
     * deviceName is concatenated into the second phrase, so a null name shows up there as the text
     * "null".
     */
    public static String getWakeUpRespond(String deviceName) {
        String[] responds = {"来啦来啦，找我什么事呀？", "您的" + deviceName + "突然出现，有什么吩咐呢？", "我在，有什么可以帮到您？", "您好。"};
        return responds[getRandom(responds.length)];
    }

    /**
     * length must be at least 1, as the annotation states, because a zero would make the modulo
     * throw ArithmeticException. Math.random() is below 1, so random lies in
     * 0..Integer.MAX_VALUE-1 and the remainder lies in 0..length-1. For example, 1234567 % 4 is 3,
     * which picks the fourth phrase. Both the raw value and the reduced value are logged at error
     * level.
     */
    private static int getRandom(@IntRange(from = 1,to = Integer.MAX_VALUE) int length){
        int random= (int) (Math.random()*Integer.MAX_VALUE);
        LogUtils.e("SpeechRespondUtils","random=="+random);
        random=random%length;
        LogUtils.e("SpeechRespondUtils","random=="+random);
        return random;
    }
    public static String getSuccesRespone(SpeechParseResultVo speechParseResultVo) {
        String respond = "控制成功";
        String opType = speechParseResultVo.getOpType();
        // opType must be non-null, since a switch on a null String throws NullPointerException.
        // Unknown types, and the video, activity and telephone cases, keep the default reply.
        switch (opType) {
            case "devices":
                respond = getDevicesSuccessRespond(speechParseResultVo.getOpAction());
                break;
            case "shopping":
                respond = "下单成功";
                break;
            case "scene":
                respond = getSceneSuccessRespond();
                break;
            case "video":
                break;
            case "activity":
                break;
            case "telephone":
                break;
            case "guard":
                respond = getGuardSuccessRespond();
                break;
        }
        return respond;
    }

    public static String getFailsRespone(SpeechParseResultVo resultVo) {
        String respond = "控制失败";
        String opType = resultVo.getOpType();
        // Dispatches the same way as getSuccesRespone, except that guard has no failure phrase of
        // its own and keeps the default.
        switch (opType) {
            case "devices":
                respond = getDevicesFailsRespond(resultVo.getOpAction());
                break;
            case "shopping":
                respond = "下单失败";
                break;
            case "scene":
                respond = getSceneFailsRespond();
                break;
            case "video":
                break;
            case "activity":
                break;
            case "telephone":
                break;
            case "guard":
                break;
        }
        return respond;
    }


    private static String getDevicesSuccessRespond(String opAction) {
        String[] responds ;
        // Calling equals on the constant means a null opAction falls through to the one-element
        // default instead of throwing.
        if ("open".equals(opAction)) {
             responds = new String[]{"已经打开啦~还有什么可以帮到您呢？", "已开启。"};
        } else if ("close".equals(opAction)) {
             responds = new String[]{"已经关闭啦~还有什么可以帮到您呢？", "已关闭。"};
        }else{
            responds=new String[]{"控制成功"};
        }
        return responds[getRandom(responds.length)];
    }

    private static String getDevicesFailsRespond(String opAction) {
        String[] responds ;
        // Only open and close have their own phrase sets; any other action, null included, gets
        // the single default phrase.
        if ("open".equals(opAction)) {
             responds = new String[]{"咦咦咦，好像出了点小问题打不开诶……","emmmm网络有点卡，您等下再开开？","设备无法开启，请重试。","开启失败。"};
        } else if ("close".equals(opAction)) {
             responds = new String[]{"咦咦咦，好像出了点小问题打不开诶……","emmmm网络有点卡，您等下再关？","设备无法关闭，请重试。","关闭失败。"};
        }else {
            responds=new String[]{"控制失败"};
        }
        return responds[getRandom(responds.length)];
    }


    private static String getSceneSuccessRespond() {
        String[] responds = {"啦啦啦~场景已执行成功啦~", "场景执行成功。", "执行成功。"};
        return responds[getRandom(responds.length)];
    }

    private static String getSceneFailsRespond() {
        String[] responds = {"有点小问题场景没执行成功呢，抱歉抱歉。", "场景执行失败，请重试。", "执行失败。"};
        return responds[getRandom(responds.length)];
    }

    public static String getRecognizerFailsRespond() {
        String[] responds = {"抱歉没听清楚，您可以再说一遍吗？", "诶，您在说啥呀，可以再说一遍吗？", "失败，请重新输入。"};
        return responds[getRandom(responds.length)];
    }

    public static String getWakeUpMuteRespond() {
        String[] responds = {"hello hello，有~人~在~吗~", "您好？"};
        return responds[getRandom(responds.length)];
    }

    private static String getGuardSuccessRespond() {
        String[] responds = {"芝麻开门~叮！开好啦！请进~", "门已开，请进。"};
        return responds[getRandom(responds.length)];
    }
}
