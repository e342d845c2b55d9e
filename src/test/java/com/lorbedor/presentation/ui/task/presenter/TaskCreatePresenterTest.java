package com.lorbedor.presentation.ui.task.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.task.ConvertCalendarToTask;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

/**
 * J32: the create-task screen sends its options through the task view data and opens the new
 * task; a blank title or a deadline before the start is refused without a request, and a
 * converted post opens the task the server made from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskCreatePresenterTest {

    private final TaskViewRecorder mRecorder = new TaskViewRecorder();
    private TaskCreateOptions mSent;
    private Post mConvertedPost;
    private ConvertCalendarToTask mConvertAnswer;

    private final TaskViewData mViewData = new TaskViewData(null, null, null) {
        @Override
        public Observable<Task> addTask(TaskCreateOptions options) {
            mSent = options;
            Task task = new Task();
            task.task_id = "t1";
            task.task_name = options.title;
            return Observable.just(task);
        }

        @Override
        public Observable<ConvertCalendarToTask> convertPostToTask(Post post, TaskCreateOptions options) {
            mConvertedPost = post;
            mSent = options;
            return Observable.just(mConvertAnswer);
        }
    };

    private TaskCreatePresenter<ITaskCreateView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new TaskCreatePresenter<>(mViewData, null);
        TaskViewRecorder.attach(mPresenter, ITaskCreateView.class, mRecorder);
    }

    private void fill(String title) {
        Contact member = new Contact();
        member.contactId = "m1";
        ArrayList<Contact> members = new ArrayList<>();
        members.add(member);
        mPresenter.setTaskCreateOptions(title, "notes", members, "c1", false, null, false, null, false, "item9");
    }

    @Test
    public void createdTaskCarriesTheFormAndIsOpened() {
        fill("Plan the release");

        mPresenter.createTask();

        assertEquals("Plan the release", mSent.title);
        assertEquals("notes", mSent.description);
        assertEquals("item9", mSent.itemId);
        assertEquals(1, mSent.members.size());
        Task created = (Task) mRecorder.argsOf("onCreateSuccess")[0];
        assertEquals("t1", created.task_id);
    }

    @Test
    public void blankTitleOrDeadlineBeforeStartSendsNothing() {
        fill("   ");
        mPresenter.createTask();
        assertNull(mSent);
        assertEquals(R.string.task_title_cant_be_null, mRecorder.argsOf("showMsg")[0]);

        fill("Plan");
        mPresenter.getOptions().startTime = new Date(2_000_000L);
        mPresenter.getOptions().deadline = new Date(1_000_000L);
        mPresenter.createTask();
        assertNull(mSent);
        assertEquals(R.string.task_deadline_before_start, mRecorder.argsOf("showMsg")[0]);
        assertFalse(mRecorder.calls.contains("onCreateSuccess"));
    }

    @Test
    public void convertedPostOpensTheNewTaskOrReportsFailure() {
        fill("From a post");
        Post post = new Post();
        mConvertAnswer = new ConvertCalendarToTask();
        mConvertAnswer.taskId = "t7";

        mPresenter.convertPostToTask(post);

        assertSame(post, mConvertedPost);
        assertEquals("t7", mRecorder.argsOf("goToTaskDetailActivity")[0]);

        mRecorder.calls.clear();
        mConvertAnswer = new ConvertCalendarToTask();
        mPresenter.convertPostToTask(post);
        assertFalse(mRecorder.calls.contains("goToTaskDetailActivity"));
        assertTrue(mRecorder.calls.contains("showMsg"));
    }
}
