/*
 * Counts started screens and calls every listener when that count moves between zero and one.
 * Android starts the next screen before it stops the one it replaces, so moving between screens
 * keeps the count above zero and fires nothing. init registers a fresh instance on the application
 * and returns it so that listeners can be added.
 */
package com.selletec.taxitotripDriver.socket;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the app comes to the foreground (its first screen starts) and when it
 * goes to the background (its last started screen stops).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private final List<Listener> listeners = new ArrayList<>();
    /**
     * The number of activities that have started and not yet stopped; 0 means the app is in the
     * background.
     */
    private int started;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public static ForegroundCallbacks init(Application application) {
        ForegroundCallbacks callbacks = new ForegroundCallbacks();
        application.registerActivityLifecycleCallbacks(callbacks);
        return callbacks;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the step from 0 to 1 notifies the
        // listeners.
        if (started++ == 0) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement compares the new value, so only the step from 1 to 0 notifies the
        // listeners.
        if (--started == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
