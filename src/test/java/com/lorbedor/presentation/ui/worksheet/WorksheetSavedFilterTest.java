package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A saved filter of a worksheet, picked in the view's filter drawer, leaves the records
 * it lets through in the view, through the server stand-in; a personal one is listed and picked on
 * the full screen's filter sheet too, with no public filter, ticked there while in force and
 * cleared by a touch, and a name of spaces is refused for a filter saved from the sheet; opened by
 * its Edit there, a saved filter shows its conditions and keeps them when saved; the drawer
 * heads the view's quick filter with its field's name and the saved filters' row with a label,
 * shows no "Expand" that does nothing (a check-box field's quick filter too), and an option picked
 * there stays readable and filters the view, and a number quick filter whose field was deleted
 * takes what is typed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorksheetSavedFilterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void aSavedFilterPickedInTheDrawerFiltersTheView() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}, {"Initech", "repair", "5"}});
        // Saved on the custom filter screen: the visits whose kind is repair.
        new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity()).saveWorksheetFilter(null, "Repairs", 1, ids[1],
                "[{\"controlId\":\"kind\",\"dataType\":11,\"filterType\":2,\"spliceType\":1,\"values\":[\"repair\"]}]", ids[0]).toBlocking().single();
        // A check-box field Urgent, and quick filters on Kind, Units, Day and Urgent in the table view, as set on the web front-end.
        app.record("worksheets", ids[1]).getAsJsonObject("template").getAsJsonArray("controls")
                .add(new com.google.gson.JsonParser().parse("{\"controlId\":\"urgent\",\"controlName\":\"Urgent\",\"type\":36}"));
        app.record("worksheets", ids[1]).getAsJsonArray("views").get(0).getAsJsonObject()
                .add("fastFilters", new com.google.gson.JsonParser().parse("[{\"controlId\":\"kind\",\"dataType\":11},{\"controlId\":\"units\",\"dataType\":6},"
                        + "{\"controlId\":\"day\",\"dataType\":15},{\"controlId\":\"urgent\",\"dataType\":36}]"));
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        RecyclerView rows = WorksheetViewsRecordsTest.rows(screen);
        assertEquals("Initech|Globex|Acme|", WorksheetSearchBatchRecycleTest.titles(rows));

        // Full screen, its filter sheet: the personal filter listed and picked.
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.touch(WorksheetViewsRecordsTest.fullScreen(tabs, NewWorkSheetViewRecordListFragment.class));
        WorkSheetTableViewFullActivity full = app.next(screen, WorkSheetTableViewFullActivity.class);
        SignedInApp.frames(full);
        SignedInApp.touch(full.findViewById(R.id.iv_filter));
        SignedInApp.idle();
        View sheet = ((WorkSheetFilterDialogFragment) full.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(sheet, "Repairs"));
        RecyclerView fullRows = full.findViewById(R.id.recycler_view_all_title_controls);
        WorksheetRecordEditTest.waitFor(() -> WorksheetSearchBatchRecycleTest.titles(fullRows).equals("Initech|Acme|"));
        assertEquals("Initech|Acme|", WorksheetSearchBatchRecycleTest.titles(fullRows));

        // Opened again, the sheet ticks Repairs, not the custom filter; its items saved under a
        // name of spaces are refused; Repairs touched again clears it, and nothing is ticked then.
        SignedInApp.touch(full.findViewById(R.id.iv_filter));
        SignedInApp.idle();
        sheet = ((WorkSheetFilterDialogFragment) full.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        View custom = WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(sheet, full.getString(R.string.custom_filter)));
        assertTrue(ticked(sheet, "Repairs"));
        assertFalse(custom.findViewById(R.id.iv_selected).isShown());
        SignedInApp.touch(custom.findViewById(R.id.tv_save));
        SignedInApp.idle();
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("   ");
        SignedInApp.touch(name.getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        assertEquals(full.getString(R.string.please_input_filter_name), ShadowToast.getTextOfLatestToast());
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(sheet, "Repairs"));
        WorksheetRecordEditTest.waitFor(() -> WorksheetSearchBatchRecycleTest.titles(fullRows).equals("Initech|Globex|Acme|"));
        assertEquals("Initech|Globex|Acme|", WorksheetSearchBatchRecycleTest.titles(fullRows));
        SignedInApp.touch(full.findViewById(R.id.iv_filter));
        SignedInApp.idle();
        sheet = ((WorkSheetFilterDialogFragment) full.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        assertFalse(ticked(sheet, "Repairs"));
        full.finish();
        app.closeFinished();

        // The drawer: Kind's heading above its options; Install touched stays readable on its chip.
        SignedInApp.touch(tabs.getView().findViewById(R.id.iv_filter));
        SignedInApp.frames(screen);
        View drawer = screen.findViewById(R.id.fl_drawer_container);
        TextView heading = (TextView) WorksheetRelatedRecordsTest.find(drawer, "Kind");
        View install = WorksheetRelatedRecordsTest.find(drawer, "Install");
        assertTrue(heading != null && heading.isShown() && top(heading) + heading.getHeight() <= top(install));
        // The saved filters' row is headed too, and no "Expand" shows that would do nothing.
        View repairs = WorksheetRelatedRecordsTest.find(drawer, "Repairs");
        SignedInApp.scrollTo(repairs);
        View saved = repairs;
        while (saved.findViewById(R.id.tv_control_name) == null) {
            saved = (View) saved.getParent();
        }
        TextView savedHeading = saved.findViewById(R.id.tv_control_name);
        assertEquals(screen.getString(R.string.filter), savedHeading.getText().toString());
        assertTrue(savedHeading.isShown() && top(savedHeading) + savedHeading.getHeight() <= top(repairs));
        String shownWords = WorksheetViewsRecordsTest.texts(drawer);
        assertTrue(shownWords, shownWords.contains("Units|") && shownWords.contains("Day|") && shownWords.contains("Urgent|") && !shownWords.contains(screen.getString(R.string.ws_expand) + "|"));
        SignedInApp.scrollTo(heading);
        SignedInApp.touch(install);
        SignedInApp.frames(screen);
        TextView option = (TextView) WorksheetRelatedRecordsTest.find(((View) heading.getParent()).findViewById(R.id.recycler_view), "Install");
        View chip = (View) option.getParent();
        assertSame(chip, chip.findViewById(R.id.ll_bg));
        Bitmap drawn = Bitmap.createBitmap(chip.getWidth(), chip.getHeight(), Bitmap.Config.ARGB_8888);
        chip.draw(new Canvas(drawn));
        int behind = drawn.getPixel(option.getLeft(), option.getTop());
        double[] light = {Color.luminance(option.getCurrentTextColor()), Color.luminance(behind)};
        assertTrue("text " + Integer.toHexString(option.getCurrentTextColor()) + " on " + Integer.toHexString(behind),
                (Math.max(light[0], light[1]) + 0.05) / (Math.min(light[0], light[1]) + 0.05) > 2);
        SignedInApp.touch(drawer.findViewById(R.id.tv_confirm));
        SignedInApp.frames(screen);
        SignedInApp.idle();
        WorksheetRecordEditTest.waitFor(() -> WorksheetSearchBatchRecycleTest.titles(rows).equals("Globex|"));
        assertEquals("Globex|", WorksheetSearchBatchRecycleTest.titles(rows));

        // Install touched again clears the pick; the saved filter picked in the drawer.
        SignedInApp.touch(tabs.getView().findViewById(R.id.iv_filter));
        SignedInApp.frames(screen);
        SignedInApp.touch(option);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(drawer, "Repairs")));
        SignedInApp.tap(drawer.findViewById(R.id.tv_confirm));
        SignedInApp.frames(screen);
        SignedInApp.idle();
        WorksheetRecordEditTest.waitFor(() -> WorksheetSearchBatchRecycleTest.titles(rows).equals("Initech|Acme|"));
        assertEquals("Initech|Acme|", WorksheetSearchBatchRecycleTest.titles(rows));
    }

    /** A saved filter opened by its Edit on the filter sheet shows its conditions, and saved again keeps them. */
    @Test
    public void aSavedFilterOpenedForEditShowsAndKeepsItsConditions() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}});
        String filterId = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity()).saveWorksheetFilter(null, "Repairs", 1, ids[1],
                "[{\"controlId\":\"kind\",\"dataType\":11,\"filterType\":2,\"spliceType\":1,\"values\":[\"repair\"]}]", ids[0]).toBlocking().single().filterId;
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.touch(WorksheetViewsRecordsTest.fullScreen(tabs, NewWorkSheetViewRecordListFragment.class));
        WorkSheetTableViewFullActivity full = app.next(screen, WorkSheetTableViewFullActivity.class);
        SignedInApp.frames(full);
        // Repairs picked on the sheet, then, on the sheet opened again, its Edit.
        for (int pass = 0; pass < 2; pass++) {
            SignedInApp.touch(full.findViewById(R.id.iv_filter));
            SignedInApp.idle();
            View sheet = ((WorkSheetFilterDialogFragment) full.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
            View repairs = WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(sheet, "Repairs"));
            SignedInApp.touch(pass == 0 ? repairs : repairs.findViewById(R.id.tv_edit));
            SignedInApp.idle();
        }
        WorkSheetCustomFilterActivity edit = app.next(full, WorkSheetCustomFilterActivity.class);
        SignedInApp.frames(edit);
        String shown = WorksheetViewsRecordsTest.texts(edit.findViewById(R.id.recycler_view));
        assertTrue(shown, shown.contains("Kind|") && shown.contains("Repair|"));
        org.robolectric.Shadows.shadowOf(edit).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
        assertEquals("kind", app.record("worksheetFilters", filterId).getAsJsonArray("items").get(0).getAsJsonObject().get("controlId").getAsString());
    }

    /** A number quick filter whose field was deleted from the worksheet takes what is typed in the drawer. */
    @Test
    public void aNumberQuickFilterOnADeletedFieldTakesTyping() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}});
        app.record("worksheets", ids[1]).getAsJsonArray("views").get(0).getAsJsonObject()
                .add("fastFilters", new com.google.gson.JsonParser().parse("[{\"controlId\":\"units\",\"dataType\":6,\"filterType\":2}]"));
        // Units deleted on the web front-end; the view's quick filter still names it.
        com.google.gson.JsonArray controls = app.record("worksheets", ids[1]).getAsJsonObject("template").getAsJsonArray("controls");
        for (int i = controls.size() - 1; i >= 0; i--) {
            if ("units".equals(controls.get(i).getAsJsonObject().get("controlId").getAsString())) {
                controls.remove(i);
            }
        }
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.touch(tabs.getView().findViewById(R.id.iv_filter));
        SignedInApp.frames(screen);
        TextView value = screen.findViewById(R.id.fl_drawer_container).findViewById(R.id.tv_numer_value);
        assertTrue(value != null && value.isShown());
        value.setText("3");
        SignedInApp.idle();
        assertEquals("3", value.getText().toString());
    }

    /** The drawer opens with a region field's quick filter that holds no values yet, headed by its name. */
    @Test
    public void aRegionQuickFilterWithNoValuesShowsInTheDrawer() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}});
        app.record("worksheets", ids[1]).getAsJsonObject("template").getAsJsonArray("controls")
                .add(new com.google.gson.JsonParser().parse("{\"controlId\":\"region\",\"controlName\":\"Region\",\"type\":19}"));
        app.record("worksheets", ids[1]).getAsJsonArray("views").get(0).getAsJsonObject()
                .add("fastFilters", new com.google.gson.JsonParser().parse("[{\"controlId\":\"region\",\"dataType\":19}]"));
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.touch(tabs.getView().findViewById(R.id.iv_filter));
        SignedInApp.frames(screen);
        TextView heading = (TextView) WorksheetRelatedRecordsTest.find(screen.findViewById(R.id.fl_drawer_container), "Region");
        assertTrue(heading != null && heading.isShown());
    }

    /** Whether the sheet's row of the filter named shows its tick. */
    private static boolean ticked(View sheet, String filter) {
        return WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(sheet, filter)).findViewById(R.id.iv_selected).isShown();
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
