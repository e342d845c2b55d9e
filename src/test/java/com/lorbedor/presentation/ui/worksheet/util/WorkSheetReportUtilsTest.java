package com.lorbedor.presentation.ui.worksheet.util;

import static org.junit.Assert.assertEquals;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A number report (J68) shows how far the total moved from its comparison value, as a size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetReportUtilsTest {

    private static WorkSheetReportDetail detail(double number, double contrast) {
        WorkSheetReportDetail detail = new WorkSheetReportDetail();
        detail.number = number;
        detail.contrastNumber = contrast;
        return detail;
    }

    @Test
    public void changeIsShownAsAnAbsolutePercentage() {
        assertEquals("50.00%", WorkSheetReportUtils.getPercentByDetail(detail(150, 100)));
        assertEquals("50.00%", WorkSheetReportUtils.getPercentByDetail(detail(50, 100)));
        assertEquals("12.50%", WorkSheetReportUtils.getPercentByDetail(detail(90, 80)));
    }
}
