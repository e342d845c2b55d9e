package com.lorbedor.presentation.ui.workflow.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;

import java.io.IOException;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J52: on the workflow detail the approver passes or refuses (votes back) the work through the
 * workflow view data; the screen hears the result, and a failed action closes the loading dialog
 * without a result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkflowDetailPresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mRepository = new AppsFlowFakes();
    private WorkflowDetailPresenter<IWorkflowDetailInfoView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        WorkflowViewData viewData = new WorkflowViewData(AppsFlowFakes.repository(IWorkflowRepository.class, mRepository));
        mPresenter = new WorkflowDetailPresenter<>(viewData, null, null);
        TaskViewRecorder.attach(mPresenter, IWorkflowDetailInfoView.class, mView);
    }

    private static String text(Object body) throws IOException {
        Buffer buffer = new Buffer();
        ((RequestBody) body).writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void passSendsTheOpinionAsActionZeroAndShowsTheResult() throws IOException {
        mRepository.answer("action", Observable.just(true));

        mPresenter.pass("instance-1", "work-1", "[]", "looks good", null, null);

        Object[] args = mRepository.argsOfAll("action").get(0);
        assertEquals(0, args[0]);
        String body = text(args[1]);
        assertTrue(body, body.contains("\"id\":\"instance-1\""));
        assertTrue(body, body.contains("\"workId\":\"work-1\""));
        assertTrue(body, body.contains("\"opinion\":\"looks good\""));
        // No field changes go out as an empty form list.
        assertTrue(body, body.contains("\"formData\":\"[]\""));
        assertEquals(true, mView.argsOf("showPassResult")[0]);
    }

    @Test
    public void refusalVotesBackToTheChosenNodeAsActionFive() throws IOException {
        mRepository.answer("action", Observable.just(true));
        WorkflowFlowNodeEntity node = new WorkflowFlowNodeEntity();
        node.mId = "node-2";

        mPresenter.vote("instance-1", "work-1", "missing data", node, null, null);

        Object[] args = mRepository.argsOfAll("action").get(0);
        assertEquals(5, args[0]);
        assertTrue(text(args[1]).contains("\"backNodeId\":\"node-2\""));
        assertEquals(true, mView.argsOf("showVoteResult")[0]);
    }

    @Test
    public void failedPassClosesTheDialogAndShowsNoResult() {
        mRepository.answer("action", Observable.error(new APIException("refused")));

        mPresenter.pass("instance-1", "work-1", "", "ok", null, null);

        assertFalse(mView.calls.contains("showPassResult"));
        assertTrue(mView.calls.contains("showError"));
        assertTrue(mView.calls.contains("hideLoadingDialog"));
    }

    @Test
    public void urgeIsActionEighteenForTheNodesWork() {
        mRepository.answer("action", Observable.just(true));
        WorkflowBean bean = new WorkflowBean();
        bean.mWorkId = "work-3";

        mPresenter.urge(bean);

        assertEquals(18, mRepository.argsOfAll("action").get(0)[0]);
        assertEquals(bean, mView.argsOf("urgeResult")[1]);
    }
}
