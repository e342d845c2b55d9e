package com.lorbedor.presentation.ui.worksheet.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Results of pickers and the scanner are posted to every open screen; each screen keeps only the
 * ones tagged with its class and its own id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventTagCheckTest {

    @Test
    public void onlyTheScreenWithTheSameClassAndIdAcceptsTheResult() {
        EventMultipleLevelRelevanceSelected picked = new EventMultipleLevelRelevanceSelected("bus-1", String.class, "c1", "[]");
        assertTrue(picked.check("bus-1", String.class));
        assertFalse(picked.check("bus-2", String.class));
        assertFalse(picked.check("bus-1", Integer.class));

        EventQrScanInputResult scanned = new EventQrScanInputResult("text", "", String.class, false, true);
        assertTrue(scanned.check(String.class, ""));
        assertFalse(scanned.check(String.class, "other"));

        assertTrue(new EventQrScanAddRelevanceResult("code", null, String.class).check(String.class, null));
        assertTrue(new EventOcrResult("ocr-1", null).check("ocr-1"));
        assertFalse(new EventRefreshNavFilter("view-1").check("view-2"));
    }
}
