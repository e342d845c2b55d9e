package com.lorbedor.data.model.net.worksheet.report;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

/**
 * The request for one chart of a worksheet report: the chart's id and the filters applied to it.
 */
public class WorkSheetReportRequestOnlyId {

    @SerializedName("reportId")
    public String reportId;

    @SerializedName("filterRangeId")
    public String filterRangeId;

    @SerializedName("particleSizeType")
    public int particleSizeType;

    @SerializedName("rangeType")
    public int rangeType;

    @SerializedName("rangeValue")
    public String rangeValue;

    @SerializedName("filterControls")
    public ArrayList<WorkSheetFilterItem> filterControls;

    public WorkSheetReportRequestOnlyId() {
    }
}
