package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;

import java.util.Arrays;
import java.util.Collections;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J31 through the server stand-in: the task centre lists the tasks the user takes part in, the
 * starred list only the starred one, a colleague's list the tasks in that colleague's charge, and
 * the subordinates' entry opens the subordinates' page, or its empty page for a user without any.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterJobTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void listsShowTheTasksTheServerHoldsForEach() throws Exception {
        Company company = TaskJobs.company(app);
        TaskJobs.create(app, "Plan the launch", company);
        app.signIn("bob@example.test", "bob-pass-2");
        Task review = TaskJobs.create(app, "Review the plan", company, "a0000001");
        app.signIn("ann@example.test", "ann-pass-1");

        TaskActivity centre = TaskJobs.centre(app);
        assertEquals(Arrays.asList("Review the plan", "Plan the launch"), TaskJobs.texts(centre.findViewById(R.id.rv_task), R.id.tv_title));

        TaskJobs.tasks(app).updateTaskMemberStar(review, true).toBlocking().subscribe();
        StarTaskListActivity starred = app.open(StarTaskListActivity.class, new Intent());
        assertEquals(Collections.singletonList("Review the plan"), TaskJobs.texts(starred, R.id.tv_title));

        Contact bob = new Contact();
        bob.contactId = "a0000002";
        bob.fullName = "Bob Wu";
        ColleagueTaskListActivity bobs = app.open(ColleagueTaskListActivity.class,
                Bundler.colleagueTaskListActivity(company, bob).intent(centre));
        assertEquals(Collections.singletonList("Review the plan"), TaskJobs.texts(bobs, R.id.tv_title));

        shadowOf(centre).clickMenuItem(R.id.menu_subordinate);
        SignedInApp.idle();
        assertEquals(SubordinateTaskActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutSubordinatesGetsTheEmptyPage() throws Exception {
        app.signIn("bob@example.test", "bob-pass-2");
        TaskJobs.company(app);
        TaskActivity centre = TaskJobs.centre(app);
        shadowOf(centre).clickMenuItem(R.id.menu_subordinate);
        SignedInApp.idle();
        assertEquals(EmptySubordinateTaskActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
