package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import localserver.SignedInApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Records found by a word they hold in the table's search box (a word none holds finds none,
 * and the list says so), sorted by a number field picked on the view's sort sheet,
 * two deleted at once from the list (picked after a long press), the one left found from the
 * board's search, and both restored from the recycle bin one after the other, through the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetSearchBatchRecycleTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordsAreFoundDeletedTogetherAndRestored() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}, {"Initech", "repair", "5"}});
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);

        // The table view searches in the box above it: a word none holds finds none, and says so.
        EditText words = tabs.getView().findViewById(R.id.et_search_content);
        RecyclerView rows = WorksheetViewsRecordsTest.rows(screen);
        View none = ((View) rows.getParent().getParent().getParent()).findViewById(R.id.empty_layout);
        String noneFound = screen.getString(R.string.no_record_in_view, "Record") + "|";
        for (String[] word : new String[][]{{"Glob", "Globex|"}, {"Nowhere", ""}, {"", "Initech|Globex|Acme|"}}) {
            SignedInApp.tap(words);
            words.setText(word[0]);
            words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            WorksheetRecordEditTest.waitFor(() -> titles(rows).equals(word[1]));
            assertEquals(word[1], titles(rows));
            assertEquals(word[1].isEmpty(), none.isShown() && WorksheetViewsRecordsTest.texts(none).contains(noneFound));
        }
        assertEquals("Initech|Globex|Acme|", titles(rows));
        // The view's sort sheet lists the fields; Units picked, 9 → 1 and then 1 → 9 touched each
        // orders the records by it.
        for (String[] order : new String[][]{{screen.getString(R.string.according_to_921), "Globex|Initech|Acme|"},
                {screen.getString(R.string.according_to_129), "Acme|Initech|Globex|"}}) {
            SignedInApp.tap(tabs.mIvSort);
            SignedInApp.idle();
            View sort = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(sort, "Units")));
            SignedInApp.idle();
            ViewGroup pages = sort.findViewById(R.id.fl_container);
            SignedInApp.touch(WorksheetRelatedRecordsTest.find(pages.getChildAt(pages.getChildCount() - 1), order[0]));
            WorksheetRecordEditTest.waitFor(() -> titles(rows).equals(order[1]));
            assertEquals(order[1], titles(rows));
        }
        SignedInApp.shown(rows).get(0).performLongClick();
        WorkSheetBtnListActivity actions = app.open(WorkSheetBtnListActivity.class, shadowOf(screen).getNextStartedActivity());
        View bulk = actions.findViewById(R.id.ll_piliang);
        assertEquals(actions.getString(R.string.batch_operation) + "|", WorksheetViewsRecordsTest.texts(bulk));
        SignedInApp.tap(bulk);
        SignedInApp.idle();
        List<View> shown = SignedInApp.shown(rows);
        SignedInApp.tap(shown.get(0));
        SignedInApp.tap(shown.get(1));
        SignedInApp.tap(tabs.getView().findViewById(R.id.tv_delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        RecyclerView table = rows;
        WorksheetRecordEditTest.waitFor(() -> titles(table).equals("Globex|"));
        assertEquals("Globex|", titles(rows));

        // The board's search icon opens the record search, where a word a record holds finds it.
        SignedInApp.tap(tabs.mTabLayout.getTabAt(1).view);
        SignedInApp.idle();
        WorksheetRecordSearchActivity search = search(tabs, screen, "Glob");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> titles(found).equals("Globex|"));
        assertEquals("Globex|", titles(found));
        search.onBackPressed();

        // All views, then its recycle bin; there Edit (in the overflow) lets records be picked.
        SignedInApp.tap(tabs.getView().findViewById(R.id.iv_view_all));
        WorkSheetViewsListActivity all = app.next(screen, WorkSheetViewsListActivity.class);
        View recycle = WorksheetRelatedRecordsTest.find(all.getWindow().getDecorView(), all.getString(R.string.recycle_bin));
        SignedInApp.scrollTo(recycle);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(recycle));
        WorksheetRecycleBinActivity bin = app.next(all, WorksheetRecycleBinActivity.class);
        RecyclerView deleted = bin.findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> titles(deleted).equals("Initech|Acme|"));
        assertEquals("Initech|Acme|", titles(deleted));
        // Each row shows its cells once, no higher than a record's card in the table.
        SignedInApp.idle();
        List<View> binRows = SignedInApp.shown(deleted);
        assertEquals("Acme|Kind|Repair|Day|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "|Units|3|", WorksheetViewsRecordsTest.texts(binRows.get(1)));
        assertEquals(binRows.get(0).getHeight(), binRows.get(1).getHeight());
        assertTrue(binRows.get(0).getHeight() <= SignedInApp.shown(rows).get(0).getHeight());
        assertEquals(bin.getString(R.string.worksheet_recycle_hint, "Record"), ((TextView) bin.findViewById(R.id.tv_record_size)).getText().toString());
        // The rows are white cards on the grey list, their words read.
        View binWindow = bin.getWindow().getDecorView();
        SignedInApp.frames(bin);
        assertEquals("[]", SignedInApp.faintWords(binWindow).toString());
        assertEquals(Color.WHITE, painted(binRows.get(0), 1, 1));
        assertEquals(bin.getColor(R.color.gray), painted(binRows.get(0), 1, -1));
        shadowOf(bin).clickMenuItem(R.id.menu_edit);
        SignedInApp.idle();
        TextView restore = (TextView) WorksheetRelatedRecordsTest.find(bin.getWindow().getDecorView(), bin.getString(R.string.restore));
        assertEquals(View.VISIBLE, ((View) restore.getParent()).getVisibility());
        for (String left : new String[]{"Acme|", ""}) {
            assertFalse(restore.isEnabled());
            SignedInApp.tap(SignedInApp.shown(deleted).get(0));
            // A picked record is a white card with a blue outline, its labels read.
            SignedInApp.frames(bin);
            View picked = SignedInApp.shown(deleted).get(0).findViewById(R.id.cl_root);
            assertEquals(bin.getColor(R.color.blue_lorbedor), painted(picked, 0, picked.getHeight() / 2));
            assertEquals(Color.WHITE, painted(picked, Math.round(6 * bin.getResources().getDisplayMetrics().density), picked.getHeight() / 2));
            assertEquals("[]", SignedInApp.faintWords(binWindow).toString());
            if (!left.isEmpty()) {
                // its dot painted apart from the dot of the record not picked
                View dot = SignedInApp.shown(deleted).get(0).findViewById(R.id.iv_selected);
                View other = SignedInApp.shown(deleted).get(1).findViewById(R.id.iv_selected);
                assertTrue(dot.isShown() && other.isShown());
                assertTrue(painted(dot, dot.getWidth() / 2, dot.getHeight() / 2) != painted(other, other.getWidth() / 2, other.getHeight() / 2));
            }
            assertTrue(restore.isEnabled());
            Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
            SignedInApp.tap(restore);
            Dialog choice = ShadowDialog.getLatestDialog();
            AdapterView<?> options = options(choice.getWindow().getDecorView());
            options.performItemClick(null, 0, options.getItemIdAtPosition(0));
            WorksheetRecordEditTest.waitFor(() -> titles(deleted).equals(left));
            assertEquals(left, titles(deleted));
        }
    }

    /** A board's search over 22 records: page 2, asked for at the list's end, holds the last two. */
    @Test
    public void aBoardSearchLoadsTheNextPage() throws Exception {
        String[][] drains = new String[22][];
        for (int i = 0; i < drains.length; i++) {
            drains[i] = new String[]{String.format("Drain %02d", i + 1), "repair", "1"};
        }
        String[] ids = WorksheetViewsRecordsTest.visits(app, drains);
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.tap(tabs.mTabLayout.getTabAt(1).view);
        SignedInApp.idle();
        WorksheetRecordSearchActivity search = search(tabs, screen, "Drain");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> titles(found).startsWith("Drain"));

        // Scrolled to the end, the list asks for page 2, and its last rows are the two left.
        found.scrollToPosition(found.getAdapter().getItemCount() - 1);
        SignedInApp.idle();
        found.scrollToPosition(found.getAdapter().getItemCount() - 1);
        SignedInApp.idle();
        assertTrue(titles(found), titles(found).endsWith("Drain 03|Drain 02|Drain 01|"));
        assertEquals(search.getString(R.string.num_record, "22"), ((TextView) search.findViewById(R.id.tv_record_size)).getText().toString());
    }

    /**
     * Batch edit: two records picked in the table, Edit, the Units field chosen and "Clear the
     * value" touched (after "Set a new value" with a value typed, which the screen shows as set,
     * and which the clear unpicks), confirmed: the stand-in holds no units for those two, and the
     * third keeps its.
     */
    @Test
    public void aFieldOfPickedRecordsIsClearedTogether() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}, {"Initech", "repair", "5"}});
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = WorksheetViewsRecordsTest.rows(screen);
        WorksheetRecordEditTest.waitFor(() -> titles(rows).equals("Initech|Globex|Acme|"));
        SignedInApp.shown(rows).get(0).performLongClick();
        WorkSheetBtnListActivity actions = app.open(WorkSheetBtnListActivity.class, shadowOf(screen).getNextStartedActivity());
        SignedInApp.tap(actions.findViewById(R.id.ll_piliang));
        SignedInApp.idle();
        SignedInApp.tap(SignedInApp.shown(rows).get(0));
        SignedInApp.tap(SignedInApp.shown(rows).get(1));
        SignedInApp.tap(tabs.getView().findViewById(R.id.tv_edit_row));
        WorkSheetRowBatchOperationValueActivity edit = app.next(screen, WorkSheetRowBatchOperationValueActivity.class);
        SignedInApp.tap(edit.findViewById(R.id.ll_select_control));
        SelectWorkSheetControlsActivity fields = app.next(edit, SelectWorkSheetControlsActivity.class);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(fields.getWindow().getDecorView(), "Units")));
        SignedInApp.idle();
        SignedInApp.touch(edit.findViewById(R.id.rb_set_new_value));
        // A new value typed on its input screen: the line under the choices says it is set.
        TaskControlInputActivity input = app.next(edit, TaskControlInputActivity.class);
        ((EditText) input.findViewById(R.id.et_input_single)).setText("9");
        shadowOf(input).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertEquals(edit.getString(R.string.set) + "|", WorksheetViewsRecordsTest.seen(edit.findViewById(R.id.tv_already_set)));
        SignedInApp.touch(edit.findViewById(R.id.rb_clear_value));
        assertFalse("one choice at a time", ((android.widget.RadioButton) edit.findViewById(R.id.rb_set_new_value)).isChecked());
        assertTrue(shadowOf(edit).getOptionsMenu().findItem(R.id.action_confirm).isEnabled());
        shadowOf(edit).clickMenuItem(R.id.action_confirm);
        WorksheetRecordEditTest.waitFor(() -> units("Initech").isEmpty());
        assertEquals("||3", units("Initech") + "|" + units("Globex") + "|" + units("Acme"));
    }

    /** The colour its window paints at that point of the view (y under 0: above it). */
    private static int painted(View view, int x, int y) {
        View window = view.getRootView();
        Bitmap page = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(page));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return page.getPixel(at[0] + x, at[1] + y);
    }

    /** The stand-in's units of the record of that customer. */
    private String units(String customer) {
        return app.records("rows", row -> row.has("customer") && customer.equals(row.get("customer").getAsString())).get(0).get("units").getAsString();
    }

    /** The titles of the records a list shows (its rows' first texts; none while the list is hidden). */
    static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        if (!list.isShown()) {
            return "";
        }
        for (View row : SignedInApp.shown(list)) {
            titles.append(WorksheetViewsRecordsTest.texts(row).replaceAll("^\\|*([^|]*)\\|.*", "$1|"));
        }
        return titles.toString();
    }

    /** The list of a bottom sheet's choices. */
    /** The view's search icon, then the word typed and searched for. */
    private WorksheetRecordSearchActivity search(NewWorkSheetViewTabFragment tabs, NewWorkSheetViewTabActivity screen, String word) throws Exception {
        SignedInApp.tap(tabs.getView().findViewById(R.id.iv_search));
        WorksheetRecordSearchActivity search = app.next(screen, WorksheetRecordSearchActivity.class);
        EditText typed = search.findViewById(R.id.et_search);
        SignedInApp.tap(typed);
        typed.setText(word);
        typed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    static AdapterView<?> options(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = options(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * On the custom filter screen (the full screen's filter sheet, its custom filter), the
     * add-condition sheet with a field picked: the rule page covers the sheet's field list and the
     * sheet the screen under it, so only the rule page's words show, none over another.
     */
    @Test
    public void aPickedFieldsRulesCoverTheFieldList() throws Exception {
        WorkSheetCustomFilterActivity custom = addConditionOnCustomFilter();
        View sheet = ((androidx.fragment.app.DialogFragment) custom.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(sheet, "Kind"));
        SignedInApp.idle();
        assertEquals("[]", SignedInApp.wordsOverWords(custom.getWindow().getDecorView(), sheet).toString());
        List<String> words = SignedInApp.shownWords(custom.getWindow().getDecorView(), sheet);
        assertTrue(words.toString(), words.contains("Is not") && !words.contains("Customer") && !words.contains("Units"));
    }

    /**
     * A visits record's full screen, its filter sheet's custom filter, and there the add-condition
     * sheet opened.
     */
    private WorkSheetCustomFilterActivity addConditionOnCustomFilter() throws Exception {
        return addConditionOnCustomFilter(new String[][]{{"Acme", "repair", "3"}});
    }

    /** The full screen under the custom filter screen that addConditionOnCustomFilter opened. */
    private WorkSheetTableViewFullActivity mFull;

    /** As addConditionOnCustomFilter(), with the visits given. */
    private WorkSheetCustomFilterActivity addConditionOnCustomFilter(String[][] visits) throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, visits);
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.touch(WorksheetViewsRecordsTest.fullScreen(tabs, com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment.class));
        WorkSheetTableViewFullActivity full = app.next(screen, WorkSheetTableViewFullActivity.class);
        SignedInApp.frames(full);
        SignedInApp.touch(full.findViewById(R.id.iv_filter));
        SignedInApp.idle();
        View filters = ((androidx.fragment.app.DialogFragment) full.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(filters, full.getString(R.string.custom_filter)));
        WorkSheetCustomFilterActivity custom = app.next(full, WorkSheetCustomFilterActivity.class);
        SignedInApp.touch(custom.findViewById(R.id.ll_add_filter_condition));
        SignedInApp.idle();
        mFull = full;
        return custom;
    }

    /**
     * On the custom filter screen, a Customer condition "Is" Globex; then the condition's "Add"
     * touched and Initech typed: the condition shows both, and the screen finished, the full
     * screen lists those two records.
     */
    @Test
    public void aSecondValueIsAddedToAConditionByItsAdd() throws Exception {
        WorkSheetCustomFilterActivity custom = addConditionOnCustomFilter(new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}, {"Initech", "repair", "5"}});
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(sheet, "Customer"));
        SignedInApp.idle();
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(sheet, custom.getString(R.string.filter_type_is)));
        SignedInApp.idle();
        typeAndConfirm(sheet, "Globex");
        RecyclerView conditions = custom.findViewById(R.id.recycler_view);
        View add = WorksheetRelatedRecordsTest.find(conditions, custom.getString(R.string.add));
        assertTrue("no Add to touch in the condition: " + WorksheetViewsRecordsTest.seen(conditions), add != null);
        SignedInApp.touch(add);
        SignedInApp.idle();
        typeAndConfirm(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Initech");
        assertTrue(WorksheetViewsRecordsTest.seen(conditions), WorksheetViewsRecordsTest.seen(conditions).contains("Globex|Initech|"));
        assertFalse("a text condition offers no include-today switch", WorksheetViewsRecordsTest.seen(conditions).contains(custom.getString(R.string.today_included)));
        shadowOf(custom).clickMenuItem(R.id.menu_finish);
        RecyclerView rows = mFull.findViewById(R.id.recycler_view_all_title_controls);
        WorksheetRecordEditTest.waitFor(() -> titles(rows).equals("Initech|Globex|"));
        assertEquals("Initech|Globex|", titles(rows));
    }

    /** In a condition sheet's value page, the words typed in its box and Confirm touched. */
    private static void typeAndConfirm(View sheet, String words) throws InterruptedException {
        EditText box = null;
        for (View shown : shownViews(sheet, EditText.class)) {
            if (shown.getId() == R.id.tv_filter_value) {
                box = (EditText) shown;
            }
        }
        SignedInApp.tap(box);
        box.setText(words);
        SignedInApp.touch(((View) box.getParent()).findViewById(R.id.btn_confirm));
        SignedInApp.idle();
    }

    /**
     * On the custom filter screen, a date condition "on or before" with no date picked (the
     * custom date left empty) is not a condition: the screen cannot be finished with it alone, as
     * with "before", rather than sending it with an empty bound that finds no record.
     */
    @Test
    public void anOnOrBeforeDateWithNoDateIsNoCondition() throws Exception {
        WorkSheetCustomFilterActivity custom = addConditionOnCustomFilter();
        View sheet = ((androidx.fragment.app.DialogFragment) custom.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(sheet, "Day"));
        SignedInApp.idle();
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(sheet, custom.getString(R.string.filter_type_date_before_or_eq)));
        SignedInApp.idle();
        RecyclerView ranges = null;
        for (View range : shownViews(sheet, RecyclerView.class)) {
            ranges = (RecyclerView) range;
        }
        ranges.scrollToPosition(ranges.getAdapter().getItemCount() - 1);
        SignedInApp.idle();
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(sheet, custom.getString(R.string.custom_time)));
        SignedInApp.idle();
        View confirm = null;
        for (View button : shownViews(sheet, TextView.class)) {
            if (button.getId() == R.id.btn_confirm) {
                confirm = button;
            }
        }
        SignedInApp.touch(confirm);
        SignedInApp.idle();
        assertTrue(WorksheetRelatedRecordsTest.find(custom.findViewById(R.id.recycler_view), "Day").isShown());
        assertFalse(shadowOf(custom).getOptionsMenu().findItem(R.id.menu_finish).isEnabled());
    }

    /** The shown views of a kind in the window, in drawing order: the last is the one on top. */
    private static List<View> shownViews(View view, Class<? extends View> kind) {
        List<View> found = new java.util.ArrayList<>();
        if (!view.isShown()) {
            return found;
        }
        if (kind.isInstance(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(shownViews(((ViewGroup) view).getChildAt(i), kind));
        }
        return found;
    }
}
