package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;

import localserver.SignedInApp;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * J63: records found by a word they hold, two deleted at once from the list (picked after a long
 * press), and one of them restored from the recycle bin, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetSearchBatchRecycleTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void recordsAreFoundDeletedTogetherAndRestored() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}, {"Initech", "repair", "5"}});
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);

        tabs.getView().findViewById(R.id.iv_search).performClick();
        WorksheetRecordSearchActivity search = app.open(WorksheetRecordSearchActivity.class, shadowOf(screen).getNextStartedActivity());
        EditText words = search.findViewById(R.id.et_search);
        words.setText("Glob");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedInApp.idle();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> titles(found).equals("Globex|"));
        assertEquals("Globex|", titles(found));

        RecyclerView rows = WorksheetViewsRecordsTest.rows(screen);
        assertEquals("Acme|Globex|Initech|", titles(rows));
        WorksheetRecordEditTest.shown(rows).get(0).performLongClick();
        WorkSheetBtnListActivity actions = app.open(WorkSheetBtnListActivity.class, shadowOf(screen).getNextStartedActivity());
        actions.findViewById(R.id.ll_piliang).performClick();
        SignedInApp.idle();
        List<View> shown = WorksheetRecordEditTest.shown(rows);
        shown.get(0).performClick();
        shown.get(2).performClick();
        tabs.getView().findViewById(R.id.tv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        RecyclerView table = rows;
        WorksheetRecordEditTest.waitFor(() -> titles(table).equals("Globex|"));
        assertEquals("Globex|", titles(rows));

        tabs.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
        RecyclerView more = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.shown(more).get(2).performClick();
        WorksheetRecycleBinActivity bin = app.open(WorksheetRecycleBinActivity.class, shadowOf(screen).getNextStartedActivity());
        SignedInApp.idle();
        RecyclerView deleted = bin.findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> titles(deleted).equals("Acme|Initech|"));
        assertEquals("Acme|Initech|", titles(deleted));
        shadowOf(bin).clickMenuItem(R.id.menu_edit);
        WorksheetRecordEditTest.shown(deleted).get(0).performClick();
        bin.findViewById(R.id.tv_restore).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        AdapterView<?> options = options(choice.getWindow().getDecorView());
        options.performItemClick(null, 0, options.getItemIdAtPosition(0));
        WorksheetRecordEditTest.waitFor(() -> titles(deleted).equals("Initech|"));
        assertEquals("Initech|", titles(deleted));
    }

    /** The titles of the records a list shows (its rows' first texts). */
    static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (View row : WorksheetRecordEditTest.shown(list)) {
            titles.append(WorksheetViewsRecordsTest.texts(row).replaceAll("^\\|*([^|]*)\\|.*", "$1|"));
        }
        return titles.toString();
    }

    /** The list of a bottom sheet's choices. */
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
}
