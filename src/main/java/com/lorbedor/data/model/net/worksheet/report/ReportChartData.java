/*
 * Holds one chart data point (a double v, a string x and a list of row strings) plus four display
 * fields, filled by Gson and passed through Android Parcels. writeToParcel and the Parcel
 * constructor handle the same seven values in the same order, because a Parcel stores no field
 * names.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportChartData implements Parcelable{
    @SerializedName("v")
    public double v;
    @SerializedName("x")
    public String x;
    @SerializedName("rows")
    public List<String> rows;
    public String mLabels;
    public boolean mNotLegend;
    public boolean isContrast;
    public String pieColor;

    public ReportChartData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.x);
        dest.writeDouble(this.v);
        dest.writeStringList(this.rows);
        dest.writeString(this.mLabels);
        // Each boolean travels as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.mNotLegend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isContrast ? (byte) 1 : (byte) 0);
        dest.writeString(this.pieColor);
    }

    protected ReportChartData(Parcel in) {
        this.x = in.readString();
        this.v = in.readDouble();
        this.rows = in.createStringArrayList();
        this.mLabels = in.readString();
        this.mNotLegend = in.readByte() != 0;
        this.isContrast = in.readByte() != 0;
        this.pieColor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportChartData> CREATOR = new Creator<ReportChartData>() {
        @Override
        public ReportChartData createFromParcel(Parcel source) {
            return new ReportChartData(source);
        }

        @Override
        public ReportChartData[] newArray(int size) {
            return new ReportChartData[size];
        }
    };
}
