package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;

import localserver.SignedInApp;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A record's custom buttons (made on the web), offered by a long press on it and by its
 * screen's "More": one fills a field of the record (the units typed in), one starts a workflow on
 * it, one whose field is gone is refused; the record printed to a PDF with a print template,
 * through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetButtonsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void buttonsFillAFieldAndStartAWorkflow() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Globex", "install", "7"}, {"Acme", "repair", "3"}});
        // Made on the web: a button that fills the units, one that starts the seeded approval
        // (its trigger), one that adds a related record through a field no longer there.
        app.record("worksheets", ids[1]).add("btns", new JsonParser().parse("["
                + "{\"btnId\":\"b-units\",\"name\":\"Record units\",\"clickType\":3,\"writeObject\":1,\"writeType\":1,"
                + "\"writeControls\":[{\"controlId\":\"units\",\"type\":3}]},"
                + "{\"btnId\":\"t0000001\",\"name\":\"Ask for approval\",\"clickType\":1,\"workflowType\":1,\"workflowId\":\"p0000001\"},"
                + "{\"btnId\":\"b-link\",\"name\":\"Link a site\",\"clickType\":3,\"writeObject\":1,\"writeType\":2,\"addRelationControl\":\"gone\"}]"));
        app.record("worksheets", ids[1]).add("prints", new JsonParser().parse("[{\"id\":\"pt1\",\"name\":\"Visit sheet\",\"type\":2,\"range\":1}]"));
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        RecyclerView rows = WorksheetViewsRecordsTest.rows(screen);

        List<View> buttons = buttons(screen, rows);
        assertEquals("Record units|", WorksheetViewsRecordsTest.texts(buttons.get(0)));
        assertEquals("Ask for approval|", WorksheetViewsRecordsTest.texts(buttons.get(1)));
        SignedInApp.tap(buttons.get(0));
        String acme = ((WorkSheetHistoryListAdapter) rows.getAdapter()).getItem(0).mRowId;
        fillUnits(app.next(screen, WorkSheetRecordDetailFragmentActivity.class), acme, "9");

        // The other record opened, its buttons offered by its "More".
        SignedInApp.tap(SignedInApp.shown(rows).get(1));
        WorkSheetRecordDetailFragmentActivity globex = app.next(screen, WorkSheetRecordDetailFragmentActivity.class);
        WorksheetRecordEditTest.loaded(globex);
        shadowOf(globex).clickMenuItem(R.id.menu_more);
        WorkSheetBtnListActivity more = app.next(globex, WorkSheetBtnListActivity.class);
        List<View> offered = SignedInApp.shown((RecyclerView) more.findViewById(R.id.recycler_view));
        assertEquals("Record units|Ask for approval|Link a site|", WorksheetViewsRecordsTest.texts(more.findViewById(R.id.recycler_view)));
        SignedInApp.tap(offered.get(0));
        fillUnits(app.next(globex, WorkSheetRecordDetailFragmentActivity.class), ((WorkSheetHistoryListAdapter) rows.getAdapter()).getItem(1).mRowId, "4");

        SignedInApp.tap(buttons(screen, rows).get(1));
        String started = screen.getString(R.string.start_workflow_process_tips, "Ask for approval");
        WorksheetRecordEditTest.waitFor(() -> WorksheetViewsRecordsTest.texts(screen.getWindow().getDecorView()).contains(started));
        assertTrue(WorksheetViewsRecordsTest.texts(screen.getWindow().getDecorView()).contains(started));

        buttons(screen, rows);
        WorkSheetBtnListActivity actions = (WorkSheetBtnListActivity) mActions;
        View print = actions.findViewById(R.id.ll_print_output);
        assertEquals(actions.getString(R.string.row_print) + "|", WorksheetViewsRecordsTest.texts(print));
        SignedInApp.tap(print);
        SignedInApp.idle();
        SelectRowPrintExportModelActivity prints = app.open(SelectRowPrintExportModelActivity.class, shadowOf(actions).getNextStartedActivity());
        List<View> templates = SignedInApp.shown((RecyclerView) prints.findViewById(R.id.recycler_view));
        assertEquals("Visit sheet|", WorksheetViewsRecordsTest.texts(templates.get(0)));
        SignedInApp.tap(templates.get(0));
        View pdfRow = prints.findViewById(R.id.ll_export_pdf);
        assertEquals(prints.getString(R.string.row_export_pdf) + "|", WorksheetViewsRecordsTest.texts(pdfRow));
        SignedInApp.tap(pdfRow);
        SignedInApp.idle();
        assertEquals(FilePreviewActivity.class.getName(), shadowOf(prints).getNextStartedActivity().getComponent().getClassName());
        String printed = ((PreviewFile) WeakDataHolder.getInstance().getData("preview_file")).getFilePath();
        String pdf = new String(new URL(printed).openStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Customer: Acme)") && pdf.contains("(Kind: Repair)") && pdf.contains("(Units: 9)"));

        SignedInApp.tap(buttons(screen, rows).get(2));
        SignedInApp.idle();
        assertEquals(screen.getString(R.string.relevance_filed_hide_or_deleted),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    /** Types the units into the form a button opened and saves it; waits for the record to hold them. */
    private void fillUnits(WorkSheetRecordDetailFragmentActivity editor, String rowId, String units) throws InterruptedException {
        WorkSheetRecordDetailFragment form = WorksheetRecordEditTest.loaded(editor);
        // The units are the form's last field: scrolled to as a user does.
        RecyclerView fields = form.getView().findViewById(R.id.recycler_view_create);
        fields.scrollToPosition(fields.getAdapter().getItemCount() - 1);
        SignedInApp.idle();
        WorksheetPlacePickerTest.type(form, "Units|", units);
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        WorksheetRecordEditTest.waitFor(() -> String.valueOf(app.record("rows", rowId).get("units")).replace("\"", "").equals(units));
        assertEquals(units, app.record("rows", rowId).get("units").getAsString());
    }

    private android.app.Activity mActions;

    /** The custom buttons a long press on the first record offers (on the actions screen, kept). */
    private List<View> buttons(NewWorkSheetViewTabActivity screen, RecyclerView rows) throws InterruptedException {
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.shown(rows).get(0).performLongClick();
        WorkSheetBtnListActivity actions = app.open(WorkSheetBtnListActivity.class, shadowOf(screen).getNextStartedActivity());
        mActions = actions;
        return SignedInApp.shown((RecyclerView) actions.findViewById(R.id.recycler_view));
    }
}
