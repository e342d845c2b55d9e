/*
 * Drives FirstActivity through Robolectric against the server behind the SignedInApp rule, with
 * each test starting from the rule's signed-in app. open builds the launch intent, choose clicks a
 * company in the dialog once the server's list is shown, and grantedTo checks for RESULT_OK and
 * looks the returned token up in the server's app_tokens records to report its app, company and
 * account. Tests that need the signed-out path call logout first and drain the application's
 * started-activity queue, so that later reads see only what the screen starts.
 */
package com.lorbedor.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityTest;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in to another app with this account, against the server stand-in: the other app
 * opens FirstActivity with its key, the user picks one of the companies the server lists, and the
 * token the server grants for that app and company goes back with RESULT_OK. An app the server
 * does not know gets nothing; with nobody signed in the login page opens first, and a cancelled
 * login closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /**
     * Supplies the component, server record lookups and the tap and idle helpers; each test relies
     * on a user being signed in when it starts.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Only the app key varies between tests; the secret and redirect URI are fixed, so whether a
     * token is granted turns on whether the server knows the key.
     */
    private FirstActivity open(String appKey) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class)
                .putExtra("app_key", appKey)
                .putExtra("app_secret", "secret-1")
                .putExtra("redirect_uri", "https://other.example/back");
        return app.open(FirstActivity.class, intent);
    }

    /** Taps the company of that name in the list the screen shows, once the server's list is there. */
    private static void choose(String name) throws InterruptedException {
        // The company list comes from the server asynchronously, so this waits until the latest
        // dialog is a MaterialDialog and is showing before reading its list.
        LoginActivityTest.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every item whose toString equals the name is clicked, so duplicates are each clicked; a
        // missing name clicks nothing and does not fail here.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(name)) {
                // getChildAt counts from the first visible row, so the adapter index is shifted:
                // item 3 with first visible position 2 is child 1. The next assertion makes sure
                // that row is really on screen before it is clicked.
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                assertTrue(SignedInApp.shown(list).contains(row));
                list.performItemClick(row, i, i);
            }
        }
    }

    private String grantedTo(FirstActivity screen) {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The "result" extra holds AppAuthEntity JSON; its access token is the key of the server's
        // app_tokens record.
        String token = new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("result"), AppAuthEntity.class).accessToken;
        JsonObject granted = app.record("app_tokens", token);
        // App key, project id and account id are joined with single spaces so a whole grant is
        // compared as one string.
        return granted.get("app_key").getAsString() + " " + granted.get("project_id").getAsString() + " " + granted.get("account_id").getAsString();
    }

    @Test
    public void theOtherAppGetsATokenForTheChosenCompanyAndAnUnknownAppNone() throws Exception {
        // A new company is created so that its generated id, unknown before the test, can be
        // checked in the grant; toBlocking().single() waits for the repository's one result.
        String labs = app.component.companyRepository().createCompany("Ann Labs", "Lead", null).toBlocking().single().companyId;
        FirstActivity screen = open("timesheets-key");
        assertEquals("Ann Lee", screen.sso_name_tv.getText().toString());
        choose("Ann Labs");
        assertEquals("Ann Labs", screen.sso_net_tv.getText().toString());
        SignedInApp.tap(screen.sso_authorization_btn);
        // The screen finishes asynchronously after the tap, so the test waits for that instead of
        // asserting at once.
        LoginActivityTest.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("timesheets-key " + labs + " a0000001", grantedTo(screen));

        // With an unknown key the companies are still listed; authorizing only shows a snackbar
        // and leaves the screen open, and back then reports RESULT_CANCELED.
        FirstActivity unknown = open("nobody-key");
        choose("Example Works");
        SignedInApp.tap(unknown.sso_authorization_btn);
        LoginActivityTest.until(() -> LoginActivityTest.snackbarText(unknown.getWindow().getDecorView()) != null);
        assertFalse(unknown.isFinishing());
        unknown.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unknown).getResultCode());
    }

    @Test
    public void signedOutTheLoginPageComesFirstThenTheSignedInUsersCompanies() throws Exception {
        // The cast picks the String overload of logout; the next line discards the activity the
        // logout starts, so the following read gets the login page that FirstActivity opens.
        app.component.globalManager().logout((String) null);
        shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
        FirstActivity screen = open("expenses-key");
        Intent login = shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The phone-state permission is granted before LoginActivity is opened with the very
        // intent the screen started.
        shadowOf(LorbedorApp.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity page = app.open(LoginActivity.class, login);
        // The privacy-policy box is ticked before signing in.
        SignedInApp.touch(page.findViewById(R.id.cb_privacy_policies));
        ((TextView) page.findViewById(R.id.email)).setText("bob@example.test");
        ((TextView) page.findViewById(R.id.password)).setText("bob-pass-2");
        SignedInApp.tap(page.findViewById(R.id.btn_login_sign_in));
        // Idles at most 15 rounds until the login page finishes, so a failed sign-in ends the loop
        // instead of hanging; one more idle afterwards lets FirstActivity react before its name
        // field is read.
        for (int i = 0; i < 15 && !page.isFinishing(); i++) {
            SignedInApp.idle();
        }
        SignedInApp.idle();
        assertEquals("Bob Wu", screen.sso_name_tv.getText().toString());
        choose("Example Works");
        SignedInApp.tap(screen.sso_authorization_btn);
        LoginActivityTest.until(screen::isFinishing);
        // Account a0000002 and company c0000001 show that the grant follows the user who just
        // signed in, not the one signed in before.
        assertEquals("expenses-key c0000001 a0000002", grantedTo(screen));
    }

    @Test
    public void aCancelledLoginClosesTheScreen() throws Exception {
        app.component.globalManager().logout((String) null);
        FirstActivity screen = open("expenses-key");
        // A LoginAuthEvent with isCanceled set is posted on the app's event bus; the screen is
        // checked right after the post with no idling in between.
        LoginAuthEvent cancelled = new LoginAuthEvent();
        cancelled.isCanceled = true;
        MDEventBus.getBus().post(cancelled);
        assertTrue(screen.isFinishing());
    }
}
