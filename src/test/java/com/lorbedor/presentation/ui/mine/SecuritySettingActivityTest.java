/*
 * Drives the account security screens against the local server that the SignedInApp rule provides,
 * checking both what each screen shows and the records the server then holds. Each step fills
 * fields with type, taps with SignedInApp.tap and lets queued work run with SignedInApp.idle
 * before asserting. Captcha steps go through answerCaptcha, which fetches the captcha picture
 * itself and hands its text to the latest dialog. Deletion goes through askToDelete, which keeps
 * the screen in mShown so that snackbarOrToast can read that screen's window afterwards.
 */
package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityTest;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.login.RegisterActivityTest;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.ProgressWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account's security against the server stand-in: the password is changed after the
 * old one is checked (a wrong one is refused) and the new one is of the right form and confirmed,
 * and the session ends; a new phone number takes the
 * code sent there; the e-mail address is verified by the mailed link; an account that runs no
 * organization is deleted on the server's page, one that runs one is told it cannot be.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingActivityTest {

    /**
     * The rule supplies the app, its component and the server; the assertions take the signed-in
     * account to be a0000001, whose password is ann-pass-1.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * After setting the text this waits one RxViewUtil.CLICK_THROTTLE_MILLIS, so that a tap made
     * right after typing is not taken as falling inside the throttle window of the previous tap.
     */
    private static void type(android.app.Activity screen, int field, String text) throws InterruptedException {
        ((TextView) screen.findViewById(field)).setText(text);
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
    }

    /**
     * The old password is checked first: a wrong one leaves an error on its field. The new one
     * must pass the form check and match its confirmation before anything reaches the server, and
     * success ends the session.
     */
    @Test
    public void thePasswordChangesAfterTheOldOneIsCheckedAndTheSessionEnds() throws Exception {
        ModifyPasswordActivity change = app.open(ModifyPasswordActivity.class, new Intent());
        type(change, R.id.et_password, "not-anns");
        assertTrue(RegisterActivityTest.masked(change.findViewById(R.id.et_password)));
        SignedInApp.tap(change.findViewById(R.id.btn_confirm));
        SignedInApp.idle();
        // The only sign of the refusal is the error set on the old-password field.
        assertNotNull(((TextView) change.findViewById(R.id.et_password)).getError());

        // The right old password moves the screen on to the new-password fields.
        type(change, R.id.et_password, "ann-pass-1");
        SignedInApp.tap(change.findViewById(R.id.btn_confirm));
        SignedInApp.idle();
        // a new password of letters only, then two different ones, are refused on the screen
        type(change, R.id.et_new_password, "onlyletters");
        type(change, R.id.et_password_confirm, "onlyletters");
        assertTrue(RegisterActivityTest.masked(change.findViewById(R.id.et_new_password)));
        assertTrue(RegisterActivityTest.masked(change.findViewById(R.id.et_password_confirm)));
        SignedInApp.tap(change.findViewById(R.id.btn_confirm));
        // No idle comes between the tap and this check, so the form error must be set on the tap
        // itself, before any queued work runs.
        assertNotNull(((TextView) change.findViewById(R.id.et_new_password)).getError());
        // Letters and digits pass the form check, so the mismatch with annpass23 is what puts the
        // error on the confirmation field instead.
        type(change, R.id.et_new_password, "annpass22");
        type(change, R.id.et_password_confirm, "annpass23");
        SignedInApp.tap(change.findViewById(R.id.btn_confirm));
        assertNotNull(((TextView) change.findViewById(R.id.et_password_confirm)).getError());
        // Both refusals stopped on the screen, so the server still holds the old password.
        assertEquals("ann-pass-1", app.record("users", "a0000001").get("password").getAsString());

        type(change, R.id.et_password_confirm, "annpass22");
        SignedInApp.tap(change.findViewById(R.id.btn_confirm));
        SignedInApp.idle();
        // Success starts the login screen from the application context and drops the token, and
        // the new password then signs the same account in.
        assertEquals(LoginActivity.class.getName(), shadowOf(LorbedorApp.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertNull(app.component.globalEntity().getToken());
        assertEquals("a0000001", app.signIn("ann@example.test", "annpass22").contactId);
    }

    /**
     * NATIVE graphics lay text out with real font measurements, which the line count and the
     * overlap check below depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewNumberTakesTheCodeSentThereAndTheMailedLinkVerifiesTheAddress() throws Exception {
        // the number the account holds and the words to change it on one line, no word left on a line of its own
        TextView held = app.open(SecuritySettingActivity.class, new Intent()).findViewById(R.id.tv_security_mobile_content);
        // The shown text is the failure message, so a wrapped row shows what it held.
        assertEquals(held.getText().toString(), 1, held.getLineCount());
        ModifyMobileActivity mobile = app.open(ModifyMobileActivity.class, new Intent());
        // Changing the number first asks for the account password.
        type(mobile, R.id.et_password, "ann-pass-1");
        SignedInApp.tap(mobile.findViewById(R.id.btn_confirm));
        SignedInApp.idle();
        // The number is typed without a country code; the server stores it and sends the code
        // under the +86 form, while the user held by the app keeps the typed form.
        type(mobile, R.id.et_register_phone_num, "13900000077");
        SignedInApp.tap(mobile.findViewById(R.id.btn_register_next_step));
        // The next-step tap raises a captcha dialog that must be answered before any code is sent.
        answerCaptcha();
        type(mobile, R.id.et_register_identify_code, app.server.codeSentTo("+8613900000077"));
        SignedInApp.tap(mobile.findViewById(R.id.btn_register_next_step));
        SignedInApp.idle();
        assertEquals("+8613900000077", app.record("users", "a0000001").get("mobile_phone").getAsString());
        assertEquals("13900000077", app.component.globalEntity().getCurUser().mobilePhone);

        SecuritySettingActivity security = app.open(SecuritySettingActivity.class, new Intent());
        // each label heads its own row and value, no words over others
        assertEquals(Arrays.asList(security.getString(R.string.security_mobile_number), "13900000077    " + security.getString(R.string.mobile_number_change_tips)),
                SignedInApp.shownWords(security.findViewById(R.id.rl_security_mobile_number)));
        // Same layout rule for the e-mail row: its label, then the address, four spaces and the
        // change hint.
        assertEquals(Arrays.asList(security.getString(R.string.email), "ann@example.test    " + security.getString(R.string.email_change_tips)),
                SignedInApp.shownWords(security.findViewById(R.id.rl_security_email)));
        // An empty list means no shown text overlaps another anywhere on the screen.
        assertEquals(Arrays.asList(), SignedInApp.wordsOverWords(security.getWindow().getDecorView()));
        // Sending the verification mail is also gated by a captcha.
        SignedInApp.tap(security.findViewById(R.id.tv_send_verify_msg));
        answerCaptcha();
        String code = app.server.codeSentTo("ann@example.test");
        // Opening the link directly with the code the server recorded does what following the mail
        // would; 200 means the server accepted it.
        HttpURLConnection link = (HttpURLConnection) new URL(app.server.getHost() + "/api/v1/passport/verify_email?account_id=a0000001&code=" + code).openConnection();
        assertEquals(200, link.getResponseCode());
        // The screen is opened again so that the app reloads the user and picks up the verified
        // flag.
        security = app.open(SecuritySettingActivity.class, new Intent());
        assertTrue(app.component.globalEntity().getCurUser().isVerify);
        // the e-mail row opens its first step, titled apart from its count
        SignedInApp.tap(security.findViewById(R.id.rl_security_email));
        // The title must read exactly this, with a space between the words and the step count.
        assertEquals("Change e-mail 1/3", ((androidx.appcompat.widget.Toolbar) app.next(security, ModifyEmailActivity.class)
                .findViewById(R.id.base_toolbar)).getTitle().toString());
    }

    /** Answers the captcha page the last dialog shows with the characters of its picture. */
    static void answerCaptcha() throws Exception {
        // A new ticket on every call, from nanoTime, so that one answer cannot match a ticket
        // fetched by an earlier call.
        String ticket = "t" + System.nanoTime();
        String svg;
        try (InputStream in = new URL(NetConstant.API + "oauth2/genImageCaptcha?ticket=" + ticket).openStream()) {
            svg = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The answer is the content of the first text element in the SVG; if the picture has none,
        // the assertion fails.
        Matcher text = Pattern.compile("<text[^>]*>([^<]*)</text>").matcher(svg);
        assertTrue(text.find());
        ((MyTencentCodeDialog) ShadowDialog.getLatestDialog()).Save("{\"ticket\":\"" + ticket + "\",\"randstr\":\"" + text.group(1) + "\"}");
        SignedInApp.idle();
    }

    /**
     * mShown is set before anything is tapped, so that snackbarOrToast later reads this screen and
     * not an older one.
     */
    private void askToDelete(SecuritySettingActivity security) throws InterruptedException {
        mShown = security;
        SignedInApp.tap(security.findViewById(R.id.tv_delete_account));
        SignedInApp.idle();
        // Confirms the deletion dialog with its positive button.
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
    }

    /**
     * The signed-in account runs an organization and is refused. The account signed in as
     * 13800000004 runs none, and its deletion goes through the server page.
     */
    @Test
    public void anAccountThatRunsNoOrganizationIsDeleted() throws Exception {
        askToDelete(app.open(SecuritySettingActivity.class, new Intent()));
        assertEquals(LorbedorApp.getInstance().getString(R.string.account_delete_has_pro_cannot_delete), snackbarOrToast());

        app.signIn("13800000004", "dan-pass-4");
        askToDelete(app.open(SecuritySettingActivity.class, new Intent()));
        // The page is started from the application context; it is then opened through the rule so
        // that its WebView loads the URL.
        Intent page = shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = app.open(WebViewActivity.class, page);
        WebView view = (WebView) ((ProgressWebView) web.findViewById(R.id.webView)).getView();
        String url = shadowOf(view).getLastLoadedUrl();
        // what the page does: the deletion is posted, then the app is told
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("access_token=" + app.component.globalEntity().getToken()).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        ((MDH5Interface) shadowOf(view).getJavascriptInterface("Android")).MD_APP_REQUEST(Base64.getEncoder().encodeToString(
                "{\"type\":\"native\",\"settings\":{\"action\":\"deleteAccount\"}}".getBytes(StandardCharsets.UTF_8)));
        // The bridge call above passes base64-encoded JSON with the deleteAccount action; after
        // idling, the web screen finishes, the server record is gone, the login screen starts and
        // the success toast is shown.
        SignedInApp.idle();
        assertTrue(web.isFinishing());
        assertNull(app.record("users", "a0000004"));
        assertEquals(LoginActivity.class.getName(), shadowOf(LorbedorApp.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LorbedorApp.getInstance().getString(R.string.account_delete_success_tips), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Null until askToDelete runs; snackbarOrToast needs it set.
     */
    private android.app.Activity mShown;

    /**
     * Reads the message through LoginActivityTest.snackbarText from the decor view of the screen
     * kept in mShown.
     */
    private String snackbarOrToast() {
        return LoginActivityTest.snackbarText(mShown.getWindow().getDecorView());
    }
}
