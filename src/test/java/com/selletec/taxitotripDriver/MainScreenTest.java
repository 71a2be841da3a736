/*
 * Tests the main screen for drivers whose current order is in different states, from a fare
 * awaiting confirmation to paid orders, plus the socket lifecycle and the system prompts. openMain
 * logs in with loginAs and waits until a view of the order's fragment exists, since the order
 * arrives after the screen opens. Amounts are compared as shown text, so each test pins both the
 * arithmetic and the euro formatting with two decimals.
 */
package com.selletec.taxitotripDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.taxitotripDriver.activity.main.MainActivity;
import com.selletec.taxitotripDriver.activity.personal.AmountDetailActivity;
import com.selletec.taxitotripDriver.activity.personal.DirOrderAmountDetailActivity;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen and its order fragments on the stand-in's orders, and the base prompts. */
public class MainScreenTest extends AppTestBase {

    /** Opens the main screen of a driver and waits until the order's fragment shows. */
    private MainActivity openMain(String account, String password, int fragmentView) {
        loginAs(account, password);
        MainActivity main = open(MainActivity.class);
        waitFor(() -> main.findViewById(fragmentView) != null);
        return main;
    }

    private void enterOtherAmount(MainActivity main, String amount) {
        click(main, R.id.btOtherAmount);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's field sits in its custom view, so it is found by searching the window's
        // decor view; the positive button applies the amount.
        editTextIn(dialog.getWindow().getDecorView()).setText(amount);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aMeteredFareTakesAnOtherAmountAndIsConfirmed() {
        MainActivity main = openMain("3331000001", "driver1", R.id.tvOrderAmount);
        // The metered fare shows its total and parts: starting price, mileage with distance,
        // duration with minutes, and the move fee.
        assertEquals("€40.00", text(main, R.id.tvOrderAmount));
        assertEquals("€5.00", text(main, R.id.tvStartingPrice));
        assertEquals("Mileage(12.34km)", text(main, R.id.tvMileage));
        assertEquals("Duration fee(18min)", text(main, R.id.tvDurationFee));
        assertEquals("€2.00", text(main, R.id.tvMoveFeePrice));
        enterOtherAmount(main, "5.5");
        // An other amount adds to the metered fare: 40.00 + 5.50 = 45.50, and the button shows the
        // added sum.
        assertEquals("€45.50", text(main, R.id.tvOrderAmount));
        assertEquals("Other amount €5.50", text(main, R.id.btOtherAmount));
        click(main, R.id.btConfirm);
        // Confirming is answered later; once the confirm button is gone the order waits for
        // payment, the other amount can no longer be changed and the close button appears.
        waitFor(() -> main.findViewById(R.id.btConfirm).getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.waitingForPassengersToPay), text(main, R.id.tvFail));
        assertEquals(View.GONE, main.findViewById(R.id.btOtherAmount).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ibtClose).getVisibility());
    }

    @Test
    public void aTablePriceShowsTheFareWithoutTheTip() {
        MainActivity main = openMain("3331000003", "driver3", R.id.tvOrderAmount);
        // The table price is shown without the tip of 5.00.
        assertEquals("€53.50", text(main, R.id.tvTablePricing));
        assertEquals("€5.00", text(main, R.id.tvTip));
        assertEquals(app.getString(R.string.TablePricing), text(main, R.id.btOtherAmount));
        enterOtherAmount(main, "60");
        // Here the other amount replaces the table price and the tip stays on top: 60 + 5.00 =
        // 65.00.
        assertEquals("€65.00", text(main, R.id.tvOrderAmount));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void anOrderWaitingForPaymentShowsItsDetailsUntilClosed() {
        // Run at xhdpi so the dimension in pixels differs from its sp value; getTextSize and
        // getDimension both return pixels.
        MainActivity main = openMain("3331000004", "driver4", R.id.tvOrderAmount);
        assertEquals("€33.00", text(main, R.id.tvOrderAmount));
        assertEquals(app.getString(R.string.waitingForPassengersToPay), text(main, R.id.tvFail));
        assertEquals(app.getResources().getDimension(R.dimen.sp_8), ((TextView) main.findViewById(R.id.tvFail)).getTextSize(), 0.01);
        assertEquals(View.GONE, main.findViewById(R.id.btOtherAmount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btConfirm).getVisibility());
        click(main, R.id.ibtClose);
        // Closing removes the order's fragment, so its views are no longer found.
        assertNull(main.findViewById(R.id.tvOrderAmount));
    }

    @Test
    public void aPaidOrderShowsTheAmountReceivedAndItsDetail() {
        MainActivity main = openMain("3331000005", "driver5", R.id.tvAccountAmount);
        // The paid order's detail is expected to add up: 5.00 + 12.00 + 7.50 + 3.00 + 0.00 =
        // 27.50.
        assertEquals("Cash received €27.50", text(main, R.id.tvAccountAmount));
        click(main, R.id.tvSeeAmount);
        AmountDetailActivity detail = next(main, AmountDetailActivity.class);
        assertEquals("Starting price €5.00 Mileage(6.00km) €12.00 Duration fee(10min) €7.50 Remote area fee €3.00 Tip €0.00 Total €27.50",
                feeLines(detail));
    }

    @Test
    public void aGuideOrderShowsTheServersFeeDetail() {
        MainActivity main = openMain("3331000006", "driver6", R.id.tvAccountAmount);
        assertEquals("Received in account €150.00", text(main, R.id.tvAccountAmount));
        click(main, R.id.tvSeeAmount);
        DirOrderAmountDetailActivity detail = next(main, DirOrderAmountDetailActivity.class);
        // The guide order's fee detail comes from the server after the screen opens, hence the
        // wait; 120.00 + 20.00 + 10.00 = 150.00.
        waitFor(() -> !feeLines(detail).isEmpty());
        assertEquals("Guide service (4 h) €120.00 Tickets €20.00 Tip €10.00 Total €150.00", feeLines(detail));
    }

    @Test
    public void aZeroOrEmptyOtherAmountKeepsTheFareAndATablePriceMustBeGiven() {
        MainActivity metered = openMain("3331000001", "driver1", R.id.tvOrderAmount);
        // Zero and an empty entry both keep the metered fare at 40.00 and give the button its
        // plain label back.
        enterOtherAmount(metered, "0");
        assertEquals(app.getString(R.string.otherAmount), text(metered, R.id.btOtherAmount));
        assertEquals("€40.00", text(metered, R.id.tvOrderAmount));
        enterOtherAmount(metered, "");
        assertEquals("€40.00", text(metered, R.id.tvOrderAmount));
        MainActivity table = openMain("3331000003", "driver3", R.id.tvOrderAmount);
        // For a table price an empty entry is refused with a prompt and the table price stays
        // 53.50; the second loginAs replaces the first driver's stored session.
        enterOtherAmount(table, "");
        assertEquals(app.getString(R.string.pleaseEnterAmount), ShadowToast.getTextOfLatestToast());
        assertEquals("€53.50", text(table, R.id.tvTablePricing));
    }

    @Test
    public void theSocketIsReopenedOnForegroundAndBackgroundAndClosedAtLogOut() {
        loginAs("3331000007", "driver7");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // Counts for driver 7 are cumulative over the test; opening the screen opens the first
        // socket and starts ServiceKilledByAppStop.
        waitFor(() -> backend.socketsOpened(7) == 1);
        assertEquals(ServiceKilledByAppStop.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Going to the background and coming back each close the open socket and open a new one,
        // so opened stays one ahead of closed.
        main.pause().stop();
        waitFor(() -> backend.socketsOpened(7) == 2 && backend.socketsClosed(7) == 1);
        main.start().resume();
        waitFor(() -> backend.socketsOpened(7) == 3 && backend.socketsClosed(7) == 2);
        // A start command to the service reopens the socket in the same way, leaving four opened
        // and three closed.
        ServiceController<ServiceKilledByAppStop> service = Robolectric.buildService(ServiceKilledByAppStop.class).create().startCommand(0, 1);
        waitFor(() -> backend.socketsOpened(7) == 4 && backend.socketsClosed(7) == 3);
        // Logging out stops the service, and destroying it closes the last socket, so opened and
        // closed are equal at four.
        main.get().toLoginActivity();
        assertEquals(ServiceKilledByAppStop.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        waitFor(() -> backend.socketsClosed(7) == 4);
    }

    @Test
    public void eachPromptsButtonOpensItsSystemScreen() {
        loginAs("3331000007", "driver7");
        MainActivity main = open(MainActivity.class);
        main.takePhone("3331000001");
        // Each prompt is kept in myDialog, and its OK button starts the matching system screen.
        click(main.myDialog.findViewById(R.id.btDialogOk));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:3331000001", dial.getDataString());
        main.showPermission(app.getString(R.string.open_camera));
        click(main.myDialog.findViewById(R.id.btDialogOk));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        main.openNotification();
        click(main.myDialog.findViewById(R.id.btDialogOk));
        // The notification settings intent is started through the application context, so it is
        // read from the application's shadow rather than the activity's.
        Intent notifications = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        main.openGPS();
        click(main.myDialog.findViewById(R.id.btDialogOk));
        ShadowActivity.IntentForResult gps = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, gps.intent.getAction());
        // The location settings are started for a result, with the screen's GPS_REQUEST_CODE as
        // the request code.
        assertEquals(main.GPS_REQUEST_CODE, gps.requestCode);
    }

    /**
     * Joins each fee row's name and amount with spaces into one line, so a whole breakdown
     * compares as one string; trim drops the last space, and an empty list gives an empty string.
     */
    private static String feeLines(Activity detail) {
        ViewGroup list = detail.findViewById(R.id.linearFee);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            lines.append(((TextView) list.getChildAt(i).findViewById(R.id.tvFeeName)).getText()).append(' ')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tvFeeAmount)).getText()).append(' ');
        }
        return lines.toString().trim();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when there is
     * none; for a view that is not a ViewGroup the loop does not run.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
