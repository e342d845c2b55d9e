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
 * J27 through the server stand-in: the push settings page and its self-test show the channel of
 * the device the server holds for the user (none before the device is registered).
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private boolean checked(int channel) throws InterruptedException {
        return ((RadioButton) app.open(PushSettingsActivity.class, new Intent()).findViewById(channel)).isChecked();
    }

    /** The push line that the page's self-test names. */
    private String selfTestLine() throws InterruptedException {
        PushSettingsActivity settings = app.open(PushSettingsActivity.class, new Intent());
        settings.findViewById(R.id.rl_own_test).performClick();
        OwnPushTestActivity test = app.next(settings, OwnPushTestActivity.class);
        return ((TextView) test.findViewById(R.id.tv_current_push_line)).getText().toString();
    }

    @Test
    public void thePageShowsTheChannelTheServerHoldsForThisDevice() throws Exception {
        assertFalse(checked(R.id.rb_hw_notify));
        assertEquals("", selfTestLine());
        // registered as the push manager does once the vendor's push confirms the device
        assertTrue(app.component.oauthRepository().device("hw-token-1", "emui", "1.0", "en", 1, 0, 0).toBlocking().single());
        assertTrue(checked(R.id.rb_hw_notify));
        assertEquals(app.component.context().getString(R.string.hw_push_notify), selfTestLine());
    }
}
