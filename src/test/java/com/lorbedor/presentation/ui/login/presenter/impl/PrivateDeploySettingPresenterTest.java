/*
 * Each test opens the setting screen in the signed-in app, types an address, sets the
 * local-splicing switch, confirms, and then checks either a message on screen or the new API base.
 * Along the way, configure checks the input's hint and the words beside the switch and the QR
 * control. NetConstant.API, and in one test the Retrofit base URL, start from a known old value,
 * so finding it unchanged shows that a refusal changed nothing.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityTest;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityTest;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import localserver.LocalServer;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The private-deployment server setting: a server that reports the Community licence is
 * refused before any address changes, but kept in the server history; an address without a
 * scheme is refused; the stand-in's address becomes the one the app talks to.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateDeploySettingPresenterTest {

    /**
     * The rule gives the tests the signed-in app, its server (app.server) and its component.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * typed is the switch state wanted; the switch is tapped only when it differs, since a tap
     * toggles it.
     */
    private PrivateDeploySettingActivity configure(String address, boolean typed) throws InterruptedException {
        PrivateDeploySettingActivity setting = app.open(PrivateDeploySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivateDeploySettingActivity.class).putExtra("m_can_exit", true));
        // the box says what it takes, the scan control and the switch have their words on their rows
        assertEquals(setting.getString(R.string.private_deploy_address_hint), GuideToSelectUserKindActivityTest.hintShown(setting.findViewById(R.id.et_input)));
        ((TextView) setting.findViewById(R.id.et_input)).setText(address);
        CompoundButton local = setting.findViewById(R.id.sb_local_splicing);
        EditSheetFieldActivityTest.eachSwitchHasItsWords(setting);
        assertEquals(setting.getString(R.string.private_deploy_local_splicing), EditSheetFieldActivityTest.wordsBeside(local));
        assertEquals(setting.getString(R.string.quick_input_qr_code), EditSheetFieldActivityTest.wordsBeside(setting.findViewById(R.id.iv_qr_code)));
        if (local.isChecked() != typed) {
            SignedInApp.tap(local);
        }
        SignedInApp.tap(setting.findViewById(R.id.btn_confirm));
        // idle lets the confirm's request and the server's reply run before the caller checks the
        // result.
        SignedInApp.idle();
        return setting;
    }

    /** Whether the screen shows that text (its message bar). */
    private static boolean shows(Activity screen, int text) {
        // Looks up the string and searches the whole window.
        return shows(screen.getWindow().getDecorView(), screen.getString(text));
    }

    /**
     * Depth-first search for a TextView whose text equals the given one exactly; hidden views are
     * searched too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The loop condition checks for a ViewGroup on each pass, so a view without children skips
        // it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCommunityServerIsRefusedButKeptInTheHistory() throws Exception {
        String apiInfo = app.server.getHost() + "/wwwapi/private/getApiInfo";
        NetConstant.API = "http://old.example/api/";
        // Set before the second server starts and cleared in finally, so it does not outlast this
        // test.
        System.setProperty("server.licenseVersion", "0");
        LocalServer other = new LocalServer(0, "stubs/server/seed.json").start();
        try {
            PrivateDeploySettingActivity setting = configure(apiInfo, false);
            assertTrue(shows(setting, R.string.private_community_error_msg));
            assertFalse(setting.isFinishing());
            // The second server is refused as well, and API still holds the old value.
            configure(other.getHost() + "/wwwapi/private/getApiInfo", false);
            assertEquals("http://old.example/api/", NetConstant.API);
            // the history: one row a server, both in sight
            PrivateApiHistoryActivity history = app.open(PrivateApiHistoryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PrivateApiHistoryActivity.class));
            // One row for each server that was tried, although both were refused.
            assertEquals(2, SignedInApp.shown((RecyclerView) history.findViewById(R.id.recycler_view)).size());
        } finally {
            System.clearProperty("server.licenseVersion");
            other.stop();
        }
    }

    @Test
    public void theStandInsAddressBecomesTheOneInUse() throws Exception {
        String host = app.server.getHost();
        RetrofitUtil.setBaseUrl(app.component.retrofit(), "http://old.example/api/");
        NetConstant.API = "http://old.example/api/";
        // The address has no scheme, and with the switch on it is refused with illegal_url.
        PrivateDeploySettingActivity setting = configure("localhost:1", true);
        assertTrue(shows(setting, R.string.illegal_url));
        assertEquals("http://old.example/api/", NetConstant.API);

        // With the switch off, the full getApiInfo address is accepted and the screen closes.
        setting = configure(host + "/wwwapi/private/getApiInfo", false);
        assertTrue(setting.isFinishing());
        assertEquals(host + "/api/", NetConstant.API);
        // The Retrofit base URL changes as well as the constant; the setBaseUrl call at the start
        // makes sure it began from another value.
        assertEquals(host + "/api/", app.component.retrofit().baseUrl().toString());
        // The help-centre address is derived from the same host, as host plus "/help".
        assertEquals(host + "/help", NetConstant.HELP_CENTER_URL);
    }
}
