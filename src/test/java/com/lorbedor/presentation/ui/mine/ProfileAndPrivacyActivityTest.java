/*
 * Tests the profile screen, Me's user card and the privacy switches of the signed-in account
 * "a0000001" against the server records reached through app.record. The profile test expects a
 * whitespace-only name to be refused with a toast, then saves three fields and checks both the
 * server record and the Me page of the home pager. The privacy test taps two rows, polls the
 * record until each key appears, then signs in again and checks that the reloaded user and a fresh
 * screen both carry the flags.
 */
package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.login.LoginActivityTest;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, Me's user card and privacy against the server stand-in: the edited name,
 * company and profession are kept by the server (an empty name is refused first) and Me shows
 * them with the date until which the account is valid; hiding the phone number and the e-mail
 * address from others is kept by the server and comes back in the user's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndPrivacyActivityTest {

    /**
     * Gives each test a signed-in app with open, record and signIn helpers.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Sets the box's text directly, with no key events, so a save reads exactly this text.
     */
    private static void type(PersonalProfileActivity profile, int field, String text) {
        ((EditText) profile.findViewById(field)).setText(text);
    }

    @Test
    public void theSavedProfileIsKeptAndMeShowsIt() throws Exception {
        PersonalProfileActivity profile = app.open(PersonalProfileActivity.class,
                Bundler.personalProfileActivity().intent(RuntimeEnvironment.getApplication()));
        assertEquals("Ann Lee", ((EditText) profile.findViewById(R.id.et_full_name)).getText().toString());
        // Three spaces: the save is expected to treat a whitespace-only name as empty and show
        // full_name_empty at once, before any request is made.
        type(profile, R.id.et_full_name, "   ");
        shadowOf(profile).clickMenuItem(R.id.menu_save_profile);
        assertEquals(profile.getString(R.string.full_name_empty), ShadowToast.getTextOfLatestToast());

        type(profile, R.id.et_full_name, "Ann B. Lee");
        type(profile, R.id.et_company, "Example Works");
        type(profile, R.id.et_profession, "Planner");
        shadowOf(profile).clickMenuItem(R.id.menu_save_profile);
        // Lets the save request finish before the closing screen and the server record are
        // checked.
        SignedInApp.idle();
        assertTrue(profile.isFinishing());
        JsonObject kept = app.record("users", "a0000001");
        // Joining the three fields into one string lets a single failure message show all three
        // values.
        assertEquals("Ann B. Lee Example Works Planner", kept.get("fullname").getAsString() + " "
                + kept.get("company_name").getAsString() + " " + kept.get("profession").getAsString());

        NewHomeActivity home = app.open(NewHomeActivity.class, new android.content.Intent());
        ViewPager pages = home.findViewById(R.id.view_pager);
        // Me is expected on the pager's last page, so the index is the count minus one; with 4
        // pages it is 3.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        SignedInApp.idle();
        View me = null;
        // Keeps the view of the last MyFragment among the attached fragments.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                me = fragment.getView();
            }
        }
        assertEquals("Ann B. Lee", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Example Works", ((TextView) me.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("Planner", ((TextView) me.findViewById(R.id.tv_profession)).getText().toString());
        // The expiry date comes from the account data and is placed into the enterprise_account
        // text.
        assertEquals(home.getString(R.string.enterprise_account, "2030-06-30"),
                ((TextView) me.findViewById(R.id.tv_company_expire_time)).getText().toString());
    }

    @Test
    public void hidingThePhoneNumberAndTheMailAddressIsKept() throws Exception {
        PrivacySettingActivity privacy = app.open(PrivacySettingActivity.class,
                Bundler.privacySettingActivity().intent(RuntimeEnvironment.getApplication()));
        // Phone hiding starts off; tapping the row, not the switch itself, is expected to toggle
        // it.
        assertFalse(((CompoundButton) privacy.findViewById(R.id.sb_privacy_mobile)).isChecked());
        SignedInApp.tap(privacy.findViewById(R.id.ll_privacy_mobile));
        // The save is asynchronous, so the record is polled until the key appears instead of
        // waiting a fixed time.
        LoginActivityTest.until(() -> app.record("users", "a0000001").has("is_private_mobile"));
        // Waits out the click throttle so the second tap is not dropped as a repeat click.
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(privacy.findViewById(R.id.ll_privacy_email));
        LoginActivityTest.until(() -> app.record("users", "a0000001").has("is_private_email"));
        assertTrue(app.record("users", "a0000001").get("is_private_mobile").getAsBoolean());
        assertTrue(app.record("users", "a0000001").get("is_private_email").getAsBoolean());

        // Signing in again reloads the user, so these flags come back from the server and not from
        // local state.
        app.signIn("ann@example.test", "ann-pass-1");
        assertTrue(app.user.isPrivateMobile);
        assertTrue(app.user.isPrivateEmail);
        privacy = app.open(PrivacySettingActivity.class, Bundler.privacySettingActivity().intent(RuntimeEnvironment.getApplication()));
        // A freshly opened screen reads the kept setting and shows the e-mail switch on.
        assertTrue(((CompoundButton) privacy.findViewById(R.id.sb_privacy_email)).isChecked());
    }
}
