package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivityTest;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityTest;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Through the server stand-in: on a task's detail a checklist gets items typed in its row and
 * ticked, a sub-task is added, a member added on the members page shows there, and the members,
 * tags, files and the task's company show; a blank check item is refused on the screen and sends
 * nothing. A template project's task has its fields: a choice and a number keep what is picked
 * and typed.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private NewTaskDetailCheckListActivity open(Task task) throws InterruptedException {
        return app.open(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity(task.task_id).intent(app.component.context()));
    }

    /** Types into the checklist row's new-item field and presses done, as the keyboard does. */
    private void typeCheckItem(NewTaskDetailCheckListActivity detail, String text) throws InterruptedException {
        EditText input = detail.findViewById(R.id.rv_check_list).findViewById(R.id.et_new_check_item);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SignedInApp.idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checklistsSubTasksMembersTagsAndFilesAreKeptAndShown() throws Exception {
        TaskViewData tasks = TaskFixtures.tasks(app);
        Task task = TaskFixtures.create(app, "Plan the launch", TaskFixtures.company(app));
        NewTaskDetailCheckListActivity detail = open(task);
        assertTrue("no access request on a task the user may read", !detail.findViewById(R.id.btn_permission_apply).isShown());

        detail.mPresenter.addCheckDetail("Before the launch", null, -1);
        SignedInApp.idle();
        typeCheckItem(detail, "Book the hall");
        typeCheckItem(detail, "Print the flyers");
        typeCheckItem(detail, "   ");
        View list = detail.findViewById(R.id.rv_check_list);
        assertEquals(Collections.singletonList("0/2"), TaskFixtures.texts(list, R.id.tv_check_list_item_num));
        assertEquals("both items show whole", 2, wholeItems(list).size());
        SignedInApp.touch(wholeItems(list).get(1));
        Thread.sleep(RxUtil.DIALOG_DELAY_MILLIS);
        SignedInApp.idle();
        List<CheckDetailList> kept = tasks.getCheckDetailList(task.task_id).toBlocking().single();
        assertEquals("Before the launch", kept.get(0).name);
        assertEquals("Print the flyers", kept.get(0).items.get(1).name);
        assertTrue(kept.get(0).items.get(1).status);

        detail.mPresenter.addSubTask("Hire the band");
        SignedInApp.idle();
        // Bob, added on the members page, shows on it at once
        SignedInApp.scrollTo(detail.findViewById(R.id.fl_members));
        SignedInApp.tap(detail.findViewById(R.id.fl_members));
        TaskMemberActivity members = app.next(detail, TaskMemberActivity.class);
        shadowOf(members).clickMenuItem(R.id.menu_members_add);
        ScheduleMemberActivityTest.pickBob(app, members);
        assertTrue(TaskFixtures.texts(members, 0).toString(), TaskFixtures.texts(members, 0).contains("Bob Wu"));
        // and, removed there with his row's action, leaves it
        SignedInApp.idle();
        for (View row : SignedInApp.shown((RecyclerView) members.findViewById(R.id.recycler_view))) {
            if (TaskFixtures.texts(row, 0).contains("Bob Wu")) {
                SignedInApp.tap(row.findViewById(R.id.iv_action));
            }
        }
        AdapterView<?> sheet = (AdapterView<?>) TaskFixtures.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AdapterView.class).get(0);
        for (int i = 0; i < sheet.getCount(); i++) {
            if (sheet.getItemIdAtPosition(i) == 1) {
                sheet.performItemClick(null, i, 1);
            }
        }
        SignedInApp.idle();
        assertFalse(TaskFixtures.texts(members, 0).contains("Bob Wu"));
        shadowOf(members).clickMenuItem(R.id.menu_members_add);
        ScheduleMemberActivityTest.pickBob(app, members);
        tasks.saveTaskTags(task.task_id, "[{\"tag_name\":\"Urgent\"},{\"tag_name\":\"Events\"}]").toBlocking().subscribe();
        tasks.addTaskAttachments(null, task.task_id, "[{\"file_name\":\"plan.pdf\",\"file_type\":2}]").toBlocking().subscribe();

        detail = open(task);
        list = detail.findViewById(R.id.rv_check_list);
        assertEquals(Collections.singletonList("1/2"), TaskFixtures.texts(list, R.id.tv_check_list_item_num));
        assertEquals("both items still show whole", 2, wholeItems(list).size());
        assertTrue(((CheckBox) wholeItems(list).get(1)).isChecked());
        assertEquals(Collections.singletonList("Hire the band"), TaskFixtures.texts(detail.findViewById(R.id.rv_sub_task), R.id.tv_title));
        assertEquals(Arrays.asList("Urgent", "Events"), TaskFixtures.texts(detail.findViewById(R.id.tg_task_tag), 0));
        assertEquals(2, tasks.getTaskDetail(task.task_id).toBlocking().single().members.size());
        assertEquals("the task's company", Collections.singletonList(detail.getString(R.string.task_detail_project_template, "Example Works")),
                TaskFixtures.texts(detail, R.id.tv_folder));
        assertEquals(Collections.singletonList(detail.getString(R.string.task_attachments_num, 1)),
                TaskFixtures.texts(detail, R.id.tv_attachment_info));
        // the tag entry, opened from the tags row
        SignedInApp.scrollTo(detail.findViewById(R.id.ll_tag));
        SignedInApp.tap(detail.findViewById(R.id.ll_tag));
        AddTaskTagActivity tags = app.next(detail, AddTaskTagActivity.class);
        List<View> rows = SignedInApp.shown((RecyclerView) tags.findViewById(R.id.rv_task_tag));
        assertFalse(rows.isEmpty());
        for (View row : rows) {
            // each tag a row across the list: its colour's dot beside its name
            assertTrue(row.findViewById(R.id.tcv_tag_color).getWidth() < row.getWidth() / 4);
        }
    }

    /** Scrolled past its name, the task's title bar names it whole beside the menu. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTasksNameReadsWholeOnItsTitleBar() throws Exception {
        NewTaskDetailCheckListActivity detail = open(TaskFixtures.create(app, "Prepare the wedding kit", TaskFixtures.company(app)));
        dragUp(detail.findViewById(R.id.fl_members));
        SignedInApp.frames(detail);
        android.widget.TextView title = (android.widget.TextView) TaskFixtures.views(detail.getWindow().getDecorView(), android.widget.TextView.class).stream()
                .filter(view -> view.getParent() instanceof androidx.appcompat.widget.Toolbar
                        && "Prepare the wedding kit".contentEquals(((android.widget.TextView) view).getText())).findFirst().get();
        assertTrue(title.isShown() && title.getWidth() > 0 && title.getLayout().getEllipsisCount(0) == 0);
    }

    /** A task's members, listed to be mentioned in a post about it, show without the words of an empty list. */
    @Test
    public void aTasksMembersAreListedToMention() throws Exception {
        Task task = TaskFixtures.create(app, "Plan the launch", TaskFixtures.company(app), "a0000002");
        com.lorbedor.presentation.ui.post.SelectAtMembersActivity mention = app.open(com.lorbedor.presentation.ui.post.SelectAtMembersActivity.class,
                Bundler.selectAtMembersActivity(0, new java.util.ArrayList<>(), com.lorbedor.presentation.ui.post.NewSendPostActivity.class, task.task_id)
                        .intent(app.component.context()));
        assertTrue(TaskFixtures.texts(mention, 0).toString(), TaskFixtures.texts(mention, 0).contains("Bob Wu"));
        assertFalse(mention.findViewById(R.id.layout_empty_title).isShown());
        assertTrue(mention.findViewById(R.id.tv_confirm).isShown());
    }

    /**
     * A task picked to link into a chat with Bob, who is to join it, is not linked when he cannot be
     * added (the task was deleted meanwhile): the pick screen stays open.
     */
    @Test
    public void aTaskWhoseMemberCannotBeAddedIsNotLinked() throws Exception {
        Task task = TaskFixtures.create(app, "Plan the launch", TaskFixtures.company(app));
        com.lorbedor.data.model.local.Contact bob = new com.lorbedor.data.model.local.Contact();
        bob.contactId = "a0000002";
        bob.fullName = "Bob Wu";
        AssociatedControlsActivity pick = app.open(AssociatedControlsActivity.class,
                Bundler.associatedControlsActivity(1, 0, "123", com.lorbedor.presentation.ui.chat.ChatActivity.class, "a0000002")
                        .mMembers(new java.util.ArrayList<>(Collections.singletonList(bob))).intent(app.component.context()));
        View row = ScheduleMemberActivityTest.row(pick.findViewById(R.id.rv_common_recycler), "Plan the launch");
        TaskFixtures.tasks(app).deleteTask(task, false).toBlocking().subscribe();
        SignedInApp.tap(row);
        SignedInApp.idle();
        assertFalse(pick.isFinishing());
    }

    /** A task given an actual start days ahead and no planned start reads as not started, with the days until it starts. */
    @Test
    public void aTaskStartingLaterWithNoPlannedStartShowsTheDaysUntilItStarts() throws Exception {
        Task task = TaskFixtures.create(app, "Paint the hall", TaskFixtures.company(app));
        String later = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + (3 * 24 + 12) * 3600 * 1000L));
        TaskFixtures.tasks(app).updateTaskActualStartTime(task.task_id, later).toBlocking().single();
        NewTaskDetailCheckListActivity detail = open(task);
        assertEquals(detail.getString(R.string.not_start), ((android.widget.TextView) detail.findViewById(R.id.tv_task_status)).getText().toString());
        assertEquals(detail.getString(R.string.start_behind_days, 3), ((android.widget.TextView) detail.findViewById(R.id.tv_error_status)).getText().toString());
    }

    /**
     * The boxes of the checklist's items whose rows the screen shows whole, top to bottom, once the
     * page is dragged up on the list (as a user does) until every item's row is in sight.
     */
    private static List<View> wholeItems(View list) throws InterruptedException {
        List<View> whole = new java.util.ArrayList<>();
        List<View> boxes = TaskFixtures.views(list, CheckBox.class);
        Rect seen = new Rect();
        for (int i = 0; i < 10; i++) {
            whole.clear();
            for (View box : boxes) {
                View row = (View) box.getParent();
                if (row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight()) {
                    whole.add(box);
                }
            }
            if (whole.size() == boxes.size()) {
                break;
            }
            dragUp(list);
            SignedInApp.idle();
        }
        return whole;
    }

    /** Drags the page up on the list, as a user does, until the list's row that shows the text is in sight, and taps it. */
    private static void tapRow(View list, String text) throws InterruptedException {
        View row = ScheduleMemberActivityTest.row(list, text);
        Rect seen = new Rect();
        for (int i = 0; i < 10 && !(row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight()); i++) {
            dragUp(list);
            SignedInApp.idle();
        }
        SignedInApp.tap(row);
        SignedInApp.idle();
    }

    /** One drag of a finger up the list's part in sight, from its foot, as a user scrolls it. */
    public static void dragUp(View list) {
        Rect seen = new Rect();
        list.getGlobalVisibleRect(seen);
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + step * 50, action, seen.centerX(), seen.bottom - 1 - step * 20, 0);
            list.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTaskOfATemplateProjectHasTheTemplatesFieldsAndKeepsTheirValues() throws Exception {
        TaskViewData tasks = TaskFixtures.tasks(app);
        ProjectDetail project = new ProjectDetail();
        project.folder_id = tasks.createProject("Spring release", null, 0, null, TaskFixtures.company(app).companyId, "tp1", null)
                .toBlocking().single().folder_id;
        TaskCreateOptions options = new TaskCreateOptions();
        options.title = "Write the notes";
        options.folder = project;
        Task task = tasks.addTask(options).toBlocking().single();
        NewTaskDetailCheckListActivity detail = open(task);
        View controls = detail.findViewById(R.id.rv_custom_control);

        // a choice: its options open, and the one picked is kept
        tapRow(controls, "Priority");
        MaterialDialog choices = (MaterialDialog) ShadowDialog.getLatestDialog();
        ScheduleCreateOrEditActivityTest.touch(choices.getListView().getChildAt(0));
        SignedInApp.tap(choices.getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        assertTrue(TaskFixtures.texts(controls, 0).toString(), TaskFixtures.texts(controls, 0).contains("High"));
        // a number: typed on its input screen, kept with the field's two decimals
        tapRow(controls, "Budget");
        TaskControlInputActivity input = app.next(detail, TaskControlInputActivity.class);
        unitOffTheEdge(input.findViewById(R.id.tv_unit));
        ((EditText) input.findViewById(R.id.et_input_single)).setText("12.5");
        shadowOf(input).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertTrue(input.isFinishing());
        assertTrue(TaskFixtures.texts(controls, 0).toString(), TaskFixtures.texts(controls, 0).toString().contains("12.50"));
        JsonObject kept = app.record("tasks", task.task_id).getAsJsonObject("control_values");
        assertEquals(Arrays.asList("1", "12.50"), Arrays.asList(kept.get("priority").getAsString(), kept.get("budget").getAsString()));
        unitOffTheEdge(ScheduleMemberActivityTest.row(controls, "Budget").findViewById(R.id.tv_unit));
    }

    /** A field's unit ("$") shown whole, its words kept 4 dp or more off the window's edge. */
    private static void unitOffTheEdge(View unit) {
        Rect at = new Rect();
        boolean whole = unit.isShown() && unit.getGlobalVisibleRect(at) && at.width() == unit.getWidth();
        int edge = unit.getRootView().getWidth() - Math.round(4 * unit.getResources().getDisplayMetrics().density);
        assertTrue(at + " in a window " + unit.getRootView().getWidth() + " wide", whole && at.right - unit.getPaddingEnd() <= edge);
    }
}
