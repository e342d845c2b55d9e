/*
 * Drives task creation through the create screens and checks each result both on screen and by
 * reading tasks back through the task view data from TaskFixtures. The SignedInApp rule is the app
 * every test uses, and signIn switches the user between steps. The create helper fills in and
 * sends the create screen and returns the intent it started, which the first test then opens as
 * the detail. The descriptions and titles helpers read the first page of up to 20 tasks for a
 * filter, so their assertions depend on the order the server returns.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.util.view.MDRichEditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Through the server stand-in: a task typed on the create screen opens on its detail and is
 * in the lists of its charger and of the member it was made with; written from the task centre's
 * add button, its description is kept and shown once; a blank title is refused on the screen and
 * sends nothing; made from a project's task list, its fixed organisation and project read.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCreateTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** Types the title on the create screen, taps finish and opens the screen that follows. */
    private Intent create(String title, ArrayList<Contact> members) throws InterruptedException {
        // The screen opens with 0, TaskActivity as the caller class and null, plus the given
        // members; the next assertion ties the members row's visibility to whether that list is
        // empty.
        TaskCreateActivity screen = app.open(TaskCreateActivity.class,
                Bundler.taskCreateActivity(0, TaskActivity.class, null).mTaskMembers(members).intent(app.component.context()));
        // The members row shows only when the task is made with people.
        assertEquals(!members.isEmpty(), screen.findViewById(R.id.rl_members).isShown());
        ((EditText) screen.findViewById(R.id.et_title)).setText(title);
        shadowOf(screen).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
        // This is the next activity the screen started after finish, or null if it started none.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void createdTasksOpenOnTheirDetailAndReachTheirPeoplesLists() throws Exception {
        TaskFixtures.company(app);
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        NewTaskDetailCheckListActivity detail = app.open(NewTaskDetailCheckListActivity.class,
                create("Plan the launch", new ArrayList<>(Collections.singletonList(bob))));
        assertEquals(Collections.singletonList("Plan the launch"), TaskFixtures.texts(detail, R.id.tv_title));
        // The charger shown is Ann Lee, the creator, not Bob, who was passed only as a member.
        assertEquals(Collections.singletonList("Ann Lee"), TaskFixtures.texts(detail, R.id.tv_charge_user));
        // With an empty member list the members row must be hidden; the started intent is not
        // used.
        create("Write the notes", new ArrayList<>());

        TaskFilter all = new TaskFilter.Builder().build();
        // Ann sees both tasks, the later one first; as Bob only "Plan the launch" is listed,
        // because "Write the notes" was made without members.
        assertEquals(Arrays.asList("Write the notes", "Plan the launch"), titles(all));
        app.signIn("bob@example.test", "bob-pass-2");
        assertEquals(Collections.singletonList("Plan the launch"), titles(all));
    }

    @Test
    public void tasksWrittenFromTheCentreKeepTheirDescriptionOnceAndABlankTitleIsRefused() throws Exception {
        TaskFixtures.company(app);
        // Each pair is a title and its description, and each pass opens a fresh task centre so
        // that both tasks go through the add button.
        for (String[] task : new String[][]{{"Plan the launch", "Dates and owners"}, {"Write the notes", "One page"}}) {
            TaskActivity centre = TaskFixtures.centre(app);
            TaskFixtures.add(centre, R.string.create_task);
            TaskCreateActivity screen = app.next(centre, TaskCreateActivity.class);
            ((EditText) screen.findViewById(R.id.et_title)).setText(task[0]);
            // the description shortcut shows the description row
            SignedInApp.tap((View) ProjectCreateTest.withText(screen.findViewById(R.id.rv_handle), screen.getString(R.string.description)).getParent());
            EditText description = screen.findViewById(R.id.et_description);
            description.setText(task[1]);
            SignedInApp.idle();
            // The description is checked after idling and before sending, so text lost from the
            // field fails here and not later.
            assertEquals(task[1], description.getText().toString());
            shadowOf(screen).clickMenuItem(R.id.menu_finish);
            SignedInApp.idle();
            NewTaskDetailCheckListActivity detail = app.next(screen, NewTaskDetailCheckListActivity.class);
            assertEquals(Collections.singletonList(task[0]), TaskFixtures.texts(detail, R.id.tv_title));
            // The rich editor must return exactly the typed text, so a doubled or wrapped
            // description fails this check.
            assertEquals(task[1], ((MDRichEditor) detail.findViewById(R.id.re_description)).getHtml());
        }
        // Read back from the server, each description appears once per task, the later task first.
        assertEquals(Arrays.asList("One page", "Dates and owners"), descriptions(new TaskFilter.Builder().build()));

        TaskActivity centre = TaskFixtures.centre(app);
        TaskFixtures.add(centre, R.string.create_task);
        TaskCreateActivity screen = app.next(centre, TaskCreateActivity.class);
        ((EditText) screen.findViewById(R.id.et_title)).setText("   ");
        // The title sent is made only of spaces.
        shadowOf(screen).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
        // Null means no detail screen was started, and the count of two below shows that no third
        // task reached the server.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(2, descriptions(new TaskFilter.Builder().build()).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTaskAddedToAProjectNamesItsFixedOrganisationAndProjectReadably() throws Exception {
        Company company = TaskFixtures.company(app);
        // The project is created in the test company with the "tp1" argument, and its folder_id is
        // what the project list opens with.
        String project = TaskFixtures.tasks(app).createProject("Office move", null, 0, null, company.companyId, "tp1", null).toBlocking().single().folder_id;
        ProjectTaskListActivity list = app.open(ProjectTaskListActivity.class,
                Bundler.projectTaskListActivity(project).companyId(company.companyId).mFolderName("Office move").intent(app.component.context()));
        SignedInApp.tap(list.findViewById(R.id.fan_add_task));
        TaskCreateActivity screen = app.next(list, TaskCreateActivity.class);
        // Frames are run so the fields are laid out and drawn before their contrast is measured.
        SignedInApp.frames(screen);
        // fixed, so not to be changed, yet read at 3:1 or more on the page
        for (int id : new int[]{R.id.tv_company, R.id.tv_folder}) {
            TextView fixed = screen.findViewById(id);
            // Each fixed field needs text and a contrast of at least 3 as SignedInApp.contrast
            // measures it; on failure the message gives the text and the ratio.
            assertTrue(fixed.getText() + " at " + SignedInApp.contrast(fixed), fixed.length() > 0 && SignedInApp.contrast(fixed) >= 3);
        }
    }

    /**
     * Reads page 1, up to 20 tasks matching the filter for the signed-in user, and keeps each
     * task's des field in the server's order.
     */
    private java.util.List<String> descriptions(TaskFilter filter) {
        java.util.List<String> descriptions = new ArrayList<>();
        for (com.lorbedor.data.model.local.Task task : TaskFixtures.tasks(app).getTaskList(1, 20, filter).toBlocking().single()) {
            descriptions.add(task.des);
        }
        return descriptions;
    }

    /**
     * Makes the same read as descriptions but collects task_name, so two tasks give a list of two
     * titles.
     */
    private java.util.List<String> titles(TaskFilter filter) {
        java.util.List<String> titles = new ArrayList<>();
        for (com.lorbedor.data.model.local.Task task : TaskFixtures.tasks(app).getTaskList(1, 20, filter).toBlocking().single()) {
            titles.add(task.task_name);
        }
        return titles;
    }
}
