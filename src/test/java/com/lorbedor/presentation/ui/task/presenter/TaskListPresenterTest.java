/*
 * Before each test, creates one task titled "Plan the launch" through the task view data and
 * attaches a recorded list view to the presenter. Each toggle is followed by SignedInApp.idle(),
 * so the presenter's callbacks reach the recorder before it is read. The stored status is read
 * back with getTaskDetail instead of being taken from the task object.
 */
package com.lorbedor.presentation.ui.task.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.login.view.ITaskListView;

import localserver.SignedInApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Through the server stand-in: ticking a task in the task list flips it between done (1) and
 * not done (0) on the server; when the server refuses (the task is gone) the row is drawn again
 * from the task as it was and the failure is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListPresenterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private final TaskViewRecorder mRecorder = new TaskViewRecorder();
    private TaskViewData mViewData;
    private TaskListPresenter<ITaskListView> mPresenter;
    private Task mTask;

    @Before
    public void setUp() {
        mViewData = new TaskViewData(app.component.taskRepository(), app.component.discussionRepository(), app.component.globalEntity());
        mPresenter = new TaskListPresenter<>(mViewData);
        TaskViewRecorder.attach(mPresenter, ITaskListView.class, mRecorder);
        TaskCreateOptions options = new TaskCreateOptions();
        options.title = "Plan the launch";
        mTask = mViewData.addTask(options).toBlocking().single();
    }

    @Test
    public void openTaskIsDoneThenReopened() throws InterruptedException {
        mPresenter.toggleTaskStatus(mTask);
        SignedInApp.idle();
        assertSame(mTask, mRecorder.argsOf("taskStatusUpdateSuccess")[0]);
        // A fresh fetch shows what was stored, here status 1. That fetched copy is then toggled,
        // bringing the status back from 1 to 0.
        Task kept = mViewData.getTaskDetail(mTask.task_id).toBlocking().single();
        assertEquals(1, kept.task_status);

        mPresenter.toggleTaskStatus(kept);
        SignedInApp.idle();
        assertEquals(0, mViewData.getTaskDetail(mTask.task_id).toBlocking().single().task_status);
    }

    @Test
    public void refusedToggleRedrawsTheRowAndSaysSo() throws InterruptedException {
        // Deleting the task first makes the server refuse the toggle that follows.
        mViewData.deleteTask(mTask, false).toBlocking().subscribe();

        mPresenter.toggleTaskStatus(mTask);
        SignedInApp.idle();

        assertFalse(mRecorder.calls.contains("taskStatusUpdateSuccess"));
        // The row is redrawn from the very object passed to the toggle. showError's second
        // argument is the message resource.
        assertSame(mTask, mRecorder.argsOf("refreshTask")[0]);
        assertEquals(R.string.execute_fail, mRecorder.argsOf("showError")[1]);
    }
}
