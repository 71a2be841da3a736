/*
 * Starts from the manifest's launcher screen through launch() and checks where the app lands. With
 * no stored login it shows LoginActivity titled with R.string.login. After loginAs for an active
 * driver it shows MainActivity and stores status 1.
 */
package com.selletec.taxitotripDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selletec.taxitotripDriver.activity.login.LoginActivity;
import com.selletec.taxitotripDriver.activity.main.MainActivity;
import com.selletec.taxitotripDriver.tools.PrefUtils;

import org.junit.Test;

/** The start from the manifest's launcher screen to log in or the main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void withoutDriverTheLogInScreenShows() {
        Activity screen = launch();
        assertTrue(screen instanceof LoginActivity);
        assertEquals(app.getString(R.string.login), text(screen, R.id.tvTitle));
    }

    @Test
    public void withAnActiveDriverTheMainScreenShows() {
        loginAs("3331000001", "driver1");
        assertTrue(launch() instanceof MainActivity);
        assertEquals(1, PrefUtils.getInt("status"));
    }
}
