package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.search.SearchActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Through the server stand-in: the task centre lists the tasks the user takes part in, its
 * Type filter (its four choices in sight) those she created and gave to others and of those its
 * Status filter's "Completed" the one done (each choice touched), the starred list
 * only the starred one, the task search's colleagues' tasks its organizations' people and, a
 * colleague picked among them, the tasks in that colleague's charge, and
 * the subordinates' entry opens the subordinates' page, or its empty page for a user without any;
 * a user without tasks sees the list's no-task panel, and under "Completed" its no-match panel;
 * a list scrolled on at its end while the next page loads shows that page once.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** The shown row under the view whose texts include this one. */
    private static View row(List<View> rows, String text) {
        for (View row : rows) {
            if (TaskFixtures.texts(row, 0).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void listsShowTheTasksTheServerHoldsForEach() throws Exception {
        Company company = TaskFixtures.company(app);
        TaskFixtures.create(app, "Plan the launch", company);
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        TaskCreateOptions brief = new TaskCreateOptions();
        brief.title = "Brief the team";
        brief.company = company;
        brief.chargeUser = bob;
        TaskFixtures.tasks(app).addTask(brief).toBlocking().single();
        brief.title = "Print the flyers";
        TaskFixtures.tasks(app).updateTaskStatus(TaskFixtures.tasks(app).addTask(brief).toBlocking().single(), 1).toBlocking().subscribe();
        app.signIn("bob@example.test", "bob-pass-2");
        Task review = TaskFixtures.create(app, "Review the plan", company, "a0000001");
        app.signIn("ann@example.test", "ann-pass-1");

        TaskActivity centre = TaskFixtures.centre(app);
        assertEquals(Arrays.asList("Review the plan", "Brief the team", "Plan the launch"), TaskFixtures.texts(centre.findViewById(R.id.rv_task), R.id.tv_title));
        // the Type filter shows its four choices; "Created by me" lists what Ann gave to others
        ViewGroup tabs = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.drop_menu_filter)).getChildAt(0);
        SignedInApp.touch(tabs.getChildAt(1));
        SignedInApp.idle();
        List<View> choices = SignedInApp.shown((ViewGroup) TaskFixtures.views(centre.findViewById(R.id.drop_menu_filter), RecyclerView.class).get(0));
        assertEquals(4, choices.size());
        SignedInApp.touch(row(choices, "Created by me"));
        SignedInApp.idle();
        assertEquals("Created by me", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(Collections.singletonList("Brief the team"), TaskFixtures.texts(centre.findViewById(R.id.rv_task), R.id.tv_title));
        // and of those, the Status filter's "Completed" the one done
        SignedInApp.touch(tabs.getChildAt(0));
        SignedInApp.idle();
        SignedInApp.touch(row(SignedInApp.shown((ViewGroup) TaskFixtures.views(centre.findViewById(R.id.drop_menu_filter), RecyclerView.class).get(0)), "Completed"));
        SignedInApp.idle();
        assertEquals("Completed", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(Collections.singletonList("Print the flyers"), TaskFixtures.texts(centre.findViewById(R.id.rv_task), R.id.tv_title));

        TaskFixtures.tasks(app).updateTaskMemberStar(review, true).toBlocking().subscribe();
        StarTaskListActivity starred = app.open(StarTaskListActivity.class, new Intent());
        assertEquals(Collections.singletonList("Review the plan"), TaskFixtures.texts(starred, R.id.tv_title));

        // Colleagues' tasks, from the task search: the organization picked opens its people
        shadowOf(centre).clickMenuItem(R.id.menu_search);
        SearchActivity search = app.next(centre, SearchActivity.class);
        SignedInApp.tap(search.findViewById(R.id.rl_task_colleague));
        SelectWorkingMemberActivity members = app.next(search, SelectWorkingMemberActivity.class);
        SignedInApp.tap(row(SignedInApp.shown((ViewGroup) members.findViewById(R.id.rv_company)), "Example Works"));
        SignedInApp.idle();
        // its people: those sharing her tasks first, then all its members; Bob opens his tasks
        SelectWorkingMemberFragment people = (SelectWorkingMemberFragment) members.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView workingWith = people.mFragments.get(0).getView().findViewById(R.id.recycler_view);
        SignedInApp.tap(row(SignedInApp.shown(workingWith), "Bob Wu"));
        SignedInApp.idle();
        ColleagueTaskListActivity bobs = app.next(search, ColleagueTaskListActivity.class);
        assertEquals(Arrays.asList("Review the plan", "Brief the team"), TaskFixtures.texts(bobs, R.id.tv_title));

        shadowOf(centre).clickMenuItem(R.id.menu_subordinate);
        SignedInApp.idle();
        assertEquals(SubordinateTaskActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingOnAtTheEndWhileTheNextPageLoadsShowsEachTaskOnce() throws Exception {
        Company company = TaskFixtures.company(app);
        for (int i = 1; i <= 25; i++) {
            TaskFixtures.create(app, "Task " + i, company);
        }
        TaskActivity centre = TaskFixtures.centre(app);
        RecyclerView list = centre.findViewById(R.id.rv_task);
        // at the end of the first page the finger moves on, up a little and down again, before the next page is in
        list.scrollBy(0, 100000);
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        SignedInApp.idle();
        list.scrollBy(0, 100000);
        SignedInApp.idle();
        List<String> shown = TaskFixtures.texts(list, R.id.tv_title);
        assertEquals("Task 1", shown.get(shown.size() - 1));
        assertEquals(shown.toString(), shown.size(), new java.util.HashSet<>(shown).size());
    }

    @Test
    public void aUserWithoutTasksOrSubordinatesGetsTheEmptyPanelsAndPage() throws Exception {
        app.signIn("bob@example.test", "bob-pass-2");
        TaskFixtures.company(app);
        TaskActivity centre = TaskFixtures.centre(app);
        // no task: the list's empty panel says so; the Status filter's "Completed" matches none and says that
        assertEquals(Collections.singletonList(centre.getString(R.string.coop_card_tasks_empty)), TaskFixtures.texts(centre, R.id.layout_empty_title));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.drop_menu_filter)).getChildAt(0);
        SignedInApp.touch(tabs.getChildAt(0));
        SignedInApp.idle();
        SignedInApp.touch(row(SignedInApp.shown((ViewGroup) TaskFixtures.views(centre.findViewById(R.id.drop_menu_filter), RecyclerView.class).get(0)), "Completed"));
        SignedInApp.idle();
        assertEquals(Collections.singletonList(centre.getString(R.string.no_match_text)), TaskFixtures.texts(centre, R.id.layout_empty_title));
        android.graphics.Rect seen = new android.graphics.Rect();
        View panel = centre.findViewById(R.id.cep_no_filter_task);
        org.junit.Assert.assertTrue("the panel is in sight whole", panel.getGlobalVisibleRect(seen) && seen.height() == panel.getHeight());
        shadowOf(centre).clickMenuItem(R.id.menu_subordinate);
        SignedInApp.idle();
        assertEquals(EmptySubordinateTaskActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
