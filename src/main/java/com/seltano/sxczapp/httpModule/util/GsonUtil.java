package com.seltano.sxczapp.httpModule.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for parsing answers and storing beans as JSON strings in preferences.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }

    public static String beanToString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
