package com.midelia.speech.recognizer.domain;

import com.midelia.lib.base.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 识别引擎 asr.partial / asr.finish 的 JSON 参数。final_result 的 origin_result 带离线语法的
 * 语义解析 {"raw_text":..,"results":[{"domain":..,"intent":..,"object":{..}}]}，解析为
 * BaiduRecogNluResult，其中每个值都以字符串保存（object 为它的 JSON 文本）。
 */
public class BaiduRecogResult implements Serializable {

    private static final String TYPE_PARTIAL_RESULT = "partial_result";
    private static final String TYPE_FINAL_RESULT = "final_result";
    private static final String TYPE_NLU_RESULT = "nlu_result";

    private String origalJson;
    private String[] resultsRecognition;
    private String resultType = "";
    private int error = -1;
    private int subError = -1;
    private String desc;
    private BaiduRecogNluResult baiduRecogNluResult;

    public static BaiduRecogResult parseJson(String jsonStr) {
        BaiduRecogResult result = new BaiduRecogResult();
        result.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.error = json.optInt("error", 0);
            result.subError = json.optInt("sub_error", 0);
            result.desc = json.optString("desc");
            result.resultType = json.optString("result_type");
            JSONArray recognition = json.optJSONArray("results_recognition");
            if (recognition != null) {
                result.resultsRecognition = new String[recognition.length()];
                for (int i = 0; i < recognition.length(); i++) {
                    result.resultsRecognition[i] = recognition.getString(i);
                }
            }
            JSONObject origin = json.optJSONObject("origin_result");
            if (origin != null && origin.has("results")) {
                result.baiduRecogNluResult = parseNlu(origin);
            }
        } catch (JSONException e) {
            LogUtils.e("BaiduRecogResult", "e==" + e);
        }
        return result;
    }

    private static BaiduRecogNluResult parseNlu(JSONObject origin) throws JSONException {
        BaiduRecogNluResult nlu = new BaiduRecogNluResult();
        nlu.setRawText(origin.optString("raw_text"));
        List<Map<String, String>> results = new ArrayList<>();
        JSONArray array = origin.getJSONArray("results");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = item.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, String.valueOf(item.get(key)));
            }
            results.add(map);
        }
        nlu.setResults(results);
        return nlu;
    }

    public boolean hasError() {
        return error != 0;
    }

    public boolean isFinalResult() {
        return TYPE_FINAL_RESULT.equals(resultType);
    }

    public boolean isPartialResult() {
        return TYPE_PARTIAL_RESULT.equals(resultType);
    }

    public boolean isNluResult() {
        return TYPE_NLU_RESULT.equals(resultType);
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    public String getDesc() {
        return desc;
    }

    public BaiduRecogNluResult getBaiduRecogNluResult() {
        return baiduRecogNluResult;
    }

    @Override
    public String toString() {
        return origalJson;
    }
}
