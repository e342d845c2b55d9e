/*
 * Groups a keyed series of ReportChartData points with a decimal-places count.
 * WorkSheetReportDetail holds lists of these for map and contrastMap.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportMap implements Parcelable {
    @SerializedName("value")
    public ArrayList<ReportChartData> value;
    @SerializedName("key")
    public String key;
    @SerializedName("dot")
    public int mYDot;//y轴的小数点位数

    public ReportMap() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // writeTypedList stores a count and each element's own fields but no class names, so the
        // reader must pass ReportChartData.CREATOR. A null list comes back as null, not as an
        // empty list.
        dest.writeTypedList(this.value);
        dest.writeInt(this.mYDot);
    }

    protected ReportMap(Parcel in) {
        this.key = in.readString();
        this.value = in.createTypedArrayList(ReportChartData.CREATOR);
        this.mYDot = in.readInt();
    }

    public static final Creator<ReportMap> CREATOR = new Creator<ReportMap>() {
        @Override
        public ReportMap createFromParcel(Parcel source) {
            return new ReportMap(source);
        }

        @Override
        public ReportMap[] newArray(int size) {
            return new ReportMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
