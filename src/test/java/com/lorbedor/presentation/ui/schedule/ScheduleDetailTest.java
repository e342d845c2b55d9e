package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.presentation.ui.message.InboxTest;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.PostSendTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Through the server stand-in: an event Bob invites Ann to waits on her list of invitations
 * until she accepts it there; the comments written from its detail's comment row (the first one
 * too, a blank one not) show on the open detail with their count; another person's private event
 * is not shown (its detail closes); each row of Bob's invitations names Ann and its event (a long
 * name too), and a touch accepts one. Bob, named in her comment, finds it under "Mentioned me"
 * in his calendar inbox, and it opens the event.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private ScheduleDetail event(String name, boolean isPrivate, String members) {
        IScheduleRepository schedules = app.component.scheduleRepository();
        return schedules.createSchedule(null, name, "2026-12-20 14:00", "2026-12-20 15:00", false, "Room 2", null,
                isPrivate, members, "", false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();
    }

    /** Writes a comment from the event's detail: its comment row opens the comment screen (a blank one cannot be sent). */
    private void comment(ScheduleDetailActivity detail, String text) throws InterruptedException {
        SignedInApp.scrollTo(detail.findViewById(R.id.tv_schedule_comment_count));
        PostSendTest.reply(app, detail, detail.findViewById(R.id.tv_schedule_comment_count), text);
    }

    private ScheduleDetailActivity detail(String eventId) throws InterruptedException {
        return app.open(ScheduleDetailActivity.class, Bundler.scheduleDetailActivity().scheduleId(eventId).intent(app.component.context()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachInvitationToConfirmNamesItsInviterAndEvent() throws Exception {
        app.signIn("ann@example.test", "ann-pass-1");
        String board = "Annual planning with the board"; // 30 letters
        event("Design review", false, "a0000002");
        event(board, false, "a0000002");
        app.signIn("bob@example.test", "bob-pass-2");
        ScheduleActivity calendar = app.open(ScheduleActivity.class, new Intent());
        shadowOf(calendar).clickMenuItem(R.id.menu_schedule_unconfirm);
        ScheduleUnconfirmedActivity invitations = app.next(calendar, ScheduleUnconfirmedActivity.class);
        RecyclerView list = TaskLikeTexts.lists(invitations.getWindow().getDecorView()).get(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_frag_schedule_unconfirm_name);
            SignedInApp.scrollTo(name);
            assertTrue(SignedInApp.shownWords(invitations.getWindow().getDecorView()).contains(name.getText().toString()));
            rows.add(name.getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Ann Lee invited you to Design review", "Ann Lee invited you to " + board)), new HashSet<>(rows));

        View accept = list.getChildAt(1).findViewById(R.id.btn_frag_schedule_unconfirm_confirm);
        SignedInApp.scrollTo(accept);
        SignedInApp.touch(accept);
        SignedInApp.idle();
        List<ScheduleDetail> left = app.component.scheduleRepository().getUnconfirmedEvents(1, 20).toBlocking().single();
        assertEquals(1, left.size());
        assertEquals("Ann Lee invited you to " + left.get(0).name, rows.get(0));
    }

    @Test
    public void anInvitationIsAcceptedAndTheEventsCommentsShowOnItsDetail() throws Exception {
        app.signIn("bob@example.test", "bob-pass-2");
        ScheduleDetail review = event("Design review", false, "a0000001");
        ScheduleDetail offsite = event("Offsite", true, "");
        ScheduleDetailActivity first = detail(review.id);
        comment(first, "Bring the slides");
        assertEquals(Collections.singletonList("Bring the slides"), TaskLikeTexts.of(first, R.id.tv_comment_content));
        app.signIn("ann@example.test", "ann-pass-1");

        ScheduleUnconfirmedActivity invitations = app.open(ScheduleUnconfirmedActivity.class, new Intent());
        assertEquals(Collections.singletonList("Design review"), TaskLikeTexts.of(invitations, R.id.tv_frag_schedule_unconfirm_title));
        SignedInApp.tap(invitations.findViewById(R.id.btn_frag_schedule_unconfirm_confirm));
        SignedInApp.idle();
        assertTrue(app.component.scheduleRepository().getUnconfirmedEvents(1, 20).toBlocking().single().isEmpty());

        ScheduleDetailActivity detail = detail(review.id);
        // her comment names Bob, picked from the event's members
        SignedInApp.scrollTo(detail.findViewById(R.id.tv_schedule_comment_count));
        SignedInApp.tap(detail.findViewById(R.id.tv_schedule_comment_count));
        NewSendPostActivity screen = app.next(detail, NewSendPostActivity.class);
        InboxTest.mention(app, screen, R.string.at_from_schedule_members, "Bob Wu");
        ((EditText) screen.findViewById(R.id.et_content)).append("slides are ready");
        shadowOf(screen).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
        assertEquals(Collections.singletonList("Design review"), TaskLikeTexts.of(detail, R.id.tv_schedule_name));
        List<String> comments = TaskLikeTexts.of(detail, R.id.tv_comment_content);
        assertEquals(Arrays.asList("@Bob Wu slides are ready", "Bring the slides"), comments);
        assertTrue(TaskLikeTexts.of(detail, R.id.tv_schedule_comment_count).get(0).contains("2"));

        assertTrue(detail(offsite.id).isFinishing());

        // Bob finds her comment under "Mentioned me" in his calendar inbox, and it opens the event
        app.signIn("bob@example.test", "bob-pass-2");
        MessageScheduleActivity inbox = app.open(MessageScheduleActivity.class, Bundler.messageScheduleActivity().intent(app.component.context()));
        assertEquals(review.id, ScheduleDetailActivityBundler.parse(
                InboxTest.openMention(app, inbox, "@Bob Wu slides are ready", ScheduleDetailActivity.class).getIntent()).scheduleId());
    }
}
