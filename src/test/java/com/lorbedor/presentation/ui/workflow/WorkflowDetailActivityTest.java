package com.lorbedor.presentation.ui.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.ComponentButtonConfig;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;

import in.workarounds.bundler.Bundler;

import localserver.SignedInApp;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J52: an expense claim started from the scanner first asks Ann to fill it in (the detail offers
 * submit, not approval); once she submits, Bob's detail offers pass and refuse, and his pass ends
 * the workflow as passed; passing it a second time is refused and leaves it as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowDetailActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private NewWorkflowDetailInfoEntity waiting(int type) {
        JSONObject body = new JSONObject();
        body.put("type", type);
        body.put("complete", false);
        return app.component.workflowRepository().getNewToDoList(
                RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).toBlocking().single().get(0);
    }

    private WorkflowDetailActivity open(NewWorkflowDetailInfoEntity step) throws InterruptedException {
        return app.open(WorkflowDetailActivity.class, Bundler.workflowDetailActivity(step.mId, step.workId, step.status,
                step.currentWorkFlowNodes).mNodeType(step.flowNodeType).intent(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aFilledClaimWaitsForTheApproverWhosePassEndsIt() throws Exception {
        IWorkflowRepository workflows = app.component.workflowRepository();
        ComponentButton.ButtonListBean button = new ComponentButton.ButtonListBean();
        button.name = "Claim for the trip";
        button.processId = "p0000002";
        button.config = new ComponentButtonConfig();
        new WorkflowViewData(workflows).startProcessByPbc(button, "scanned", "w0000001", app.user, null, null)
                .toBlocking().single();

        NewWorkflowDetailInfoEntity fill = waiting(3);
        assertEquals("Claim for the trip", fill.mTitle);
        WorkflowDetailActivity claim = open(fill);
        assertEquals(View.VISIBLE, claim.mTvSubmit.getVisibility());
        assertEquals(View.GONE, claim.mLlPass.getVisibility());
        claim.mPresenter.submitFiled(fill.mId, fill.workId, "[]", null);
        SignedInApp.idle();

        app.signIn("bob@example.test", "bob-pass-2");
        NewWorkflowDetailInfoEntity approval = waiting(4);
        WorkflowDetailActivity detail = open(approval);
        assertEquals(View.VISIBLE, detail.mLlPass.getVisibility());
        assertEquals(View.VISIBLE, detail.mLlVote.getVisibility());
        detail.mPresenter.pass(approval.mId, approval.workId, "[]", "paid", null, null);
        SignedInApp.idle();
        assertTrue(detail.isFinishing());

        WorkflowDetailActivity again = open(approval);
        assertEquals(View.GONE, again.mLlPass.getVisibility());
        again.mPresenter.pass(approval.mId, approval.workId, "[]", "paid twice", null, null);
        SignedInApp.idle();
        assertFalse(again.isFinishing());

        app.signIn("ann@example.test", "ann-pass-1");
        JSONObject mine = new JSONObject();
        mine.put("type", 0);
        mine.put("complete", true);
        NewWorkflowDetailInfoEntity done = workflows.getNewToDoList(RequestBody.create(MediaType.parse("application/json"),
                mine.toJSONString())).toBlocking().single().get(0);
        assertEquals(NewWorkflowDetailInfoEntity.Status.PASSED, done.status);
    }
}
