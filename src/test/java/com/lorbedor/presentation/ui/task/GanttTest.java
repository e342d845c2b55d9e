package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.task.view.customView.TaskMemberChartView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Through the server stand-in: the project's Gantt (from the project's task list,
 * which lists its tasks, and keeps the sub-task sort picked on its filter) draws each person's tasks under the days they run, and a task given no
 * dates across the whole strip, and by weeks once Week is picked on its view sheet; the subordinates' page (from the task centre) draws Bob's tasks under their days, and
 * Bob folded away by a tap comes back with them at a tap on his grey row.
 */
@RunWith(RobolectricTestRunner.class)
public class GanttTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** Monday of next week plus days, at the hour (weekdays: the Gantt leaves weekends out). */
    private static Date day(int plusDays, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 7);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c.getTime();
    }

    private static TaskCreateOptions task(String title, Date start, Date deadline) {
        TaskCreateOptions options = new TaskCreateOptions();
        options.title = title;
        options.startTime = start;
        options.deadline = deadline;
        return options;
    }

    /** Opens the screen as the app's own task on top, as Android reports a screen in front. */
    private <A extends Activity> A front(Class<A> type, Intent intent) throws InterruptedException {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app.component.context(), type);
        ActivityManager manager = (ActivityManager) app.component.context().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(top));
        A screen = app.open(type, intent);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SignedInApp.idle();
        return screen;
    }

    private static int x(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** The date strip's cell of the day (its tag), where it shows. */
    private static View cell(Activity screen, Date day) {
        return screen.findViewById(R.id.ll_top_calendar).findViewWithTag(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day));
    }

    /** The bar drawn for the task's name: the chart view beside the name. */
    private static View bar(Activity screen, String name) {
        ViewGroup rows = screen.findViewById(R.id.ll_task_container);
        for (View text : TaskFixtures.views(rows, TextView.class)) {
            if (name.equals(((TextView) text).getText().toString())) {
                ViewGroup row = (ViewGroup) text.getParent();
                for (int i = 0; i < row.getChildCount(); i++) {
                    if (row.getChildAt(i) instanceof TaskMemberChartView) {
                        return row.getChildAt(i);
                    }
                }
            }
        }
        throw new AssertionError("no bar for " + name + " in " + TaskFixtures.texts(rows, 0));
    }

    /** The bar starts in its start day's cell and ends in its deadline's, as the strip shows them. */
    private static void assertUnder(Activity screen, String name, Date start, Date deadline) {
        View bar = bar(screen, name);
        View first = cell(screen, start);
        View last = cell(screen, deadline);
        assertTrue(name + " starts " + x(bar) + ", its day at " + x(first), x(bar) >= x(first) && x(bar) < x(first) + first.getWidth());
        int end = x(bar) + bar.getWidth();
        assertTrue(name + " ends " + end + ", its day at " + x(last), end > x(last) && end <= x(last) + last.getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void projectGanttDrawsTheTasksUnderTheirDays() throws Exception {
        TaskViewData tasks = TaskFixtures.tasks(app);
        Company company = TaskFixtures.company(app);
        ProjectDetail project = new ProjectDetail();
        project.folder_id = tasks.createProject("Spring release", null, 0, null, company.companyId, "tp1", null).toBlocking().single().folder_id;
        for (TaskCreateOptions options : Arrays.asList(task("Write the notes", day(0, 9), day(2, 18)),
                task("Book the hall", day(3, 9), day(4, 18)), task("Undated chores", null, null))) {
            options.folder = project;
            tasks.addTask(options).toBlocking().single();
        }
        ProjectTaskListActivity list = app.open(ProjectTaskListActivity.class,
                Bundler.projectTaskListActivity(project.folder_id).companyId(company.companyId).mFolderName("Spring release").intent(app.component.context()));
        assertEquals(Arrays.asList("Write the notes", "Book the hall", "Undated chores"), TaskFixtures.texts(list, R.id.tv_item_task_title));
        // the project's name whole on the title bar, beside the menu's icons
        TextView title = (TextView) TaskFixtures.views(list.findViewById(R.id.my_toolbar), TextView.class).stream()
                .filter(view -> "Spring release".contentEquals(((TextView) view).getText())).findFirst().get();
        assertTrue(title.getWidth() > 0 && title.getLayout().getEllipsisCount(0) == 0);
        // the add button shows its image on its disc: its middle painted otherwise than its disc beside it
        View add = list.findViewById(R.id.fan_add_task);
        android.graphics.Bitmap button = android.graphics.Bitmap.createBitmap(add.getWidth(), add.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        add.draw(new android.graphics.Canvas(button));
        int beside = Math.round(18 * add.getResources().getDisplayMetrics().density);
        assertTrue(add.isShown() && button.getPixel(add.getWidth() / 2, add.getHeight() / 2) != button.getPixel(add.getWidth() / 2 - beside, add.getHeight() / 2));
        // Its filter: a sub-task sort touched on its page, which names each sort, shows on the filter and is kept.
        shadowOf(list).clickMenuItem(R.id.menu_filter);
        SignedInApp.frames(list);
        // the drawer's page covers the list under it
        assertEquals("[]", SignedInApp.wordsOverWords(list.getWindow().getDecorView()).toString());
        View filter = list.findViewById(R.id.fl_filter);
        SignedInApp.tap(filter.findViewById(R.id.ll_sub_task_sort));
        SignedInApp.idle();
        TextView byDueDate = filter.findViewById(R.id.rb_sub_task_sort_expire_date);
        String words = list.getString(R.string.task_drop_down_list_advanced_search_sort_expire_date);
        assertEquals(words, byDueDate.getText().toString());
        SignedInApp.touch(byDueDate);
        list.onBackPressed();
        SignedInApp.idle();
        assertEquals(words, ((TextView) filter.findViewById(R.id.tv_sub_task_sort_tips)).getText().toString());
        SignedInApp.tap(filter.findViewById(R.id.tv_confirm));
        SignedInApp.frames(list);
        assertTrue(app.component.preferenceManager().get("project_task_filter", "").contains("\"subTaskSort\":2"));
        SignedInApp.tap(list.findViewById(R.id.ll_project_member_view));
        TaskGanttChartActivity gantt = front(TaskGanttChartActivity.class, shadowOf(list).getNextStartedActivity());

        assertEquals(Arrays.asList("Ann Lee", "3"), TaskFixtures.texts(gantt.findViewById(R.id.ll_left_user), 0));
        assertUnder(gantt, "Write the notes", day(0, 9), day(2, 18));
        assertUnder(gantt, "Book the hall", day(3, 9), day(4, 18));
        // The task given no dates runs the whole strip, without its name.
        assertEquals(Arrays.asList("Write the notes", "Book the hall"), TaskFixtures.texts(gantt.findViewById(R.id.ll_task_container), 0));
        int strip = gantt.findViewById(R.id.ll_top_calendar).getWidth();
        assertTrue(TaskFixtures.views(gantt.findViewById(R.id.ll_task_container), TaskMemberChartView.class).stream().anyMatch(v -> v.getWidth() == strip));

        // Its view sheet: Week, touched and confirmed, shows the strip by weeks (a cell a week, "first—last" day).
        SignedInApp.tap(gantt.findViewById(R.id.fab_select_show_mode));
        SignedInApp.idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        SignedInApp.touch(sheet.findViewById(R.id.rb_show_by_week));
        assertTrue(((android.widget.RadioButton) sheet.findViewById(R.id.rb_show_by_week)).isChecked());
        SignedInApp.tap(sheet.findViewById(R.id.btn_confirm));
        SignedInApp.idle();
        assertTrue(TaskFixtures.texts(gantt.findViewById(R.id.ll_top_calendar), 0).toString(),
                TaskFixtures.texts(gantt.findViewById(R.id.ll_top_calendar), 0).stream().anyMatch(text -> text.contains("—")));
    }

    @Test
    public void subordinatesPageDrawsTheirTasksAndTakesBackOneFoldedAway() throws Exception {
        Company company = TaskFixtures.company(app);
        app.signIn("bob@example.test", "bob-pass-2");
        TaskViewData tasks = TaskFixtures.tasks(app);
        for (TaskCreateOptions options : Arrays.asList(task("Fix the door", day(0, 9), day(1, 18)), task("Paint the hall", day(2, 9), day(4, 18)))) {
            options.company = company;
            tasks.addTask(options).toBlocking().single();
        }
        app.signIn("ann@example.test", "ann-pass-1");
        TaskActivity centre = app.open(TaskActivity.class, new Intent());
        SignedInApp.tap(centre.findViewById(R.id.tv_talk_later));
        SignedInApp.idle();
        shadowOf(centre).clickMenuItem(R.id.menu_subordinate);
        SignedInApp.idle();
        SubordinateTaskActivity page = front(SubordinateTaskActivity.class, shadowOf(centre).getNextStartedActivity());

        View bob = page.findViewById(R.id.ll_left_user).findViewWithTag("a0000002");
        assertEquals(Arrays.asList("Bob Wu", "2"), TaskFixtures.texts(bob, 0));
        assertUnder(page, "Fix the door", day(0, 9), day(1, 18));
        assertUnder(page, "Paint the hall", day(2, 9), day(4, 18));

        SignedInApp.tap(bob);
        SignedInApp.idle();
        assertEquals(Collections.emptyList(), TaskFixtures.texts(page.findViewById(R.id.ll_task_container), 0));
        assertEquals(Collections.singletonList("Bob Wu"), TaskFixtures.texts(page.findViewById(R.id.ll_left_user), 0));
        SignedInApp.tap(page.findViewById("a0000002".hashCode()));
        SignedInApp.idle();
        assertEquals(Arrays.asList("Fix the door", "Paint the hall"), TaskFixtures.texts(page.findViewById(R.id.ll_task_container), 0));
    }
}
