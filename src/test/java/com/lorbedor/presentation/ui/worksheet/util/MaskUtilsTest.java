package com.lorbedor.presentation.ui.worksheet.util;

import static org.junit.Assert.assertEquals;

import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A record shows a masked field through its mask preset: all hidden, phone-like (first
 * three and last four kept) or email-like (first three and the part from "@" kept).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaskUtilsTest {

    private static String mask(String value, String maskType) {
        WorksheetTemplateControl control = new WorksheetTemplateControl(2);
        control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        control.mWorkSheetRowAdvanceSetting.masktype = maskType;
        return MaskUtils.getInstance().formatMaskString(value, control);
    }

    @Test
    public void presetsKeepOnlyTheirVisibleParts() {
        assertEquals("****", mask("abcd", "all"));
        assertEquals("138****5678", mask("13812345678", "2"));
        assertEquals("123********@mail.example", mask("12345678901@mail.example", "3"));
    }
}
