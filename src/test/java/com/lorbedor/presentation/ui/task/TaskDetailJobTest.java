package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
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

/**
 * J33 through the server stand-in: on a task's detail a checklist gets items typed in its row and
 * ticked, a sub-task is added, and the members, tags and files kept for the task show; a blank
 * check item is refused on the screen and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailJobTest {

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
    public void checklistsSubTasksMembersTagsAndFilesAreKeptAndShown() throws Exception {
        TaskViewData tasks = TaskJobs.tasks(app);
        Task task = TaskJobs.create(app, "Plan the launch", TaskJobs.company(app));
        NewTaskDetailCheckListActivity detail = open(task);
        assertTrue("no access request on a task the user may read", !detail.findViewById(R.id.btn_permission_apply).isShown());

        detail.mPresenter.addCheckDetail("Before the launch", null, -1);
        SignedInApp.idle();
        typeCheckItem(detail, "Book the hall");
        typeCheckItem(detail, "Print the flyers");
        typeCheckItem(detail, "   ");
        View list = detail.findViewById(R.id.rv_check_list);
        assertEquals(Collections.singletonList("0/2"), TaskJobs.texts(list, R.id.tv_check_list_item_num));
        list.findViewById(R.id.cb_status).performClick();
        Thread.sleep(RxUtil.DIALOG_DELAY_MILLIS);
        SignedInApp.idle();
        List<CheckDetailList> kept = tasks.getCheckDetailList(task.task_id).toBlocking().single();
        assertEquals("Before the launch", kept.get(0).name);
        assertEquals("Print the flyers", kept.get(0).items.get(1).name);
        assertTrue(kept.get(0).items.get(0).status);

        detail.mPresenter.addSubTask("Hire the band");
        SignedInApp.idle();
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        tasks.addMembersToATask(task, Collections.singletonList(bob)).toBlocking().subscribe();
        tasks.saveTaskTags(task.task_id, "[{\"tag_name\":\"Urgent\"},{\"tag_name\":\"Events\"}]").toBlocking().subscribe();
        tasks.addTaskAttachments(null, task.task_id, "[{\"file_name\":\"plan.pdf\",\"file_type\":2}]").toBlocking().subscribe();

        detail = open(task);
        assertEquals(Collections.singletonList("1/2"), TaskJobs.texts(detail.findViewById(R.id.rv_check_list), R.id.tv_check_list_item_num));
        assertEquals(Collections.singletonList("Hire the band"), TaskJobs.texts(detail.findViewById(R.id.rv_sub_task), R.id.tv_title));
        assertEquals(Arrays.asList("Urgent", "Events"), TaskJobs.texts(detail.findViewById(R.id.tg_task_tag), 0));
        assertEquals(2, tasks.getTaskDetail(task.task_id).toBlocking().single().members.size());
        assertEquals(Collections.singletonList(detail.getString(R.string.task_attachments_num, 1)),
                TaskJobs.texts(detail, R.id.tv_attachment_info));
    }

    @Test
    public void aTaskOfATemplateProjectHasTheTemplatesFieldsWithItsValues() throws Exception {
        TaskViewData tasks = TaskJobs.tasks(app);
        ProjectDetail project = new ProjectDetail();
        project.folder_id = tasks.createProject("Spring release", null, 0, null, TaskJobs.company(app).companyId, "tp1", null)
                .toBlocking().single().folder_id;
        TaskCreateOptions options = new TaskCreateOptions();
        options.title = "Write the notes";
        options.folder = project;
        Task task = tasks.addTask(options).toBlocking().single();
        assertTrue(tasks.updateControlValueWitoutAttachment(task.task_id, "budget", "12.5", false).toBlocking().single());

        List<String> shown = TaskJobs.texts(open(task).findViewById(R.id.rv_custom_control), 0);
        assertTrue(shown.toString(), shown.contains("Priority") && shown.contains("Budget"));
        assertTrue(shown.toString(), shown.toString().contains("12.5"));
    }
}
