/*
 * Keeps the language choice as an int under KEY_LANGUAGE and turns it into a Locale. That locale
 * is applied either to one screen's context through createConfigurationContext, or to the
 * application's resources and the JVM default locale. The system locale comes from
 * Resources.getSystem(), so an app-level override does not hide the device's language. Chinese
 * counts as traditional for region TW, HK or MO, or for script Hant. getCountryCodeLanguage and
 * getRnSystemLanguageLang look only at the system language and ignore the setting.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;

import java.util.Locale;

/**
 * The app's language setting (pref "key_language": 0 follows the system, 1 simplified Chinese,
 * 2 traditional Chinese, 3 English) and the locale the screens are built with.
 */
public class LanguageUtil {

    /**
     * The type values are stored in preferences and also index R.array.languages in
     * getSetLanguageStr, so that array's order must match them.
     */
    public static final String KEY_LANGUAGE = "key_language";
    public static final int FOLLOW_SYSTEM = 0;
    public static final int SIMPLIFIED_CHINESE = 1;
    public static final int TRADITIONAL_CHINESE = 2;
    public static final int ENGLISH = 3;

    public static int getSetLanguageType() {
        return getSetLanguageType(LorbedorApp.getContext());
    }

    private static int getSetLanguageType(Context context) {
        // Falls back to FOLLOW_SYSTEM when nothing has been stored yet.
        return PreferenceManagerImpl.getInstance(context, null).get(KEY_LANGUAGE, FOLLOW_SYSTEM);
    }

    public static String getSetLanguageStr() {
        String[] languages = LorbedorApp.getContext().getResources().getStringArray(R.array.languages);
        int type = getSetLanguageType();
        // A stored value outside the array falls back to the follow-system label; for example,
        // type 7 with four entries shows languages[0].
        return type >= 0 && type < languages.length ? languages[type] : languages[FOLLOW_SYSTEM];
    }

    public static Locale getSystemLocale() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        LocaleList locales = configuration.getLocales();
        // The fallback Locale.getDefault() can already reflect the app's choice, because
        // setApplicationLanguage calls Locale.setDefault.
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    public static boolean isSystemChinese() {
        // Compares only the language code, so zh-CN, zh-TW and zh-HK all count as Chinese.
        return "zh".equals(getSystemLocale().getLanguage());
    }

    public static boolean isSystemEnglish() {
        return "en".equals(getSystemLocale().getLanguage());
    }

    private static boolean isSystemTraditionalChinese() {
        Locale locale = getSystemLocale();
        String country = locale.getCountry();
        // zh-HK counts as traditional by region and zh-Hant-CN by script, while zh-SG has neither
        // and counts as simplified.
        return isSystemChinese() && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                || "Hant".equals(locale.getScript()));
    }

    /**
     * The language type in effect: the setting, or the system's language when it follows the
     * system (Chinese variants, else English).
     */
    public static int getTimeZoneShowLanguage() {
        // An explicit choice is returned unchanged; under FOLLOW_SYSTEM any system language other
        // than Chinese, French for example, maps to ENGLISH.
        int type = getSetLanguageType();
        if (type != FOLLOW_SYSTEM) {
            return type;
        }
        if (isSystemChinese()) {
            return isSystemTraditionalChinese() ? TRADITIONAL_CHINESE : SIMPLIFIED_CHINESE;
        }
        return ENGLISH;
    }

    /**
     * The country list's language under the system setting: 0 Chinese, 1 English.
     */
    public static int getCountryCodeLanguage() {
        return isSystemChinese() ? 0 : 1;
    }

    /**
     * The system language as the server's language code.
     */
    public static String getRnSystemLanguageLang() {
        if (isSystemChinese()) {
            return isSystemTraditionalChinese() ? "zh-Hant" : "zh-Hans";
        }
        return "en";
    }

    /**
     * FOLLOW_SYSTEM and any unknown stored value both resolve to the current system locale.
     */
    private static Locale localeOf(int type) {
        switch (type) {
            case SIMPLIFIED_CHINESE:
                return Locale.SIMPLIFIED_CHINESE;
            case TRADITIONAL_CHINESE:
                return Locale.TRADITIONAL_CHINESE;
            case ENGLISH:
                return Locale.ENGLISH;
            default:
                return getSystemLocale();
        }
    }

    /**
     * Wraps a screen's base context in the chosen language; used from attachBaseContext.
     */
    public static Context setLocal(Context context) {
        // Copying the configuration leaves the incoming context's resources unchanged; only the
        // returned context carries the chosen locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(localeOf(getSetLanguageType(context)));
        return context.createConfigurationContext(configuration);
    }

    /**
     * Applies the chosen language to the application's own resources.
     */
    @SuppressWarnings("deprecation")
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = localeOf(getSetLanguageType(context));
        // Changes the application resources' configuration object in place, then the JVM-wide
        // default locale, which also affects locale-dependent formatting elsewhere.
        configuration.setLocale(locale);
        Locale.setDefault(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
