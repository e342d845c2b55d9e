/*
 * Checks that isCurrentDeviceWorkFlowPushId is true only for an id the static mPushIds collection
 * holds. The test puts an id into that collection directly and then queries exact, near-miss,
 * empty and null ids.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A custom button reacts only to workflow pushes it started on this device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetBtnWorkFlowUniqueIdUtilsTest {

    /**
     * mPushIds is static and lives for the whole test JVM; clearing it after each test keeps ids
     * from one test out of the next.
     */
    @After
    public void clearIds() {
        WorkSheetBtnWorkFlowUniqueIdUtils.mPushIds.clear();
    }

    @Test
    public void onlyPushIdsStartedHereAreRecognised() {
        WorkSheetBtnWorkFlowUniqueIdUtils.mPushIds.add("Android-u1-1700000000000");

        assertTrue(WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId("Android-u1-1700000000000"));
        // This id differs from the stored one only in its last character, so the match must be
        // exact, not by prefix.
        assertFalse(WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId("Android-u1-1700000000001"));
        assertFalse(WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(""));
        // Empty and null ids give false rather than throwing.
        assertFalse(WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(null));
    }
}
