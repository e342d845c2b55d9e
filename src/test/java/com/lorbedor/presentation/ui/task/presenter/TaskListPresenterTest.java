package com.lorbedor.presentation.ui.task.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.login.view.ITaskListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J31: ticking a task in the task list flips it between done (1) and not done (0) through the
 * task view data; when the server fails the row is drawn again from the task as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskListPresenterTest {

    private final TaskViewRecorder mRecorder = new TaskViewRecorder();
    private int mRequestedStatus = -9;
    private Observable<Boolean> mAnswer;

    private final TaskViewData mViewData = new TaskViewData(null, null, null) {
        @Override
        public Observable<Boolean> updateTaskStatus(Task task, int status) {
            mRequestedStatus = status;
            return mAnswer;
        }
    };

    private TaskListPresenter<ITaskListView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new TaskListPresenter<>(mViewData);
        TaskViewRecorder.attach(mPresenter, ITaskListView.class, mRecorder);
    }

    @Test
    public void doneTaskIsReopenedAndOpenTaskIsDone() {
        mAnswer = Observable.just(true);
        Task done = new Task();
        done.task_status = 1;
        mPresenter.toggleTaskStatus(done);
        assertEquals(0, mRequestedStatus);
        assertSame(done, mRecorder.argsOf("taskStatusUpdateSuccess")[0]);

        Task open = new Task();
        open.task_status = 0;
        mPresenter.toggleTaskStatus(open);
        assertEquals(1, mRequestedStatus);
    }

    @Test
    public void failedToggleRedrawsTheRowAndSaysSo() {
        mAnswer = Observable.error(new APIException("offline"));
        Task task = new Task();

        mPresenter.toggleTaskStatus(task);

        assertFalse(mRecorder.calls.contains("taskStatusUpdateSuccess"));
        assertSame(task, mRecorder.argsOf("refreshTask")[0]);
        assertTrue(mRecorder.calls.contains("showError"));
        assertEquals(R.string.execute_fail, mRecorder.argsOf("showError")[1]);
    }
}
