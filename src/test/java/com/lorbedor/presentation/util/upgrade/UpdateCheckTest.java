/*
 * Runs the Settings screen's update check inside the SignedInApp rule, which provides a signed-in
 * app and its component, and follows the ForceUpdateActivity the check starts. checkUpdate taps
 * the update row and idles until an activity has been started. Each test then builds that activity
 * from the captured intent and inspects its views and the preferences its buttons write. The
 * forced case turns on the "app_is_dev" preference and turns it off again in finally.
 */
package com.lorbedor.presentation.util.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.ui.app.ForceUpdateActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;

import in.workarounds.bundler.Bundler;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Me → Settings → Check update against the server stand-in's releases (the update check
 * pointed at it by the "upgrade_host" setting): the app's channel has a newer release, which may
 * be skipped; in dev mode the newer release is forced, may wait for a day, and then Back is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, one day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Rule
    public SignedInApp app = new SignedInApp();

    private Intent checkUpdate() throws InterruptedException {
        SystemSettingActivity settings = app.open(SystemSettingActivity.class,
                Bundler.systemSettingActivity().intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(settings.findViewById(R.id.ll_system_setting_update));
        Intent next = null;
        // The started activity may appear only after several idle passes; the method returns null
        // if none has appeared after 20.
        for (int i = 0; i < 20 && next == null; i++) {
            SignedInApp.idle();
            next = shadowOf(settings).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void theChannelsNewerReleaseIsOfferedAndMayBeSkipped() throws Exception {
        Intent next = checkUpdate();
        assertEquals(ForceUpdateActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent runs the activity through setup with the extras the
        // settings screen put in it.
        ForceUpdateActivity update = Robolectric.buildActivity(ForceUpdateActivity.class, next).setup().get();
        assertEquals("Version: 1.1", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("Faster sign-in", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.tv_force_tips).getVisibility());
        SignedInApp.tap(update.findViewById(R.id.tv_not_mind_current_update));
        // Skipping records the offered build, 1300, under this key and closes the screen.
        assertEquals(1300, app.component.preferenceManager().get("not_mind_update_version_build", 0));
        assertTrue(update.isFinishing());
    }

    @Test
    public void aForcedReleaseMayWaitADayAndThenCannotBeLeft() throws Exception {
        IPreferenceManager prefs = app.component.preferenceManager();
        // With dev mode on, the check offers the dev release, which is forced.
        prefs.put("app_is_dev", true);
        try {
            forcedRelease(prefs);
        } finally {
            // Reset in finally, so a failed assertion in forcedRelease does not leave dev mode on
            // for later tests.
            prefs.put("app_is_dev", false);
        }
    }

    private void forcedRelease(IPreferenceManager prefs) throws Exception {
        Intent next = checkUpdate();
        ForceUpdateActivity force = Robolectric.buildActivity(ForceUpdateActivity.class, next).setup().get();
        assertEquals("Version: 1.1-dev", ((TextView) force.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, force.findViewById(R.id.tv_force_tips).getVisibility());
        assertEquals(View.VISIBLE, force.findViewById(R.id.tv_remind_later).getVisibility());
        SignedInApp.tap(force.findViewById(R.id.tv_remind_later));
        assertTrue(force.isFinishing());

        // A day and a minute after the check first saw the forced release.
        String seen = prefs.get("FORCE_UPDATE_VERSION_CODE_TIME", "");
        assertTrue(seen.startsWith("1300|"));
        // Setting that time to now minus one day and one minute (86,460,000 ms) puts the first
        // sighting past a day, so a freshly built screen hides Remind later.
        prefs.put("FORCE_UPDATE_VERSION_CODE_TIME", "1300|" + (System.currentTimeMillis() - DAY - 60000));
        ForceUpdateActivity late = Robolectric.buildActivity(ForceUpdateActivity.class, next).setup().get();
        assertEquals(View.GONE, late.findViewById(R.id.tv_remind_later).getVisibility());
        // On a forced screen past that day, Back does not finish the activity.
        late.onBackPressed();
        assertFalse(late.isFinishing());
    }
}
