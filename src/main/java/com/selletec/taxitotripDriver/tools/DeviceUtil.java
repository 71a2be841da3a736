/*
 * Reads the ANDROID_ID secure setting through the application context from
 * MyApplication.getInstance(), so no caller context is needed.
 */
package com.selletec.taxitotripDriver.tools;

import android.provider.Settings;

import com.selletec.taxitotripDriver.MyApplication;

public class DeviceUtil {

    public static String getDiviceID() {
        return Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
