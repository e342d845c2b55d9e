package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorbedor.R;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Through the server stand-in: the push settings page and its self-test show the channel of
 * the device the server holds for the user (none before the device is registered).
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private boolean checked(int channel) throws InterruptedException {
        return ((RadioButton) app.open(PushSettingsActivity.class, new Intent()).findViewById(channel)).isChecked();
    }

    /** The page's self-test, once it has told its outcome. */
    private OwnPushTestActivity selfTest() throws InterruptedException {
        PushSettingsActivity settings = app.open(PushSettingsActivity.class, new Intent());
        SignedInApp.tap(settings.findViewById(R.id.rl_own_test));
        OwnPushTestActivity test = app.next(settings, OwnPushTestActivity.class);
        TextView result = test.findViewById(R.id.tv_result);
        for (int i = 0; i < 10 && result.getText().length() == 0; i++) {
            SignedInApp.idle();
        }
        return test;
    }

    private static String text(OwnPushTestActivity test, int id) {
        return ((TextView) test.findViewById(id)).getText().toString();
    }

    @Test
    public void thePageShowsTheChannelTheServerHoldsForThisDevice() throws Exception {
        assertFalse(checked(R.id.rb_hw_notify));
        // nothing registered on this device: the self-test names no line and says so
        OwnPushTestActivity test = selfTest();
        assertEquals("", text(test, R.id.tv_current_push_line));
        assertEquals(test.getString(R.string.push_local_register_failed), text(test, R.id.tv_result));
        // registered as the push manager does once the vendor's push confirms the device
        assertTrue(app.component.oauthRepository().device("hw-token-1", "emui", "1.0", "en", 1, 0, 0).toBlocking().single());
        assertTrue(checked(R.id.rb_hw_notify));
        test = selfTest();
        assertEquals(test.getString(R.string.hw_push_notify), text(test, R.id.tv_current_push_line));
    }
}
