/*
 * Sets up process-wide services when the app starts: the MobSDK, Bugly crash reporting, PrefUtils
 * storage and a static handle to the running instance. The foreground/background listener is
 * registered in attachBaseContext, which the framework calls before onCreate. So the listener is
 * in place before any of onCreate's own setup runs.
 */
package com.selletec.taxitotripDriver;

import android.app.Application;
import android.content.Context;

import com.selletec.taxitotripDriver.socket.ForegroundCallbacks;
import com.selletec.taxitotripDriver.socket.WsManager;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null if it is called before the application has been
     * created.
     */
    private static MyApplication mInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the base context is attached before
        // ForegroundCallbacks.init receives this application.
        initAppStatusListener();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        MobSDK.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        PrefUtils.init(this, getPackageName());
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    // Restarts the socket connection whenever the app moves between foreground and background
    private void initAppStatusListener() {
        ForegroundCallbacks.init(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                // Both transitions run the same two calls on the WsManager singleton, disconnect
                // and then reconnect, in that order.
                WsManager.getInstance().disconnect();
                WsManager.getInstance().reconnect();
            }

            @Override
            public void onBecameBackground() {
                WsManager.getInstance().disconnect();
                WsManager.getInstance().reconnect();
            }
        });
    }
}
