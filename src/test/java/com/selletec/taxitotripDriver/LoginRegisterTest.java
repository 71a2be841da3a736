/*
 * Robolectric tests for the log in screen and the three registration steps, run against the
 * backend and checking both the screen each step moves to and what it stores in PrefUtils.
 * Successful paths wait for the screen to finish and then follow the intent it started; refusals
 * check the toast and that no screen was started. The second and third steps begin from loginAs
 * and open their screen directly, so each step is tested on its own instead of walking the whole
 * flow.
 */
package com.selletec.taxitotripDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.selletec.taxitotripDriver.activity.login.LoginActivity;
import com.selletec.taxitotripDriver.activity.login.RegisterActivity;
import com.selletec.taxitotripDriver.activity.login.RegisterBasicInformationActivity;
import com.selletec.taxitotripDriver.activity.login.RegisterFinishActivity;
import com.selletec.taxitotripDriver.activity.login.RegisterSuccessActivity;
import com.selletec.taxitotripDriver.activity.main.MainActivity;
import com.selletec.taxitotripDriver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Log in, and the three registration steps. */
public class LoginRegisterTest extends AppTestBase {

    /**
     * Returns without waiting for the outcome: local field checks toast during the click, while
     * callers wait for finishing or a toast when the answer comes later.
     */
    private LoginActivity logIn(String account, String password) {
        LoginActivity screen = open(LoginActivity.class);
        type(screen, R.id.editAccount, account);
        type(screen, R.id.editPassword, password);
        click(screen, R.id.btLogin);
        return screen;
    }

    @Test
    public void anActiveDriverLogsInToTheMainScreen() {
        LoginActivity screen = logIn("3331000001", "driver1");
        // Finishing marks a completed log in; the values checked afterwards are this driver's id
        // 1, status 1, an amount of 500.00 and a non-empty token.
        waitFor(screen::isFinishing);
        next(screen, MainActivity.class);
        assertEquals(1, PrefUtils.getDriverId());
        assertEquals(1, PrefUtils.getInt("status"));
        assertEquals("500.00", PrefUtils.getString("amount"));
        assertTrue(!PrefUtils.getString("token").isEmpty());
    }

    @Test
    public void aDriverUnderReviewGetsTheServersMessage() {
        LoginActivity screen = logIn("review@rideservice.example", "driver2");
        waitForToast("your account is under review");
        // A refused account gets the server's message as a toast and no screen is started, so the
        // queue of started intents stays empty.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Fills the first registration step for a phone number with +39; the code is left out. */
    private RegisterActivity fillRegistration(String account, String password, String passwordAgain) {
        RegisterActivity screen = open(RegisterActivity.class);
        click(screen, R.id.ll_login_code);
        // The country code picker is an AlertDialog that may appear after the click, hence the
        // wait; its first item is expected to set +39.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog codes = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(codes.getListView()).performItemClick(0);
        assertEquals("+39", text(screen, R.id.et_login_code));
        type(screen, R.id.editAccount, account);
        type(screen, R.id.editPassword, password);
        type(screen, R.id.editPasswordAgain, passwordAgain);
        return screen;
    }

    @Test
    public void aNewDriverRegistersWithTheCodeTheServerSent() {
        RegisterActivity screen = fillRegistration("3339990000", "secret", "secret");
        click(screen, R.id.btGetCode);
        waitForToast("verification code sent");
        // The code is read from what the backend generated for this number, so the test does not
        // depend on a fixed code.
        type(screen, R.id.editCode, backend.verificationCode("3339990000"));
        click(screen, R.id.btNext);
        waitFor(screen::isFinishing);
        next(screen, RegisterBasicInformationActivity.class);
        // A newly registered driver is expected to be stored with id 8, the next id in the
        // backend's data.
        assertEquals(8, PrefUtils.getDriverId());
    }

    @Test
    public void basicInformationStoresTheCarId() {
        loginAs("3331000003", "driver3");
        RegisterBasicInformationActivity screen = open(RegisterBasicInformationActivity.class);
        RecyclerView carTypes = screen.findViewById(R.id.rv_car_type);
        // Car types load from the server; the test waits for all three so the list has children
        // before the first one is clicked.
        waitFor(() -> carTypes.getAdapter().getItemCount() == 3);
        type(screen, R.id.editFirstName, "Anna");
        type(screen, R.id.editLastName, "Verdi");
        ((RadioButton) screen.findViewById(R.id.rbFemale)).setChecked(true);
        type(screen, R.id.editNumberPlate, "AB123CD");
        // getChildAt indexes laid-out children, which exist only after the adapter count wait
        // above; choosing the first type is expected to store car_id 1003.
        click(carTypes.getChildAt(0));
        click(screen, R.id.btNext);
        waitFor(screen::isFinishing);
        next(screen, RegisterFinishActivity.class);
        assertEquals(1003, PrefUtils.getInt("car_id"));
    }

    /**
     * Content written into each picked file; the tests rely only on it being non-empty, against
     * the empty array used for a refused upload.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    /** Picks an image file from the album for the slot, as the driver would. */
    private void pickImage(Activity screen, int slot, byte[] content) throws IOException {
        // Takes the app's own path: the slot opens the picture dialog, the album entry starts a
        // GET_CONTENT request, and the result comes back with a file URI as a picker would return
        // it.
        click(screen, slot);
        Dialog pictureDialog = ShadowDialog.getLatestDialog();
        click(pictureDialog.findViewById(R.id.tvAlbum));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // createTempFile gives a new file in the JVM's temp directory, so repeated picks never
        // share a file.
        File image = File.createTempFile("document", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(content);
        }
        // receiveResult hands the data to onActivityResult with the request code under which the
        // pick intent was started.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void sixDocumentsCompleteTheRegistration() throws IOException {
        loginAs("3331000003", "driver3");
        // Both permissions are granted beforehand so picking does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RegisterFinishActivity screen = open(RegisterFinishActivity.class);
        int[] slots = {R.id.imgIDPositive, R.id.imgIDNegative, R.id.imgDriverLicensePositive,
                R.id.imgDriverLicenseNegative, R.id.imgDrivingLicensePositive, R.id.imgDrivingLicenseNegative};
        for (int slot : slots) {
            pickImage(screen, slot, PNG);
            // Each upload shows the loading dialog; waiting for it to close and for the slot to
            // show the image loaded by Picasso keeps the six uploads one at a time.
            waitFor(() -> !screen.mLoadingDialog.isShowing());
            ImageView image = screen.findViewById(slot);
            waitFor(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        }
        // Submitting with all six documents leads to the success screen, whose OK button finishes
        // it.
        click(screen, R.id.btSubmit);
        waitFor(screen::isFinishing);
        RegisterSuccessActivity success = next(screen, RegisterSuccessActivity.class);
        click(success, R.id.btOK);
        assertTrue(success.isFinishing());
    }

    @Test
    public void anEmptyFieldShowsItsHint() {
        LoginActivity screen = logIn("", "");
        // Empty fields are checked during the click itself, so the toast is read without waiting;
        // the account is checked before the password.
        assertEquals(app.getString(R.string.pleaseEnterAccount), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.editAccount, "3331000001");
        click(screen, R.id.btLogin);
        assertEquals(app.getString(R.string.pleaseEnterPassword), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationRefusesDifferentPasswordsAndAWrongCode() {
        RegisterActivity screen = fillRegistration("3339990002", "secret", "secreT");
        type(screen, R.id.editCode, "000000");
        click(screen, R.id.btNext);
        // Differing passwords are refused locally, before the code is checked; once they match,
        // the server refuses the wrong code with its own message and no screen starts.
        assertEquals(app.getString(R.string.passwordsDiffer), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.editPasswordAgain, "secret");
        click(screen, R.id.btNext);
        waitForToast("wrong verification code");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void registrationRefusesAnInvalidEmail() {
        RegisterActivity screen = open(RegisterActivity.class);
        click(screen, R.id.ll_login_email);
        type(screen, R.id.editAccount, "driver@example");
        // The address format is checked before any code is requested, during the click, so the
        // toast is read at once.
        click(screen, R.id.btGetCode);
        assertEquals(app.getString(R.string.emailInvalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void basicInformationNeedsSexAndCarType() {
        loginAs("3331000003", "driver3");
        RegisterBasicInformationActivity screen = open(RegisterBasicInformationActivity.class);
        type(screen, R.id.editFirstName, "Anna");
        type(screen, R.id.editLastName, "Verdi");
        type(screen, R.id.editNumberPlate, "AB123CD");
        // Neither sex nor car type is chosen; sex is checked first, so each prompt shows only
        // after the previous choice is made, and the car types need not be loaded because none is
        // selected.
        click(screen, R.id.btNext);
        assertEquals(app.getString(R.string.sexSelect), ShadowToast.getTextOfLatestToast());
        ((RadioButton) screen.findViewById(R.id.rbMale)).setChecked(true);
        click(screen, R.id.btNext);
        assertEquals(app.getString(R.string.carTypeSelect), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aRefusedUploadAndFewerThanSixDocumentsAreRefused() throws IOException {
        loginAs("3331000003", "driver3");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RegisterFinishActivity screen = open(RegisterFinishActivity.class);
        // An empty file is refused with a "no image" toast; one real image then fills only one of
        // six slots, so submitting prompts for the documents and the screen stays open.
        pickImage(screen, R.id.imgIDPositive, new byte[0]);
        waitForToast("no image");
        pickImage(screen, R.id.imgIDPositive, PNG);
        waitFor(() -> !screen.mLoadingDialog.isShowing());
        click(screen, R.id.btSubmit);
        assertEquals(app.getString(R.string.pleaseDocumentUpload), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
