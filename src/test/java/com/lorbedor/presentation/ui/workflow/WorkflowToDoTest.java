package com.lorbedor.presentation.ui.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;

import in.workarounds.bundler.Bundler;

import java.util.List;

import localserver.SignedInApp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J51–J53: two purchase requests that Ann starts from a record's button wait in Bob's to-do list;
 * he passes one and refuses the other there, and cannot act on the refused one again. Ann then
 * has the passed one to read and finds both among her finished workflows, each with its outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowToDoTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    @Test
    public void approvalsWaitForTheApproverWhoPassesOneAndRefusesTheOther() throws Exception {
        IWorkflowRepository workflows = app.component.workflowRepository();
        for (String row : new String[]{"row-1", "row-2"}) {
            StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
            body.appId = "w0000001";
            body.rowIds.add(row);
            body.btnId = "t0000001";
            workflows.startProcess(json(body)).toBlocking().single();
        }

        app.signIn("bob@example.test", "bob-pass-2");
        WorkFlowUnreadCount counts = workflows.getWorkFlowNewToDoCount().toBlocking().single();
        assertEquals(2, counts.mWaitApprovalCount);
        NewWorkFlowToDoPagerActivity todo = app.open(NewWorkFlowToDoPagerActivity.class,
                Bundler.newWorkFlowToDoPagerActivity(counts).intent(RuntimeEnvironment.getApplication()));
        NewWorkFlowToDoFragment page = first(todo.getSupportFragmentManager().getFragments(), NewWorkFlowToDoFragment.class);
        RecyclerView approvals = list(page.getChildFragmentManager().getFragments().get(0));
        assertEquals(3, approvals.getAdapter().getItemCount());
        act(approvals, 2, R.id.tv_agree, "fine");
        act(list(page.getChildFragmentManager().getFragments().get(0)), 1, R.id.tv_refuse, "too dear");
        assertEquals(0, workflows.getWorkFlowNewToDoCount().toBlocking().single().mWaitApprovalCount);

        JSONObject mine = new JSONObject();
        mine.put("type", -1);
        mine.put("complete", true);
        List<NewWorkflowDetailInfoEntity> handled = workflows.getNewToDoList(json(mine)).toBlocking().single();
        assertEquals(4, handled.get(0).workItem.mOperationType);
        assertEquals(1, handled.get(1).workItem.mOperationType);
        JSONObject again = new JSONObject();
        again.put("id", handled.get(0).mId);
        again.put("workId", handled.get(0).workId);
        try {
            workflows.action(0, json(again)).toBlocking().single();
            fail("a refused step was passed again");
        } catch (APIException refused) {
            assertEquals(10000, refused.errorCode);
        }

        app.signIn("ann@example.test", "ann-pass-1");
        WorkFlowUnreadCount annCounts = workflows.getWorkFlowNewToDoCount().toBlocking().single();
        assertEquals(1, annCounts.mWaitLook);
        assertEquals(0, annCounts.mMyCreateCount);
        NewWorkFlowToDoPagerActivity annTodo = app.open(NewWorkFlowToDoPagerActivity.class,
                Bundler.newWorkFlowToDoPagerActivity(annCounts).intent(RuntimeEnvironment.getApplication()));
        Fragment finished = first(annTodo.getSupportFragmentManager().getFragments(), WorkFlowFinishedFragment.class);
        List<Fragment> tabs = finished.getChildFragmentManager().getFragments();
        RecyclerView created = list(tabs.get(tabs.size() - 1));
        assertEquals(2, created.getAdapter().getItemCount());
        layout(created);
        assertEquals(todo.getString(R.string.work_flow_refuse), text(created, 0, R.id.tv_status_and_type));
        assertEquals(todo.getString(R.string.work_flow_pass), text(created, 1, R.id.tv_status_and_type));
    }

    private static <F> F first(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.rv_common_recycler);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the item's button, writes the opinion in the dialog that opens and submits it. */
    private static void act(RecyclerView list, int position, int button, String opinion) throws InterruptedException {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
        SignedInApp.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_content)).setText(opinion);
        dialog.findViewById(R.id.tv_submit).performClick();
        SignedInApp.idle();
    }
}
