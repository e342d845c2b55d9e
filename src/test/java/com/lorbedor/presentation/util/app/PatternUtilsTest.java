/*
 * Checks the static helpers of PatternUtils. The pattern checks return a boolean for one value.
 * The extractors pull every match of one kind out of scanned text, or the first date or date-time.
 * Splitting cuts pasted text into trimmed pieces. Extractors return an empty list or null when
 * nothing matches.
 */
package com.lorbedor.presentation.util.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.local.ClipBoardSplitString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Field checks of worksheet records and the values the OCR scan and the clipboard
 * split pull out of text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PatternUtilsTest {

    @Test
    public void fieldChecks() {
        // Spaces around the address are accepted.
        assertTrue(PatternUtils.patternEmail(" li.lei@example.com "));
        // An address without a dot after the at sign is rejected.
        assertFalse(PatternUtils.patternEmail("li.lei@example"));
        // A final X is accepted in the ID check.
        assertTrue(PatternUtils.patternIDnum("11010519491231002X"));
        assertFalse(PatternUtils.patternIDnum("110105194913310021"));
        assertTrue(PatternUtils.patternLandLine("010-62345678"));
        // The eleven-digit run without a dash, which the scan test reads as a telephone, is not a
        // landline.
        assertFalse(PatternUtils.patternLandLine("13812345678"));
        assertTrue(PatternUtils.patternPassport("E12345678"));
        // ([\\w-]+\\.)+ needs at least one dotted host part, which a dotted numeric host with a
        // port has.
        assertTrue(PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*", "http://127.0.0.1:8880"));
        // A host without a dot fails the same pattern.
        assertFalse(PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*", "http://localhost:8880"));
    }

    @Test
    public void scannedTextYieldsEachKindOfValue() {
        // One value of each kind, spread over several lines.
        String scan = "Name Li Lei\nTel 13812345678 Office 010-62345678\nMail li.lei@example.com\nID 11010519491231002X\nDate 2023-05-06 09:30";
        // The landline and the ID digits are not returned as telephones.
        assertEquals(Arrays.asList("13812345678"), PatternUtils.getTelphonesStringList(scan));
        assertEquals(Arrays.asList("010-62345678"), PatternUtils.getLandlineStringList(scan));
        assertEquals(Arrays.asList("li.lei@example.com"), PatternUtils.getEmailStringList(scan));
        assertEquals(Arrays.asList("11010519491231002X"), PatternUtils.getIDCardStringList(scan));
        assertEquals("2023-05-06", PatternUtils.getFirstDateString(scan));
        // The time after the date is included only by the date-time extractor.
        assertEquals("2023-05-06 09:30", PatternUtils.getFirstDateTimeString(scan));
        // No match gives null for the first-date helpers, not an empty string.
        assertNull(PatternUtils.getFirstDateString("no date here"));
        assertTrue(PatternUtils.getEmailStringList("").isEmpty());
    }

    @Test
    public void pastedTextIsSplitIntoTrimmedPieces() {
        List<String> pieces = new ArrayList<>();
        // Comma, line break and the full-width semicolon all split; the empty piece between the
        // two line breaks is dropped, and each piece is trimmed.
        for (ClipBoardSplitString piece : PatternUtils.getSplitStringByString(" apple ,pear\n\nplum；fig ")) {
            pieces.add(piece.mSplitString);
        }
        assertEquals(Arrays.asList("apple", "pear", "plum", "fig"), pieces);
        // All whitespace is removed, including the inner space and the line break.
        assertEquals("ABC123", PatternUtils.formatOcrSearchValue(" AB C\n123 "));
    }
}
