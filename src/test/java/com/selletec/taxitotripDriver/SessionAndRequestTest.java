/*
 * These tests run real app screens and AsyncUtils calls against the local HTTP backend, then wait
 * for the asynchronous replies before asserting. Replies collects each callback in lists, so a
 * test can check which callbacks ran and with what status. The session test puts an unknown token
 * into the preferences, opens a screen that makes a request, and checks how the app logs out. The
 * other tests call AsyncUtils directly to pin down how it routes replies: an error status, a body
 * that is not JSON, and a request code that never reaches success.
 */
package com.selletec.taxitotripDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.loopj.android.http.RequestParams;
import com.selletec.taxitotripDriver.activity.login.LoginActivity;
import com.selletec.taxitotripDriver.activity.personal.MessageCenterActivity;
import com.selletec.taxitotripDriver.http.Api;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.selletec.taxitotripDriver.tools.PreferenceUtil;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Session expiry and the paths of AsyncUtils that every request rests on. */
public class SessionAndRequestTest extends AppTestBase {

    /** Records what AsyncUtils hands back. */
    private static class Replies implements AsyncUtils.AsyncCallback {
        /**
         * fail appends to failures and failureStatus together, so the same index in both lists
         * belongs to the same call; successes holds only request codes.
         */
        final List<Integer> successes = new ArrayList<>();
        final List<JSONObject> failures = new ArrayList<>();
        final List<Integer> failureStatus = new ArrayList<>();

        @Override
        public void success(int requestCode, JSONObject resultObj) {
            successes.add(requestCode);
        }

        @Override
        public void fail(int requestCode, int statusCode, Header[] header, Throwable e, JSONObject resultObj) {
            failures.add(resultObj);
            failureStatus.add(statusCode);
        }

        /**
         * Does nothing, so these tests observe only success and fail.
         */
        @Override
        public void toLoginActivity() {
        }
    }

    /** As BaseActivity does before a screen's first request. */
    @Before
    public void initLanguage() {
        PreferenceUtil.init(app);
    }

    @Test
    public void anExpiredSessionEndsOnTheLogInScreen() {
        // A token the server holds no session for, with a driver id and status of 1, so the app
        // treats the driver as logged in until its first request is refused.
        PrefUtils.setString("token", "expired");
        PrefUtils.setInt("driver_id", 1);
        PrefUtils.setInt("status", 1);
        MessageCenterActivity screen = open(MessageCenterActivity.class);
        // Opening the screen sends its request, and the expired-session reply makes the app finish
        // this screen, which is the condition waited on here.
        waitFor(screen::isFinishing);
        next(screen, LoginActivity.class);
        // Logging out leaves the token as an empty string and the driver id as 0 rather than
        // removing them.
        assertEquals("", PrefUtils.getString("token"));
        assertEquals(0, PrefUtils.getDriverId());
        // The expiry path also stops ServiceKilledByAppStop, which Robolectric records as the next
        // stopped service of the application.
        assertEquals(ServiceKilledByAppStop.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aFailedRequestHandsOnTheBodysJson() throws Exception {
        Replies replies = new Replies();
        // The server does not serve this path, so it answers HTTP 404 with a JSON body.
        AsyncUtils.get(app, Api.HOST_STRING + "/system/no_such_endpoint", 7, replies);
        waitFor(() -> !replies.failures.isEmpty());
        assertEquals(404, (int) replies.failureStatus.get(0));
        // fail receives the parsed body even for a 404, so its msg can still be read.
        assertEquals("unknown endpoint /system/no_such_endpoint", replies.failures.get(0).getString("msg"));
        assertTrue(replies.successes.isEmpty());
    }

    @Test
    public void aReplyThatIsNotJsonEndsInFail() {
        Replies replies = new Replies();
        // This path answers a PNG image with HTTP 200, so the body cannot be parsed as JSON.
        String image = Api.HOST_STRING + "/qrcode/1.png";
        AsyncUtils.get(app, image, 7, replies);
        // Covers both post overloads, form parameters and a raw JSON string, as well as get, with
        // distinct request codes.
        AsyncUtils.post(app, image, new RequestParams(), 8, replies);
        AsyncUtils.post(app, image, "{}", 9, replies);
        // Waiting for all three failures means the order they arrive in does not matter, and every
        // status is 200, so the list comparison holds in any order.
        waitFor(() -> replies.failures.size() == 3);
        assertEquals(Arrays.asList(200, 200, 200), replies.failureStatus);
        assertTrue(replies.successes.isEmpty());
    }

    @Test
    public void requestCode1023GetsNoSuccessCallback() {
        Replies replies = new Replies();
        RequestParams params = new RequestParams();
        params.put("account", "3339990001");
        AsyncUtils.post(app, Api.GET_SMS_CODE, params, 1023, replies);
        // Once the server has stored a code for the account, the request has been served, so a
        // missing success cannot be blamed on a pending reply.
        waitFor(() -> backend.verificationCode("3339990001") != null);
        // Idling the main looper for a second lets any callback posted to it run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(replies.successes.isEmpty());
        // The same request with code 1004 does reach success, which shows that only request code
        // 1023 suppresses the callback.
        AsyncUtils.post(app, Api.GET_SMS_CODE, params, 1004, replies);
        waitFor(() -> !replies.successes.isEmpty());
        assertEquals(1004, (int) replies.successes.get(0));
    }
}
