package com.lorbedor.presentation.ui.worksheet.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * An auto-number field previews its numbers padded to the chosen digit count.
 */
public class AutoNumUtilsTest {

    @Test
    public void numbersArePaddedToTheDigitCountButNeverCut() {
        assertEquals("001", AutoNumUtils.autoGenericCode("1", 3));
        assertEquals("1", AutoNumUtils.autoGenericCode("1", 0));
        assertEquals("1234", AutoNumUtils.autoGenericCode("1234", 3));
    }
}
