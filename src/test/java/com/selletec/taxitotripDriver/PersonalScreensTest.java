/*
 * Tests the personal screens: legal texts, the paged message centre, sharing the QR code, the
 * withdrawal forms and the language setting. Most screens are opened directly after loginAs, and
 * outcomes are checked through shadows of started intents, the WebView's loaded data and toasts.
 * Paging and refresh are driven by touch events sent to the refresh layout, because the pull
 * gestures are read from its touch handling.
 */
package com.selletec.taxitotripDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.selletec.taxitotripDriver.activity.main.MainActivity;
import com.selletec.taxitotripDriver.activity.personal.LanguageSettingActivity;
import com.selletec.taxitotripDriver.activity.personal.LegalProvisionsActivity;
import com.selletec.taxitotripDriver.activity.personal.LegalProvisionsDetailActivity;
import com.selletec.taxitotripDriver.activity.personal.MessageCenterActivity;
import com.selletec.taxitotripDriver.activity.personal.ShareActivity;
import com.selletec.taxitotripDriver.activity.personal.WithdrawActivity;
import com.selletec.taxitotripDriver.tools.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Legal provisions, messages, share, withdraw and language. */
public class PersonalScreensTest extends AppTestBase {

    @Test
    public void aLawOpensWithItsTitleAndTheServersText() {
        LegalProvisionsActivity list = open(LegalProvisionsActivity.class);
        click(list, R.id.relativePersonalPrivacyAndPolicy);
        LegalProvisionsDetailActivity detail = next(list, LegalProvisionsDetailActivity.class);
        // The detail screen takes its title from the row that was clicked.
        assertEquals(app.getString(R.string.tv_law_private), text(detail, R.id.tvTitle));
        WebView page = detail.findViewById(R.id.mail_open_html);
        // The law text arrives from the server and is loaded with loadDataWithBaseURL, so the test
        // waits for that call before checking its content.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Privacy policy"));
    }

    /** Drags over the refresh layout from one height to another. */
    private static void drag(View layout, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        // A down, a move and an up at the same x, 50 ms apart and sharing one down time; the
        // direction decides the gesture, 300 to 100 at the list's end to load more and 100 to 300
        // at the top to refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static void pullUpAtTheEnd(RecyclerView list, View refresh) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The upward drag only counts as loading more once the list is at its end, which
        // canScrollVertically(1) returning false confirms.
        waitFor(() -> !list.canScrollVertically(1));
        drag(refresh, 300, 100);
    }

    @Test
    public void messagesLoadPageByPage() {
        loginAs("3331000001", "driver1");
        MessageCenterActivity screen = open(MessageCenterActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View refresh = screen.findViewById(R.id.swipe_refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The first page holds ten messages; the next request is made to fail, so the first pull
        // shows the network error and the list keeps its ten.
        backend.failNext("/driver/messages");
        pullUpAtTheEnd(list, refresh);
        waitForToast(app.getString(R.string.network_error));
        pullUpAtTheEnd(list, refresh);
        // The retry loads the remaining two messages, 10 + 2 = 12, and a further pull finds none.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        pullUpAtTheEnd(list, refresh);
        waitForToast("no more messages");
        // An empty later page keeps the list shown, unlike an empty first page.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        drag(refresh, 100, 300);
        list.scrollBy(0, 2000);
        // Refreshing from the top loads the first page again, so the count goes back to ten.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void anEmptyFirstPageHidesTheList() {
        loginAs("3331000007", "driver7");
        MessageCenterActivity screen = open(MessageCenterActivity.class);
        // A driver with no messages gets the same toast on the first page, and the refresh layout
        // with its list is hidden.
        waitForToast("no more messages");
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_refresh).getVisibility());
    }

    @Test
    public void theQrCodeIsSharedThroughTheShareSheet() {
        loginAs("3331000001", "driver1");
        ShareActivity screen = open(ShareActivity.class);
        ImageView qrCode = screen.findViewById(R.id.imgQRCode);
        // The share buttons are used only after Picasso has loaded the QR image.
        waitFor(() -> qrCode.getDrawable() != null && qrCode.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        click(screen, R.id.linearTwitter);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing goes through a chooser whose wrapped send intent carries text ending in this
        // driver's QR image path, here for driver id 1.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/qrcode/1.png"));
        // The success toast is expected as soon as the chooser starts.
        assertEquals(app.getString(R.string.share_succ), ShadowToast.getTextOfLatestToast());
    }

    /** The Facebook SDK, with no Facebook app here, answers through its own activity with an error. */
    @Test
    public void facebookSharesTheQrBitmapAndToastsTheOutcome() {
        loginAs("3331000001", "driver1");
        ShareActivity screen = open(ShareActivity.class);
        ImageView qrCode = screen.findViewById(R.id.imgQRCode);
        waitFor(() -> qrCode.getDrawable() != null && qrCode.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        click(screen, R.id.linearFacebook);
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent facebook = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Facebook sharing starts an activity for a result; the test builds FacebookActivity from
        // that intent itself and passes its result code and data back to the share screen.
        Activity answer = Robolectric.buildActivity(FacebookActivity.class, facebook).setup().get();
        shadowOf(screen).receiveResult(facebook, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to show the provided content"));
    }

    private WithdrawActivity openWithdraw(int withdrawType) {
        // The withdrawal type is passed as its localized label under "WithdrawType", so the screen
        // tells the types apart by that text; the wait is for the loading dialog shown on opening.
        WithdrawActivity screen = open(WithdrawActivity.class, new Intent().putExtra("WithdrawType", app.getString(withdrawType)));
        waitFor(() -> !screen.mLoadingDialog.isShowing());
        return screen;
    }

    @Test
    public void aBankCardWithdrawalIsSentAndItsAccountFillsTheNextForm() {
        loginAs("3331000001", "driver1");
        WithdrawActivity screen = openWithdraw(R.string.BankCard);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout).getVisibility());
        type(screen, R.id.editWithdrawAmount, "100");
        type(screen, R.id.editCardNumber, "6222021234567890");
        type(screen, R.id.editCardholder, "Marco Bianchi");
        type(screen, R.id.editBankAddress, "Via Roma 1, Milano");
        click(screen, R.id.btOK);
        waitFor(screen::isFinishing);
        // A sent withdrawal finishes the screen with RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("withdrawal submitted", ShadowToast.getTextOfLatestToast());
        WithdrawActivity again = openWithdraw(R.string.BankCard);
        // Opening the form again fills it with the saved account, the 16 card digits shown in four
        // groups of four.
        assertEquals("6222 0212 3456 7890", text(again, R.id.editCardNumber));
        assertEquals("Marco Bianchi", text(again, R.id.editCardholder));
        assertEquals("Via Roma 1, Milano", text(again, R.id.editBankAddress));
    }

    @Test
    public void weChatAndPaypalKeepTheirOwnAccounts() {
        loginAs("3331000001", "driver1");
        WithdrawActivity weChat = openWithdraw(R.string.WeChat);
        // For WeChat the account field is labelled as a plain account instead of a card number.
        assertEquals(app.getString(R.string.account), text(weChat, R.id.tvCardNumber));
        type(weChat, R.id.editWithdrawAmount, "20");
        type(weChat, R.id.editCardNumber, "wx_marco");
        click(weChat, R.id.btOK);
        waitFor(weChat::isFinishing);
        WithdrawActivity paypal = openWithdraw(R.string.Paypal);
        assertEquals(app.getString(R.string.PleaseEnterPaypalAccount), ((EditText) paypal.findViewById(R.id.editCardNumber)).getHint().toString());
        // Accounts are kept per type: the WeChat account typed above does not appear in the PayPal
        // form, while reopening WeChat shows it.
        assertEquals("", text(paypal, R.id.editCardNumber));
        assertEquals("wx_marco", text(openWithdraw(R.string.WeChat), R.id.editCardNumber));
    }

    @Test
    public void withdrawalChecks() {
        loginAs("3331000001", "driver1");
        WithdrawActivity screen = openWithdraw(R.string.BankCard2);
        click(screen, R.id.btOK);
        // The fields are checked in a fixed order, card number, cardholder, then bank address,
        // each during the click.
        assertEquals(app.getString(R.string.pleaseEnterCardNumber), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.editCardNumber, "6222021234567890");
        click(screen, R.id.btOK);
        assertEquals(app.getString(R.string.pleaseEnterCardholder), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.editCardholder, "Marco Bianchi");
        click(screen, R.id.btOK);
        assertEquals(app.getString(R.string.pleaseEnterBankAddress), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.editBankAddress, "Via Roma 1, Milano");
        type(screen, R.id.editWithdrawAmount, "900");
        click(screen, R.id.btOK);
        // 900 exceeds this driver's stored amount of 500.00, so the server refuses it and the
        // screen stays open.
        waitForToast("the amount is more than your balance");
        assertFalse(screen.isFinishing());
        WithdrawActivity weChat = openWithdraw(R.string.WeChat);
        click(weChat, R.id.btOK);
        // An empty WeChat form asks for the WeChat ID first.
        assertEquals(app.getString(R.string.PleaseEnterTheMicroSignal), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenLanguageIsStoredAndTheScreensShowIt() {
        loginAs("3331000007", "driver7");
        LanguageSettingActivity screen = open(LanguageSettingActivity.class);
        // With no language stored the screen shows the one the resources use, English here.
        assertTrue(((CheckBox) screen.findViewById(R.id.checkboxEnglish)).isChecked());
        click(screen, R.id.relativeChinese);
        assertTrue(((CheckBox) screen.findViewById(R.id.checkboxChinese)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.checkboxEnglish)).isChecked());
        // Choosing Chinese updates the check boxes, stores "China" and finishes the settings
        // screen.
        assertTrue(screen.isFinishing());
        assertEquals("China", PreferenceUtil.getString("language", ""));
        assertEquals("China", PreferenceUtil.isLanguage(app));
        // MainActivity is started again, and its texts and those of a screen opened afterwards are
        // expected in Chinese, since the application's resources were switched too.
        MainActivity main = next(screen, MainActivity.class);
        assertEquals("司机端", text(main, R.id.tvTitle));
        assertEquals("消息中心", ((TextView) ((ViewGroup) main.findViewById(R.id.relativeMessage)).getChildAt(0)).getText().toString());
        assertEquals("法律条款", text(open(LegalProvisionsActivity.class), R.id.tvTitle));
    }
}
