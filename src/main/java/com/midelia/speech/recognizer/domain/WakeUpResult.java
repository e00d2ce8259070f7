package com.midelia.speech.recognizer.domain;

import com.midelia.lib.base.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 唤醒引擎 wp.data / wp.error 的 JSON 参数，如 {"errorCode":0,"errorDesc":"wakup success","word":"小美小美"}
 */
public class WakeUpResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String origalJson;
    private String word;
    private String errorDesc;
    private int errorCode = -1;

    public static WakeUpResult parseJson(String name, String jsonStr) {
        WakeUpResult result = new WakeUpResult();
        result.name = name;
        result.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.errorCode = json.optInt("errorCode", -1);
            result.errorDesc = json.optString("errorDesc");
            result.word = json.optString("word");
        } catch (JSONException e) {
            LogUtils.e("WakeUpResult", "e==" + e);
        }
        return result;
    }

    public boolean hasError() {
        return errorCode != 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getWord() {
        return word;
    }

    @Override
    public String toString() {
        return "WakeUpResult{name='" + name + "', json=" + origalJson + '}';
    }
}
