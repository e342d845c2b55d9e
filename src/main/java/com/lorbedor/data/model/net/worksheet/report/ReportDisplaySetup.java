/*
 * Holds a report chart's display options as ints, booleans and one double, filled by Gson from a
 * displaySetup object and parcelled inside both WorkSheetReport and WorkSheetReportDetail. The two
 * annotation types only hold int constants. SOURCE retention only limits where the annotation
 * itself is kept, and the constants inside stay ordinary compile-time ints. The Parcel constructor
 * rebuilds the object by reading, in the same order, every value writeToParcel wrote.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReportDisplaySetup implements Parcelable{

    /**
     * Positions run from 1 to 4, so 0, the int default, matches none of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LegendType {
        int Top = 1;
        int Left = 2;
        int Bottom = 3;
        int Right = 4;
    }
    //字体的样式 0竖列 1斜列
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontStyle {
        int LINE = 0;
        int ROTATE = 1;
    }
    @SerializedName("contrastType")
    public int contrastType;
    @SerializedName("isLifecycle")
    public boolean isLifecycle;
    @SerializedName("isPile")
    public boolean isPile;//堆积
    @SerializedName("isPerPile")
    public boolean isPerPile;//百分比堆积
    @SerializedName("isToday")
    public boolean isToday;
    @SerializedName("lifecycleValue")
    public double lifecycleValue;//线的比较参数
    @SerializedName("isAccumulate")
    public boolean isAccumulate;
    @SerializedName("fontStyle")
    public int fontStyle = FontStyle.ROTATE;//字体样式 默认是旋转打斜的

    @SerializedName("showTotal")
    public boolean mShowTotal;//显示总数的数据
    @SerializedName("showLegend")
    public boolean mShowLegend;//显示图例
    @SerializedName("legendType")
    public int mLegendType;
    @SerializedName("showDimension")
    public boolean showDimension;
    @SerializedName("showNumber")
    public boolean showNumber;
    @SerializedName("showPercent")
    public boolean showPercent;
    @SerializedName("xaxisEmpty")
    public boolean xaxisEmpty;//x轴为空

    @SerializedName("showChartType")
    public int showChartType;//漏斗转化率 0默认 不显示转化率 1显示上一层/上一百分比 2显示上一层百分比



    public ReportDisplaySetup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sixteen values in a fixed order: ints and the double as they are, and each boolean as
     * one byte (1 or 0). The Parcel constructor reads them back in exactly this sequence. Adding
     * or moving a value on one side only would shift every later read and fill fields with the
     * wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contrastType);
        dest.writeByte(this.isLifecycle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPerPile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isToday ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.lifecycleValue);
        dest.writeByte(this.isAccumulate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fontStyle);
        dest.writeByte(this.mShowTotal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowLegend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mLegendType);
        dest.writeByte(this.showDimension ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showNumber ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPercent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.xaxisEmpty ? (byte) 1 : (byte) 0);
        dest.writeInt(this.showChartType);
    }

    /**
     * Mirrors writeToParcel step for step. A byte reads as true when it is nonzero, so a written 1
     * gives true and 0 gives false.
     */
    protected ReportDisplaySetup(Parcel in) {
        this.contrastType = in.readInt();
        this.isLifecycle = in.readByte() != 0;
        this.isPile = in.readByte() != 0;
        this.isPerPile = in.readByte() != 0;
        this.isToday = in.readByte() != 0;
        this.lifecycleValue = in.readDouble();
        this.isAccumulate = in.readByte() != 0;
        this.fontStyle = in.readInt();
        this.mShowTotal = in.readByte() != 0;
        this.mShowLegend = in.readByte() != 0;
        this.mLegendType = in.readInt();
        this.showDimension = in.readByte() != 0;
        this.showNumber = in.readByte() != 0;
        this.showPercent = in.readByte() != 0;
        this.xaxisEmpty = in.readByte() != 0;
        this.showChartType = in.readInt();
    }

    /**
     * Parcel.readParcelable finds this static CREATOR by name, as WorkSheetReport and
     * WorkSheetReportDetail rely on. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ReportDisplaySetup> CREATOR = new Creator<ReportDisplaySetup>() {
        @Override
        public ReportDisplaySetup createFromParcel(Parcel source) {
            return new ReportDisplaySetup(source);
        }

        @Override
        public ReportDisplaySetup[] newArray(int size) {
            return new ReportDisplaySetup[size];
        }
    };
}
