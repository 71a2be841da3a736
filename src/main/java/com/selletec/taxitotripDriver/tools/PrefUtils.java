/*
 * Wraps one private SharedPreferences file in static calls. init must run before any other call,
 * since every method uses sp directly.
 */
package com.selletec.taxitotripDriver.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The driver's session values (token, driver_id, status, amount, car_id). An absent key reads as
 * "" or 0.
 */
public class PrefUtils {
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static void setString(String key, String value) {
        // apply writes to disk in the background, but the new value reads back at once from
        // memory.
        sp.edit().putString(key, value).apply();
    }

    public static void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static int getDriverId() {
        return getInt("driver_id");
    }

    public static void removeAll() {
        // Clears every key, so afterwards the token reads "" and driver_id reads 0.
        sp.edit().clear().apply();
    }
}
