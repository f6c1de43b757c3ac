/*
 * Shares one Gson instance for turning objects into JSON text and back, and checks whether text
 * parses as a JSON array.
 */
package com.talrera.compose.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * True when the text is a JSON array.
     */
    public static boolean isValidArray(String json) {
        try {
            // Example: "[1,2]" gives true and "{}" gives false; text that fails to parse gives
            // false instead of throwing.
            return JsonParser.parseString(json) instanceof JsonArray;
        } catch (Exception e) {
            return false;
        }
    }
}
