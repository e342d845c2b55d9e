package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J62: a record's comments written and deleted from the record's comment screen, and its log of
 * what was done to it, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetRecordCommentsLogTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void commentsAreWrittenAndDeletedAndTheLogTellsWhatWasDone() throws Exception {
        // An older private deployment (3.5.0) shows a record's log natively, not as a web page.
        app.component.preferenceManager().put("private_api_current", "{\"host\":\"" + app.server.getHost() + "\",\"version\":\"3.5.0\"}");
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        data.addWorksheetRow("ws-visits", "[{\"controlid\":\"v-customer\",\"type\":2,\"value\":\"Acme\"}]", "c0000001",
                null, null, null, null, null, null).toBlocking().single().close();
        Intent intent = Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws-visits")
                .intent(RuntimeEnvironment.getApplication());
        WorkSheetRecordHistoryListActivity records = app.open(WorkSheetRecordHistoryListActivity.class, intent);
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 0; i++) {
            SignedInApp.idle();
        }
        WorksheetRecordEditTest.shown(list).get(0).performClick();
        WorkSheetRecordDetailFragmentActivity record = app.open(WorkSheetRecordDetailFragmentActivity.class, shadowOf(records).getNextStartedActivity());
        WorkSheetRecordDetailFragment form = WorksheetRecordEditTest.loaded(record);
        WorksheetTemplateControl units = WorksheetRecordEditTest.field(form, "v-units");
        units.value = "4";
        form.addUpdateControls(units);
        shadowOf(record).clickMenuItem(R.id.menu_update);
        SignedInApp.idle();
        record.findViewById(R.id.rl_comment_num).performClick();
        WorkSheetCommentFileActivity comments = app.open(WorkSheetCommentFileActivity.class, shadowOf(record).getNextStartedActivity());

        comments.findViewById(R.id.rl_comment).performClick();
        NewSendPostActivity empty = app.open(NewSendPostActivity.class, shadowOf(comments).getNextStartedActivity());
        assertFalse(shadowOf(empty).getOptionsMenu().findItem(R.id.menu_finish).isEnabled());
        for (String words : new String[]{"Parts ordered", "Visit booked"}) {
            Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
            comments.findViewById(R.id.rl_comment).performClick();
            NewSendPostActivity send = app.open(NewSendPostActivity.class, shadowOf(comments).getNextStartedActivity());
            ((EditText) send.findViewById(R.id.et_content)).setText(words);
            shadowOf(send).clickMenuItem(R.id.menu_finish);
            SignedInApp.idle();
        }
        WorksheetRecordEditTest.waitFor(() -> page(comments, 0).contains("Parts ordered"));
        assertEquals("Ann Lee|Visit booked|Ann Lee|Parts ordered|", page(comments, 0));
        View newest = WorksheetViewsRecordsTest.laidOut(comments.getSupportFragmentManager().getFragments().get(0).getView());
        newest.findViewById(R.id.iv_more_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_comment).performClick();
        SignedInApp.idle();
        WorksheetRecordEditTest.waitFor(() -> !page(comments, 0).contains("Visit booked"));
        assertEquals("Ann Lee|Parts ordered|", page(comments, 0));

        assertEquals("Ann Lee changed Units of Acme|Ann Lee created Acme|", page(comments, 1));
    }

    /** The texts of a page of the comment screen (0 comments, 1 log), without times. */
    private static String page(WorkSheetCommentFileActivity comments, int index) {
        Fragment page = comments.getSupportFragmentManager().getFragments().get(index);
        return WorksheetViewsRecordsTest.texts(WorksheetViewsRecordsTest.laidOut(page.getView()))
                .replaceAll("[0-9:-]+ ?[0-9:]*\\|", "").replaceAll("\\|+", "|");
    }
}
