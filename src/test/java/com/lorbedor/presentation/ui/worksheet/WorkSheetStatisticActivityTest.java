/*
 * Robolectric tests that build a worksheet with WorksheetViewData and put report records on the
 * app's local server through app.put, then open the statistics screen and read what its report
 * cards show. The sheet, its fields, records and reports are all set up before the screen is
 * opened. The helpers work from the screen's views: lists picks the public or personal report
 * list, names joins card titles, figure reads one card's value or its error, and chart fetches the
 * page a chart card's web view loaded.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A worksheet's statistics list its public reports and, on the second tab, the user's own,
 * each number report with its figure computed by the server from the worksheet's records; a
 * report on a field no longer in the worksheet shows its error instead of a figure; each chart
 * report shows the web front-end's page (played by the stand-in's) of its figures.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkSheetStatisticActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void numberReportsShowTheFiguresOfTheRecords() throws Exception {
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        // Each repository call returns an Observable, and toBlocking().single() waits for its one
        // result, so every setup step finishes before the next begins.
        WorkSheet sheet = data.addWorkSheet("Orders", "c0000001", 0, null).toBlocking().single();
        // The template's current version is read so that the field save below is made against that
        // version.
        int version = data.getAppWorkSheetDetailInfo(sheet.id, true, null, false).toBlocking().single().template.mVersion;
        data.saveTemplateFiled("c0000001", sheet.id, null, version, "Orders",
                "[{\"controlId\":\"amount\",\"controlName\":\"Amount\",\"type\":6},{\"controlId\":\"city\",\"controlName\":\"City\",\"type\":2}]", "1")
                .toBlocking().single();
        // Only the amount field is filled: 12.5 + 30 + 7.5 sums to 50, there are 3 records and the
        // largest is 30, which are the figures asserted below.
        for (String amount : new String[]{"12.5", "30", "7.5"}) {
            data.addWorksheetRow(sheet.id, "[{\"controlId\":\"amount\",\"type\":6,\"value\":\"" + amount + "\"}]", "c0000001",
                    null, null, null, null, null, null).toBlocking().single().close();
        }
        // The three %s slots are the id, the name and a tail of extra JSON keys (empty for none);
        // every report here has reportType 4.
        String report = "{\"id\":\"%s\",\"appId\":\"" + sheet.id + "\",\"name\":\"%s\",\"reportType\":4%s}";
        app.put("reports", String.format(report, "r1", "Total amount", ",\"yControlId\":\"amount\",\"normType\":1"));
        app.put("reports", String.format(report, "r2", "Orders", ""));
        // The report points at discount, which is not one of the sheet's two fields, so its card
        // is expected to show its error.
        app.put("reports", String.format(report, "r3", "Discounts", ",\"yControlId\":\"discount\""));
        // r4 and r5 carry owners and are checked only on the second tab: r4's figure is 30, and r5
        // must not be listed there.
        app.put("reports", String.format(report, "r4", "Largest order", ",\"yControlId\":\"amount\",\"normType\":2,\"ownerId\":\"a0000001\""));
        app.put("reports", String.format(report, "r5", "Bob's", ",\"ownerId\":\"a0000002\""));

        WorkSheetStatisticActivity screen = app.open(WorkSheetStatisticActivity.class,
                Bundler.workSheetStatisticActivity(sheet.id, null, null).intent(RuntimeEnvironment.getApplication()));

        RecyclerView shared = lists(screen, false);
        assertEquals("50", figure(shared, "Total amount"));
        assertEquals("3", figure(shared, "Orders"));
        assertNull(figure(shared, "Discounts"));
        // the report's full screen draws its page in the window
        SignedInApp.touch(shared.getChildAt(0).findViewById(R.id.iv_full_screen));
        WorkSheetReportDetailViewPagerActivity full = app.next(screen, WorkSheetReportDetailViewPagerActivity.class);
        // Lets the new screen draw frames, so its text is laid out before the words are read from
        // its window.
        SignedInApp.frames(full);
        List<String> words = SignedInApp.shownWords(full.getWindow().getDecorView());
        assertTrue(words.toString(), words.containsAll(Arrays.asList("Amount-Sum", "50", "Total amount")));
        // its exit at the start of its bar, its share at the end, on one row
        android.graphics.Rect exit = new android.graphics.Rect();
        android.graphics.Rect share = new android.graphics.Rect();
        assertTrue(full.findViewById(R.id.iv_exit).getGlobalVisibleRect(exit) && full.findViewById(R.id.iv_share).getGlobalVisibleRect(share));
        // The exit icon must end in the left half of the window and the share icon start in the
        // right half, with the share icon's vertical centre inside the exit icon's top-to-bottom
        // span.
        assertTrue(exit + " / " + share, exit.right <= full.getWindow().getDecorView().getWidth() / 2
                && share.left >= full.getWindow().getDecorView().getWidth() / 2
                && share.centerY() > exit.top && share.centerY() < exit.bottom);
        full.finish();

        // Tab index 1 is the personal list; idle lets its fragment load before it is read.
        SignedInApp.tap(((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(1).view);
        SignedInApp.idle();
        RecyclerView own = lists(screen, true);
        assertEquals("30", figure(own, "Largest order"));
        assertEquals(-1, names(own).indexOf("Bob's"));
    }

    /**
     * Chart reports are pages of the web front-end (played by the stand-in's): each report's
     * page draws a bar an option, from the records the server counts or sums.
     */
    @Test
    public void chartReportsAreDrawnFromTheRecords() throws Exception {
        // Index 1 of the returned array is used as the sheet id. Its rows give repair 2 visits
        // with 3 + 5 = 8 units, and install 1 visit with 7 units.
        String sheet = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}, {"Initech", "repair", "5"}})[1];
        // Unlike the number reports, reportType is a %d slot here, and both reports group by the
        // kind field.
        String report = "{\"id\":\"%s\",\"appId\":\"" + sheet + "\",\"name\":\"%s\",\"reportType\":%d,\"xControlId\":\"kind\"%s}";
        app.put("reports", String.format(report, "r-visits", "Visits by kind", 1, ""));
        app.put("reports", String.format(report, "r-units", "Units by kind", 2, ",\"yControlId\":\"units\",\"normType\":1"));

        WorkSheetStatisticActivity screen = app.open(WorkSheetStatisticActivity.class,
                Bundler.workSheetStatisticActivity(sheet, null, null).intent(RuntimeEnvironment.getApplication()));
        RecyclerView shared = lists(screen, false);
        assertTrue(names(shared), names(shared).startsWith("Visits by kind|Units by kind|"));
        String visits = chart(shared.getChildAt(0));
        // Bar widths scale to the largest value at 200px: 2 visits get 200px and 1 gets 100px,
        // with the repair bar placed before the install bar.
        assertTrue(visits, visits.contains("<h2>Visits by kind</h2>") && visits.indexOf("width:200px;background:#2196F3\">Repair 2<") < visits.indexOf("width:100px;background:#2196F3\">Install 1<"));
        String units = chart(shared.getChildAt(1));
        // Units scale the same way: 8 gets 200px and 7 gets 7/8 × 200 = 175px.
        assertTrue(units, units.contains("width:200px;background:#2196F3\">Repair 8<") && units.contains("width:175px;background:#2196F3\">Install 7<"));
    }

    /** The page a report's chart shows, as its web view fetches it. */
    private static String chart(View item) throws IOException {
        WebView chart = item.findViewById(R.id.webview_chart);
        // The shadow web view records the URL it last loaded, and the page is fetched again from
        // that URL and decoded as UTF-8.
        try (InputStream page = new URL(shadowOf(chart).getLastLoadedUrl()).openStream()) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static RecyclerView lists(WorkSheetStatisticActivity screen, boolean personal) {
        RecyclerView list = null;
        // Every matching fragment overwrites the previous match, so the last one wins; null is
        // returned when none matches.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof WorkSheetReportListFragment && ((WorkSheetReportListFragment) page).mIsPersonal == personal) {
                list = ((WorkSheetReportListFragment) page).mRecyclerView;
            }
        }
        return list;
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_report_name);
            // A card without a title still adds a separator, so there is one '|' for each child
            // view.
            names.append(name == null ? "" : name.getText()).append('|');
        }
        return names.toString();
    }

    /** The figure shown on the report of that name, or null when it shows its error. */
    private static String figure(RecyclerView list, String name) {
        // Only child views the RecyclerView currently holds are searched, so a card scrolled out
        // of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) list.getChildAt(i);
            TextView title = item.findViewById(R.id.tv_report_name);
            // A card counts as shown when the screen laid it out with a height.
            if (title != null && name.contentEquals(title.getText()) && item.getHeight() > 0) {
                if (item.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE) {
                    return null;
                }
                return ((TextView) item.findViewById(R.id.tv_data_filed_value)).getText().toString();
            }
        }
        // Reached when no laid-out card carries the title; the message lists the names that were
        // found.
        throw new AssertionError(name + " not listed: " + names(list));
    }
}
