package com.lorbedor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.RadioButton;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system settings' message notification row opens the system settings of the app's
 * message channel; on the new-message settings the chosen delivery (the app's own connection) is
 * kept for the next visit (its sound and vibration are the channel's, in the system settings, from
 * Android 8; this build offers no FCM delivery).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void theChannelOpensAndTheChoicesAreKept() throws Exception {
        SystemSettingActivity system = app.open(SystemSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
        SignedInApp.tap(system.findViewById(R.id.rl_message_notify));
        Intent channel = shadowOf(system).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.getAction());
        assertEquals("channelDefaultId", channel.getStringExtra(Settings.EXTRA_CHANNEL_ID));

        NewMessageNotificationSettingActivity settings = open();
        SignedInApp.touch(settings.findViewById(R.id.rb_lorbedor_socket));
        SignedInApp.idle();
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_lorbedor_socket)).isChecked());

        NewMessageNotificationSettingActivity again = open();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_lorbedor_socket)).isChecked());
    }

    private NewMessageNotificationSettingActivity open() throws InterruptedException {
        return app.open(NewMessageNotificationSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMessageNotificationSettingActivity.class));
    }
}
