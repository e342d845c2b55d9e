package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;

import localserver.SignedInApp;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A worksheet's hierarchy view shows its records under the record that their parent field
 * names (its full screen with its filter and sort), and its Gantt view (the web front-end's page,
 * played by the stand-in's) a bar a record from its begin date to its end date; each reached by
 * its tab, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetHierarchyGanttTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void hierarchyAndGanttShowTheRecords() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        String appId = apk.createApp("c0000001", "Launch", "0_lego", "#2196F3").toBlocking().single().appId;
        String sectionId = apk.getAppDetail(appId).toBlocking().single().appSections.get(0).appSectionId;
        String sheetId = apk.addWorkSheet(appId, sectionId, "Plan", "1_1_sheet").toBlocking().single().workSheetId;
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        data.getAppWorkSheetDetailInfo(sheetId, true, appId, true).toBlocking().single();
        data.saveTemplateFiled("c0000001", sheetId, null, 0, "Plan", "[{\"controlId\":\"step\",\"controlName\":\"Step\",\"type\":2,\"attribute\":1},"
                + "{\"controlId\":\"parent\",\"controlName\":\"Part of\",\"type\":29,\"dataSource\":\"" + sheetId + "\",\"enumDefault\":1},"
                + "{\"controlId\":\"start\",\"controlName\":\"Start\",\"type\":15},{\"controlId\":\"end\",\"controlName\":\"End\",\"type\":15}]", "1").toBlocking().single();
        data.saveWorksheetView("", "Tree", 1, sheetId, "[]", "[]", "ctime", appId, false, "", false, "[]", 2, "parent", 0, false, "[]", "{}").toBlocking().single();
        data.saveWorksheetView("", "Timeline", 1, sheetId, "[]", "[]", "ctime", appId, false, "", false, "[]", 5, "", 0, false, "[]",
                "{\"begindate\":\"start\",\"enddate\":\"end\"}").toBlocking().single();
        String build = add(data, sheetId, appId, "Build", null, "2026-03-02", "2026-03-06");
        add(data, sheetId, appId, "Ship", null, "2026-03-09", "2026-03-09");
        add(data, sheetId, appId, "Design", build, "2026-03-02", "2026-03-03");
        add(data, sheetId, appId, "Test", build, "2026-03-04", "2026-03-06");

        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, appId, sheetId, sectionId);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.tap(tabs.mTabLayout.getTabAt(1).view);
        SignedInApp.idle();
        String tree = WorksheetViewsRecordsTest.texts(view(tabs, WorkSheetGradeViewRecordListFragment.class).getView());
        // Newest made first, as the view sorts (no "Edit fields" above a working view): Ship, which has none; then Build with its two children laid beside it; then the view's full-screen and levels rows.
        assertTrue(tree, tree.matches("Ship\\|+Build\\|2\\|+Test\\|+Design\\|+"
                + screen.getString(R.string.worksheet_full_screen) + "\\|" + screen.getString(R.string.select_show_grade) + "\\|"));
        SignedInApp.tap(WorksheetViewsRecordsTest.fullScreen(tabs, WorkSheetGradeViewRecordListFragment.class));
        WorkSheetGradeViewRecordListFullScreenActivity full = app.next(screen, WorkSheetGradeViewRecordListFullScreenActivity.class);
        SignedInApp.frames(full);
        // the tree's cards are at least as wide as their words: none is broken across lines
        assertEquals("", broken(full.findViewById(R.id.ll_view_container)));
        WorksheetViewsRecordsTest.filterAndSort(full, "Step");

        SignedInApp.tap(tabs.mTabLayout.getTabAt(2).view);
        SignedInApp.idle();
        WebView gantt = view(tabs, WorkSheetGunterViewFragment.class).getView().findViewById(R.id.webview);
        // The page as the WebView fetches it (its URL parser reads "http:/host" as "http://host").
        String url = shadowOf(gantt).getLastLoadedUrl().replaceFirst("^http:/", "http://");
        assertTrue(url, url.contains("worksheetId=" + sheetId) && url.contains("appId=" + appId));
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // A bar a record, 20 pixels a day from the earliest begin, in the order of their begin.
        String[][] bars = {{"0", "100", "Build 2026-03-02 2026-03-06"}, {"0", "40", "Design 2026-03-02 2026-03-03"},
                {"40", "60", "Test 2026-03-04 2026-03-06"}, {"140", "20", "Ship 2026-03-09 2026-03-09"}};
        int last = -1;
        for (String[] bar : bars) {
            int at = page.indexOf("margin-left:" + bar[0] + "px;width:" + bar[1] + "px;background:#2196F3\">" + bar[2] + "<");
            assertTrue(page, at >= 0 && (bar[0].equals("0") || at > last));
            last = at;
        }
    }

    /** Adds a step (under a parent step when given) through the app's data calls; gives its id. */
    private static String add(WorksheetViewData data, String sheetId, String appId, String step, String parent, String start, String end) {
        String under = parent == null ? "" : ",{\"controlid\":\"parent\",\"type\":29,\"value\":\"[{\\\"sid\\\":\\\"" + parent + "\\\"}]\"}";
        data.addWorksheetRow(sheetId, "[{\"controlid\":\"step\",\"type\":2,\"value\":\"" + step + "\"},{\"controlid\":\"start\",\"type\":15,\"value\":\""
                + start + "\"},{\"controlid\":\"end\",\"type\":15,\"value\":\"" + end + "\"}" + under + "]", "c0000001", null, appId, null, null, null, null)
                .toBlocking().single().close();
        String row = data.getNewWorkSheetRecordHistory(sheetId, step, 1, null, null, "", 1, 1, 20, false, 0, "", appId, null, null, null, null)
                .toBlocking().single().mDatas[0];
        return new JsonParser().parse(row).getAsJsonObject().get("rowid").getAsString();
    }

    /** The words of the texts shown under the view that are wider than their text's room, each followed by "|". */
    private static String broken(View view) {
        StringBuilder words = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            for (String word : text.getText().toString().split("\\s+")) {
                if (!word.isEmpty() && text.getPaint().measureText(word) > text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight()) {
                    words.append(word).append('|');
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            words.append(broken(((ViewGroup) view).getChildAt(i)));
        }
        return words.toString();
    }

    private static Fragment view(NewWorkSheetViewTabFragment tabs, Class<? extends Fragment> type) {
        for (Fragment view : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(view)) {
                return view;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
