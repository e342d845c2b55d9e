package com.lorbedor.presentation.ui.workflow.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoListView;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J53: the finished lists ask for completed work in the filter's time range; on the "handled"
 * tab the chosen handling result picks the work type and operation (refused: approval work
 * refused), and the chosen app and the search words narrow the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewWorkFlowToDoLisPresenterTest {

    private final AppsFlowFakes mRepository = new AppsFlowFakes();
    private NewWorkFlowToDoLisPresenter<INewWorkFlowToDoListView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new NewWorkFlowToDoLisPresenter<>(new WorkflowViewData(AppsFlowFakes.repository(IWorkflowRepository.class, mRepository)), null);
        TaskViewRecorder.attach(mPresenter, INewWorkFlowToDoListView.class, new TaskViewRecorder());
        mRepository.answer("getNewToDoList", Observable.just(new ArrayList<NewWorkflowDetailInfoEntity>()));
    }

    private JSONObject request() throws IOException {
        mPresenter.onFetchListData().subscribe();
        Buffer buffer = new Buffer();
        ((RequestBody) mRepository.argsOfAll("getNewToDoList").get(0)[0]).writeTo(buffer);
        return JSON.parseObject(buffer.readUtf8());
    }

    @Test
    public void refusedOnTheHandledTabAsksForRefusedApprovals() throws IOException {
        WorkFlowFilter filter = new WorkFlowFilter();
        filter.handleResult = WorkFlowFilter.HandleResult.REFUSED;
        HomeApp app = new HomeApp();
        app.appId = "app-1";
        filter.selectApp = app;
        mPresenter.initType(-1, true);
        mPresenter.setFilter(filter);
        mPresenter.setKeyWords("invoice");

        JSONObject body = request();

        assertEquals(true, body.getBoolean("complete"));
        assertEquals(4, body.getIntValue("type"));
        assertEquals(4, body.getIntValue("operationType"));
        assertEquals("app-1", body.getString("apkId"));
        assertEquals("invoice", body.getString("keyword"));
        assertTrue(body.containsKey("startDate"));
        assertTrue(body.containsKey("endDate"));
    }

    @Test
    public void lookedTabKeepsItsOwnTypeAndAllResults() throws IOException {
        mPresenter.initType(5, true);
        mPresenter.setFilter(new WorkFlowFilter());

        JSONObject body = request();

        assertEquals(5, body.getIntValue("type"));
        assertFalse(body.containsKey("operationType"));
        assertFalse(body.containsKey("apkId"));
    }
}
