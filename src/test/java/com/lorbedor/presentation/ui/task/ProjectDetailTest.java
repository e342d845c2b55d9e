package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.message.InboxTest;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;

import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Through the server stand-in: a member added on the members screen and a reply started from
 * the reply bar's words show on the project's detail (member count, reply tab reached by the bar's
 * count, activity tab); removed
 * again, the member's detail screen closes. The member named in the reply finds it under
 * "Mentioned me" in the task inbox, and it opens the project. Opened to all colleagues on the openness screen its
 * settings row opens (not without a choice of whom), a colleague can read the project, and made
 * private again, not.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private ProjectDetailInfoActivity detail(String projectId) throws InterruptedException {
        return app.open(ProjectDetailInfoActivity.class, Bundler.projectDetailInfoActivity(projectId).intent(app.component.context()));
    }

    private List<String> tab(ProjectDetailInfoActivity detail, int index) throws InterruptedException {
        ViewPager pager = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        pager.setCurrentItem(index);
        SignedInApp.idle();
        return TaskFixtures.texts(pager, 0);
    }

    @Test
    public void membersCommentsAndActivityShowAndAccessFollowTheMembers() throws Exception {
        TaskViewData tasks = TaskFixtures.tasks(app);
        String company = TaskFixtures.company(app).companyId;
        String project = tasks.createProject("Spring release", null, 0, null, company, "tp1", null).toBlocking().single().folder_id;
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        ProjectMemberActivity members = app.open(ProjectMemberActivity.class, Bundler.projectMemberActivity(project).intent(app.component.context()));
        members.mPresenter.addMember(Collections.singletonList(bob), project, company);
        SignedInApp.idle();

        ProjectDetailInfoActivity detail = detail(project);
        assertEquals(Collections.singletonList("2 members"), TaskFixtures.texts(detail, R.id.tv_task_member_count));
        // the reply bar's words open a new reply
        View bar = ProjectCreateTest.withText(detail.findViewById(R.id.rl_comment), detail.getString(R.string.worksheet_add_comment));
        SignedInApp.scrollTo(bar);
        SignedInApp.touch(bar);
        NewSendPostActivity reply = app.next(detail, NewSendPostActivity.class);
        // it names Bob, picked from the project's members
        EditText content = reply.findViewById(R.id.et_content);
        content.append("Kick-off with ");
        InboxTest.mention(app, reply, R.string.at_from_project_members, "Bob Wu");
        content.append("on Monday");
        shadowOf(reply).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
        List<String> activity = tab(detail, 1);
        assertTrue(activity.toString(), activity.contains("Ann Lee added Bob Wu") && activity.contains("Ann Lee created the project"));
        // the count at the bar's end goes back to the replies
        SignedInApp.touch(detail.findViewById(R.id.tv_topic_count));
        SignedInApp.frames(detail);
        ViewPager pager = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(TaskFixtures.texts(pager, 0).contains("Kick-off with @Bob Wu on Monday"));

        // Bob finds the reply under "Mentioned me" in his task inbox, and it opens the project
        app.signIn("bob@example.test", "bob-pass-2");
        MessageTaskActivity inbox = app.open(MessageTaskActivity.class, Bundler.messageTaskActivity().intent(app.component.context()));
        assertEquals(project, ProjectTaskListActivityBundler.parse(
                InboxTest.openMention(app, inbox, "Kick-off with @Bob Wu on Monday", ProjectTaskListActivity.class).getIntent()).projectId());
        app.signIn("ann@example.test", "ann-pass-1");
        tasks.quitProject(project, "a0000002", false, company).toBlocking().subscribe();
        app.signIn("bob@example.test", "bob-pass-2");
        assertTrue(detail(project).isFinishing());
    }

    /** Opens the project's settings from its task list (its detail, then the detail's settings). */
    private ProjectMoreSettingActivity settings(String projectId) throws InterruptedException {
        ProjectTaskListActivity list = app.open(ProjectTaskListActivity.class, Bundler.projectTaskListActivity(projectId).intent(app.component.context()));
        shadowOf(list).clickMenuItem(R.id.menu_project_detail);
        ProjectDetailInfoActivity detail = app.next(list, ProjectDetailInfoActivity.class);
        shadowOf(detail).clickMenuItem(R.id.menu_project_settings);
        return app.next(detail, ProjectMoreSettingActivity.class);
    }

    @Test
    public void opennessChosenInTheSettingsDecidesWhoCanReadTheProject() throws Exception {
        String company = TaskFixtures.company(app).companyId;
        String project = TaskFixtures.tasks(app).createProject("Spring release", null, 0, null, company, "tp1", null).toBlocking().single().folder_id;
        ProjectMoreSettingActivity settings = settings(project);
        assertEquals(Collections.singletonList(settings.getString(R.string.task_project_private)), TaskFixtures.texts(settings, R.id.openness_text));

        // the row shows "Private"; a tap opens the choice, where "Public" asks for whom
        SignedInApp.tap((View) ProjectCreateTest.withText(settings.getWindow().getDecorView(), settings.getString(R.string.task_project_private)).getParent());
        ProjectOpennessActivity openness = app.next(settings, ProjectOpennessActivity.class);
        SignedInApp.tap(openness.findViewById(R.id.rl_frag_task_project_visibility_public));
        SignedInApp.idle();
        MaterialDialog whom = (MaterialDialog) ShadowDialog.getLatestDialog();
        SignedInApp.tap(whom.getActionButton(DialogAction.POSITIVE)); // nobody chosen: refused, the dialog stays
        assertEquals(settings.getString(R.string.at_least_select_one), ShadowToast.getTextOfLatestToast());
        assertTrue(whom.isShowing());
        SignedInApp.tap(whom.getCustomView().findViewById(R.id.rl_dialog_schedule_share_to_trend_range_all));
        SignedInApp.tap(whom.getActionButton(DialogAction.POSITIVE));
        TextView done = openness.findViewById(R.id.menu_task_project_visibility_finish);
        assertEquals("Done", done.getText().toString());
        SignedInApp.tap(done);
        SignedInApp.idle();
        assertEquals(Collections.singletonList(settings.getString(R.string.task_project_public)), TaskFixtures.texts(settings, R.id.openness_text));
        app.signIn("bob@example.test", "bob-pass-2");
        ProjectDetailInfoActivity detail = detail(project);
        assertFalse(detail.isFinishing());
        assertEquals(Collections.singletonList("Spring release"), TaskFixtures.texts(detail, R.id.tv_project_name));

        app.signIn("ann@example.test", "ann-pass-1");
        settings = settings(project);
        SignedInApp.tap((View) ProjectCreateTest.withText(settings.getWindow().getDecorView(), settings.getString(R.string.task_project_public)).getParent());
        openness = app.next(settings, ProjectOpennessActivity.class);
        SignedInApp.touch(openness.findViewById(R.id.rb_frag_task_project_visibility_private));
        shadowOf(openness).clickMenuItem(R.id.menu_task_project_visibility_finish);
        SignedInApp.idle();
        assertEquals(Collections.singletonList(settings.getString(R.string.task_project_private)), TaskFixtures.texts(settings, R.id.openness_text));
        app.signIn("bob@example.test", "bob-pass-2");
        assertTrue(detail(project).isFinishing());
    }
}
