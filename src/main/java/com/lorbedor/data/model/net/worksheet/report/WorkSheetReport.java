/*
 * Describes one report in a worksheet's report list: chart type, date-range settings, colour,
 * display setup and the fetched detail. It also holds three unannotated client-side fields for
 * load state and filters. Gson fills the annotated keys. The whole object, including the nested
 * ReportDisplaySetup and WorkSheetReportDetail, is parcelled in one fixed order. isH5TypeShow
 * separates NUMBER reports from every other type.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetReport implements Parcelable {
    public boolean showLoadError;//recycleview 出错时的情况
    /**
     * The true initializer applies to objects built by the no-arg constructor; the Parcel
     * constructor replaces it with the parcelled byte.
     */
    public boolean isFirstLoadDetail = true;//是否是第一次加载详情成功  在发行应用重新加载的时候,用于是否发送无网络消息
    /**
     * Starts as an empty list only for objects from the no-arg constructor; the Parcel constructor
     * assigns it anew.
     */
    public ArrayList<WorkSheetFilterItem> filterControls = new ArrayList<>();// 城市等详情筛选 （仅用于 前端 记录是否加载成功）

    //图形的类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {
        int BAR = 1;
        int LINE = 2;
        int PIE = 3;
        int NUMBER = 4;
        int RadarChart = 5;
        int FunnelChart = 6;//漏斗
        int BarLineChart = 7;//柱状图 线形
        int PivotTable = 8;//透视表
    }

    //通过id 图表数量级
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParticleSizeType {
        int DAY = 1;
        int WEEK = 2;
        int MONTH = 3;
    }

    //时间可选的范围
    @Retention(RetentionPolicy.SOURCE)
    public @interface RangeType {
        int ALL = 0;//全部
        int TODAY = 1;//今天
        int YESTERDAY = 2;//昨天
        int TOMORROW = 3;//明天
        int THIS_WEEK = 4;//本周
        int LAST_WEEK = 5;//上周
        int NEXT_WEEK = 6;//下周
        int LAST_MONTH = 9;//上个月
        int NEXT_MONTH = 10;//下个月
        /**
         * Declared after NEXT_MONTH but valued 8; only the values matter, and no constant here
         * uses 7 or 14.
         */
        int THIS_MONTH = 8;//这个月
        int THIS_QUARTER = 11;//这个季度
        int LAST_QUARTER = 12;//上个季度
        int NEXT_QUARTER = 13;//下个季度
        int THIS_YEAR = 15;//今年
        int LAST_YEAR = 16;//上一年
        int NEXT_YEAR = 17;//明年
        int TODAY_PRE_DAYS = 18;//过去n天内
        int TODAY_LATER_DAYS = 19;//未来n天内
        int CUSTOM = 20;//自定义时间

    }

    @SerializedName("filterRangeId")
    public String filterRangeId;//日期选择项报表
    @SerializedName("reportColor")
    public String reportColor;//图标颜色
    @SerializedName("particleSizeType")
    public int particleSizeType;//需要根据id 描述
    @SerializedName("rangeType")
    public int rangeType;//日期可选的范围
    @SerializedName("rangeValue")
    public String rangeValue;//日历的时长
    @SerializedName("reportType")
    public int reportType;
    @SerializedName("displaySetup")
    public ReportDisplaySetup displaySetup;
    @SerializedName("name")
    public String name;//报表名
    @SerializedName("id")
    public String id;


    /**
     * The detail is parcelled with writeParcelable and readParcelable, which store the class name,
     * so a null detail comes back as null.
     */
    public WorkSheetReportDetail mWorkSheetReportDetail;

    /**
     * True for every reportType other than NUMBER (4), including values outside ReportType. For
     * example BAR (1) gives true, NUMBER gives false, and the int default 0 gives true.
     */
    public boolean isH5TypeShow() {
        return reportType != ReportType.NUMBER;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen entries. The constructor below must read them in this same order.
     * writeParcelable records the class name before a nested object's fields, while writeTypedList
     * records none.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.displaySetup, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.reportColor);
        dest.writeInt(this.reportType);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.filterRangeId);
        dest.writeParcelable(this.mWorkSheetReportDetail, flags);
        dest.writeByte(this.isFirstLoadDetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showLoadError ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.filterControls);
    }

    public WorkSheetReport() {
    }

    protected WorkSheetReport(Parcel in) {
        // readParcelable needs a class loader that can resolve the class name written by
        // writeParcelable, so the nested type's own loader is passed.
        this.displaySetup = in.readParcelable(ReportDisplaySetup.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
        this.reportColor = in.readString();
        this.reportType = in.readInt();
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.filterRangeId = in.readString();
        this.mWorkSheetReportDetail = in.readParcelable(WorkSheetReportDetail.class.getClassLoader());
        this.isFirstLoadDetail = in.readByte() != 0;
        this.showLoadError = in.readByte() != 0;
        // Needs WorkSheetFilterItem.CREATOR because the typed list carries no class names. This
        // replaces the field initializer's list, so the field is null if null was written.
        this.filterControls = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Creator<WorkSheetReport> CREATOR = new Creator<WorkSheetReport>() {
        @Override
        public WorkSheetReport createFromParcel(Parcel source) {
            return new WorkSheetReport(source);
        }

        @Override
        public WorkSheetReport[] newArray(int size) {
            return new WorkSheetReport[size];
        }
    };
}
