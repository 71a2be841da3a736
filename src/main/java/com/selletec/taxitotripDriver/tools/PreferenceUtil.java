package com.selletec.taxitotripDriver.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language setting, kept in its own file so that logging out (PrefUtils.removeAll) keeps it.
 * Languages are named "China", "English" and "Italy".
 */
public class PreferenceUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("language_setting", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Applies the named language to the context's resources and to the application's, so the
     * screens opened afterwards inflate in it too. "zh" and "China" both mean Chinese.
     */
    public static void switchLanguage(Context context, String language) {
        Locale locale;
        if (language.equals("English")) {
            locale = Locale.ENGLISH;
        } else if (language.equals("Italy")) {
            locale = Locale.ITALIAN;
        } else {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        updateLocale(context.getResources(), locale);
        updateLocale(context.getApplicationContext().getResources(), locale);
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * The chosen language when one is stored ("en_it" is "true"), otherwise the one the resources
     * show.
     */
    public static String isLanguage(Context context) {
        if (getString("en_it", "").equals("true")) {
            return getString("language", "China");
        }
        return isZh(context);
    }

    /**
     * The language of the context's current locale: "China", "Italy", or "English" for any other.
     */
    public static String isZh(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        if (language.equals("zh")) {
            return "China";
        } else if (language.equals("it")) {
            return "Italy";
        }
        return "English";
    }
}
