/*
 * Feeds push payloads into MiPushReceiver.onReceive through a hand-built broadcast, then checks
 * the JobScheduler for the job it enqueues. It then runs PushExecuteIntentService.onHandleWork
 * directly, waits for the notification, and replays that notification's content intent through
 * NotificationClickReceiver. The second test uses the SignedInApp rule's server and component: a
 * SecondClient joins as the peer, the socket manager is disconnected, and a message sent
 * afterwards must reach that peer. Both tests depend on the rule's per-test setup.
 */
package com.lorbedor.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.push.xiaomi.MiPushReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import in.workarounds.bundler.Bundler;

import java.net.URLEncoder;

import localserver.SecondClient;
import localserver.SignedInApp;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push that the vendor's service delivers to the app's receiver goes to the push service
 * (an unreadable one is dropped), which shows its notification; tapping it opens its screen. A
 * message written while the chat socket is down is sent once the queue has it connected again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndSendQueueTest {

    /**
     * Provides the server, the dependency component and the idle and open helpers, set up again
     * for each test.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Wraps URL-encoded content in a MiPushMessage inside a broadcast with message type 1, and
     * calls the receiver directly, with no system delivery.
     */
    private static void deliver(String content) throws Exception {
        MiPushMessage message = new MiPushMessage();
        message.setContent(URLEncoder.encode(content, "UTF-8"));
        Intent broadcast = new Intent().putExtra(PushMessageReceiver.KEY_MESSAGE, message)
                .putExtra(PushMessageReceiver.KEY_MESSAGE_TYPE, 1);
        new MiPushReceiver().onReceive(RuntimeEnvironment.getApplication(), broadcast);
    }

    @Test
    public void aPushShowsItsNotificationWhichOpensItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Text that is not a push payload schedules no job.
        deliver("not a push");
        assertEquals(0, jobs.getAllPendingJobs().size());

        // Parsed and then serialised again with Gson, so the payload holds the field names Gson
        // writes for PushEntity.
        PushEntity push = new Gson().fromJson("{\"type\": 4, \"content\": \"Your leave was approved\", \"messageid\": \"m-1\"}",
                PushEntity.class);
        deliver(new Gson().toJson(push));
        // The first pending job must carry id 1009.
        assertEquals(1009, jobs.getAllPendingJobs().get(0).getId());

        // Builds the work intent for type 1 with Bundler and hands it to a created service
        // instance, bypassing the scheduler.
        Intent work = Bundler.pushExecuteIntentService(1, push).intent(context);
        Robolectric.buildService(PushExecuteIntentService.class, work).create().get().onHandleWork(work);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted later, so the loopers are idled up to 20 times until one
        // appears; if none does, get(0) below throws.
        for (int i = 0; i < 20 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            SignedInApp.idle();
        }
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("Your leave was approved"));

        // The saved intent is the broadcast a tap would send; the receiver's reaction is read back
        // as the next started activity.
        new NotificationClickReceiver().onReceive(context, shadowOf(shown.contentIntent).getSavedIntent());
        assertEquals(MessageSystemActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMessageWrittenWhileTheSocketIsDownIsSentOnceItIsBack() throws Exception {
        // The peer uses the chat id "a0000002" and is closed when the block ends.
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            ISocketManager socket = app.component.socketManager();
            // The socket is taken down first, so the message is queued while it is disconnected.
            socket.disconnect();
            Session chat = new Session();
            chat.id = "a0000002";
            chat.type = 1;
            SessionMsgEntity message = socket.generateTextMessage(chat, "written offline");
            socket.sendMessage(message, false, "");
            // The peer's next message must carry the offline text under msg.con, which shows the
            // queue reconnected and sent it.
            JSONObject received = bob.next();
            assertEquals("written offline", received.getJSONObject("msg").getString("con"));
        }
    }
}
