/*
 * Models one worksheet filter condition: the control it applies to, the comparison code in
 * filterType, the bounds or values to compare with, date-range settings, and how it joins its
 * neighbours through spliceType. Gson fills the annotated fields, and a condition with mIsGroup
 * set can hold nested conditions of the same type in mGroupFilters. Helper methods classify the
 * condition by its dataType code and read flags from mAdvanceSetting. writeToParcel writes 24
 * values in a fixed order that the Parcel constructor and readFromParcel must read in exactly that
 * order; relevanceList and mRuleMatchControl are never parcelled.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件
 */

public class WorkSheetFilterItem implements Parcelable {

    /**
     * 字段id
     */
    @SerializedName("controlId")
    public String controlId = "";

    /**
     * 字段类型
     */
    @SerializedName("dataType")
    public int dataType;

    /**
     * 最小值
     */
    @SerializedName("minValue")
    public String minValue;

    /**
     * 最大值
     */
    @SerializedName("maxValue")
    public String maxValue;

    /**
     * 排序类型
     */
    @SerializedName("isAsc")
    public boolean isAsc;

    /**
     * 设置值(文本等)
     */
    @SerializedName("value")
    public String value;

    /**
     * 筛选类型
     */
    @SerializedName("filterType")
    public int filterType;

    /**
     * 拼接方式: 1–且 2-或
     */
    @SerializedName("spliceType")
    public int spliceType;

    /**
     * 日期范围枚举
     */
    @SerializedName("dateRange")
    public int dateRange;

    /**
     * 日期范围类型
     */
    @SerializedName("dateRangeType")
    public int dateRangeType;

    /**
     * 值（关联）
     */
    @SerializedName("values")
    public List<String> values;

    /**
     * 筛选类型(1-显示 2-隐藏)
     */
    public int mRuleType;

    /**
     * 是否是动态数据源
     */
    @SerializedName("isDynamicsource")
    public boolean isDynamicsource;

    /**
     * 动态值 --> 其他字段，系统字段，当前用户内容
     */
    @SerializedName("dynamicSource")
    public ArrayList<DefSource> mDefSources;

    /**
     * 高级设置
     */
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mAdvanceSetting;

    /**
     * 关联列表 --> 延时加载的结构  用后记得销毁
     */
    public transient List<WorksheetRecordListEntity> relevanceList = new ArrayList<>();

    /**
     * Transient, so Gson leaves it out, and writeToParcel never writes it. An instance built from
     * a Parcel starts with null here, while readFromParcel leaves the current value alone.
     */
    public transient WorksheetTemplateControl mRuleMatchControl;


    public boolean isNewControl;

    public boolean isNewAddSort;

    public String oriControlId;

    public int sourceControlType;
    public String mControlName;

    /**
     * 原字段类型, 字段类型为 30 时由 getDateType 返回
     */
    public int oriControlType = 0;

    /**
     * isGroup 是否是分组筛选
     */
    @SerializedName("isGroup")
    public boolean mIsGroup;

    /**
     * 分组筛选的嵌套筛选
     */
    @SerializedName("groupFilters")
    public ArrayList<WorkSheetFilterItem> mGroupFilters;

    /**
     * 不显示控件过滤
     */
    public boolean needHide;

    /**
     * Returns oriControlType in place of dataType only when dataType is 30 and oriControlType is
     * nonzero. For example, dataType 30 with oriControlType 16 gives 16, dataType 30 with
     * oriControlType 0 gives 30, and dataType 2 gives 2 whatever oriControlType holds.
     */
    public int getDateType() {
        if (dataType == 30 && oriControlType != 0) {
            return oriControlType;
        }

        return dataType;
    }

    /**
     * Checks the raw dataType against six codes (19, 23, 24, 26, 27, 29) rather than the result of
     * getDateType. An item with dataType 30 therefore returns false even when its oriControlType
     * is one of these codes.
     */
    public boolean isRelevanceDataModel() {
        return (dataType == 26)
                || (dataType == 27)
                || (dataType == 29)
                || (dataType == 19)
                || (dataType == 23)
                || (dataType == 24);
    }

    /**
     * True for eight dataType codes: 1, 2, 3, 4, 5, 7, 32 and 33. Like isRelevanceDataModel, it
     * reads dataType directly rather than getDateType.
     */
    public boolean isTextTypeFiled() {
        return (dataType == 1)
                || (dataType == 2)
                || (dataType == 5)
                || (dataType == 7)
                || (dataType == 32)
                || (dataType == 3)
                || (dataType == 4)
                || (dataType == 33);
    }

    /**
     * False when there is no advanced setting; otherwise true only when allowitem is exactly "2".
     * Because equals is called on allowitem, it must not be null whenever mAdvanceSetting is set.
     */
    public boolean isMulitipleSelect() {
        if (mAdvanceSetting != null) {
            return mAdvanceSetting.allowitem.equals("2");
        } else {
            return false;
        }
    }

    /**
     * Defaults to true when no advanced setting exists. Once one is present, allowscan must be
     * exactly "1"; a null or any other allowscan gives false, since the literal is the receiver of
     * equals.
     */
    public boolean allowSearchScan() {
        if (mAdvanceSetting != null) {
            return "1".equals(mAdvanceSetting.allowscan);
        } else {
            return true;
        }
    }

    /**
     * Lists most fields for logging, including the transient relevanceList, but leaves out
     * mIsGroup, mGroupFilters, needHide and mRuleMatchControl.
     */
    @Override
    public String toString() {
        return "WorkSheetFilterItem{" +
                "controlId='" + controlId + '\'' +
                ", dataType=" + dataType +
                ", minValue='" + minValue + '\'' +
                ", maxValue='" + maxValue + '\'' +
                ", isAsc=" + isAsc +
                ", value='" + value + '\'' +
                ", filterType=" + filterType +
                ", spliceType=" + spliceType +
                ", dateRange=" + dateRange +
                ", dateRangeType=" + dateRangeType +
                ", values=" + values +
                ", mRuleType=" + mRuleType +
                ", isDynamicsource=" + isDynamicsource +
                ", mDefSources=" + mDefSources +
                ", mAdvanceSetting=" + mAdvanceSetting +
                ", isNewControl=" + isNewControl +
                ", isNewAddSort=" + isNewAddSort +
                ", oriControlId='" + oriControlId + '\'' +
                ", sourceControlType=" + sourceControlType +
                ", mControlName='" + mControlName + '\'' +
                ", relevanceList=" + relevanceList +
                ", oriControlType=" + oriControlType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Source-retention int codes for filter comparisons. The annotation is not applied to
     * filterType, so nothing here limits that field to these values. The codes are not contiguous:
     * 19, 20, 23, 29, 30 and 37 to 40 have no name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        int Default = 0;
        int Like = 1; // 包含
        int Eq = 2; // 等于
        int Start = 3; // 开始是
        int End = 4; // 结尾是
        int NContain = 5; // 不包含
        int Ne = 6; // 不等于
        int IsNull = 7; // 为空
        int HasValue = 8; // 不为空
        int NStart = 9; // 开始不是
        int NEnd = 10; // 结尾不是
        int Between = 11; // 在...范围内
        int NBetween = 12; // 不在...范围内
        int Gt = 13; // 大于
        int Gte = 14; // 大于或等于
        int Lt = 15; // 小于
        int Lte = 16; // 小于或等于
        int DateEnum = 17; // 在以下范围内:
        int NDateEnum = 18; // 不在以下范围内
        int MySelf = 21; // 当前用户
        int UnRead = 22; // 未读
        int RelevanceIs = 24; // 关联存在
        int RelevanceNotIs = 25; // 关联不存在
        int ArrEq = 26;
        int ArrNe = 27;
        int AllContain = 28; // 包含全部
        int NormalUser = 41;       //内部用户
        int PortalUser = 42;         //外部用户
        int DateBetween = 31;
        int DateNBetween = 32;
        int DateGt=33;
        int DateGte=34;
        int DateLt=35;
        int DateLte=36;
    }

    /**
     * Codes for spliceType: 1 joins with AND, 2 with OR.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpliceType {
        int AND = 1;
        int OR = 2;
    }

    /**
     * Codes for dateRange. After CUSTOM at 18 the numbering jumps: past periods use 21 to 23 and
     * future periods 31 to 33, leaving 19, 20 and 24 to 30 unnamed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateRangeEnum {
        int Default = 0;
        int TODAY = 1;             //今天
        int YESTERDAY = 2;             //昨天
        int TOMORROW = 3;           //明天
        int THIS_WEEK = 4;           //本周
        int LAST_WEEK = 5;           //过去一周
        int NEXT_WEEK = 6;           //未来一周
        int THIS_MONTH = 7;           //本月
        int LAST_MONTH = 8;           //过去一月
        int NEXT_MONTH = 9;           //未来一月
        int TODAY_PRE_DAYS = 10;   //今天起前7天
        int TODAY_LATER_DAYS = 11;  //今天起后7天
        int THIS_QUARTER = 12;   //本季度
        int LAST_QUARTER = 13;   //上季度
        int NEXT_QUARTER = 14;   //下季度
        int THIS_YEAR = 15;     //今年
        int LAST_YEAR = 16;      //去年
        int NEXT_YEAR = 17;      //明年


        int CUSTOM = 18;         //自定义


        int LAST_SEVEN_DAYS = 21;     //过去7天
        int LAST_FOURTEEN_DAYS = 22;      //过去14天
        int LAST_THIRTY_DAYS = 23;      //过去30天

        int NEXT_SEVEN_DAYS = 31;     //未来7天
        int NEXT_FOURTEEN_DAYS = 32;      //未来14天
        int NEXT_THIRTY_DAYS = 33;      //未来30天
    }

    /**
     * Codes for dateRangeType, from day at 1 up to year at 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateRangeType {
        int Day = 1;             //日
        int Week = 2;             //周
        int Month = 3;             //月
        int Quarter = 4;             //季
        int Year = 5;             //年
    }

    /**
     * Static, so neither Gson nor the Parcel methods carry it; the transient modifier adds nothing
     * to a static field.
     */
    public static final transient String INCLUDE_TODAY = "today";

    /**
     * Reads the 24 parcelled values in the order writeToParcel wrote them. Field initializers run
     * first, so relevanceList starts as a new empty list, mRuleMatchControl as null, and the
     * default controlId is replaced by whatever was written.
     */
    protected WorkSheetFilterItem(Parcel in) {
        this.controlId = in.readString();
        this.dataType = in.readInt();
        this.minValue = in.readString();
        this.maxValue = in.readString();
        this.isAsc = in.readByte() != 0;
        this.value = in.readString();
        this.filterType = in.readInt();
        this.spliceType = in.readInt();
        this.dateRange = in.readInt();
        this.dateRangeType = in.readInt();
        // createStringArrayList returns null when a null list was written, so values keeps its
        // null or non-null state across the Parcel.
        this.values = in.createStringArrayList();
        this.mRuleType = in.readInt();
        this.isDynamicsource = in.readByte() != 0;
        this.mDefSources = in.createTypedArrayList(DefSource.CREATOR);
        // The class loader of WorkSheetRowAdvanceSetting lets the Parcel find the class whose name
        // writeParcelable stored; a null setting comes back as null.
        this.mAdvanceSetting = in.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        this.mIsGroup = in.readByte() != 0;
        // Nested group conditions are rebuilt with this same CREATOR, so groups inside groups
        // unparcel recursively to whatever depth was written. A null list stays null.
        this.mGroupFilters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.isNewControl = in.readByte() != 0;
        this.isNewAddSort = in.readByte() != 0;
        this.oriControlId = in.readString();
        this.sourceControlType = in.readInt();
        this.mControlName = in.readString();
        this.oriControlType = in.readInt();
        this.needHide = in.readByte() != 0;
    }

    public WorkSheetFilterItem() {
    }

    /**
     * This write order is the contract for both readers. Adding, removing or moving a field here
     * needs the same change in the Parcel constructor and in readFromParcel, or every later value
     * is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeInt(this.dataType);
        dest.writeString(this.minValue);
        dest.writeString(this.maxValue);
        dest.writeByte(this.isAsc ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeInt(this.filterType);
        dest.writeInt(this.spliceType);
        dest.writeInt(this.dateRange);
        dest.writeInt(this.dateRangeType);
        dest.writeStringList(this.values);
        dest.writeInt(this.mRuleType);
        dest.writeByte(this.isDynamicsource ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mDefSources);
        dest.writeParcelable(this.mAdvanceSetting, flags);
        dest.writeByte(this.mIsGroup ? (byte) 1 : (byte) 0);
        // Each nested condition goes through this same writeToParcel, so a deep group tree is
        // written in full.
        dest.writeTypedList(this.mGroupFilters);
        dest.writeByte(this.isNewControl ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewAddSort ? (byte) 1 : (byte) 0);
        dest.writeString(this.oriControlId);
        dest.writeInt(this.sourceControlType);
        dest.writeString(this.mControlName);
        dest.writeInt(this.oriControlType);
        dest.writeByte(this.needHide ? (byte) 1 : (byte) 0);

    }

    /**
     * Overwrites this instance from a Parcel in the same order as the constructor. Unlike the
     * constructor, it leaves relevanceList and mRuleMatchControl holding their current values.
     */
    public void readFromParcel(Parcel source) {
        this.controlId = source.readString();
        this.dataType = source.readInt();
        this.minValue = source.readString();
        this.maxValue = source.readString();
        this.isAsc = source.readByte() != 0;
        this.value = source.readString();
        this.filterType = source.readInt();
        this.spliceType = source.readInt();
        this.dateRange = source.readInt();
        this.dateRangeType = source.readInt();
        this.values = source.createStringArrayList();
        this.mRuleType = source.readInt();
        this.isDynamicsource = source.readByte() != 0;
        this.mDefSources = source.createTypedArrayList(DefSource.CREATOR);
        this.mAdvanceSetting = source.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        this.mIsGroup = source.readByte() != 0;
        this.mGroupFilters = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.isNewControl = source.readByte() != 0;
        this.isNewAddSort = source.readByte() != 0;
        this.oriControlId = source.readString();
        this.sourceControlType = source.readInt();
        this.mControlName = source.readString();
        this.oriControlType = source.readInt();
        this.needHide = source.readByte() != 0;
    }

    /**
     * Android requires this public static field to recreate instances from a Parcel; it delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<WorkSheetFilterItem> CREATOR = new Parcelable.Creator<WorkSheetFilterItem>() {
        @Override
        public WorkSheetFilterItem createFromParcel(Parcel source) {
            return new WorkSheetFilterItem(source);
        }

        @Override
        public WorkSheetFilterItem[] newArray(int size) {
            return new WorkSheetFilterItem[size];
        }
    };
}
