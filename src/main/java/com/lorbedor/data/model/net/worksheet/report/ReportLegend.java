/*
 * Pairs one legend text with its colour string; not parcelable.
 */
package com.lorbedor.data.model.net.worksheet.report;

public class ReportLegend {
    public String legend;
    public String colorStr;

    public ReportLegend() {
    }
}
