package com.lorbedor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J27: the system settings' message notification row opens the system settings of the app's
 * message channel; on the new-message settings the chosen delivery (the app's own connection) and
 * the sound and vibration switches are kept for the next visit, and backing out of the FCM choice
 * keeps the delivery chosen before.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void theChannelOpensAndTheChoicesAreKept() throws Exception {
        SystemSettingActivity system = app.open(SystemSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
        system.findViewById(R.id.rl_message_notify).performClick();
        Intent channel = shadowOf(system).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.getAction());
        assertEquals("channelDefaultId", channel.getStringExtra(Settings.EXTRA_CHANNEL_ID));

        NewMessageNotificationSettingActivity settings = open();
        ((RadioButton) settings.findViewById(R.id.rb_lorbedor_socket)).setChecked(true);
        ((CompoundButton) settings.findViewById(R.id.sw_sound)).setChecked(false);
        ((CompoundButton) settings.findViewById(R.id.sw_shake)).setChecked(false);
        ((RadioButton) settings.findViewById(R.id.rb_fcm_notify)).setChecked(true);
        SignedInApp.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        SignedInApp.idle();
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_lorbedor_socket)).isChecked());

        NewMessageNotificationSettingActivity again = open();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_lorbedor_socket)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.sw_sound)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.sw_shake)).isChecked());
    }

    private NewMessageNotificationSettingActivity open() throws InterruptedException {
        return app.open(NewMessageNotificationSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMessageNotificationSettingActivity.class));
    }
}
