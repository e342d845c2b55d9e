package com.lorbedor.presentation.ui.workflow.presenter.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoActivityView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J51: the to-do page asks the workflow view data for the waiting counts and puts them on its
 * tabs; a failed request leaves the tabs as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewWorkFlowToDoActivityPresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mRepository = new AppsFlowFakes();
    private NewWorkFlowToDoActivityPresenter<INewWorkFlowToDoActivityView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new NewWorkFlowToDoActivityPresenter<>(
                new WorkflowViewData(AppsFlowFakes.repository(IWorkflowRepository.class, mRepository)));
        TaskViewRecorder.attach(mPresenter, INewWorkFlowToDoActivityView.class, mView);
    }

    @Test
    public void countsReachTheTabs() {
        WorkFlowUnreadCount count = new WorkFlowUnreadCount();
        count.mWaitApprovalCount = 3;
        count.mWaitInputCount = 1;
        mRepository.answer("getWorkFlowNewToDoCount", Observable.just(count));

        mPresenter.getWorkFlowCount();

        assertSame(count, mView.argsOf("refreshTabCount")[0]);
    }

    @Test
    public void failedCountLeavesTheTabs() {
        mRepository.answer("getWorkFlowNewToDoCount", Observable.error(new APIException("offline")));

        mPresenter.getWorkFlowCount();

        assertFalse(mView.calls.contains("refreshTabCount"));
    }
}
