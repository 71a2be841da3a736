package com.selletec.taxitotripDriver.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every screen that BaseActivity creates, so that the session's end can close them all.
 */
public class CommonApp {
    private static final CommonApp instance = new CommonApp();
    private static final List<Activity> activities = new ArrayList<>();

    public static CommonApp getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
