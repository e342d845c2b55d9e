/*
 * Checks that getItemWidthByType sizes a column by its control's type and that
 * getTotalWidthByControls is the sum of those widths. Only the order of the widths and their sum
 * are asserted, never pixel values, so the test holds under any density or resource values.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The table view sizes each column by field type: text columns are widest, checkbox and
 * row-number columns narrowest, and the table is as wide as its columns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetTableViewUtilsTest {

    @Test
    public void columnWidthsFollowTheFieldTypeAndAddUp() {
        WorksheetTemplateControl text = new WorksheetTemplateControl(2);
        WorksheetTemplateControl number = new WorksheetTemplateControl(6);
        WorksheetTemplateControl checkbox = new WorksheetTemplateControl(36);
        // Each width is read once and reused, so the sum below is checked against the same
        // numbers.
        int textWidth = WorkSheetTableViewUtils.getItemWidthByType(text);
        int numberWidth = WorkSheetTableViewUtils.getItemWidthByType(number);
        int checkboxWidth = WorkSheetTableViewUtils.getItemWidthByType(checkbox);

        // The strict inequalities require three distinct widths: text above number, number above
        // checkbox.
        assertTrue(textWidth > numberWidth);
        assertTrue(numberWidth > checkboxWidth);
        // Type 9999 gets the same width as type 6, which makes that width the fallback for unknown
        // types.
        assertEquals(numberWidth, WorkSheetTableViewUtils.getItemWidthByType(new WorksheetTemplateControl(9999)));

        ArrayList<WorksheetTemplateControl> columns = new ArrayList<>();
        columns.add(text);
        columns.add(number);
        columns.add(checkbox);
        // The total adds each column once, in any order.
        assertEquals(textWidth + numberWidth + checkboxWidth, WorkSheetTableViewUtils.getTotalWidthByControls(columns));
        // A null list gives 0 instead of throwing.
        assertEquals(0, WorkSheetTableViewUtils.getTotalWidthByControls(null));
    }
}
