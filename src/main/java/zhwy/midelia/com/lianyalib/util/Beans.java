/*
 * Parses JSON into an instance of the given class with one shared Gson instance.
 */
package zhwy.midelia.com.lianyalib.util;

import com.google.gson.Gson;

/**
 * JSON 转对象
 */
public class Beans {

    private static final Gson GSON = new Gson();

    public static <T> T str2Bean(String json, Class<T> clazz) {
        // Malformed JSON makes Gson throw JsonSyntaxException to the caller.
        return GSON.fromJson(json, clazz);
    }
}
