/*
 * Gson helpers that share one Gson instance: serialize, parse into a class, copy between classes
 * through a JSON tree, and read one top-level key.
 */
package com.midelia.zhwy.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 对象与 JSON 之间的转换
 */
public class Beans {

    private static final Gson GSON = new Gson();

    public static String toJson(Object bean) {
        return GSON.toJson(bean);
    }

    public static <T> T str2Bean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * 按同名字段把 source 的值复制到一个新的 clazz 对象中(如 LoginUserVo 转为 LoginUserExtVo)
     */
    public static <T> T createBean(Object source, Class<T> clazz) {
        // Going through a JsonElement tree avoids a string round trip; source fields that clazz
        // lacks are dropped, and fields absent from the source keep their defaults.
        return GSON.fromJson(GSON.toJsonTree(source), clazz);
    }

    /**
     * json 对象中 key 对应的值；json 不是对象或没有该 key 时返回 null
     */
    public static JsonElement getValueFromJson(String json, String key) {
        JsonElement element = new JsonParser().parse(json);
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        JsonElement value = object.get(key);
        // A JSON null value is reported as null, the same as a missing key.
        return value == null || value.isJsonNull() ? null : value;
    }
}
