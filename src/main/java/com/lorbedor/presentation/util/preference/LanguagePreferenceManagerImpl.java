/*
 * Process-wide holder for one SharedPreferences file plus an in-memory locale. getInstance()
 * builds the shared instance lazily with double-checked locking. The typed get() overloads read
 * straight from the file named by KEY. The remembered locale starts as English and is kept only in
 * memory, so it resets each time the process starts.
 */
package com.lorbedor.presentation.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LanguagePreferenceManagerImpl {

    private static final String KEY = "key";
    /**
     * volatile makes a fully constructed instance visible to threads that skip the lock in
     * getInstance().
     */
    private static volatile LanguagePreferenceManagerImpl instance = null;

    private final SharedPreferences mPreferences;
    private Locale systemCurrentLocal = Locale.ENGLISH;

    public LanguagePreferenceManagerImpl(Context context) {
        mPreferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; contexts passed on later calls are ignored.
     */
    public static LanguagePreferenceManagerImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguagePreferenceManagerImpl.class) {
                if (instance == null) {
                    instance = new LanguagePreferenceManagerImpl(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each overload returns defValue when the key is absent; a value stored under another type
     * makes SharedPreferences throw ClassCastException.
     */
    public boolean get(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public float get(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    public String get(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public Locale getSystemCurrentLocal() {
        return systemCurrentLocal;
    }

    public void saveSystemLocal(Locale locale) {
        systemCurrentLocal = locale;
    }
}
