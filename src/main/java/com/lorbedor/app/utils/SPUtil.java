package com.lorbedor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorbedor.app.common.LorbedorApp;

/**
 * App-wide flags kept across launches (first launch, keyboard height), in their own preference
 * file, independent of the signed-in user.
 */
public class SPUtil {

    private static final String FILE_NAME = "sp_util";

    private static SharedPreferences prefs() {
        return LorbedorApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }
}
