package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.view.ProgressWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import localserver.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Logging in with account and password against the server stand-in, signed out first: LDAP
 * directory accounts, a wrong password, and a two-factor account whose code the stand-in sends and
 * whose verification page hands the session back to the login screen. A deployment that signs on
 * elsewhere offers its sign-on page from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Before
    public void signOut() {
        app.component.globalManager().logout((String) null);
        assertEquals(LoginActivity.class.getName(), started(LorbedorApp.getInstance()));
        shadowOf(LorbedorApp.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void backToPasswordLogin() {
        app.component.preferenceManager().put("IS_LDAP_LOGIN", false);
        app.component.preferenceManager().put("is_inner_net_login", false);
        app.component.preferenceManager().put("private_deploy_soo_login", false);
    }

    private LoginActivity typeAndSignIn(String account, String password) throws Exception {
        LoginActivity login = app.open(LoginActivity.class, new Intent());
        SignedInApp.touch(login.findViewById(R.id.cb_privacy_policies));
        ((TextView) login.findViewById(R.id.email)).setText(account);
        TextView passwordView = login.findViewById(R.id.password);
        passwordView.setText(password);
        // shown hidden until the eye at the box's end is touched
        assertTrue(RegisterActivityTest.masked(passwordView));
        RegisterActivityTest.touchTheEnd(passwordView);
        assertEquals(password, passwordView.getLayout().getText().toString());
        SignedInApp.tap(login.findViewById(R.id.btn_login_sign_in));
        until(() -> passwordView.getError() != null || shadowOf(LorbedorApp.getInstance()).peekNextStartedActivity() != null);
        return login;
    }

    private static String started(android.content.Context context) {
        Intent next = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void directoryAccountsSignInAndAWrongPasswordIsShownOnItsField() throws Exception {
        // the user switches the login screen to the directory's accounts
        SignedInApp.tap(app.open(LoginActivity.class, new Intent()).findViewById(R.id.tv_switch_login_type));
        assertTrue(app.component.preferenceManager().get("IS_LDAP_LOGIN", false));
        String[][] accounts = {{"bob.wu", "bob-pass-2", "a0000002"}, {"ann.lee", "ann-pass-1", "a0000001"}};
        for (String[] account : accounts) {
            LoginActivity login = typeAndSignIn(account[0], account[1]);
            assertEquals(NewHomeActivity.class.getName(), started(login));
            assertEquals(account[2], app.component.globalEntity().getCurUserId());
            signOut();
        }

        LoginActivity login = typeAndSignIn("bob.wu", "not-bobs");
        assertEquals(null, started(login));
        assertNotNull(((TextView) login.findViewById(R.id.password)).getError());
        // after the failure the switch back to password login is offered again
        assertTrue(login.findViewById(R.id.tv_switch_login_type).isShown());
    }

    @Test
    public void aTwoFactorAccountSignsInWithTheCodeItWasSent() throws Exception {
        app.component.preferenceManager().put("is_inner_net_login", true);
        LoginActivity login = typeAndSignIn("cara@example.test", "cara-pass-3");
        Intent page = shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
        assertNotNull(snackbarText(login.getWindow().getDecorView()) + " / " + ((TextView) login.findViewById(R.id.password)).getError(), page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = app.open(WebViewActivity.class, page);
        WebView view = (WebView) ((ProgressWebView) web.findViewById(R.id.webView)).getView();
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(app.server.getHost() + "/twofactor.htm?state="));
        String state = url.substring(url.indexOf("state=") + 6);

        // What the page does: the typed code is checked, then the session goes to the app's bridge.
        assertEquals("wrong code", post(url, "state=" + state + "&code=000000x").get("error_msg").getAsString());
        String code = app.server.codeSentTo("cara@example.test");
        JsonObject checked = post(url, "state=" + state + "&code=" + code);
        String session = checked.getAsJsonObject("data").get("sessionId").getAsString();
        MDH5Interface bridge = (MDH5Interface) shadowOf(view).getJavascriptInterface("Android");
        String back = "{\"state\":\"" + state + "\",\"sessionId\":\"" + session + "\"}";
        bridge.Save(back);
        until(() -> shadowOf(LorbedorApp.getInstance()).peekNextStartedActivity() != null);
        assertTrue(web.isFinishing());
        assertEquals(NewHomeActivity.class.getName(), started(login));
        assertEquals("a0000003", app.component.globalEntity().getCurUserId());

        // The same session again is refused, and in inner-network mode the server's reason stays.
        bridge.Save(back);
        until(() -> snackbarText(login.getWindow().getDecorView()) != null);
        assertEquals("two-factor verification not passed", snackbarText(login.getWindow().getDecorView()));
    }

    @Test
    public void aSingleSignOnDeploymentOffersItsSignOnPage() throws Exception {
        // what the private-deployment setting keeps of a deployment that reports h5SsoApp
        app.component.preferenceManager().put("private_deploy_soo_login", true);
        LoginActivity login = app.open(LoginActivity.class, new Intent());
        ImageView icon = login.findViewById(R.id.iv_login_sso);
        assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getDrawable() != null);
        SignedInApp.tap(login.findViewById(R.id.ll_sso_login));
        String page = WebViewActivityBundler.parse(shadowOf(login).getNextStartedActivity()).mUrl();
        assertTrue(page, page.startsWith(app.server.getHost() + "/sso.htm?app_key="));
    }

    /** The login page's agreement box: the tick with its words, then its two links, across one row; the agreement named once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAgreementBoxHoldsItsTwoLinksOnOneRow() throws Exception {
        LoginActivity login = app.open(LoginActivity.class, new Intent());
        oneRow(login.findViewById(R.id.cb_privacy_policies), login.findViewById(R.id.tv_privacy_policies), login.findViewById(R.id.tv_privacy_policies2));
        assertEquals(1, java.util.Collections.frequency(SignedInApp.shownWords(login.getWindow().getDecorView()), login.getString(R.string.service_agreement_replace)));
    }

    /** Words shown whole (each on one line, none cut by the window), left to right across one row. */
    static void oneRow(TextView... words) {
        android.graphics.Rect last = null;
        for (TextView view : words) {
            android.graphics.Rect at = new android.graphics.Rect();
            assertTrue(view.getText() + " not whole", view.isShown() && view.getGlobalVisibleRect(at) && at.width() == view.getWidth() && view.getLineCount() == 1);
            if (last != null) {
                assertTrue(view.getText() + ": " + last + " then " + at, at.left >= last.right && at.centerY() > last.top && at.centerY() < last.bottom
                        && last.centerY() > at.top && last.centerY() < at.bottom);
            }
            last = at;
        }
    }

    /** Lets the app and the stand-in work until the user can see the outcome. */
    public static void until(BooleanSupplier seen) throws InterruptedException {
        for (int i = 0; i < 15 && !seen.getAsBoolean(); i++) {
            SignedInApp.idle();
        }
    }

    private static JsonObject post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The text of the snackbar the screen shows, or null. */
    public static String snackbarText(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                String text = snackbarText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
