/*
 * Builds, once when the class loads, an insertion-ordered map from module name to the swagger JSON
 * address that is fetched for that module. If the system property is set, its entries alone fill
 * the map. If it is not set, the fixed default list fills it.
 */
package com.selrorel.lib.restapi.swagger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 代码生成用: 模块名 -> 该模块服务的 swagger json 地址。模块名决定生成的 &lt;模块&gt;Api.java 和 vo/&lt;模块&gt; 目录;
 * 地址为各服务的默认主机(同 EmptyApiService)加上 swagger 文档的默认路径 v2/api-docs。
 * 设置 zhwy.swagger.mapping (如 "Parkinglot=http://127.0.0.1:8765/v2/api-docs", 多项以逗号分隔) 时只用它的各项。
 */
public class ApiConstant {

    public static final String KEY_MAPPING = "zhwy.swagger.mapping";

    public static final Map<String, String> API_MAPPING = new LinkedHashMap<>();

    static {
        String mapping = System.getProperty(KEY_MAPPING);
        if (mapping != null) {
            for (String entry : mapping.split(",")) {
                // The entry splits at its first '=', so the address may itself contain '='. Key
                // and value are trimmed: " A = x " gives key A and value x. A key that repeats
                // keeps its first position in the map but takes the later address.
                int eq = entry.indexOf('=');
                API_MAPPING.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
            }
        } else {
            API_MAPPING.put("BasicCommon", "https://basic.prod.vendor.example/v2/api-docs");
            API_MAPPING.put("Property", "https://property.prod.vendor.example/v2/api-docs");
            API_MAPPING.put("Work", "https://property.prod.vendor.example/v2/api-docs");
            API_MAPPING.put("Oldpeople", "https://api.oldpeople.prod.vendor.example/v2/api-docs");
            API_MAPPING.put("Parkinglot", "https://api.parkinglot.prod.vendor.example/v2/api-docs");
            API_MAPPING.put("Gatewayfinger", "http://api.test.vendor.example/v2/api-docs");
        }
    }
}
