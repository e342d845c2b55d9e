package com.lorbedor.presentation.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.chat.adapter.ChatListAdapter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J50: what Ann does for Bob reaches his inboxes through the stand-in: a task she gives him and
 * an event she invites him to show as inbox rows of his chat list with their counts, and in the
 * task and calendar inboxes; he stars the task message and finds it among the starred; a filter
 * with nothing in it shows the empty page. Bob's reply to Ann's post shows in her post inbox and
 * opens the post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class InboxJobTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** Opens the user's system inbox and its newest message, which opens the screen it is about. */
    public static <A extends android.app.Activity> A openNewestSystemMessage(SignedInApp app, Class<A> screen) throws InterruptedException {
        MessageSystemActivity inbox = app.open(MessageSystemActivity.class, Bundler.messageSystemActivity().intent(RuntimeEnvironment.getApplication()));
        ((RecyclerView) inbox.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return app.next(inbox, screen);
    }

    private Session row(NewHomeActivity home, int type) {
        List<Session> rows = ((ChatListAdapter) ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter()).getDataList();
        for (Session session : rows) {
            if (session.type == type) {
                return session;
            }
        }
        throw new AssertionError("no inbox row of type " + type);
    }

    @Test
    public void tasksAndInvitationsReachTheInbox() throws Exception {
        app.component.taskRepository().addTask("c0000001", "Draw the poster", "a0000002", null, null, null, null, 0, null, null,
                false, null, null, null, null, false).toBlocking().single();
        app.component.scheduleRepository().createSchedule(null, "Design review", "2026-12-20 10:00", "2026-12-20 11:00", false,
                null, null, false, "a0000002", null, false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();

        app.signIn("bob@example.test", "bob-pass-2");
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        SignedInApp.idle();
        assertEquals(1, row(home, 10).count);
        assertEquals(1, row(home, 11).count);

        MessageTaskActivity tasks = app.open(MessageTaskActivity.class, Bundler.messageTaskActivity().intent(RuntimeEnvironment.getApplication()));
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        assertEquals(1, SignedInApp.shown(list).size());
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString()
                .contains("Draw the poster"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_star).performClick();
        SignedInApp.idle();
        tasks.findViewById(R.id.rb_star_message).performClick();
        SignedInApp.idle();
        assertEquals(1, SignedInApp.shown(tasks.findViewById(R.id.recycler_view)).size());
        tasks.findViewById(R.id.rb_mention_me).performClick();
        SignedInApp.idle();
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.cel).getVisibility());

        MessageScheduleActivity calendar = app.open(MessageScheduleActivity.class, Bundler.messageScheduleActivity().intent(RuntimeEnvironment.getApplication()));
        RecyclerView events = calendar.findViewById(R.id.recycler_view);
        assertTrue(((TextView) events.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString()
                .contains("Design review"));
    }

    @Test
    public void aReplyToHerPostShowsInHerPostInboxAndOpensThePost() throws Exception {
        Post post = new PostViewData(app.component.postRepository())
                .sendPost("Budget draft", 0, null, "c0000001", null, null, null, null, null).toBlocking().single();
        app.signIn("bob@example.test", "bob-pass-2");
        app.component.postRepository().sendPostReply(post.postId, null, 0, "Looks good", null, false, null, null, null, null)
                .toBlocking().single();

        app.signIn("ann@example.test", "ann-pass-1");
        MessagePostActivity inbox = app.open(MessagePostActivity.class, Bundler.messagePostActivity().intent(RuntimeEnvironment.getApplication()));
        View reply = ((RecyclerView) inbox.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bob Wu", ((TextView) reply.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Looks good", ((TextView) reply.findViewById(R.id.tv_content)).getText().toString());
        reply.performClick();
        PostDetailActivity detail = app.next(inbox, PostDetailActivity.class);
        assertEquals(post.postId, PostDetailActivityBundler.parse(detail.getIntent()).mPostId());
    }
}
