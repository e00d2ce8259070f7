/*
 * Carries one parsed utterance: the raw text plus an operation type, an action and an entity name
 * that may hold a JSON object.
 */
package com.midelia.speech.recognizer.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别结果解析实体
 */

public class SpeechParseResultVo implements Serializable {

    private String rawText;//原始说的话
    private String opType;//操作类型
    private String opAction;//操作行为
    private String name;//实体名称

    public SpeechParseResultVo(String rawText, String opType, String opAction, String name) {
        this.rawText = rawText;
        this.opType = opType;
        this.opAction = opAction;
        this.name = name;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getOpAction() {
        return opAction;
    }

    public void setOpAction(String opAction) {
        this.opAction = opAction;
    }

    /**
     * 把实体名称按 JSON 解析，取出指定键的值
     */
    public String getName(String key) {
        try {
            // For example, name {"device":"lamp"} gives "lamp" for key device and null for a
            // missing key, since opt returns null. The stored value must be a string for the cast
            // to succeed.
            JSONObject jsonObject = new JSONObject(name);
            return (String) jsonObject.opt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when name is not valid JSON, such as the empty string or plain text. The
        // name is then returned whatever the key.
        return name;
    }

    public String getRawText() {
        return rawText;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SpeechParseResultVo{" +
                "rawText='" + rawText + '\'' +
                ", opType='" + opType + '\'' +
                ", opAction='" + opAction + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
