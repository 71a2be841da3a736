// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Stand-in for StatusBarUtil (com.jaeger.library), which is not served: a transparent status bar
 * over the screen, whose content keeps clear of it.
 */
public class StatusBarUtil {

    public static void setTransparent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }
}
