package com.lorbedor.presentation.ui.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.ComponentButtonConfig;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.login.LoginActivityTest;
import com.lorbedor.presentation.ui.worksheet.WorksheetAttachmentsTest;

import in.workarounds.bundler.Bundler;

import localserver.SignedInApp;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An expense claim started from the scanner first asks Ann to fill it in (the detail offers
 * submit, not approval); what she types is saved on the claim's record when she submits; Bob's
 * detail then offers pass and refuse (the step a refusal sends the claim back to is marked once
 * picked), and his pass, with his opinion, ends the workflow as passed. A purchase that Bob hands
 * over to Ann ends as refused when she refuses it.
 * A step that asks for a signature names it on the pass sheet, marked "*"; Bob may take his signature
 * off again, and the pass then waits for one; signed, it passes, and a signed refusal goes through
 * too: his step of each one's progress shows the signature.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowDetailActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private List<NewWorkflowDetailInfoEntity> list(int type, boolean complete) {
        JSONObject body = new JSONObject();
        body.put("type", type);
        body.put("complete", complete);
        return app.component.workflowRepository().getNewToDoList(
                RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).toBlocking().single();
    }

    private void start(String processId, String title) {
        ComponentButton.ButtonListBean button = new ComponentButton.ButtonListBean();
        button.name = title;
        button.processId = processId;
        button.config = new ComponentButtonConfig();
        IWorkflowRepository workflows = app.component.workflowRepository();
        new WorkflowViewData(workflows).startProcessByPbc(button, "scanned", "w0000001", app.user, null, null)
                .toBlocking().single();
    }

    private WorkflowDetailActivity open(NewWorkflowDetailInfoEntity step) throws InterruptedException {
        return app.open(WorkflowDetailActivity.class, Bundler.workflowDetailActivity(step.mId, step.workId, step.status,
                step.currentWorkFlowNodes).mNodeType(step.flowNodeType).intent(RuntimeEnvironment.getApplication()));
    }

    /** Clicks a bottom button, writes the opinion in the sheet it opens and confirms it. */
    private void decide(WorkflowDetailActivity detail, View button, String opinion) throws InterruptedException {
        SignedInApp.tap(button);
        SignedInApp.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_content)).setText(opinion);
        SignedInApp.tap(sheet.findViewById(R.id.tv_submit));
        LoginActivityTest.until(detail::isFinishing);
    }

    /** Adds a new signature from the sheet's add button: "Sign again", drawn on the board. */
    private void signAgain(View add, WorkflowDetailActivity detail) throws InterruptedException {
        SignedInApp.touch(add);
        SignedInApp.idle();
        AbsListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        choices.performItemClick(choices.getChildAt(1), 1, R.string.signature_use_new);
        WorksheetAttachmentsTest.sign(app, detail);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignatureTheStepAsksForIsAddedAndTakenBackBeforeThePass() throws Exception {
        // purchases whose manager must sign his pass or refusal, as their process is designed on the web
        app.put("processes", "{\"id\": \"p0000009\", \"name\": \"Signed purchase\", \"companyId\": \"c0000001\","
                + " \"apkId\": \"b0000001\", \"worksheetId\": \"w0000001\", \"nodes\": [{\"id\": \"n0000009\","
                + " \"name\": \"Manager signs\", \"type\": 4, \"accounts\": [\"a0000002\"], \"auth\": {\"passTypeList\": [1], \"overruleTypeList\": [1]}}]}");
        start("p0000009", "Signed laptop");
        start("p0000009", "Signed desk");
        app.signIn("bob@example.test", "bob-pass-2");
        WorkflowDetailActivity detail = open(list(4, false).get(0));
        assertTrue(SignedInApp.onTop(detail.findViewById(R.id.toolbar)));
        SignedInApp.tap(detail.mLlPass);
        SignedInApp.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View add = sheet.findViewById(R.id.tv_add_signature);
        View delete = sheet.findViewById(R.id.iv_delete_signature);
        assertFalse(delete.isShown());
        // the sheet names the opinion above its field and the signature it asks for, "*" beside the name, above the add button
        TextView opinion = sheet.findViewById(R.id.tv_option);
        TextView named = sheet.findViewById(R.id.tv_signature);
        TextView must = sheet.findViewById(R.id.tv_signature_must);
        assertEquals(sheet.getContext().getString(R.string.signature_filed), named.getText().toString());
        assertEquals("*", must.getText().toString());
        int[][] at = new int[5][2];
        View[] views = {opinion, sheet.findViewById(R.id.et_content), named, must, add};
        for (int i = 0; i < 5; i++) {
            assertTrue(views[i].isShown() && views[i].getWidth() > 0 && views[i].getHeight() > 0);
            views[i].getLocationOnScreen(at[i]);
        }
        assertTrue(opinion.length() > 0 && at[1][1] >= at[0][1] + opinion.getHeight() && at[4][1] >= at[2][1] + named.getHeight());
        assertTrue(at[3][0] >= at[2][0] + named.getWidth() && at[3][1] == at[2][1]);
        signAgain(add, detail);
        assertFalse(add.isShown());
        WorksheetAttachmentsTest.assertReadable(sheet.findViewById(R.id.iv_signature), sheet.findViewById(R.id.ll_signature));
        SignedInApp.tap(delete);
        assertTrue(add.isShown());
        assertFalse(delete.isShown());
        // without the signature the pass is refused
        SignedInApp.tap(sheet.findViewById(R.id.tv_submit));
        assertEquals(sheet.getContext().getString(R.string.signature_cannot_be_null), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(4, false).size());
        // signed again, the pass goes through; so does his signed refusal of the other purchase
        signAgain(add, detail);
        SignedInApp.touch(sheet.findViewById(R.id.tv_submit));
        LoginActivityTest.until(detail::isFinishing);
        WorkflowDetailActivity refused = open(list(4, false).get(0));
        SignedInApp.touch(refused.mLlVote);
        SignedInApp.idle();
        sheet = ShadowDialog.getLatestDialog();
        signAgain(sheet.findViewById(R.id.tv_add_signature), refused);
        SignedInApp.touch(sheet.findViewById(R.id.tv_submit));
        LoginActivityTest.until(refused::isFinishing);
        // his step of each one's progress shows the signature
        List<NewWorkflowDetailInfoEntity> done = list(4, true);
        assertEquals(2, done.size());
        for (NewWorkflowDetailInfoEntity one : done) {
            // opened as his finished list opens it, its step's name reads on its grey pill
            WorkflowDetailActivity finished = app.open(WorkflowDetailActivity.class, Bundler.workflowDetailActivity(one.mId, one.workId,
                    one.status, one.currentWorkFlowNodes).mNodeType(one.flowNodeType).mIsFinished(true).intent(RuntimeEnvironment.getApplication()));
            SignedInApp.frames(finished);
            assertTrue(SignedInApp.shownWords(finished.getWindow().getDecorView()).contains("Manager signs"));
            assertEquals(Collections.emptyList(), SignedInApp.faintWords(finished.getWindow().getDecorView()));
            shadowOf(finished).getOptionsMenu().performIdentifierAction(R.id.menu_progress, 0);
            SignedInApp.frames(finished);
            ImageView[] signature = {null};
            for (View step : steps(finished.findViewById(R.id.fl_drawer_container))) {
                if ("Bob Wu".contentEquals(((TextView) step.findViewById(R.id.tv_name)).getText())) {
                    signature[0] = step.findViewById(R.id.iv_signature);
                }
            }
            // the board's drawing (twice as wide as high), not the square placeholder, once loaded
            LoginActivityTest.until(() -> signature[0].getDrawable() != null
                    && signature[0].getDrawable().getIntrinsicWidth() == 2 * signature[0].getDrawable().getIntrinsicHeight());
            // readable: a signature's width (160dp as laid out), not an icon's
            assertTrue(one.mTitle + ": signature shown with a size", signature[0].isShown()
                    && signature[0].getWidth() >= 120 * signature[0].getResources().getDisplayMetrics().density && signature[0].getHeight() > 0);
            assertEquals(2 * signature[0].getDrawable().getIntrinsicHeight(), signature[0].getDrawable().getIntrinsicWidth());
        }
    }

    /** The steps of a workflow's progress under the view (each approver's row). */
    private static List<View> steps(View view) {
        List<View> steps = new java.util.ArrayList<>();
        if (view.getId() == R.id.cl_root) {
            steps.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            steps.addAll(steps(((ViewGroup) view).getChildAt(i)));
        }
        return steps;
    }

    /** The first field shown on the screen (laid out with a height) under the view. */
    private static EditText firstEdit(View view) {
        if (view instanceof EditText && view.getHeight() > 0) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFilledClaimWaitsForTheApproverWhosePassEndsIt() throws Exception {
        start("p0000002", "Claim for the trip");
        NewWorkflowDetailInfoEntity fill = list(3, false).get(0);
        assertEquals("Claim for the trip", fill.mTitle);
        WorkflowDetailActivity claim = open(fill);
        RecyclerView form = claim.findViewById(R.id.recycler_view_create);
        LoginActivityTest.until(() -> firstEdit(form) != null); // the claim's fields, once the server's form is there
        EditText item = firstEdit(form); // the claim's first field, "Item"
        // the step's name reads on its pill
        TextView pill = claim.findViewById(R.id.tv_status_and_type);
        SignedInApp.frames(claim);
        assertTrue(pill.getText() + " at " + SignedInApp.contrast(pill), pill.isShown() && SignedInApp.contrast(pill) >= 3);
        item.requestFocus();
        item.setText("Laptop");
        assertEquals(View.VISIBLE, claim.mTvSubmit.getVisibility());
        assertEquals(View.GONE, claim.mLlPass.getVisibility());
        SignedInApp.tap(claim.mTvSubmit);
        LoginActivityTest.until(() -> list(3, false).isEmpty());
        assertTrue(list(3, false).isEmpty());
        assertEquals("Laptop", app.record("rows", app.record("instances", fill.mId).get("rowId").getAsString()).get("r-item").getAsString());

        app.signIn("bob@example.test", "bob-pass-2");
        NewWorkflowDetailInfoEntity approval = list(4, false).get(0);
        WorkflowDetailActivity detail = open(approval);
        assertEquals(View.VISIBLE, detail.mLlVote.getVisibility());
        // the step a refusal may send the claim back to shows its mark once picked
        SignedInApp.tap(detail.mLlVote);
        SignedInApp.idle();
        Dialog refusal = ShadowDialog.getLatestDialog();
        SignedInApp.tap(refusal.findViewById(R.id.ll_approval_back_to));
        RecyclerView steps = app.next(detail, SelectApprovalBackNodeActivity.class).findViewById(R.id.recycler_view);
        View fillStep = SignedInApp.shown(steps).get(1);
        assertEquals("Fill in the amounts", ((TextView) fillStep.findViewById(R.id.tv_name)).getText().toString());
        SignedInApp.tap(fillStep);
        SignedInApp.idle();
        ImageView mark = SignedInApp.shown(steps).get(1).findViewById(R.id.iv_selected);
        assertTrue(mark.isShown() && mark.getDrawable() != null && mark.getWidth() > 0 && mark.getHeight() > 0);
        refusal.dismiss();
        decide(detail, detail.mLlPass, "paid");
        assertTrue(detail.isFinishing());
        assertTrue(list(4, false).isEmpty());
        assertEquals(View.GONE, open(approval).mLlPass.getVisibility());

        app.signIn("ann@example.test", "ann-pass-1");
        assertEquals(NewWorkflowDetailInfoEntity.Status.PASSED, list(0, true).get(0).status);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRefusedPurchaseEndsRefused() throws Exception {
        start("p0000001", "New laptop");
        app.signIn("bob@example.test", "bob-pass-2");
        WorkflowDetailActivity detail = open(list(4, false).get(0));
        // Bob hands the approval over to Ann (a plain button, no radio mark), who refuses it
        assertEquals(View.GONE, detail.mTvTransferToOtherEdit.getVisibility());
        assertEquals(null, detail.mTvTransferToOtherApproval.getButtonDrawable());
        SignedInApp.touch(detail.mTvTransferToOtherApproval);
        Contact ann = new Contact();
        ann.contactId = "a0000001";
        MDEventBus.getBus().post(new ContactSelectResultEvent(WorkflowDetailActivity.class,
                AddressBookSelectActivityBundler.parse(shadowOf(detail).getNextStartedActivity()).mSourceId(), Collections.singletonList(ann)));
        SignedInApp.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_content)).setText("yours");
        SignedInApp.tap(sheet.findViewById(R.id.tv_submit));
        SignedInApp.idle();
        assertTrue(list(4, false).isEmpty());

        app.signIn("ann@example.test", "ann-pass-1");
        detail = open(list(4, false).get(0));
        // the title bar spans the window
        assertEquals(detail.findViewById(android.R.id.content).getWidth(), detail.findViewById(R.id.toolbar).getWidth());
        // and its title, the step's name, reads whole beside the menu
        ViewGroup bar = detail.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView && ((TextView) bar.getChildAt(i)).getText().length() > 0) {
                TextView title = (TextView) bar.getChildAt(i);
                assertEquals(title.getText().toString(), 0, title.getLayout().getEllipsisCount(0));
            }
        }
        // the progress shows Bob's step handed over to her, each step's name, action and time on lines of their own
        shadowOf(detail).getOptionsMenu().performIdentifierAction(R.id.menu_progress, 0);
        SignedInApp.frames(detail);
        String handed = null;
        for (View step : steps(detail.findViewById(R.id.fl_drawer_container))) {
            TextView name = step.findViewById(R.id.tv_name);
            TextView action = step.findViewById(R.id.tv_action);
            handed = "Bob Wu".contentEquals(name.getText()) ? action.getText().toString() : handed;
            android.graphics.Rect[] lines = {new android.graphics.Rect(), new android.graphics.Rect(), new android.graphics.Rect()};
            View[] views = {name, action, step.findViewById(R.id.tv_time)};
            for (int i = 0; i < 3; i++) {
                views[i].getGlobalVisibleRect(lines[i]);
                for (int j = 0; j < i && views[i].isShown() && views[j].isShown(); j++) {
                    assertFalse(name.getText() + ": lines " + lines[j] + " and " + lines[i] + " cross", android.graphics.Rect.intersects(lines[i], lines[j]));
                }
            }
        }
        assertTrue(String.valueOf(handed), handed != null && handed.contains("Ann Lee"));
        decide(detail, detail.mLlVote, "too dear");
        assertTrue(list(4, false).isEmpty());
        assertEquals(5, list(0, true).get(0).status);
        // opened from her finished list, its pill's words read on the pill
        NewWorkflowDetailInfoEntity one = list(0, true).get(0);
        WorkflowDetailActivity finished = app.open(WorkflowDetailActivity.class, Bundler.workflowDetailActivity(one.mId, one.workId,
                one.status, one.currentWorkFlowNodes).mNodeType(one.flowNodeType).mIsFinished(true).intent(RuntimeEnvironment.getApplication()));
        SignedInApp.frames(finished);
        TextView pill = finished.findViewById(R.id.tv_status_and_type);
        assertTrue(pill.getText() + " at " + SignedInApp.contrast(pill), pill.isShown() && SignedInApp.contrast(pill) >= 3);
    }
}
