package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J61: the related records of a record (the sites of a service visit) listed from the record,
 * another linked through the picker, which leaves out those already linked, and one unlinked,
 * through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetRelatedRecordsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void relatedRecordsAreListedLinkedAndUnlinked() throws Exception {
        new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity())
                .addWorksheetRow("ws-visits", "[{\"controlid\":\"v-customer\",\"type\":2,\"value\":\"Acme\"},"
                        + "{\"controlid\":\"v-site\",\"type\":29,\"value\":\"[{\\\"sid\\\":\\\"site-north\\\"}]\"}]", "c0000001",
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
        SignedInApp.idle();
        record.findViewById(R.id.ll_one_relevance).performClick();
        WorkSheetRelevanceRowListActivity sites = app.open(WorkSheetRelevanceRowListActivity.class, shadowOf(record).getNextStartedActivity());
        SignedInApp.idle();
        assertEquals("North yard|", linked(sites));

        sites.findViewById(R.id.tv_add_record).performClick();
        SelectRelevanceRowActivity picker = app.open(SelectRelevanceRowActivity.class, shadowOf(sites).getNextStartedActivity());
        SignedInApp.idle();
        View offered = picker.getWindow().getDecorView();
        assertEquals(false, find(offered, "North yard") != null);
        clickable(find(offered, "South yard")).performClick();
        shadowOf(picker).clickMenuItem(R.id.menu_confirm);
        SignedInApp.idle();
        assertEquals("South yard|North yard|", linked(sites));

        View north = find(list(sites), "North yard");
        while (north.findViewById(R.id.iv_delete) == null) {
            north = (View) north.getParent();
        }
        north.findViewById(R.id.iv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        SignedInApp.idle();
        assertEquals("South yard|", linked(sites));
    }

    private static RecyclerView list(WorkSheetRelevanceRowListActivity sites) {
        return sites.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
    }

    /** The linked records the list shows, by their titles. */
    private static String linked(WorkSheetRelevanceRowListActivity sites) {
        return WorksheetViewsRecordsTest.texts(WorksheetViewsRecordsTest.laidOut(list(sites))).replaceAll("\\|+", "|");
    }

    /** The text view that shows the text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
