/*
 * Holds the recognised text and a list of NLU result maps, and picks a single value from them by
 * key. When several results exist, getKey prefers the one whose domain ranks highest in a fixed
 * order.
 */
package com.midelia.speech.recognizer.domain;

import com.midelia.lib.base.utils.LogUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BaiduRecogNluResult implements Serializable {

    public static final String KEY_INTENT = "intent";
    public static final String KEY_OBJECT = "object";
    public static final String KEY_DOMAIN = "domain";
    public static final String KEY_PARSER = "parser";

    private String rawText;
    private List<Map<String, String>> results;

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public void setResults(List<Map<String, String>> results) {
        this.results = results;
    }

    public String getRawText() {
        return rawText;
    }

    /**
     * Returns "" when there are no results. With exactly one result it returns that map's value
     * directly, which is null if the key is absent.
     */
    public String getKey(String key) {
        if (results == null || results.isEmpty()) {
            return "";
        }
        if (results.size() > 1) {
            try {
                // The outer loop walks the priorities, so position in the list does not matter.
                // For results [{domain=video}, {domain=devices}] the devices entry wins because
                // devices comes first here. If no domain matches, the method falls through to
                // return "".
                String[] domainArrays = new String[]{"devices", "smartCareBed", "scene", "guard", "activity", "shopping", "video", "telephone", "speech"};
                for (int i = 0; i < domainArrays.length; i++) {
                    for (int j = 0; j < results.size(); j++) {
                        Map<String, String> data = results.get(j);
                        String data_domain = data.get(KEY_DOMAIN);
                        if (domainArrays[i].equals(data_domain)) {
                            return data.get(key);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure, such as a null map in the list, is logged and also ends in "".
                LogUtils.e("BaiduRecogNluResult", "e==" + e);
            }
        } else {
            return results.get(0).get(key);
        }
        return "";
    }

    public List<Map<String, String>> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "BaiduRecogNluResult{" +
                "rawText='" + rawText + '\'' +
                ", results=" + results +
                '}';
    }
}
