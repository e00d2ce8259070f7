/*
 * Static helpers around two lazily built Gson instances, a default one and a pretty-printing one,
 * shared by every method. The fromJson and toJsonElement overloads differ only in how the target
 * type is given, and the TypeToken forms forward to the Type forms. The opt readers return a
 * default instead of throwing. getList pulls an array either from a named field or from the
 * element itself.
 */
package com.midelia.lib.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 操作Json的工具类
 */

public class JsonUtils {
    /**
     * Created on first use by getGson and reused afterwards. The pretty variant is kept separate
     * so ordinary toJson output stays compact.
     */
    private static Gson gson;
    private static Gson gsonPretty;

    public static <T> T fromJson(String jsonString, TypeToken<T> typeToken) {
        return fromJson(jsonString, typeToken.getType());
    }

    public static <T> T fromJson(JsonElement jsonElement, TypeToken<T> typeToken) {
        return fromJson(jsonElement, typeToken.getType());
    }

    public static <T> T fromJson(String jsonString, java.lang.reflect.Type type) {
        return getGson().fromJson(jsonString, type);
    }

    public static <T> T fromJson(JsonElement jsonElement, java.lang.reflect.Type type) {
        return getGson().fromJson(jsonElement, type);
    }

    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        return getGson().fromJson(jsonString, clazz);
    }

    public static <T> T fromJson(JsonElement jsonElement, Class<T> clazz) {
        return getGson().fromJson(jsonElement, clazz);
    }

    /**
     * FileNotFoundException comes from opening the file, before the try. Once the file is open,
     * the reader is lenient and is always closed, with close errors ignored. Parse errors still
     * propagate.
     */
    public static <T> T fromJson(File file, Class<T> clazz) throws FileNotFoundException {
        JsonReader reader = new JsonReader(new FileReader(file));
        try {
            reader.setLenient(true);
            return getGson().fromJson(reader, clazz);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static JsonElement toJsonElement(Object src) {
        return getGson().toJsonTree(src);
    }

    public static <T> JsonElement toJsonElement(Object src, TypeToken<T> typeToken) {
        return toJsonElement(src, typeToken.getType());
    }

    public static JsonElement toJsonElement(Object src, java.lang.reflect.Type type) {
        return getGson().toJsonTree(src, type);
    }

    //to json string
    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    public static String toJsonPrettyPrinting(Object object) {
        return getGsonPretty().toJson(object);
    }

    public static String optString(JsonObject jo, String element) {
        return optString(jo, element, "");
    }

    /**
     * Any failure yields defaultValue. A missing key makes get return null, so the call throws,
     * and a JsonNull, object or array value throws in getAsString. A number such as 5 comes back
     * as "5".
     */
    public static String optString(JsonObject jo, String element, String defaultValue) {
        try {
            return jo.get(element).getAsString();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int optInt(JsonObject jo, String element) {
        return optInt(jo, element, 0);
    }

    /**
     * Gson also converts string primitives: {"n":"12"} gives 12, while {"n":"x"} throws
     * NumberFormatException and gives defaultValue.
     */
    public static int optInt(JsonObject jo, String element, int defaultValue) {
        try {
            return jo.get(element).getAsInt();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float optFloat(JsonObject jo, String element) {
        return optFloat(jo, element, 0.0f);
    }

    public static float optFloat(JsonObject jo, String element, float defaultValue) {
        try {
            return jo.get(element).getAsFloat();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean optBoolean(JsonObject jo, String element) {
        return optBoolean(jo, element, false);
    }

    /**
     * A string value is parsed, not rejected. "true" in any letter case gives true, and any other
     * string such as "yes" gives false rather than defaultValue.
     */
    public static boolean optBoolean(JsonObject jo, String element, boolean defaultValue) {
        try {
            return jo.get(element).getAsBoolean();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static JsonArray optJsonArray(JsonObject jo, String element) {
        // The default is null, so callers must check the result before iterating.
        return optJsonArray(jo, element, null);
    }

    public static JsonArray optJsonArray(JsonObject jo, String element, JsonArray defaultValue) {
        try {
            return jo.get(element).getAsJsonArray();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static JsonObject optJsonObject(JsonObject jo, String element) {
        return optJsonObject(jo, element, null);
    }

    public static JsonObject optJsonObject(JsonObject jo, String element, JsonObject defaultValue) {
        try {
            return jo.get(element).getAsJsonObject();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Builds a fresh Gson with the deserializer registered for type on every call. The shared
     * instance never gets this adapter.
     */
    public static <T> T fromJson(JsonElement jsonElement, java.lang.reflect.Type type, JsonDeserializer<T> deserializer) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.registerTypeAdapter(type, deserializer).create().fromJson(jsonElement, type);
    }

    /**
     * Accepts either an object holding the array under dataName, e.g. {"data":[...]} with dataName
     * "data", or a bare array, in which case dataName is ignored. Any other shape, including
     * dataName pointing at a non-array, logs an error and returns null. type must describe the
     * whole list, e.g. a TypeToken of List<T>.
     */
    public static <T> List<T> getList(JsonElement jsonElement, String dataName, java.lang.reflect.Type type) {
        JsonArray jsonArray = null;
        if (jsonElement.isJsonObject()) {
            JsonObject jo = (JsonObject) jsonElement;
            if (jo.has(dataName)) {
                JsonElement jsonArrayElement = jo.get(dataName);
                if (jsonArrayElement.isJsonArray()) {
                    jsonArray = (JsonArray) jsonArrayElement;
                }
            }
        } else if (jsonElement.isJsonArray()) {
            jsonArray = (JsonArray) jsonElement;
        }

        if (jsonArray != null) {
            return getGson().fromJson(jsonArray, type);
        } else {
            LogUtils.e("Error: parse json array but not found the array element");
            return null;
        }
    }

    private static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    private static Gson getGsonPretty() {
        if (gsonPretty == null) {
            gsonPretty = new GsonBuilder().setPrettyPrinting().create();
        }
        return gsonPretty;
    }
}
