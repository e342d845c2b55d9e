/*
 * Bundles a report id with its date-range settings and filter controls. Gson annotations fix the
 * JSON keys, and the same six values pass through Parcels in one fixed order.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.List;

public class WorkSheetReportRequest implements Parcelable {
    @SerializedName("filterRangeId") public String filterRangeId;//日期选择项报表
    @SerializedName("particleSizeType") public int particleSizeType;//需要根据id 描述
    @SerializedName("rangeType") public int rangeType;//日期可选的范围
    @SerializedName("rangeValue") public String rangeValue;//日历的时长
    @SerializedName("reportId") public String reportId;//报表id
    /**
     * Declared as List but read back as the ArrayList that createTypedArrayList returns, or as
     * null when null was written.
     */
    @SerializedName("filterControls") public List<WorkSheetFilterItem> filterControls;//筛选条件


    public WorkSheetReportRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterRangeId);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.reportId);
        // The constructor reads these six entries in the same order. The typed list stores a count
        // and each item's fields without class names, which is why the reader passes
        // WorkSheetFilterItem.CREATOR.
        dest.writeTypedList(this.filterControls);
    }

    protected WorkSheetReportRequest(Parcel in) {
        this.filterRangeId = in.readString();
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.reportId = in.readString();
        this.filterControls = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetReportRequest> CREATOR = new Parcelable.Creator<WorkSheetReportRequest>() {
        @Override
        public WorkSheetReportRequest createFromParcel(Parcel source) {
            return new WorkSheetReportRequest(source);
        }

        @Override
        public WorkSheetReportRequest[] newArray(int size) {
            return new WorkSheetReportRequest[size];
        }
    };
}
