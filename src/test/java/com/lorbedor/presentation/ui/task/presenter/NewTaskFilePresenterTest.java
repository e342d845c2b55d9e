package com.lorbedor.presentation.ui.task.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J34: a knowledge folder among a task's files opens only when the user may see it (visible type
 * 4); any other node gets the no-permission message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewTaskFilePresenterTest {

    private final TaskViewRecorder mRecorder = new TaskViewRecorder();
    private final Node mNode = new Node();
    private String mAskedNode;

    private final TaskViewData mViewData = new TaskViewData(null, null, null) {
        @Override
        public Observable<Node> getNodeDetail(String nodeId) {
            mAskedNode = nodeId;
            return Observable.just(mNode);
        }
    };

    private NewTaskFilePresenter<ITaskFileView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new NewTaskFilePresenter<>(mViewData, null);
        mPresenter.setTaskId("task1");
        TaskViewRecorder.attach(mPresenter, ITaskFileView.class, mRecorder);
    }

    @Test
    public void visibleFolderOpens() {
        mNode.visible_type = 4;

        mPresenter.getUserRootExist("node1");

        assertEquals("node1", mAskedNode);
        Object[] args = mRecorder.argsOf("getUserRootExist");
        assertEquals(Boolean.TRUE, args[0]);
        assertSame(mNode, args[1]);
    }

    @Test
    public void folderTheUserMayNotSeeShowsNoPermission() {
        mNode.visible_type = 1;

        mPresenter.getUserRootExist("node1");

        assertFalse(mRecorder.calls.contains("getUserRootExist"));
        assertTrue(mRecorder.calls.contains("showMsg"));
        assertEquals(R.string.no_permission, mRecorder.argsOf("showMsg")[0]);
    }
}
