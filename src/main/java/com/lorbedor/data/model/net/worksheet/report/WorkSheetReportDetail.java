/*
 * Holds one report's full data as read from JSON: value series in map, a comparison list or
 * constant, totals, axis names, per-axis settings, style and display setup. It parcels all of it.
 * yAxisList goes through a Gson JSON string because its element type has no Parcel support. The
 * Parcel constructor and readFromParcel repeat one read sequence, and both must mirror
 * writeToParcel entry for entry. The three display checks read displaySetup and fall back to false
 * when it is null.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetReportDetail implements Parcelable {
    @Retention(RetentionPolicy.SOURCE)
    public @interface NormaType {
        int SUM = 1;
        int MAX = 2;
        int MIN = 3;
        int AVERAGE = 4;
    }

    @SerializedName("contrastMap")
    public ArrayList<ReportMap> contrastMap;//对比数值  如果对比的类型是 字段  则是一个集合
    @SerializedName("contrastNumber")
    public double contrastNumber;//对比数值  如果对比的类型是 常量  则是一个常量
    @SerializedName("displaySetup")
    public ReportDisplaySetup displaySetup;
    @SerializedName("map")
    public ArrayList<ReportMap> map;//数值
    @SerializedName("normType")
    public int normType;//1:求和 2:最大值 3:最小值 4:平均值
    @SerializedName("number")
    public double number;//总计数量
    @SerializedName("reportType")
    public int reportType;
    @SerializedName("yaxisName")
    public String yaxisName;//Y轴名称
    @SerializedName("xaxisName")
    public String xaxisName;//X轴名称
    @SerializedName("aggregations")
    public List<ReportChartData> aggregations;//百分比的数章
    @SerializedName("particleSizeType")
    public int particleSizeType;//需要根据id 描述
    @SerializedName("rangeType")
    public int rangeType;//日期可选的范围
    @SerializedName("rangeValue")
    public String rangeValue;//日历的时长
    @SerializedName("name")
    public String name;//报表名称
    @SerializedName("appId")
    public String mWorkSheetId;//工作表iD
    @SerializedName("status")
    public int status;//是否显示
    public String reportId;//报表id
    @SerializedName("reportColor")
    public String reportColor;//图表颜色
    @SerializedName("filterRangeId")
    public String filterRangeId;//日期筛选
    @SerializedName("ydot")
    public int mYDot;//Y轴的小数点位数
    @SerializedName("yaxisList")
    public ArrayList<ReportYaxisList> yAxisList = new ArrayList<>();
    @SerializedName("style")
    public ReportStyle mReportStyle;

    public WorkSheetReportDetail() {
    }


    /**
     * Each of these three checks returns false when displaySetup is null and otherwise returns the
     * matching flag, so callers need no null check of their own.
     */
    public boolean isShowPercent() {
        return displaySetup != null && displaySetup.showPercent;
    }

    public boolean isShowDimeon() {
        return displaySetup != null && displaySetup.showDimension;
    }

    public boolean isShowNumber() {
        return displaySetup != null && displaySetup.showNumber;
    }

    /**
     * Uses this detail's own reportType, not a WorkSheetReport's. NUMBER (4) gives false and any
     * other value gives true.
     */
    public boolean isH5TypeShow() {
        return reportType != WorkSheetReport.ReportType.NUMBER;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 entries. The Parcel constructor and readFromParcel each read them back in this
     * order, so a field added here must go into the same spot in both readers. displaySetup and
     * mReportStyle go through writeParcelable, which stores their class names; the typed lists
     * store none.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.contrastMap);
        dest.writeDouble(this.contrastNumber);
        dest.writeParcelable(this.displaySetup, flags);
        dest.writeTypedList(this.map);
        dest.writeInt(this.normType);
        dest.writeDouble(this.number);
        dest.writeInt(this.reportType);
        dest.writeString(this.yaxisName);
        dest.writeString(this.xaxisName);
        dest.writeTypedList(this.aggregations);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.name);
        dest.writeString(this.mWorkSheetId);
        dest.writeInt(this.status);
        dest.writeString(this.reportId);
        dest.writeString(this.reportColor);
        dest.writeString(this.filterRangeId);
        dest.writeInt(this.mYDot);
        // ReportYaxisList is not Parcelable, so the list is written as a JSON string.
        dest.writeString(new Gson().toJson(this.yAxisList));
        dest.writeParcelable(this.mReportStyle, flags);
    }

    protected WorkSheetReportDetail(Parcel in) {
        this.contrastMap = in.createTypedArrayList(ReportMap.CREATOR);
        this.contrastNumber = in.readDouble();
        this.displaySetup = in.readParcelable(ReportDisplaySetup.class.getClassLoader());
        this.map = in.createTypedArrayList(ReportMap.CREATOR);
        this.normType = in.readInt();
        this.number = in.readDouble();
        this.reportType = in.readInt();
        this.yaxisName = in.readString();
        this.xaxisName = in.readString();
        this.aggregations = in.createTypedArrayList(ReportChartData.CREATOR);
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.name = in.readString();
        this.mWorkSheetId = in.readString();
        this.status = in.readInt();
        this.reportId = in.readString();
        this.reportColor = in.readString();
        this.filterRangeId = in.readString();
        this.mYDot = in.readInt();
        // A null written list comes back as empty.
        this.yAxisList = readYAxisList(in);
        this.mReportStyle = in.readParcelable(ReportStyle.class.getClassLoader());
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type ArrayList<ReportYaxisList> at
     * runtime, so Gson builds ReportYaxisList elements rather than maps. Gson.toJson writes "null"
     * for a null list and fromJson turns that back into null, which the fallback replaces with a
     * new empty list.
     */
    private static ArrayList<ReportYaxisList> readYAxisList(Parcel in) {
        ArrayList<ReportYaxisList> list = new Gson().fromJson(in.readString(),
                new TypeToken<ArrayList<ReportYaxisList>>() {
                }.getType());
        return list != null ? list : new ArrayList<ReportYaxisList>();
    }

    /**
     * Refills this instance instead of creating a new one, repeating the constructor's reads line
     * for line. Fields are replaced, not merged: a typed list written as null overwrites any
     * existing list with null.
     */
    public void readFromParcel(Parcel source) {
        this.contrastMap = source.createTypedArrayList(ReportMap.CREATOR);
        this.contrastNumber = source.readDouble();
        this.displaySetup = source.readParcelable(ReportDisplaySetup.class.getClassLoader());
        this.map = source.createTypedArrayList(ReportMap.CREATOR);
        this.normType = source.readInt();
        this.number = source.readDouble();
        this.reportType = source.readInt();
        this.yaxisName = source.readString();
        this.xaxisName = source.readString();
        this.aggregations = source.createTypedArrayList(ReportChartData.CREATOR);
        this.particleSizeType = source.readInt();
        this.rangeType = source.readInt();
        this.rangeValue = source.readString();
        this.name = source.readString();
        this.mWorkSheetId = source.readString();
        this.status = source.readInt();
        this.reportId = source.readString();
        this.reportColor = source.readString();
        this.filterRangeId = source.readString();
        this.mYDot = source.readInt();
        this.yAxisList = readYAxisList(source);
        this.mReportStyle = source.readParcelable(ReportStyle.class.getClassLoader());
    }

    /**
     * readParcelable in WorkSheetReport finds this CREATOR through the class loader passed there,
     * and each instance is built by the Parcel constructor.
     */
    public static final Creator<WorkSheetReportDetail> CREATOR = new Creator<WorkSheetReportDetail>() {
        @Override
        public WorkSheetReportDetail createFromParcel(Parcel source) {
            return new WorkSheetReportDetail(source);
        }

        @Override
        public WorkSheetReportDetail[] newArray(int size) {
            return new WorkSheetReportDetail[size];
        }
    };
}
