package com.lorbedor.presentation.ui.apk.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.apk.view.IHrView;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J57: the HR card loads the chosen company's approval counts and its month's attendance (signed
 * in with the token the attendance login hands back); leave days and the sum of late, early and
 * missed punches are shown rounded half up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HrPresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mRepository = new AppsFlowFakes();
    private HrPresenter<IHrView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new HrPresenter<>(new APKViewData(AppsFlowFakes.repository(IAPKRepository.class, mRepository), null), null);
        TaskViewRecorder.attach(mPresenter, IHrView.class, mView);
        mRepository.answer("rnLogin", Observable.just(json("{\"access_token\":\"token-1\"}")));
    }

    private static ResponseBody json(String text) {
        return ResponseBody.create(MediaType.parse("application/json"), text);
    }

    @Test
    public void companyCountsAndRoundedAttendanceReachTheCard() {
        ApprovalTodoEntity todo = new ApprovalTodoEntity();
        mRepository.answer("getApprovalTodo", Observable.just(todo));
        mRepository.answer("getMonthlyStatisticsTotal", Observable.just(json(
                "{\"leaveDays\":1.5,\"lateTimes\":1,\"earlyTimes\":0.5,\"beginLack\":0,\"endLack\":1}")));

        mPresenter.getApprovalTodoCount("company-1");

        assertEquals("company-1", mRepository.argsOfAll("getApprovalTodo").get(0)[0]);
        assertEquals("company-1", mRepository.argsOfAll("rnLogin").get(0)[0]);
        assertEquals("token-1", mRepository.argsOfAll("getMonthlyStatisticsTotal").get(0)[0]);
        assertSame(todo, mView.argsOf("renderApprovalCount")[0]);
        assertEquals(2, mView.argsOf("renderAttendance")[0]);
        assertEquals(3, mView.argsOf("renderAttendance")[1]);
    }

    @Test
    public void failedApprovalCountLeavesTheCountsAsTheyWere() {
        mRepository.answer("getApprovalTodo", Observable.error(new APIException("offline")));
        mRepository.answer("getMonthlyStatisticsTotal", Observable.just(json("{}")));

        mPresenter.getApprovalTodoCount("company-1");

        assertFalse(mView.calls.contains("renderApprovalCount"));
        assertEquals(0, mView.argsOf("renderAttendance")[0]);
    }
}
