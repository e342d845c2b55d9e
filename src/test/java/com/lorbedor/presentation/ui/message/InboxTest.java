package com.lorbedor.presentation.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.chat.adapter.ChatListAdapter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityTest;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivityBundler;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCreateTest;

import in.workarounds.bundler.Bundler;
import localserver.SecondClient;
import localserver.SignedInApp;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What Ann does for Bob reaches his inboxes through the stand-in: a task she gives him and
 * an event she invites him to show as inbox rows of his chat list with their counts, and in the
 * task and calendar inboxes, where a tap opens the task, and the event among the invitations he
 * has to answer; he stars the task message and finds it among the starred; a filter with nothing
 * in it shows the empty page. Bob's reply to Ann's post shows in her post inbox and
 * opens the post. The chat list's inbox rows read their newest message's words, a mention
 * as its name, also when home opens again, and a new one comes while the list is open.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** Opens the user's system inbox and its newest message, which opens the screen it is about. */
    public static <A extends android.app.Activity> A openNewestSystemMessage(SignedInApp app, Class<A> screen) throws InterruptedException {
        MessageSystemActivity inbox = app.open(MessageSystemActivity.class, Bundler.messageSystemActivity().intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(SignedInApp.shown((RecyclerView) inbox.findViewById(R.id.recycler_view)).get(0));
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

    /** The words of the chat list's row of this inbox type, as it reads on the screen; null when it has none. */
    private static String words(NewHomeActivity home, int type) {
        for (View row : SignedInApp.shown((RecyclerView) home.findViewById(R.id.recycler_view))) {
            if (home.getString(Session.getSystemTextResIdByType(type)).equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.tv_message)).getText().toString();
            }
        }
        return null;
    }

    /** Picks a filter in the inbox's filter drawer, which its filter button opens. */
    public static void filter(android.app.Activity inbox, int choice) throws InterruptedException {
        shadowOf(inbox).clickMenuItem(R.id.menu_filter);
        SignedInApp.frames(inbox);
        SignedInApp.tap(inbox.findViewById(choice));
        SignedInApp.frames(inbox);
    }

    /**
     * Names someone on the send screen as a user does: "@", the sheet's choice (the members, or the
     * address book and then the company's page), the one picked, Confirm.
     */
    public static void mention(SignedInApp app, NewSendPostActivity screen, int choice, String name) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.et_content)).append("@");
        SignedInApp.idle();
        SignedInApp.touch(ProjectCreateTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(choice)));
        SignedInApp.idle();
        if (choice == R.string.at_from_address_book) {
            AddressBookSelectActivity picker = app.next(screen, AddressBookSelectActivity.class);
            SignedInApp.touch(ScheduleMemberActivityTest.row(picker.findViewById(R.id.rv_address_book), "Example Works"));
            SignedInApp.idle();
            SignedInApp.touch(ScheduleMemberActivityTest.row(picker.findViewById(R.id.fl_fragment), name));
            SignedInApp.touch(picker.findViewById(R.id.btn_confirm));
        } else {
            SelectAtMembersActivity picker = app.next(screen, SelectAtMembersActivity.class);
            SignedInApp.touch(ScheduleMemberActivityTest.row(picker.findViewById(R.id.recycler_view), name));
            SignedInApp.touch(picker.findViewById(R.id.tv_confirm));
        }
        SignedInApp.idle();
    }

    /** The inbox's one message under "Mentioned me", which reads the words, opens the screen it is about. */
    public static <A extends Activity> A openMention(SignedInApp app, Activity inbox, String words, Class<A> screen) throws InterruptedException {
        filter(inbox, R.id.rb_mention_me);
        List<View> shown = SignedInApp.shown((RecyclerView) inbox.findViewById(R.id.recycler_view));
        assertEquals(1, shown.size());
        assertEquals(words, ((TextView) shown.get(0).findViewById(R.id.tv_content)).getText().toString());
        SignedInApp.tap(shown.get(0));
        return app.next(inbox, screen);
    }

    @Test
    public void tasksAndInvitationsReachTheInboxAndOpenWhatTheyTellOf() throws Exception {
        Task poster = app.component.taskRepository().addTask("c0000001", "Draw the poster", "a0000002", null, null, null, null, 0, null, null,
                false, null, null, null, null, false).toBlocking().single();
        String review = app.component.scheduleRepository().createSchedule(null, "Design review", "2026-12-20 10:00", "2026-12-20 11:00", false,
                null, null, false, "a0000002", null, false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single().id;

        app.signIn("bob@example.test", "bob-pass-2");
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        SignedInApp.idle();
        assertEquals(1, row(home, 10).count);
        assertEquals(1, row(home, 11).count);
        // the inbox rows read their newest message, also when home opens again
        assertEquals("Ann Lee gave you the task Draw the poster", words(home, 10));
        assertEquals("Ann Lee invited you to Design review", words(home, 11));
        home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        SignedInApp.idle();
        assertEquals("Ann Lee gave you the task Draw the poster", words(home, 10));

        MessageTaskActivity tasks = app.open(MessageTaskActivity.class, Bundler.messageTaskActivity().intent(RuntimeEnvironment.getApplication()));
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        assertEquals(1, SignedInApp.shown(list).size());
        View message = SignedInApp.shown(list).get(0);
        assertTrue(((TextView) message.findViewById(R.id.tv_content)).getText().toString().contains("Draw the poster"));
        SignedInApp.tap(message.findViewById(R.id.iv_star));
        SignedInApp.idle();
        // the message opens its task
        SignedInApp.tap(message);
        NewTaskDetailCheckListActivity task = app.next(tasks, NewTaskDetailCheckListActivity.class);
        assertEquals(poster.task_id, NewTaskDetailCheckListActivityBundler.parse(task.getIntent()).mTaskId());
        filter(tasks, R.id.rb_star_message);
        assertEquals(1, SignedInApp.shown(tasks.findViewById(R.id.recycler_view)).size());
        filter(tasks, R.id.rb_mention_me);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.cel).getVisibility());

        MessageScheduleActivity calendar = app.open(MessageScheduleActivity.class, Bundler.messageScheduleActivity().intent(RuntimeEnvironment.getApplication()));
        View invitation = SignedInApp.shown((RecyclerView) calendar.findViewById(R.id.recycler_view)).get(0);
        assertTrue(((TextView) invitation.findViewById(R.id.tv_content)).getText().toString().contains("Design review"));
        // the invitation opens the event among those he has to answer
        SignedInApp.tap(invitation);
        ScheduleUnconfirmedActivity unanswered = app.next(calendar, ScheduleUnconfirmedActivity.class);
        assertEquals(review, ScheduleUnconfirmedActivityBundler.parse(unanswered.getIntent()).mScheduleId());
        assertEquals("Design review", ((TextView) unanswered.findViewById(R.id.tv_frag_schedule_unconfirm_title)).getText().toString());
    }

    @Test
    public void aReplyToHerPostShowsInHerPostInboxAndOpensThePost() throws Exception {
        Post post = new PostViewData(app.component.postRepository())
                .sendPost("Budget draft", 0, null, "c0000001", null, null, null, null, null).toBlocking().single();
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        // once her chat socket is up (its connecting reloads the list from the server)
        for (int i = 0; i < 50 && !app.component.socketManager().isConnected(); i++) {
            SignedInApp.idle();
        }
        SignedInApp.idle();
        assertEquals(null, words(home, 3));
        // Bob replies naming her while her home is open: the post inbox's row comes with his words, with no pull
        try (SecondClient bob = new SecondClient(app.server, "a0000002");
             java.io.InputStream answer = new java.net.URL(app.server.getHost() + "/api/v1/post/add_post_reply?access_token=" + bob.token
                     + "&post_id=" + post.postId + "&comment=" + java.net.URLEncoder.encode("[aid]a0000001|Ann Lee[/aid] table for six", "UTF-8")).openStream()) {
            assertTrue(new String(answer.readAllBytes(), "UTF-8").contains("\"success\":true"));
        }
        for (int i = 0; i < 5 && words(home, 3) == null; i++) {
            SignedInApp.idle();
        }
        assertEquals("@Ann Lee table for six", words(home, 3));

        MessagePostActivity inbox = app.open(MessagePostActivity.class, Bundler.messagePostActivity().intent(RuntimeEnvironment.getApplication()));
        View reply = SignedInApp.shown((RecyclerView) inbox.findViewById(R.id.recycler_view)).get(0);
        assertEquals("Bob Wu", ((TextView) reply.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("@Ann Lee table for six", ((TextView) reply.findViewById(R.id.tv_content)).getText().toString());
        SignedInApp.tap(reply);
        PostDetailActivity detail = app.next(inbox, PostDetailActivity.class);
        assertEquals(post.postId, PostDetailActivityBundler.parse(detail.getIntent()).mPostId());
    }
}
