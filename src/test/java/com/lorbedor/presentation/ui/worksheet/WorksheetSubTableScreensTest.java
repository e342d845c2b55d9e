package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A record's sub-table (Service visits' Parts, whose worksheet holds Part and Quantity): rows
 * added through the field's own "Add record" show in the form and in the sub-table's full screen
 * under their column names, each number beside its row; the full screen's Delete deletes the rows
 * picked.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetSubTableScreensTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** The Parts field's designer setting, as set on the web front-end. */
    private void setting(String name, String value) {
        for (JsonElement field : app.record("worksheets", "ws-visits").getAsJsonObject("template").getAsJsonArray("controls")) {
            // Only the control whose controlId is "v-parts" is changed; addProperty replaces any
            // earlier value under the same name, so a later call overrides an earlier one.
            if ("v-parts".equals(field.getAsJsonObject().get("controlId").getAsString())) {
                field.getAsJsonObject().getAsJsonObject("advancedSetting").addProperty(name, value);
            }
        }
    }

    /** A new record's form, from the worksheet's records and their Add record. */
    private WorkSheetRecordDetailFragment newRecord() throws InterruptedException {
        WorkSheetRecordHistoryListActivity records = app.open(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws-visits")
                        .intent(RuntimeEnvironment.getApplication()));
        // The records list loads its worksheet asynchronously, so Add record is tapped only after
        // it has arrived.
        WorksheetRecordEditTest.waitForWorksheet(records);
        SignedInApp.tap(records.findViewById(R.id.tv_add_record));
        // loaded waits until the new record's form is filled, then gives its fragment.
        return WorksheetRecordEditTest.loaded(app.next(records, WorkSheetRecordDetailFragmentActivity.class));
    }

    /** The form scrolled down to its Parts field. */
    private static View parts(WorkSheetRecordDetailFragment form) throws InterruptedException {
        RecyclerView rows = form.getView().findViewById(R.id.recycler_view_create);
        // The form list is scrolled to its last item and idled before the lookup, so a field that
        // stands toward the end is laid out and can be found.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        SignedInApp.idle();
        return WorksheetRecordEditTest.row(form, "Parts");
    }

    /** Adds a row through the field's Add record, typed in the row's own form; gives that form's menu. */
    static Menu add(SignedInApp app, WorkSheetRecordDetailFragment form, String part, String quantity) throws InterruptedException {
        // Waits out the click throttle, because add is called twice in a row and the second tap
        // would otherwise be dropped.
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        View addRecord = parts(form).findViewById(R.id.ll_add_record_single);
        SignedInApp.scrollTo(addRecord);
        SignedInApp.tap(addRecord);
        SignedInApp.idle();
        // The row's own form is a second record-detail activity, started from the parent form's
        // activity.
        WorkSheetRecordDetailFragment row = WorksheetRecordEditTest.loaded(app.next(form.getActivity(), WorkSheetRecordDetailFragmentActivity.class));
        WorksheetRecordEditTest.type(row, "Part", part);
        WorksheetRecordEditTest.type(row, "Quantity", quantity);
        // The menu is captured while the row's form is still open; the caller checks its items
        // after the form has closed.
        Menu menu = shadowOf(row.getActivity()).getOptionsMenu();
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(row.getView().findViewById(R.id.tv_create_worksheet_row));
        // Saving closes the row's form; the test waits for that, then calls closeFinished before
        // the caller goes on with the parent form.
        WorksheetRecordEditTest.waitFor(row.getActivity()::isFinishing);
        app.closeFinished();
        return menu;
    }

    /** The rows of a list as shown, each as its texts, checked to stand level with the list beside it. */
    private static String level(RecyclerView numbers, RecyclerView rows) {
        List<View> shownNumbers = SignedInApp.shown(numbers);
        List<View> shownRows = SignedInApp.shown(rows);
        // Both lists must show the same number of rows, or the pairing below would not line up.
        assertEquals(shownRows.size(), shownNumbers.size());
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shownRows.size(); i++) {
            // Rows are numbered from 1 in the failure message, to match the numbers shown on
            // screen.
            assertEquals("row " + (i + 1) + "'s number stands level with it", top(shownRows.get(i)), top(shownNumbers.get(i)));
            // Each row adds its number's texts, then its cells' texts, then "/"; for example,
            // number "1|" and cells "Gasket|4 |" give "1|Gasket|4 |/".
            texts.append(WorksheetRecordEditTest.texts(shownNumbers.get(i))).append(WorksheetRecordEditTest.texts(shownRows.get(i))).append("/");
        }
        return texts.toString();
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Index 1 is the y coordinate on screen, so views in different lists can be compared.
        return at[1];
    }

    @Test
    public void subRowsShowUnderTheirColumnsAndAreDeletedInTheFullScreen() throws Exception {
        // A designer that allows no adding: the field offers no Add record.
        setting("allowadd", "0");
        // With allowadd at "0", the field's Add record is not shown.
        assertFalse(parts(newRecord()).findViewById(R.id.ll_add_record_single).isShown());
        // Set back to "1" before the next form opens, so rows can be added there.
        setting("allowadd", "1");
        // Several are added by a field of Parts since removed: the button says so in words.
        setting("batchcids", "[\"p-removed\"]");

        // Opened after both settings changed, so this form reads allowadd "1" and the batchcids
        // value.
        WorkSheetRecordDetailFragment form = newRecord();
        Menu menu = add(app, form, "Gasket", "4");
        add(app, form, "Valve seat", "1");
        // No item of the row form's menu may be both visible and either menu_owner or menu_update;
        // the item's title is the failure message.
        for (int i = 0; i < menu.size(); i++) {
            assertFalse(menu.getItem(i).getTitle().toString(), menu.getItem(i).isVisible()
                    && (menu.getItem(i).getItemId() == R.id.menu_owner || menu.getItem(i).getItemId() == R.id.menu_update));
        }

        View parts = parts(form);
        RecyclerView names = parts.findViewById(R.id.recycler_view_title);
        assertEquals("Part|Quantity|", WorksheetRecordEditTest.texts(names));
        // The header's height must not exceed the height of the first row shown.
        assertTrue("the names stand in a header no taller than a row", names.getHeight() <= SignedInApp.shown((RecyclerView) parts.findViewById(R.id.recycler_view_row)).get(0).getHeight());
        // Gasket, added first, is expected as row 1 and Valve seat as row 2, each beside its own
        // number.
        assertEquals("1|Gasket|4 |/2|Valve seat|1 |/", level(parts.findViewById(R.id.recycler_view_sun_row_index_title), parts.findViewById(R.id.recycler_view_row)));

        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        // iv_open_out opens the sub-table's full screen.
        SignedInApp.tap(parts.findViewById(R.id.iv_open_out));
        Activity full = app.next(form.getActivity(), WorkSheetSunRowFullActivity.class);
        SignedInApp.idle();
        assertEquals("Part|Quantity|", WorksheetRecordEditTest.texts(full.findViewById(R.id.recycler_view_table_title)));
        RecyclerView numbers = full.findViewById(R.id.recycler_view_all_title_controls);
        RecyclerView rows = full.findViewById(R.id.recycler_view_all_controls);
        assertEquals("1|Gasket|4 |/2|Valve seat|1 |/", level(numbers, rows));
        TextView batch = full.findViewById(R.id.tv_add_record_batch);
        assertTrue(batch.isShown());
        // The batch button's text must equal choose_sunrow_name formatted with work_sheet_row,
        // rather than the name of any field.
        assertEquals(full.getString(R.string.choose_sunrow_name, full.getString(R.string.work_sheet_row)), batch.getText().toString());
        // The Delete button stays hidden until delete mode is started from the menu.
        assertFalse(full.findViewById(R.id.tv_delete).isShown());

        // Delete: the screen picks rows by their boxes; Gasket picked and deleted, Valve seat stays.
        shadowOf(full).clickMenuItem(R.id.menu_delete);
        SignedInApp.idle();
        // The first shown number row belongs to Gasket, so touching its box picks Gasket alone.
        SignedInApp.touch(SignedInApp.shown(numbers).get(0).findViewById(R.id.cb_box));
        SignedInApp.idle();
        SignedInApp.tap(full.findViewById(R.id.tv_delete));
        SignedInApp.idle();
        // Deletion takes effect only after the confirm dialog's positive button is tapped.
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        // Only the unpicked row is left.
        assertEquals(1, SignedInApp.shown(rows).size());
        assertTrue(WorksheetRecordEditTest.texts(rows), WorksheetRecordEditTest.texts(rows).startsWith("Valve seat|1 |"));
    }

    /**
     * A record's three Parts (Fitted a switch) in the full screen, Gasket picked and deleted:
     * Valve seat's switch tapped is saved with the record, and Washer's form steps back to Valve
     * seat's.
     */
    @Test
    public void rowsAfterADeletedRowAreEditedThemselves() throws Exception {
        // Adds a control of type 36 named Fitted to the parts worksheet's template, at row 2 and
        // column 0.
        app.record("worksheets", "ws-parts").getAsJsonObject("template").getAsJsonArray("controls")
                .add(new com.google.gson.JsonParser().parse("{controlId:'p-fit',controlName:'Fitted',type:36,row:2,col:0}"));
        // The parent visit r-acme, whose v-parts value is '3'.
        app.put("rows", "{id:'r-acme',rowid:'r-acme',worksheetId:'ws-visits',status:1,caid:'a0000001',ownerid:'a0000001',uaid:'a0000001',"
                + "ctime:'2024-01-02 09:00:00',utime:'2024-01-02 09:00:00','v-customer':'Acme','v-parts':'3'}");
        String[] names = {"Gasket", "Valve seat", "Washer"};
        for (int i = 0; i < names.length; i++) {
            // Each part row is linked to r-acme's v-parts field through master, with p-fit '0';
            // for example, i = 1 gives id 'p1' named Valve seat.
            app.put("rows", "{id:'p" + i + "',rowid:'p" + i + "',worksheetId:'ws-parts',status:1,caid:'a0000001',ownerid:'a0000001',uaid:'a0000001',"
                    + "ctime:'2024-01-02 09:00:00',utime:'2024-01-02 09:00:00','p-name':'" + names[i] + "','p-qty':'1','p-fit':'0',"
                    + "master:{worksheetId:'ws-visits',rowId:'r-acme',controlId:'v-parts'}}");
        }
        WorkSheetRecordHistoryListActivity records = app.open(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws-visits")
                        .intent(RuntimeEnvironment.getApplication()));
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> list.getAdapter().getItemCount() > 0);
        SignedInApp.tap(WorksheetRecordEditTest.listRow(list, 0));
        WorkSheetRecordDetailFragment acme = WorksheetRecordEditTest.loaded(app.next(records, WorkSheetRecordDetailFragmentActivity.class));
        // The full screen is opened only after the Parts field holds its loaded sub-rows.
        WorksheetRecordEditTest.waitFor(() -> WorksheetRecordEditTest.field(acme, "v-parts").mSunRows != null);
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(WorksheetPlacePickerTest.rowOf(acme, "Parts|").findViewById(R.id.iv_open_out));
        Activity full = app.next(acme.getActivity(), WorkSheetSunRowFullActivity.class);
        SignedInApp.idle();
        RecyclerView numbers = full.findViewById(R.id.recycler_view_all_title_controls);
        RecyclerView rows = full.findViewById(R.id.recycler_view_all_controls);
        shadowOf(full).clickMenuItem(R.id.menu_delete);
        SignedInApp.idle();
        SignedInApp.touch(SignedInApp.shown(numbers).get(0).findViewById(R.id.cb_box));
        SignedInApp.idle();
        SignedInApp.tap(full.findViewById(R.id.tv_delete));
        SignedInApp.idle();
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        // Delete is clicked a second time from the menu before the rows are read and edited.
        shadowOf(full).clickMenuItem(R.id.menu_delete);
        SignedInApp.idle();
        String shown = level(numbers, rows);
        // After Gasket is deleted, Valve seat is numbered 1 and Washer 2.
        assertTrue(shown, shown.startsWith("1|Valve seat|1 |") && shown.contains("/2|Washer|1 |"));

        // Valve seat's switch tapped in its cell; Washer's form opened and stepped back a row.
        View fitted = SignedInApp.shown(rows).get(0).findViewById(R.id.checkbox);
        SignedInApp.scrollTo(fitted);
        SignedInApp.touch(fitted);
        SignedInApp.idle();
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        // The second shown row is Washer's.
        SignedInApp.tap(SignedInApp.shown(rows).get(1));
        WorkSheetRecordDetailFragmentActivity washer = app.next(full, WorkSheetRecordDetailFragmentActivity.class);
        // iv_last_row steps Washer's form back to the previous row.
        SignedInApp.tap(WorksheetRecordEditTest.loaded(washer).getView().findViewById(R.id.iv_last_row));
        SignedInApp.idle();
        // The form is fetched again through loaded after the step, so the Part text read is the
        // stepped-to row's.
        String previous = WorksheetRecordEditTest.texts(WorksheetRecordEditTest.row(WorksheetRecordEditTest.loaded(washer), "Part"));
        assertTrue("the row before Washer: " + previous, previous.contains("Valve seat|"));
        // Washer's form is left with Back, so the change in its form is not saved.
        washer.onBackPressed();
        app.closeFinished();

        // The record updated: the stand-in keeps Valve seat fitted.
        full.onBackPressed();
        app.closeFinished();
        // menu_update saves the parent record, together with its sub-rows as edited in the full
        // screen.
        shadowOf(acme.getActivity()).clickMenuItem(R.id.menu_update);
        java.util.function.Supplier<String> kept = () -> {
            StringBuilder parts = new StringBuilder();
            for (com.google.gson.JsonObject part : app.records("rows", row -> row.has("master") && row.get("status").getAsInt() == 1)) {
                parts.append(part.get("p-name").getAsString()).append(' ').append(part.get("p-fit").getAsString()).append('|');
            }
            return parts.toString();
        };
        WorksheetRecordEditTest.waitFor(() -> "Valve seat 1|Washer 0|".equals(kept.get()));
        assertEquals("Valve seat 1|Washer 0|", kept.get());
    }
}
