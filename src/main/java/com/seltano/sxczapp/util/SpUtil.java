/*
 * Static helper over one SharedPreferences file that is opened lazily from NewsApplication.context
 * and shared by the whole app. It also holds the key names used elsewhere, such as LOAD_IMG, which
 * GlideUtil reads for no-image mode. Each put writes through one cached Editor and commits
 * synchronously before returning. Each getter returns a fixed default when the key is missing: ""
 * for strings, 0 for int and long, and false for booleans.
 */
package com.seltano.sxczapp.util;

import android.content.SharedPreferences;

import com.seltano.sxczapp.application.NewsApplication;

public class SpUtil {
    /**
     * The preferences file name; changing it would orphan all values already stored.
     */
    public static String name = "hitchhike";
    public static String historyList = "historyList";
    private static SharedPreferences sp;
    /**
     * A single Editor is reused for every write, so the put and commit pairs share pending state.
     */
    private static SharedPreferences.Editor editor;
    public static final String KEY = "user_key";
    public static final String ID = "user_id";

    public static final String IS_LOGIN = "is_login";
    public static final String TEXT_SIZE = "text_size";
    public static final String IS_FIRST = "isFirstInstall";
    public static final String LOCATION = "location";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String INTRO = "intro";
    public static final String DRIVER_STATE = "audit_status";
    public static final String DRIVER_STATE_CONTENT = "audit_status_context";
    public static final String PRESENT = "present";
    public static final String PHONE = "phone";
    public static final String HEADURL = "headurl";
    public static final String HEAD_IMG = "headImg";

    public static final String USERTYPE = "user_type";
public static final String VIP_USER = "vip_User";
    public static final String WhiteAppTheme = "WhiteAppTheme";//重新开启白天模式
    public static final String LOAD_IMG = "loadImg";//无图模式
    public static final String LOAD_VIDEO = "loadVideo";//是否在wifi状态下加载视频
    public static final String is_get_equipment = "equipment_yes_no";//是否可以获取手机设备信息
    public static final String isPermissions = "isPermissions";//开启定位和获取存储权限

    public static SharedPreferences getInstance() {
        if (sp == null) {
            // The file is opened once and cached, so every later call reads the same
            // SharedPreferences object.
            sp = NewsApplication.context.getSharedPreferences(name, 100);
        }
        return sp;
    }

    private static SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = getInstance().edit();
        }
        return editor;
    }

    public static void put(String key, String value) {
        getEditor().putString(key, value);
        // commit writes to disk synchronously on the calling thread, and its boolean result is
        // ignored.
        getEditor().commit();
    }

    public static String getString(String key) {
        return getInstance().getString(key, "");
    }


    public static void put(String key, int value) {
        getEditor().putInt(key, value);
        getEditor().commit();
    }

    public static int getInt(String key) {
        return getInstance().getInt(key, 0);
    }

    public static void put(String key, long value) {
        getEditor().putLong(key, value);
        getEditor().commit();
    }

    public static long getLong(String key) {
        // A missing key reads as 0, so a stored 0 cannot be told apart from an absent value.
        return getInstance().getLong(key, 0);
    }

    public static void put(String key, boolean value) {
        getEditor().putBoolean(key, value);
        getEditor().commit();
    }

    public static boolean getBoolean(String key) {
        // A missing LOAD_IMG reads as false, so images load until the user turns no-image mode on.
        return getInstance().getBoolean(key, false);
    }

    public static SharedPreferences getSp() {
        // Returns null until getInstance or a put or get call has opened the file.
        return sp;
    }

    public static void clean() {
        // Removes every key in this preferences file, including login and settings keys, not only
        // the user data.
        getEditor().clear();
        getEditor().commit();
    }
}
