/*
 * Builds a settings intent keyed by this package's name and starts it.
 */
package com.selletec.taxitotripDriver.tools;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NotificationUtil {

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void openNotification(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Needed because the context may not be an activity, and such a context can only start an
        // activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
