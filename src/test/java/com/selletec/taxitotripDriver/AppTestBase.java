/*
 * Base class for the Robolectric tests. Every test class shares one Backend held in a static
 * field, and each test resets it and reads the application before running. Tests drive screens
 * through these helpers: launch or open builds an activity through its full setup, next follows
 * the intent a screen started last, and click, type and text work on views by id. Asynchronous
 * results are awaited with waitFor, which steps the paused main looper in 50 ms slices and sleeps
 * briefly between them so other threads can deliver, failing the test after ten seconds.
 */
package com.selletec.taxitotripDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.selletec.taxitotripDriver.tools.PrefUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend stand-in, which starts before Api is loaded
 * and is reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so it is created once when the class is initialised and shared by every test in the
     * JVM rather than rebuilt per test.
     */
    protected static final Backend backend = Backend.start();
    protected MyApplication app;

    @Before
    public void resetBackend() {
        // Runs before each test so that data a previous test changed in the backend does not carry
        // over; the application is read again because Robolectric sets up a new one for each test.
        backend.reset();
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity as Android does, grants what it asks for and returns
     * the screen it opens after its delay. */
    protected Activity launch() {
        // The intent comes from the manifest's launcher entry, so the test follows whichever
        // activity is declared there instead of naming a class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(screenClass(launch), launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertNotNull(request);
        // The launcher screen is expected to ask for the camera; a new int array holds only zeros,
        // which is PackageManager.PERMISSION_GRANTED, so the answer grants every requested
        // permission.
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // The launcher screen finishes itself once its delay has passed, and only then has it
        // started the next screen that is read below.
        waitFor(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        return Robolectric.buildActivity(screenClass(next), next).setup().get();
    }

    /**
     * The intent must name a component: its class is loaded by name, and asSubclass throws
     * ClassCastException if that class does not extend Activity.
     */
    private static Class<? extends Activity> screenClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded is a setup error, so it is rethrown unchecked and the
            // test errors instead of failing an assertion.
            throw new IllegalStateException(e);
        }
    }

    /** Stores the session of a driver of the stand-in's data, as log in does. */
    protected void loginAs(String account, String password) {
        // Calls the backend directly instead of using the log in screen, then writes the four keys
        // that the log in test also checks after a real log in, so any screen can be opened with a
        // session already stored.
        JsonObject data = backend.login(account, password).getAsJsonObject("data");
        PrefUtils.setString("token", data.get("token").getAsString());
        PrefUtils.setInt("driver_id", data.get("driver_id").getAsInt());
        PrefUtils.setInt("status", data.get("status").getAsInt());
        PrefUtils.setString("amount", data.get("amount").getAsString());
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass replaces any component already on the intent, so extras the caller put on it
        // survive while the target is always the given screen; setup runs create, start,
        // postCreate, resume and visible.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** Opens the screen that the given one started last, checking that it is of that class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns from the queue, so a second call
        // for the same start gets null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        // Compared by name rather than by Class object, so a mismatch reports both class names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the main looper run, with the clock moving, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Wall-clock budget of ten seconds, independent of the looper's own clock, which idleFor
        // moves forward.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idleFor advances the paused looper's clock by 50 ms and runs whatever falls due, so
            // posted delays such as a splash timer elapse; the short real sleep gives other
            // threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs any task that was posted at the current time while the condition
        // became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // Idling after the click runs tasks the handler posted for the present moment, so toasts
        // and view changes made there are visible at once; delayed or background work still needs
        // waitFor.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Works for Button and EditText ids too, since both extend TextView.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        // Each poll looks only at the latest toast, so the expected text must be the last toast
        // shown when a check runs; an earlier toast with the same text also satisfies it at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
