/*
 * Checks that parseWorkFlowUrl, reached through the getInstance singleton, reads a link's path and
 * query into a WorkReportUrlParseResult. The path keyword picks mAction. After addRecord come app,
 * worksheet and view ids, with btnId from the query. After record come app, worksheet, view and
 * row ids. After worksheet come the worksheet id, one ignored segment and the view id, with
 * chartId from the query.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A custom page opens links from its H5 content on the screen the link names: add record,
 * record detail or a worksheet chart, with the ids read from the path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MDWorkReportH5UrlParseUtilsTest {

    /**
     * All tests share the one parser instance.
     */
    private static WorkReportUrlParseResult parse(String url) {
        return MDWorkReportH5UrlParseUtils.getInstance().parseWorkFlowUrl(url);
    }

    @Test
    public void addRecordLinkNamesAppWorksheetViewAndButton() {
        WorkReportUrlParseResult result = parse("https://host.test/app/addRecord/a1/w1/v1?btnId=b1");
        assertEquals("add_record", result.mAction);
        assertEquals("a1", result.mAppId);
        assertEquals("w1", result.mWorkSheetId);
        assertEquals("v1", result.mViewId);
        assertEquals("b1", result.mBtnId);
    }

    @Test
    public void recordLinkBlanksAnUndefinedView() {
        // The view segment is the literal word undefined.
        WorkReportUrlParseResult result = parse("https://host.test/app/record/a1/w1/undefined/r1");
        assertEquals("work_sheet_row", result.mAction);
        // An undefined view becomes an empty string, not null, so callers get "" for it.
        assertEquals("", result.mViewId);
        assertEquals("r1", result.mRowId);
    }

    @Test
    public void worksheetLinkSkipsOneSegmentBeforeTheViewAndReadsTheChart() {
        // The segment "x" is skipped by position, so the view id is read from the segment after
        // it.
        WorkReportUrlParseResult result = parse("https://host.test/worksheet/w1/x/v1?chartId=c1");
        assertEquals("worksheet_chart", result.mAction);
        assertEquals("w1", result.mWorkSheetId);
        assertEquals("v1", result.mViewId);
        assertEquals("c1", result.chartId);
    }

    @Test
    public void shortAddRecordLinkKeepsWhatItRead() {
        // The path stops after the app id.
        WorkReportUrlParseResult result = parse("https://host.test/app/addRecord/a1");
        assertEquals("a1", result.mAppId);
        // Ids past the end of the path stay null instead of becoming empty strings, and the parse
        // does not throw.
        assertNull(result.mWorkSheetId);
    }
}
