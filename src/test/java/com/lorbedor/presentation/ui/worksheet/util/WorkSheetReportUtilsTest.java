/*
 * Checks that getPercentByDetail formats the distance between number and contrastNumber, divided
 * by contrastNumber, as a percentage with two decimals and no sign. A second test checks that a
 * WorkSheetReportDetail, with its yAxisList, survives a write to a Parcel and a read back through
 * CREATOR.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.lorbedor.data.model.net.worksheet.report.ReportYaxisList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A number report shows how far the total moved from its comparison value, as a size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetReportUtilsTest {

    /**
     * Only the two fields the percentage reads are set.
     */
    private static WorkSheetReportDetail detail(double number, double contrast) {
        WorkSheetReportDetail detail = new WorkSheetReportDetail();
        detail.number = number;
        detail.contrastNumber = contrast;
        return detail;
    }

    @Test
    public void changeIsShownAsAnAbsolutePercentage() {
        // (150 - 100) / 100 gives 50.00%.
        assertEquals("50.00%", WorkSheetReportUtils.getPercentByDetail(detail(150, 100)));
        // (50 - 100) / 100 is -50%, shown without a sign.
        assertEquals("50.00%", WorkSheetReportUtils.getPercentByDetail(detail(50, 100)));
        // The divisor is the comparison value: (90 - 80) / 80 is 12.50%, while dividing by 90
        // would give 11.11%.
        assertEquals("12.50%", WorkSheetReportUtils.getPercentByDetail(detail(90, 80)));
    }

    @Test
    public void aReportWithItsYAxesSurvivesAParcel() {
        WorkSheetReportDetail detail = detail(150, 100);
        ReportYaxisList axis = new ReportYaxisList();
        axis.controlId = "c1";
        axis.controlName = "Total";
        // The nested list tests that the axis entries are written and read back, not just the
        // plain fields.
        detail.yAxisList.add(axis);

        Parcel parcel = Parcel.obtain();
        detail.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading, or the read
        // would start past the data.
        parcel.setDataPosition(0);
        WorkSheetReportDetail copy = WorkSheetReportDetail.CREATOR.createFromParcel(parcel);
        // Recycling is safe here because the copy no longer reads from the parcel.
        parcel.recycle();

        assertEquals(1, copy.yAxisList.size());
        assertEquals("Total", copy.yAxisList.get(0).controlName);
        assertEquals(150, copy.number, 0);
    }
}
