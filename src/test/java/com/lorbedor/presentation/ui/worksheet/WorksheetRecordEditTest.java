package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Records made on the record screen, their fields typed and picked as a user does, shown and
 * edited, their owner changed, through the server stand-in; a required field left empty is refused
 * by the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetRecordEditTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private WorkSheetRecordHistoryListActivity records() throws InterruptedException {
        Intent intent = Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws-visits")
                .intent(RuntimeEnvironment.getApplication());
        return app.open(WorkSheetRecordHistoryListActivity.class, intent);
    }

    /** The record screen the list started, its form loaded. */
    private WorkSheetRecordDetailFragment form(WorkSheetRecordHistoryListActivity records) throws InterruptedException {
        return loaded(app.open(WorkSheetRecordDetailFragmentActivity.class, shadowOf(records).getNextStartedActivity()));
    }

    /** Lets the app run until the check holds (the network answers may come late). */
    static void waitFor(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 60 && !check.getAsBoolean(); i++) {
            SignedInApp.idle();
        }
    }

    /**
     * Lets the app run until the record list has its worksheet, which its add button hands on (the
     * screen's title may come first, from the screen's own request; the list is one of the screen's
     * fragments, beside its statistics page).
     */
    static void waitForWorksheet(WorkSheetRecordHistoryListActivity records) throws InterruptedException {
        java.util.function.BooleanSupplier loaded = () -> {
            try {
                java.lang.reflect.Field detail = WorkSheetRecordHistroyListFragment.class.getDeclaredField("mWorkSheetDetailInfo");
                detail.setAccessible(true);
                for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof WorkSheetRecordHistroyListFragment && detail.get(fragment) != null) {
                        return true;
                    }
                }
                return false;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
        waitFor(loaded);
        assertTrue("the record list has no worksheet", loaded.getAsBoolean());
    }

    /** The record screen's form once its fields are there. */
    static WorkSheetRecordDetailFragment loaded(WorkSheetRecordDetailFragmentActivity screen) throws InterruptedException {
        WorkSheetRecordDetailFragment form = null;
        for (int i = 0; i < 20 && (form == null || form.getControls() == null || form.getControls().isEmpty()); i++) {
            form = find(screen.getSupportFragmentManager().getFragments());
            SignedInApp.idle();
        }
        return form;
    }

    /** The form among the screen's fragments (a record's tabs hold it in their first page). */
    static WorkSheetRecordDetailFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            WorkSheetRecordDetailFragment form = fragment instanceof WorkSheetRecordDetailFragment
                    ? (WorkSheetRecordDetailFragment) fragment : find(fragment.getChildFragmentManager().getFragments());
            if (form != null) {
                return form;
            }
        }
        return null;
    }

    static WorksheetTemplateControl field(WorkSheetRecordDetailFragment form, String controlId) {
        for (WorksheetTemplateControl control : form.getControls()) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        throw new AssertionError(controlId);
    }

    /** Makes a record as a user fills the form: types its texts and numbers, picks its kind. */
    private void make(String customer, String units, String kind) throws InterruptedException {
        WorkSheetRecordHistoryListActivity records = records();
        waitForWorksheet(records);
        SignedInApp.tap(records.findViewById(R.id.tv_add_record));
        WorkSheetRecordDetailFragment form = form(records);
        Activity screen = form.getActivity();
        View create = form.getView().findViewById(R.id.tv_create_worksheet_row);
        SignedInApp.tap(create);
        SignedInApp.idle();
        assertEquals("Customer " + screen.getString(R.string.not_empty), label(form, "Customer"));

        type(form, "Customer", customer);
        type(form, "Units", units);
        type(form, "Fee", "120.5");
        pick(form, "Kind", kind);
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(create);
        waitFor(screen::isFinishing);
    }

    /** The form's row of the field whose label starts with the name, laid out. */
    static View row(WorkSheetRecordDetailFragment form, String name) {
        RecyclerView fields = form.getView().findViewById(R.id.recycler_view_create);
        for (View row : SignedInApp.shown(fields)) {
            TextView label = row.findViewById(R.id.tv_control_name);
            if (label != null && label.getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError("no field " + name);
    }

    static String label(WorkSheetRecordDetailFragment form, String name) {
        return ((TextView) row(form, name).findViewById(R.id.tv_control_name)).getText().toString();
    }

    /** Types into the field as a user does: taps into it, types, leaves it. */
    static void type(WorkSheetRecordDetailFragment form, String name, String text) {
        EditText input = row(form, name).findViewById(R.id.et_control_value);
        input.requestFocus();
        input.setText(text);
        input.clearFocus();
    }

    /** Taps the option field and the choice in the list it opens. */
    static void pick(WorkSheetRecordDetailFragment form, String name, String choice) throws InterruptedException {
        SignedInApp.tap(row(form, name));
        SignedInApp.idle();
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice)));
        SignedInApp.idle();
    }

    /** The records the list shows, each as the texts of its row, the list scrolled to each in turn. */
    private List<String> listed(WorkSheetRecordHistoryListActivity records) throws InterruptedException {
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 0; i++) {
            SignedInApp.idle();
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(listRow(list, i)).replaceAll("\\|+", "|").replaceFirst("^\\|", ""));
        }
        return rows;
    }

    /** The list scrolled as a user does until its row at that position is in sight; gives the row. */
    static View listRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        SignedInApp.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recordsAreMadeShownAndEdited() throws Exception {
        make("Acme", "3", "Repair");
        make("Globex", "7", "Install");

        WorkSheetRecordHistoryListActivity records = records();
        List<String> rows = listed(records);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Globex|") && rows.get(0).contains("Units|7|"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Acme|") && rows.get(1).contains("Units|3|"));

        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        SignedInApp.tap(listRow(list, 1));
        WorkSheetRecordDetailFragment acme = form(records);
        assertEquals("3", ((EditText) row(acme, "Units").findViewById(R.id.et_control_value)).getText().toString());
        assertEquals("[\"repair\"]", app.record("rows", acme.getCurrentRowId()).get("v-kind").getAsString());
        type(acme, "Units", "5");
        // The saved record's menu offers its own items, none of a new record's (save, draft, photo, share).
        android.view.Menu menu = shadowOf(acme.getActivity()).getOptionsMenu();
        StringBuilder offered = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            offered.append(menu.getItem(i).isVisible() ? menu.getItem(i).getTitle() + "|" : "");
        }
        assertEquals(acme.getString(R.string.save) + "|", offered.toString());
        shadowOf(acme.getActivity()).clickMenuItem(R.id.menu_update);
        waitFor(() -> "5".equals(app.record("rows", acme.getCurrentRowId()).get("v-units").getAsString()));

        rows = listed(records());
        assertTrue(rows.get(1), rows.get(1).startsWith("Acme|") && rows.get(1).contains("Units|5|"));

        // The owner changed as a user does (the record's owner, "Change owner", a colleague of the
        // company), kept: the record opened again shows the new owner.
        Activity screen = acme.getActivity();
        SignedInApp.tap(screen.findViewById(R.id.ll_owner));
        SignedInApp.idle();
        sheetItem(acme.getString(R.string.change_owner));
        AddressBookSelectActivity picker = app.next(screen, AddressBookSelectActivity.class);
        // Its tabs' lists loaded from the server (colleagues and the app's portal users), no error shown.
        SignedInApp.idle();
        String pickerTexts = WorksheetViewsRecordsTest.texts(picker.getWindow().getDecorView());
        assertFalse(pickerTexts, pickerTexts.contains("not served"));
        SignedInApp.tap(((RecyclerView) picker.findViewById(R.id.rv_address_book)).findViewHolderForAdapterPosition(1).itemView);
        SignedInApp.frames(picker);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(picker.getWindow().getDecorView(), "Bob Wu")));
        SignedInApp.tap(picker.findViewById(R.id.btn_confirm));
        SignedInApp.idle();
        records = records();
        list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        SignedInApp.tap(listRow(list, 1));
        assertEquals("Bob Wu", ((TextView) form(records).getActivity().findViewById(R.id.tv_owner)).getText().toString());
    }

    /**
     * A negative number of a saved record cleared and the record updated: the field is kept empty,
     * not as a lone minus sign.
     */
    @Test
    public void aClearedNegativeNumberIsKeptEmpty() throws Exception {
        app.put("rows", "{id:'r-acme',rowid:'r-acme',worksheetId:'ws-visits',status:1,caid:'a0000001',ownerid:'a0000001',uaid:'a0000001',"
                + "ctime:'2024-01-02 09:00:00',utime:'2024-01-02 09:00:00','v-customer':'Acme','v-units':'-3'}");
        WorkSheetRecordHistoryListActivity records = records();
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        SignedInApp.tap(listRow(list, 0));
        WorkSheetRecordDetailFragment acme = form(records);
        assertEquals("3", ((EditText) row(acme, "Units").findViewById(R.id.et_control_value)).getText().toString());
        type(acme, "Units", "");
        shadowOf(acme.getActivity()).clickMenuItem(R.id.menu_update);
        waitFor(() -> !"-3".equals(app.record("rows", "r-acme").get("v-units").getAsString()));
        assertEquals("", app.record("rows", "r-acme").get("v-units").getAsString());
    }

    /**
     * A slider number field (0 to 10000, thousands shown) slid by a finger to its middle: the
     * record keeps the number, not the slider's display text with its separator.
     */
    @Test
    public void aSlidNumberIsSavedAsANumber() throws Exception {
        WorkSheetRecordDetailFragment form = formWith("{type:6,col:0,row:11,controlId:'v-load',controlName:'Load',"
                + "advancedSetting:{showtype:'2',min:'0',max:'10000',numinterval:'1'}}", "v-load");
        SignedInApp.frames(form.getActivity());
        slide(row(form, "Load").findViewById(R.id.number_seek_bar));
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(form.getView().findViewById(R.id.tv_create_worksheet_row));
        waitFor(form.getActivity()::isFinishing);
        String load = app.records("rows", row -> "ws-visits".equals(row.get("worksheetId").getAsString())).get(0).get("v-load").getAsString();
        assertTrue(load, load.matches("\\d{4}"));
    }

    /** A finger slid along the view from its start to its middle, through its window. */
    private static void slide(View view) throws InterruptedException {
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("not seen on the screen: " + view, view.isShown() && view.getGlobalVisibleRect(seen));
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        int[] xs = {seen.left + 1, seen.left + seen.width() / 4, seen.centerX(), seen.centerX()};
        long at = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(at, at + 50 * i, actions[i], xs[i], seen.centerY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        SignedInApp.idle();
    }

    /** Taps the item of the bottom sheet shown that reads the text. */
    static void sheetItem(String text) throws InterruptedException {
        View item = WorksheetRelatedRecordsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!(item.getParent() instanceof android.widget.AbsListView)) {
            item = (View) item.getParent();
        }
        android.widget.AbsListView sheet = (android.widget.AbsListView) item.getParent();
        int position = sheet.getPositionForView(item);
        sheet.performItemClick(item, position, sheet.getItemIdAtPosition(position));
        SignedInApp.idle();
    }

    /**
     * In an app's worksheet: each record saved from its open list shows there at once (a
     * record left without its required customer is refused on the form first).
     */
    @Test
    public void recordsSavedFromTheOpenListShowThereAtOnce() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}});
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        RecyclerView rows = WorksheetViewsRecordsTest.rows(screen);
        for (String[] visit : new String[][]{{"Initech", "5", "Install"}, {"Umbrella", "2", "Repair"}}) {
            Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
            SignedInApp.tap(screen.findViewById(R.id.tv_add_record));
            WorkSheetRecordDetailFragment form = loaded(app.next(screen, WorkSheetRecordDetailFragmentActivity.class));
            View save = form.getView().findViewById(R.id.tv_create_worksheet_row);
            SignedInApp.tap(save);
            SignedInApp.idle();
            assertEquals("Customer " + screen.getString(R.string.not_empty), label(form, "Customer"));
            type(form, "Customer", visit[0]);
            type(form, "Units", visit[1]);
            pick(form, "Kind", visit[2]);
            Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
            SignedInApp.tap(save);
            waitFor(form.getActivity()::isFinishing);
        }
        assertEquals("Umbrella|Initech|Acme|", WorksheetSearchBatchRecycleTest.titles(rows));
        String shown = WorksheetViewsRecordsTest.texts(rows);
        assertTrue(shown, shown.matches("Umbrella\\|.*Repair\\|.*Initech\\|.*Install\\|.*Acme\\|.*Repair\\|.*"));
    }

    /**
     * A sub-table: rows added to a new record through its Parts field's own "Add record" are
     * kept as records of the field's worksheet under the record and shown when it is opened again;
     * one changed and one deleted through the record's update are kept so.
     */
    @Test
    public void subTableRowsAreSavedWithTheRecord() throws Exception {
        WorkSheetRecordHistoryListActivity records = records();
        waitForWorksheet(records);
        SignedInApp.tap(records.findViewById(R.id.tv_add_record));
        WorkSheetRecordDetailFragment form = form(records);
        type(form, "Customer", "Acme");
        WorksheetSubTableScreensTest.add(app, form, "Gasket", "4");
        WorksheetSubTableScreensTest.add(app, form, "Valve seat", "1");
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(form.getView().findViewById(R.id.tv_create_worksheet_row));
        waitFor(form.getActivity()::isFinishing);
        String id = app.records("rows", row -> "ws-visits".equals(row.get("worksheetId").getAsString())).get(0).get("rowid").getAsString();
        assertEquals("Gasket 4|Valve seat 1|", parts(id));

        records = records();
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        SignedInApp.tap(listRow(list, 0));
        WorkSheetRecordDetailFragment acme = form(records);
        waitFor(() -> field(acme, "v-parts").mSunRows != null);
        String shown = texts(WorksheetPlacePickerTest.rowOf(acme, "Parts|"));
        assertTrue(shown, shown.matches(".*\\|Gasket\\|4 *\\|Valve seat\\|1 *\\|.*"));

        // The first row's quantity changed in its own form, the second row deleted from its form's
        // menu, the record updated.
        RecyclerView rows = WorksheetPlacePickerTest.rowOf(acme, "Parts|").findViewById(R.id.recycler_view_row);
        SignedInApp.tap(SignedInApp.shown(rows).get(0));
        SignedInApp.idle();
        WorkSheetRecordDetailFragment gasket = loaded(app.next(acme.getActivity(), WorkSheetRecordDetailFragmentActivity.class));
        type(gasket, "Quantity", "6");
        shadowOf(gasket.getActivity()).clickMenuItem(R.id.menu_save);
        waitFor(gasket.getActivity()::isFinishing);
        app.closeFinished();
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        rows = WorksheetPlacePickerTest.rowOf(acme, "Parts|").findViewById(R.id.recycler_view_row);
        SignedInApp.tap(SignedInApp.shown(rows).get(1));
        SignedInApp.idle();
        WorkSheetRecordDetailFragment valve = loaded(app.next(acme.getActivity(), WorkSheetRecordDetailFragmentActivity.class));
        shadowOf(valve.getActivity()).clickMenuItem(R.id.menu_delete_sun_row);
        app.closeFinished();
        shadowOf(acme.getActivity()).clickMenuItem(R.id.menu_update);
        waitFor(() -> "Gasket 6|".equals(parts(id)));
        assertEquals("Gasket 6|", parts(id));
        assertEquals("1", app.record("rows", id).get("v-parts").getAsString());
    }

    /**
     * A capital-money field, the Fee in words (as designed on the web front-end, the Fee with three
     * decimals), writes a fee of 1.005 typed into the form to the cent, rounded half up: one yuan
     * and one fen.
     */
    @Test
    public void aFeeIsWrittenInWordsToTheCent() throws Exception {
        com.google.gson.JsonObject words = new com.google.gson.JsonParser().parse(
                "{\"controlId\":\"v-fee-words\",\"controlName\":\"Fee in words\",\"type\":25,\"row\":2,\"col\":1,\"dataSource\":\"$v-fee$\"}").getAsJsonObject();
        com.google.gson.JsonArray fields = app.record("worksheets", "ws-visits").getAsJsonObject("template").getAsJsonArray("controls");
        fields.add(words);
        for (com.google.gson.JsonElement field : fields) {
            if ("v-fee".equals(field.getAsJsonObject().get("controlId").getAsString())) {
                field.getAsJsonObject().addProperty("dot", 3);
            }
        }
        WorkSheetRecordHistoryListActivity records = records();
        waitForWorksheet(records);
        SignedInApp.tap(records.findViewById(R.id.tv_add_record));
        WorkSheetRecordDetailFragment form = form(records);
        type(form, "Fee", "1.005");
        SignedInApp.idle();
        assertEquals("Fee in words||壹元零壹分||", texts(row(form, "Fee in words")));
    }

    /**
     * A check-box field shows as its design says, and nothing of its other displays beside it:
     * as two options, of which the one a finger touches is saved, or as a switch.
     */
    @Test
    public void aCheckBoxFieldShowsAsDesignedAndKeepsThePick() throws Exception {
        com.google.gson.JsonArray controls = app.record("worksheets", "ws-visits").getAsJsonObject("template").getAsJsonArray("controls");
        for (String field : new String[]{"\"v-done\",\"controlName\":\"Done\",\"row\":11,\"advancedSetting\":{\"showtype\":\"2\"}",
                "\"v-paid\",\"controlName\":\"Paid\",\"row\":12,\"advancedSetting\":{\"showtype\":\"1\"}"}) {
            controls.add(new com.google.gson.JsonParser().parse("{\"type\":36,\"col\":0,\"controlId\":" + field + "}"));
        }
        WorkSheetRecordHistoryListActivity records = records();
        waitForWorksheet(records);
        SignedInApp.tap(records.findViewById(R.id.tv_add_record));
        WorkSheetRecordDetailFragment form = form(records);
        type(form, "Customer", "Acme");
        listRow(form.getView().findViewById(R.id.recycler_view_create), form.getControls().indexOf(field(form, "v-paid")));
        View paid = row(form, "Paid");
        assertTrue(paid.findViewById(R.id.sw_checked).isShown());
        assertFalse(paid.findViewById(R.id.checkbox).isShown() || paid.findViewById(R.id.rb_positive).isShown());
        View done = row(form, "Done");
        assertFalse(done.findViewById(R.id.checkbox).isShown() || done.findViewById(R.id.sw_checked).isShown());
        SignedInApp.touch(done.findViewById(R.id.rb_positive));
        assertTrue(((TextView) done.findViewById(R.id.rb_positive)).getText().length() > 0);
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(form.getView().findViewById(R.id.tv_create_worksheet_row));
        waitFor(form.getActivity()::isFinishing);
        assertEquals("1", app.records("rows", row -> "ws-visits".equals(row.get("worksheetId").getAsString())).get(0).get("v-done").getAsString());
    }

    /**
     * A record's two ticked yes/no fields, a switch and, far below it, a check box: the form
     * dragged down as a finger does until the check box is in sight shows it still ticked.
     */
    @Test
    public void aTickedCheckBoxStaysTickedWhenTheFormIsScrolledToIt() throws Exception {
        com.google.gson.JsonArray controls = app.record("worksheets", "ws-visits").getAsJsonObject("template").getAsJsonArray("controls");
        controls.add(new com.google.gson.JsonParser().parse("{type:36,col:0,row:11,controlId:'v-paid',controlName:'Paid',advancedSetting:{showtype:'1'}}"));
        for (int i = 12; i < 40; i++) {
            controls.add(new com.google.gson.JsonParser().parse("{type:2,col:0,row:" + i + ",controlId:'v-note" + i + "',controlName:'Note " + i + "'}"));
        }
        controls.add(new com.google.gson.JsonParser().parse("{type:36,col:0,row:40,controlId:'v-done',controlName:'Done'}"));
        app.put("rows", "{id:'acme',rowid:'acme',worksheetId:'ws-visits',status:1,caid:'a0000001',ownerid:'a0000001',uaid:'a0000001',"
                + "ctime:'2024-01-02 09:00:00',utime:'2024-01-02 09:00:00','v-customer':'Acme','v-paid':'1','v-done':'1'}");
        WorkSheetRecordHistoryListActivity records = records();
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        SignedInApp.tap(listRow(list, 0));
        WorkSheetRecordDetailFragment acme = form(records);
        RecyclerView fields = acme.getView().findViewById(R.id.recycler_view_create);
        for (int i = 0; i < 100 && !texts(fields).contains("Done|"); i++) {
            fields.scrollBy(0, fields.getHeight() / 4);
            SignedInApp.idle();
        }
        android.widget.CheckBox done = row(acme, "Done").findViewById(R.id.checkbox);
        assertTrue(done.isShown());
        assertTrue("Done shows unticked", done.isChecked());
    }

    /**
     * A department field: in the picker it opens, a finger on a department's arrow opens its
     * sub-departments and one on a department's name picks it; the pick is saved with the record.
     */
    @Test
    public void aDepartmentIsPickedByItsNameUnderItsParentsArrow() throws Exception {
        // The company's colleagues and departments, kept as the home screen keeps them at its start.
        new com.lorbedor.domain.interactor.contact.ContactPatch(app.component.contactDataSource(), app.component.companyDataSource(),
                app.component.contactRepository(), app.component.companyRepository()).executeUpdate().toBlocking().single();
        WorkSheetRecordDetailFragment form = formWith("{type:27,col:0,row:11,enumDefault:1,controlId:'v-team',controlName:'Team'}", "v-team");
        SignedInApp.touch(row(form, "Team"));
        NewSelectDepartmentActivity picker = app.next(form.getActivity(), NewSelectDepartmentActivity.class);
        SignedInApp.touch(department(picker, "Engineering").findViewById(R.id.iv_has_child));
        SignedInApp.idle();
        SignedInApp.touch(department(picker, "Mobile").findViewById(R.id.tv_depart_name));
        SignedInApp.tap(picker.findViewById(R.id.tv_btn_confirm));
        SignedInApp.idle();
        assertEquals("d0000003|", saved(form, "v-team", "departmentId"));
    }

    /**
     * A cascading field over a worksheet of areas (a hierarchy view by their "In" field): in the
     * sheet it opens, a finger on an area's arrow opens the areas in it and one on an area's name
     * picks it; the pick is saved with the record.
     */
    @Test
    public void aCascadingOptionIsPickedByItsNameUnderItsParentsArrow() throws Exception {
        app.put("worksheets", "{id:'ws-areas',name:'Areas',projectId:'c0000001',owner_id:'a0000001',template:{controls:[{controlId:'a-name',controlName:'Area',type:2,attribute:1},"
                + "{controlId:'a-in',controlName:'In',type:29,enumDefault:1,dataSource:'ws-areas'}]},"
                + "views:[{viewId:'vw-areas',worksheetId:'ws-areas',name:'Tree',viewType:2,viewControl:'a-in',filters:[]}]}");
        String[][] areas = {{"north", "North", ""}, {"south", "South", ""}, {"harbin", "Harbin", "[{\\\"sid\\\":\\\"north\\\"}]"}};
        for (String[] area : areas) {
            app.put("rows", "{id:'" + area[0] + "',rowid:'" + area[0] + "',worksheetId:'ws-areas',status:1,caid:'a0000001',ownerid:'a0000001',uaid:'a0000001',"
                    + "ctime:'2024-01-02 09:00:00',utime:'2024-01-02 09:00:00','a-name':'" + area[1] + "','a-in':\"" + area[2] + "\"}");
        }
        WorkSheetRecordDetailFragment form = formWith("{type:35,col:0,row:11,controlId:'v-area',controlName:'Area',dataSource:'ws-areas',viewId:'vw-areas',sourceControlId:'a-in'}", "v-area");
        SignedInApp.touch(row(form, "Area"));
        SignedInApp.idle();
        SignedInApp.touch(option(form, "North").findViewById(R.id.iv_right_arrow));
        SignedInApp.idle();
        SignedInApp.touch(option(form, "Harbin").findViewById(R.id.tv_row_name));
        SignedInApp.idle();
        assertEquals("harbin|", saved(form, "v-area", "sid"));
    }

    /** A new record's form, its Customer typed, with the field added to the worksheet's design and scrolled to. */
    private WorkSheetRecordDetailFragment formWith(String control, String controlId) throws InterruptedException {
        app.record("worksheets", "ws-visits").getAsJsonObject("template").getAsJsonArray("controls").add(new com.google.gson.JsonParser().parse(control));
        WorkSheetRecordHistoryListActivity records = records();
        waitForWorksheet(records);
        SignedInApp.tap(records.findViewById(R.id.tv_add_record));
        WorkSheetRecordDetailFragment form = form(records);
        type(form, "Customer", "Acme");
        listRow(form.getView().findViewById(R.id.recycler_view_create), form.getControls().indexOf(field(form, controlId)));
        return form;
    }

    /** Saves the record from the form; gives the picks the stand-in keeps in the field, each its id under the key, joined by "|". */
    private String saved(WorkSheetRecordDetailFragment form, String controlId, String key) throws InterruptedException {
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(form.getView().findViewById(R.id.tv_create_worksheet_row));
        waitFor(form.getActivity()::isFinishing);
        StringBuilder ids = new StringBuilder();
        for (com.google.gson.JsonElement pick : new com.google.gson.JsonParser().parse(app.records("rows", row -> "ws-visits".equals(
                row.get("worksheetId").getAsString())).get(0).get(controlId).getAsString()).getAsJsonArray()) {
            ids.append(pick.getAsJsonObject().get(key).getAsString()).append('|');
        }
        return ids.toString();
    }

    /** The department picker's row of that name, on the level it shows. */
    private static View department(NewSelectDepartmentActivity picker, String name) {
        View level = picker.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        return rowOf(level.findViewById(R.id.recycler_view), name);
    }

    /** The cascading sheet's row of that name, on the level it shows. */
    private static View option(WorkSheetRecordDetailFragment form, String name) {
        for (Fragment sheet : form.getActivity().getSupportFragmentManager().getFragments()) {
            if (sheet instanceof com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment) {
                return rowOf(sheet.getView().findViewById(R.id.container).findViewById(R.id.recycler_view), name);
            }
        }
        throw new AssertionError("no cascading sheet shown");
    }

    /** The row of a list laid out that shows the name. */
    private static View rowOf(ViewGroup list, String name) {
        for (View row : SignedInApp.shown(list)) {
            if (WorksheetRelatedRecordsTest.find(row, name) != null) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    /** The stand-in's Parts records under the record's sub-table (its deleted ones left out), each "Part Quantity|". */
    private String parts(String rowId) {
        StringBuilder parts = new StringBuilder();
        for (com.google.gson.JsonObject part : app.records("rows", row -> row.has("master") && row.get("status").getAsInt() == 1
                && rowId.equals(row.getAsJsonObject("master").get("rowId").getAsString())
                && "v-parts".equals(row.getAsJsonObject("master").get("controlId").getAsString()))) {
            assertEquals("ws-parts", part.get("worksheetId").getAsString());
            parts.append(part.get("p-name").getAsString()).append(' ').append(part.get("p-qty").getAsString()).append('|');
        }
        return parts.toString();
    }

    /** The texts a row shows, joined by "|". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
