package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's worksheet opened from the app (with the app's id in every request) shows its
 * records in each of its views (the table, a kanban by a choice field, a calendar by a date
 * field), through the server stand-in; the table's full screen shows their names and cells side
 * by side in the window, a check-box cell touched keeps its record's new value, two fingers spread
 * on it zoom it in, and it and the board's open their filter and sort; a deleted worksheet opens
 * its error page; a board the user adds by a member field names each stage by its member.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetViewsRecordsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void recordsShowInEachView() throws Exception {
        String[] ids = visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}});
        String appId = ids[0];
        String sheetId = ids[1];
        String sectionId = ids[2];
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        // A check-box field "Done" added to the worksheet's fields.
        String fields = app.record("worksheets", sheetId).getAsJsonObject("template").get("controls").toString();
        data.saveTemplateFiled("c0000001", sheetId, null, 1, "Visits", fields.replaceFirst("]$",
                ",{\"controlId\":\"done\",\"controlName\":\"Done\",\"type\":36}]"), "1").toBlocking().single();

        NewWorkSheetViewTabActivity screen = open(app, appId, sheetId, sectionId);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(appId, tabs.getAppId());
        // Each view reached by its tab, as a user does.
        String table = texts(rows(screen));
        String board = null;
        String calendar = null;
        SignedInApp.tap(fullScreen(tabs, NewWorkSheetViewRecordListFragment.class));
        WorkSheetTableViewFullActivity full = app.next(screen, WorkSheetTableViewFullActivity.class);
        SignedInApp.frames(full);
        // Both records' names and first fields side by side in the window; swiped to the table's
        // end, their owner and creator by name.
        String cells = seen(full.getWindow().getDecorView());
        assertTrue(cells, cells.contains("Globex|") && cells.contains("Acme|") && cells.contains("Repair|") && cells.contains("Install|"));
        // Each record's name stands level with its own cells.
        for (int i = 0; i < 2; i++) {
            int[] name = new int[2];
            int[] record = new int[2];
            ((RecyclerView) full.findViewById(R.id.recycler_view_all_title_controls)).getChildAt(i).getLocationInWindow(name);
            ((RecyclerView) full.findViewById(R.id.recycler_view_all_controls)).getChildAt(i).getLocationInWindow(record);
            assertEquals(name[1], record[1]);
        }
        // Acme's Done box touched in its cell: the stand-in keeps the record done.
        for (int i = 0; i < 2; i++) {
            if (texts(((RecyclerView) full.findViewById(R.id.recycler_view_all_title_controls)).getChildAt(i)).contains("Acme|")) {
                View done = ((RecyclerView) full.findViewById(R.id.recycler_view_all_controls)).getChildAt(i).findViewById(R.id.checkbox);
                SignedInApp.scrollTo(done);
                SignedInApp.touch(done);
            }
        }
        java.util.function.Supplier<com.google.gson.JsonObject> acme = () -> app.records("rows", row -> row.has("customer") && "Acme".equals(row.get("customer").getAsString())).get(0);
        WorksheetRecordEditTest.waitFor(() -> acme.get().has("done"));
        assertEquals("1", acme.get().has("done") ? acme.get().get("done").getAsString() : "none");
        full.findViewById(R.id.view_container).scrollTo(10000, 0);
        SignedInApp.frames(full);
        cells = seen(full.getWindow().getDecorView());
        assertTrue(cells, cells.contains(app.user.fullName + "|"));
        filterAndSort(full, "Units");
        full.finish();
        SignedInApp.tap(tabs.mTabLayout.getTabAt(1).view);
        SignedInApp.idle();
        for (Fragment view : tabs.getChildFragmentManager().getFragments()) {
            if (view instanceof WorkSheetStageViewRecordListFragment) {
                board = texts(view.getView());
            }
        }
        SignedInApp.tap(fullScreen(tabs, WorkSheetStageViewRecordListFragment.class));
        filterAndSort(app.next(screen, WorkSheetStageViewRecordFullScreenActivity.class), "Units");
        SignedInApp.tap(tabs.mTabLayout.getTabAt(2).view);
        SignedInApp.idle();
        for (Fragment view : tabs.getChildFragmentManager().getFragments()) {
            for (Fragment month : view.getChildFragmentManager().getFragments()) {
                if (month instanceof WorkSheetCalendarMonthViewFragment) {
                    calendar = texts(month.getView().findViewById(R.id.recycler_view));
                }
            }
        }
        assertTrue(table, table.contains("Globex|") && table.contains("Acme|"));
        assertTrue(board, board.matches(".*Repair\\|1\\|.*Acme\\|.*Install\\|1\\|.*Globex\\|.*"));
        assertTrue(calendar, calendar.contains("Acme|") && calendar.contains("Globex|"));

        data.deleteWorksheet(sheetId, appId).toBlocking().single();
        Intent error = shadowOf(open(app, appId, sheetId, sectionId)).getNextStartedActivity();
        assertEquals(WorkSheetRowErrorActivity.class.getName(), error.getComponent().getClassName());
    }

    /** Two fingers spread apart on the table's full screen zoom it in: its rows stand further apart. */
    @Test
    public void aPinchSpreadZoomsTheFullTableIn() throws Exception {
        String[] ids = visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}});
        NewWorkSheetViewTabActivity screen = open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.tap(fullScreen(tabs, NewWorkSheetViewRecordListFragment.class));
        WorkSheetTableViewFullActivity full = app.next(screen, WorkSheetTableViewFullActivity.class);
        SignedInApp.frames(full);
        RecyclerView names = full.findViewById(R.id.recycler_view_all_title_controls);
        int before = apart(names);
        // Down, a second finger down 200 px below the first, both moved apart to 600 px, then up.
        View window = full.getWindow().getDecorView();
        int x = window.getWidth() / 2;
        int y = window.getHeight() / 2;
        long at = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y - 100, 0));
        for (int half = 100; half <= 300; half += 50) {
            int action = half == 100 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            window.dispatchTouchEvent(fingers(at, action, x, y, half));
        }
        window.dispatchTouchEvent(fingers(at, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 300));
        window.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_UP, x, y - 300, 0));
        SignedInApp.frames(full);
        assertTrue(before + " -> " + apart(names), apart(names) > before);
    }

    /** Two fingers, each the given distance above and below the point given. */
    private static MotionEvent fingers(long at, int action, int x, int y, int half) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] points = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            points[i].x = x;
            points[i].y = i == 0 ? y - half : y + half;
            points[i].pressure = 1;
            points[i].size = 1;
        }
        return MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, 2, ids, points, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** How far apart in the window the tops of a list's first two rows stand. */
    private static int apart(RecyclerView list) {
        int[] first = new int[2];
        int[] second = new int[2];
        list.getChildAt(0).getLocationInWindow(first);
        list.getChildAt(1).getLocationInWindow(second);
        return second[1] - first[1];
    }

    /**
     * A board added on the views list, grouped by a member field as the user picks it: a
     * stage each member, named by the member, with that member's records.
     */
    @Test
    public void aBoardByAMemberFieldNamesEachStageByItsMember() throws Exception {
        String[] ids = visits(app, new String[0][]);
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        // An "Engineer" member field added to the worksheet's fields, and a visit by each engineer.
        String fields = app.record("worksheets", ids[1]).getAsJsonObject("template").get("controls").toString();
        data.saveTemplateFiled("c0000001", ids[1], null, 1, "Visits", fields.replaceFirst("]$",
                ",{\"controlId\":\"engineer\",\"controlName\":\"Engineer\",\"type\":26}]"), "1").toBlocking().single();
        for (String[] visit : new String[][]{{"Acme", "a0000001"}, {"Globex", "a0000002"}}) {
            data.addWorksheetRow(ids[1], "[{\"controlid\":\"customer\",\"type\":2,\"value\":\"" + visit[0] + "\"},{\"controlid\":\"engineer\","
                    + "\"type\":26,\"value\":\"[{\\\"account_id\\\":\\\"" + visit[1] + "\\\"}]\"}]", "c0000001", null, ids[0], null, null, null, null)
                    .toBlocking().single().close();
        }
        NewWorkSheetViewTabActivity screen = open(app, ids[0], ids[1], ids[2]);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.tap(tabs.mIvViewAll);
        WorkSheetViewsListActivity list = app.next(screen, WorkSheetViewsListActivity.class);
        SignedInApp.tap(list.findViewById(R.id.tv_add_view));
        SelectWorkSheetViewTypeActivity types = app.next(list, SelectWorkSheetViewTypeActivity.class);
        SignedInApp.tap(types.findViewById(R.id.tv_view_type_stage));
        SelectWorkSheetStageViewFiledActivity picker = app.next(types, SelectWorkSheetStageViewFiledActivity.class);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(picker.findViewById(R.id.recycler_view), "Engineer")));
        AddWorkSheetViewActivity add = app.next(picker, AddWorkSheetViewActivity.class);
        ((EditText) add.findViewById(R.id.et_view_name)).setText("By engineer");
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        SignedInApp.tap(tabs.mTabLayout.getTabAt(tabs.mTabLayout.getTabCount() - 1).view);
        SignedInApp.frames(screen);
        String board = "";
        for (Fragment view : tabs.getChildFragmentManager().getFragments()) {
            if (view instanceof WorkSheetStageViewRecordListFragment) {
                board += texts(view.getView());
            }
        }
        assertTrue(board, board.matches(".*Bob Wu\\|1\\|.*Globex\\|.*Ann Lee\\|1\\|.*Acme\\|.*"));
    }

    /**
     * An app "Field service" with a worksheet "Visits" (customer, required, kind as a choice, day,
     * units), a board by kind and a calendar by day, and the visits given ({customer, kind, units},
     * today); made by its owner through the app's own data calls. Gives {appId, worksheetId,
     * sectionId}.
     */
    static String[] visits(SignedInApp app, String[][] visits) {
        IAPKRepository apk = app.component.apkRepository();
        String appId = apk.createApp("c0000001", "Field service", "0_lego", "#2196F3").toBlocking().single().appId;
        String sectionId = apk.getAppDetail(appId).toBlocking().single().appSections.get(0).appSectionId;
        String sheetId = apk.addWorkSheet(appId, sectionId, "Visits", "1_1_sheet").toBlocking().single().workSheetId;
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        data.getAppWorkSheetDetailInfo(sheetId, true, appId, true).toBlocking().single();
        data.saveTemplateFiled("c0000001", sheetId, null, 0, "Visits", "[{\"controlId\":\"customer\",\"controlName\":\"Customer\",\"type\":2,\"attribute\":1,\"required\":true},"
                + "{\"controlId\":\"kind\",\"controlName\":\"Kind\",\"type\":11,\"options\":[{\"key\":\"repair\",\"value\":\"Repair\",\"index\":1},"
                + "{\"key\":\"install\",\"value\":\"Install\",\"index\":2}]},{\"controlId\":\"day\",\"controlName\":\"Day\",\"type\":15},"
                + "{\"controlId\":\"units\",\"controlName\":\"Units\",\"type\":6}]", "1").toBlocking().single();
        data.saveWorksheetView("", "Board", 1, sheetId, "[]", "[]", "ctime", appId, false, "", false, "[]", 1, "kind", 0, false, "[]", "{}").toBlocking().single();
        data.saveWorksheetView("", "Calendar", 1, sheetId, "[]", "[]", "ctime", appId, false, "", false, "[]", 4, "", 0, false, "[]",
                "{\"begindate\":\"day\"}").toBlocking().single();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (String[] visit : visits) {
            data.addWorksheetRow(sheetId, "[{\"controlid\":\"customer\",\"type\":2,\"value\":\"" + visit[0] + "\"},{\"controlid\":\"kind\",\"type\":11,"
                    + "\"value\":\"[\\\"" + visit[1] + "\\\"]\"},{\"controlid\":\"day\",\"type\":15,\"value\":\"" + today + "\"},"
                    + "{\"controlid\":\"units\",\"type\":6,\"value\":\"" + visit[2] + "\"}]",
                    "c0000001", null, appId, null, null, null, null).toBlocking().single().close();
        }
        return new String[]{appId, sheetId, sectionId};
    }

    static NewWorkSheetViewTabActivity open(SignedInApp app, String appId, String sheetId, String sectionId) throws InterruptedException {
        // As the app's worksheet list opens one (AppWorkSheetListFragment).
        Intent intent = Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(sheetId), sectionId).intent(RuntimeEnvironment.getApplication());
        NewWorkSheetViewTabActivity screen = app.open(NewWorkSheetViewTabActivity.class, intent);
        SignedInApp.idle();
        return screen;
    }

    /** The "Full screen" button of the worksheet screen's view of the given type. */
    static View fullScreen(NewWorkSheetViewTabFragment tabs, Class<? extends Fragment> type) throws InterruptedException {
        SignedInApp.frames(tabs.getActivity());
        for (Fragment view : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(view)) {
                return view.getView().findViewById(R.id.rl_full_screen);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * On a view's full screen, its filter and its sort open their sheets, as on the view's tab;
     * the sort sheet lists the worksheet's field given.
     */
    static void filterAndSort(AppCompatActivity full, String field) throws InterruptedException {
        SignedInApp.tap(full.findViewById(R.id.iv_filter));
        SignedInApp.idle();
        SignedInApp.tap(full.findViewById(R.id.iv_sort));
        SignedInApp.idle();
        String shown = "";
        String fields = "";
        for (Fragment sheet : full.getSupportFragmentManager().getFragments()) {
            shown += sheet instanceof DialogFragment ? sheet.getClass().getSimpleName() + " " : "";
            fields += sheet instanceof WorkSheetFilterSortFragment ? seen(((DialogFragment) sheet).getDialog().getWindow().getDecorView()) : "";
            if (sheet instanceof WorkSheetFilterSortFragment) {
                // the sort sheet covers the dimmed screen: none of its words lie over the screen's
                assertEquals("[]", SignedInApp.wordsOverWords(full.getWindow().getDecorView(),
                        ((DialogFragment) sheet).getDialog().getWindow().getDecorView()).toString());
            }
        }
        assertEquals("WorkSheetFilterDialogFragment WorkSheetFilterSortFragment ", shown);
        assertTrue(fields, fields.contains(field + "|"));
    }

    /** The list of the worksheet screen's table view. */
    static RecyclerView rows(NewWorkSheetViewTabActivity screen) {
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = null;
        for (Fragment view : tabs.getChildFragmentManager().getFragments()) {
            if (view instanceof NewWorkSheetViewRecordListFragment) {
                rows = view.getView().findViewById(R.id.recycler_view);
            }
        }
        return rows;
    }

    /** The texts a user sees inside the window, joined by "|". */
    static String seen(View view) {
        if (view instanceof TextView) {
            return view.isShown() && view.getGlobalVisibleRect(new Rect()) ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(seen(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The texts shown, joined by "|". */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
