package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.presentation.ui.message.InboxTest;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;

import java.util.Arrays;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Through the server stand-in: comments written on the comment screen of a task show on its
 * detail's comment tab with their count, a comment's file on the files tab, and the changes on
 * the log tab; another person's comment is not the user's to delete. The comment bar's words start
 * a comment, whose @ lists the task's owner apart from its members, the one picked named in the sent
 * comment, and the bar's count goes to the comments; the one named finds it under "Mentioned me" in
 * the task inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCommentsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** Writes on the task's comment screen and sends it. */
    private void comment(Task task, String text) throws InterruptedException {
        NewSendPostActivity screen = app.open(NewSendPostActivity.class,
                Bundler.newSendPostActivity(3, task.task_id, null, NewTaskDetailCheckListActivity.class)
                        .mSourceName(task.task_name).intent(app.component.context()));
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        shadowOf(screen).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
    }

    /** Taps the tab and gives the texts on the pages. */
    private List<String> tab(NewTaskDetailCheckListActivity detail, int index) throws InterruptedException {
        ViewPager pager = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        pager.setCurrentItem(index);
        SignedInApp.idle();
        return TaskFixtures.texts(pager, 0);
    }

    @Test
    public void commentsFilesAndLogShowOnTheirTabs() throws Exception {
        Task task = TaskFixtures.create(app, "Plan the launch", TaskFixtures.company(app), "a0000002");
        comment(task, "Hall booked for Friday");
        app.signIn("bob@example.test", "bob-pass-2");
        comment(task, "Band confirmed");
        new DiscussionViewData(app.component.discussionRepository()).addDiscussion(task.task_id, 1, "The plan",
                null, "[{\"serverName\":\"http://files.test/\",\"filePath\":\"a/\",\"fileName\":\"plan\",\"fileExt\":\".pdf\","
                        + "\"originalFileName\":\"plan\",\"fileSize\":12,\"allowDown\":true}]", null, null, null).toBlocking().single();
        app.signIn("ann@example.test", "ann-pass-1");

        NewTaskDetailCheckListActivity detail = app.open(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity(task.task_id).intent(app.component.context()));
        assertEquals(Arrays.asList("3"), TaskFixtures.texts(detail, R.id.tv_topic_count));
        // newest first, as far as the tab's height shows them
        assertEquals(Arrays.asList("The plan", "Band confirmed"),
                TaskFixtures.texts(detail.findViewById(R.id.id_stickynavlayout_viewpager), R.id.tv_comment_content).subList(0, 2));
        assertTrue(tab(detail, 1).toString(), tab(detail, 1).contains("plan.pdf"));
        assertTrue(tab(detail, 2).toString(), tab(detail, 2).contains("Ann Lee created the task"));

        List<Discussion> comments = new DiscussionViewData(app.component.discussionRepository())
                .getDiscussions(task.task_id, 1, 1, 20, false, "1").toBlocking().single().discussions;
        assertFalse(TaskFixtures.tasks(app).canDeleteComment(comments.get(0)));
        assertTrue(TaskFixtures.tasks(app).canDeleteComment(comments.get(2)));

        // the comment bar's words open a new comment; its @ lists the task's owner, then its members
        View bar = ProjectCreateTest.withText(detail.findViewById(R.id.rl_comment), detail.getString(R.string.worksheet_add_comment));
        SignedInApp.scrollTo(bar);
        SignedInApp.touch(bar);
        NewSendPostActivity reply = app.next(detail, NewSendPostActivity.class);
        EditText content = reply.findViewById(R.id.et_content);
        content.append("Badges for @");
        SignedInApp.idle();
        SignedInApp.touch(ProjectCreateTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reply.getString(R.string.at_from_task_members)));
        SignedInApp.idle();
        SelectAtMembersActivity mention = app.next(reply, SelectAtMembersActivity.class);
        assertEquals(Arrays.asList(reply.getString(R.string.task_charger), "Ann Lee", reply.getString(R.string.project_member), "Bob Wu"),
                TaskFixtures.texts(mention.findViewById(R.id.recycler_view), 0).subList(0, 4));
        SignedInApp.touch(com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityTest.row(mention.findViewById(R.id.recycler_view), "Bob Wu"));
        SignedInApp.touch(mention.findViewById(R.id.tv_confirm));
        SignedInApp.idle();
        content.append("are at the front desk");
        shadowOf(reply).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
        // the count at the bar's end goes to the comments, the new one first, naming Bob
        SignedInApp.touch(detail.findViewById(R.id.tv_topic_count));
        SignedInApp.frames(detail);
        ViewPager pager = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Badges for @Bob Wu are at the front desk", TaskFixtures.texts(pager, R.id.tv_comment_content).get(0));

        // Bob finds it under "Mentioned me" in his task inbox, from Ann, and it opens the task
        app.signIn("bob@example.test", "bob-pass-2");
        MessageTaskActivity inbox = app.open(MessageTaskActivity.class, Bundler.messageTaskActivity().intent(app.component.context()));
        InboxTest.filter(inbox, R.id.rb_mention_me);
        RecyclerView listed = inbox.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Badges for @Bob Wu are at the front desk"), TaskFixtures.texts(listed, R.id.tv_content));
        assertEquals(Arrays.asList("Ann Lee"), TaskFixtures.texts(listed, R.id.tv_title));
        SignedInApp.tap(SignedInApp.shown(listed).get(0));
        assertEquals(task.task_id, NewTaskDetailCheckListActivityBundler.parse(app.next(inbox, NewTaskDetailCheckListActivity.class).getIntent()).mTaskId());
    }
}
