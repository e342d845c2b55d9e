/*
 * Models one worksheet view's configuration. Gson fills it from JSON by the keys in the
 * @SerializedName annotations, and the same object carries client-side filter state between
 * Android components through Parcel. Most helpers read string flags in the nested advance setting
 * and fall back to a default when the setting or the flag is missing. The nested ViewControl and
 * WorkSheetViewAdvanceSetting objects travel inside the parent's parcel. The field order in
 * writeToParcel must match readFromParcel and the Parcel constructor exactly. mHideEmptyData is
 * excluded from both JSON and parcels, so parseAdvanceSetting must be called after every
 * deserialization to derive it.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * The plain constructors leave collections null except displayControls, moreSortItems and
 * mNormalFilters. Gson uses the no-arg constructor, so those initializers and the true default of
 * customDisplay survive when the JSON omits their keys.
 */
public class WorkSheetView implements Parcelable {

    @SerializedName("viewId")
    public String viewId;
    @SerializedName("unRead")
    public boolean unRead;
    @SerializedName("name")
    public String name;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("sortCid")
    public String sortCid;
    @SerializedName("sortType")
    public int sortType;
    @SerializedName("createAccountId")
    public String createAccountId;
    /**
     * The JSON key is "controls" but the field name says hidden ids; go by the key when mapping
     * server data.
     */
    @SerializedName("controls")
    public ArrayList<String> mHideControlIds;
    @SerializedName("filters")
    public ArrayList<WorkSheetFilterItem> mFilterItems;
    @SerializedName("fastFilters")
    public ArrayList<WorkSheetFilterItem> mFastFilterItems;
    public ArrayList<WorkSheetFilterItem> mCustomFilterItems;
    @SerializedName("coverCid")
    public String coverCid;
    @SerializedName("customDisplay")
    public boolean customDisplay = true;
    @SerializedName("displayControls")
    public ArrayList<String> displayControls = new ArrayList<>();
    @SerializedName("viewType")
    public int viewType;
    @SerializedName("viewControl")
    public String viewControl;
    @SerializedName("coverType")
    public int coverType; // 封面显示方式
    @SerializedName("showControlName")
    public boolean showControlName; // 是否显示控件名
    @SerializedName("moreSort")
    public ArrayList<WorkSheetFilterItem> moreSortItems = new ArrayList<>();
    @SerializedName("layersName")
    public ArrayList<String> layersName; // 层级名
    @SerializedName("childType")
    public int mChildeType; // 层级类型
    @SerializedName("viewControls")
    public ArrayList<ViewControl> mViewControls; // 副层级配置
    @SerializedName("controlsSorts")
    public ArrayList<String> mControlsSorts; // 当前副层级排序字段
    @SerializedName("showControls")
    public ArrayList<String> showControls; // 当前副层级显示字段
    @SerializedName("advancedSetting")
    public WorkSheetViewAdvanceSetting mWorkSheetViewAdvanceSetting; // 高级设置
    @SerializedName("navGroup")
    public ArrayList<WorkSheetViewNavGroup> navGroups; // 视图分组 又叫导航栏配置
    /**
     * These client-side fields have no annotation, so Gson maps them under their own names; all of
     * them are parcelled near the end of writeToParcel.
     */
    public String createBeginId, createEndId;
    public ArrayList<WorkSheetFilterList> mNormalFilters = new ArrayList<>(); // 普通筛选项 默认 更多筛选
    public boolean mIsCustomFilterSelected; // 当前是否选择了自定义筛选
    /**
     * Declared transient, so Gson skips it, and writeToParcel never writes it; after unparceling
     * it is false until parseAdvanceSetting runs again.
     */
    public transient boolean mHideEmptyData; // 从高级设置中解析出来 隐藏无数据项
    /**
     * Parcelled last, after mIsCustomFilterSelected; nothing in this class reads it.
     */
    public int maxLayer;

    public WorkSheetView() {
    }

    public WorkSheetView(String viewId) {
        this.viewId = viewId;
    }

    /**
     * Because && binds tighter than ||, the view is hidden only when a setting exists and showhide
     * equals "hide" or contains "happ". For example, "show" gives true, "hide" gives false and
     * "xhappx" gives false; a null or empty value gives true.
     */
    public boolean isViewShowHide() {
        return mWorkSheetViewAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.showhide) || !"hide".equals(mWorkSheetViewAdvanceSetting.showhide) && !mWorkSheetViewAdvanceSetting.showhide.contains("happ");
    }

    // 获取日历配置的第一个开始时间的控件ID 没有则取默认
    public String getCalendarConfigFirstStartControlId() {
        // The advance setting is dereferenced here and on the final return without a null check,
        // so callers need hasWorkSheetAdvanceSetting() to be true first. The extra null test
        // before isEmpty is redundant with TextUtils.isEmpty, which also treats null as empty.
        if (mWorkSheetViewAdvanceSetting.calendarcids != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.calendarcids)) {
            Gson gson = new Gson();
            try {
                // calendarcids holds a JSON array string that is parsed on every call; a malformed
                // string throws, the exception is logged, and control falls through to the
                // begindate fallback.
                ArrayList<WorkSheetCalendarViewTimeConfig> calendarViewTimeConfigs = gson.fromJson(mWorkSheetViewAdvanceSetting.calendarcids, new TypeToken<List<WorkSheetCalendarViewTimeConfig>>() {
                }.getType());
                if (calendarViewTimeConfigs != null && calendarViewTimeConfigs.size() > 0) {
                    // Takes the begin of the first entry only; if that entry's begin is null, null
                    // is returned rather than falling back to begindate.
                    return calendarViewTimeConfigs.get(0).begin;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when calendarcids is empty, fails to parse, or parses to null or an empty list.
        return mWorkSheetViewAdvanceSetting.begindate;
    }

    // 获取日历视图的时间配置
    public ArrayList<WorkSheetCalendarViewTimeConfig> getCalendarTimeConfigs() {
        // Starts from an empty list so that a parse exception, which skips the assignment, still
        // returns an empty list.
        ArrayList<WorkSheetCalendarViewTimeConfig> calendarViewTimeConfigs = new ArrayList<>();
        try {
            if (hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.calendarcids)) {
                Gson gson = new Gson();
                // Gson returns null for the JSON literal null, which is why the finally block
                // replaces a null result.
                calendarViewTimeConfigs = gson.fromJson(mWorkSheetViewAdvanceSetting.calendarcids, new TypeToken<List<WorkSheetCalendarViewTimeConfig>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This guarantees the method never returns null, so callers can iterate without
            // checking.
            if (calendarViewTimeConfigs == null) {
                calendarViewTimeConfigs = new ArrayList<>();
            }
        }
        return calendarViewTimeConfigs;
    }


    public boolean hasNavGroup() {
        return navGroups != null && !navGroups.isEmpty();
    }

    /**
     * Returns null when there are no nav groups, so callers must check for null or call
     * hasNavGroup first.
     */
    public WorkSheetViewNavGroup getFirstViewGroup() {
        return hasNavGroup() ? navGroups.get(0) : null;
    }

    /**
     * Must run after Gson or Parcel fills the object. If hidenone is empty or the setting is
     * absent, the previous mHideEmptyData value is kept rather than reset to false.
     */
    public void parseAdvanceSetting() {
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.hidenone)) {
            // Only the exact string "1" turns hiding on; "0", "true" or any other text sets it
            // false.
            mHideEmptyData = mWorkSheetViewAdvanceSetting.hidenone.equals("1");
        }
    }

    /**
     * Never returns null: a missing setting or an empty navfilters both give "", so callers can
     * pass the result straight on.
     */
    public String getNavFilters() {
        return mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.navfilters) ? mWorkSheetViewAdvanceSetting.navfilters : "";
    }

    public String getNavShow() {
        // Without a setting the default is NavShow.All ("0"); with one, getNavshow also maps an
        // empty navshow to "0".
        return mWorkSheetViewAdvanceSetting != null ? mWorkSheetViewAdvanceSetting.getNavshow() : NavShow.All;
    }

    public boolean isUserNavValue() {
        // "1".equals avoids a null dereference when usenav is missing, so an absent value counts
        // as off.
        return mWorkSheetViewAdvanceSetting != null && "1".equals(mWorkSheetViewAdvanceSetting.usenav);
    }

    public boolean isNavShowAppoint() {
        // True only for "2"; a missing setting or empty navshow resolves to "0" and gives false.
        return NavShow.Appoint.equals(getNavShow());
    }

    public boolean hasWorkSheetAdvanceSetting() {
        return mWorkSheetViewAdvanceSetting != null;
    }

    /**
     * Defaults to true: no setting or an empty openCover enables the preview, and only a non-empty
     * value other than "1" turns it off.
     */
    public boolean clickPreviewPic() {
        return !hasWorkSheetAdvanceSetting() || TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.openCover) || "1".equals(mWorkSheetViewAdvanceSetting.openCover);
    }

    public boolean isCoverTop() {
        // Compares against CoverPosition.Top ("2"); "1" (left), "0" (right) or a missing value all
        // give false.
        return hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.coverposition) && mWorkSheetViewAdvanceSetting.coverposition.equals(CoverPosition.Top);
    }

    public boolean isHour24() {
        return hasWorkSheetAdvanceSetting() && "1".equals(mWorkSheetViewAdvanceSetting.hour24);
    }

    // 文本类控件类型的快速筛选
    public boolean hasTextTypeFastFilters() {
        // The set of dataType codes tested here must stay identical to the one in
        // getTextTypeFastFilterSize, so that this returns true exactly when that count is above
        // zero.
        boolean hasText = false;
        if (mFastFilterItems != null
                && mFastFilterItems.size() > 0) {
            for (WorkSheetFilterItem filterItem : mFastFilterItems) {
                if (filterItem.dataType == 1 || filterItem.dataType == 2
                        || filterItem.dataType == 32 || filterItem.dataType == 4
                        || filterItem.dataType == 3 || filterItem.dataType == 5
                        || filterItem.dataType == 7 || filterItem.dataType == 33
                        || filterItem.dataType == 30) {
                    hasText = true;
                    // Stops at the first match, since only presence matters here.
                    break;
                }
            }
        }
        return hasText;
    }

    /**
     * Counts every fast filter whose dataType is in the same set as hasTextTypeFastFilters; a null
     * or empty list gives 0.
     */
    public int getTextTypeFastFilterSize() {
        int size = 0;
        if (mFastFilterItems != null
                && mFastFilterItems.size() > 0) {
            for (WorkSheetFilterItem filterItem : mFastFilterItems) {
                if (filterItem.dataType == 1 || filterItem.dataType == 2
                        || filterItem.dataType == 32 || filterItem.dataType == 4
                        || filterItem.dataType == 3 || filterItem.dataType == 5
                        || filterItem.dataType == 7 || filterItem.dataType == 33
                        || filterItem.dataType == 30) {
                    size++;
                }
            }
        }
        return size;
    }

    // 日历开始周几 服务端从0-6 安卓从1开始 所以+1
    public int getWeekBeginByCalendar() {
        // 2 is returned when there is no setting, weekbegin is empty, or it cannot be parsed; a
        // non-numeric value throws NumberFormatException, which is caught, so the default is kept.
        int weekBegin = 2;
        try {
            if (hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.weekbegin)) {
                // For example, "0" becomes 1 and "6" becomes 7. The redundant Integer.valueOf
                // wrapping unboxes back to int before the + 1.
                weekBegin = Integer.valueOf(Integer.parseInt(mWorkSheetViewAdvanceSetting.weekbegin)) + 1;
                // Only an incoming "7" reaches 8, which wraps to 1; other out-of-range input such
                // as "-1" passes through as 0 unchanged.
                if (weekBegin == 8) {
                    weekBegin = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weekBegin;
    }

    public boolean isSinglGrade() {
        // A view counts as single-level for both 0 and 1, so only MultipleGrade (2) is treated as
        // multi-level.
        return mChildeType == ChildType.Default || mChildeType == ChildType.SingleGrade; // 默认就是单层
    }

    public boolean isTable() {
        return viewType == ViewType.Table;
    }

    public boolean isStage() {
        return viewType == ViewType.Stage;
    }

    public boolean isStructure() {
        return viewType == ViewType.Structure;
    }

    public boolean isGallery() {
        return viewType == ViewType.Gallery;
    }

    public boolean hasFastFiltersAndNeedClickSearch() {
        // All three conditions must hold: at least one fast filter, a setting present, and
        // clicksearch exactly "1"; a missing setting returns false rather than throwing.
        return mFastFilterItems != null && mFastFilterItems.size() > 0
                && mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.clicksearch)
                && mWorkSheetViewAdvanceSetting.clicksearch.equals("1");
    }

    /**
     * SOURCE retention means these annotations vanish after compilation; at run time viewType and
     * the other fields are compared against the plain int or String constants, which are
     * implicitly public static final.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int Table = 0;
        int Stage = 1; // 看板视图
        int Structure = 2; // 层级视图
        int Gallery = 3; // 画廊视图
        int Calendar = 4; // 日历视图
        /**
         * No helper here checks Calendar or Gunter; only Table, Stage, Structure and Gallery have
         * is* methods.
         */
        int Gunter = 5; // 甘特图
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverType {
        int FIT = 0; // 按比例缩放
        int FULL = 1; // 完全填充
        int Circle = 2; // 圆形
        int Square = 3; // 方形
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChildType {
        /**
         * isSinglGrade treats Default the same as SingleGrade.
         */
        int Default = 0;
        int SingleGrade = 1;
        int MultipleGrade = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppCardShowType {
        /**
         * These values correspond to mAppCardShowType in the advance setting, which stays a
         * String, so compare with equals and not with ==.
         */
        String Default = "0";
        String OneLineOne = "1";
        String OneLineTwo = "2";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverPosition {
        String Left = "1";
        /**
         * Right is "0" and Left is "1", which matches the server's coverposition encoding; only
         * Top is read in this class, through isCoverTop.
         */
        String Right = "0";
        String Top = "2";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NavShow {
        /**
         * getNavshow substitutes All when navshow is empty, so All doubles as the default mode.
         */
        String All = "0";
        String HasValue = "1";
        String Appoint = "2";
        String MatchFilter = "3";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
        // Booleans go through a single byte (1 or 0), and the reads decode them with != 0.
        dest.writeByte(this.unRead ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.worksheetId);
        dest.writeString(this.sortCid);
        dest.writeInt(this.sortType);
        dest.writeString(this.createAccountId);
        // writeStringList and writeTypedList accept null lists, and the matching create* calls
        // then return null, so null lists survive the round trip as null.
        dest.writeStringList(this.mHideControlIds);
        dest.writeTypedList(this.mFilterItems);
        dest.writeTypedList(this.mFastFilterItems);
        dest.writeTypedList(this.mCustomFilterItems);
        dest.writeString(this.coverCid);
        dest.writeByte(this.customDisplay ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.displayControls);
        dest.writeInt(this.viewType);
        dest.writeString(this.viewControl);
        dest.writeInt(this.coverType);
        dest.writeByte(this.showControlName ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.moreSortItems);
        dest.writeStringList(this.layersName);
        dest.writeInt(this.mChildeType);
        dest.writeTypedList(this.mViewControls);
        dest.writeStringList(this.mControlsSorts);
        dest.writeStringList(this.showControls);
        // writeParcelable records the class name before the contents, so a null setting is allowed
        // and comes back as null on read.
        dest.writeParcelable(this.mWorkSheetViewAdvanceSetting, flags);
        dest.writeTypedList(this.navGroups);
        dest.writeString(this.createBeginId);
        dest.writeString(this.createEndId);
        dest.writeTypedList(this.mNormalFilters);
        dest.writeByte(this.mIsCustomFilterSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxLayer);
    }

    /**
     * Fills an existing instance with the same sequence as the Parcel constructor; the two must be
     * kept identical to each other and to writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.viewId = source.readString();
        this.unRead = source.readByte() != 0;
        this.name = source.readString();
        this.worksheetId = source.readString();
        this.sortCid = source.readString();
        this.sortType = source.readInt();
        this.createAccountId = source.readString();
        this.mHideControlIds = source.createStringArrayList();
        this.mFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mFastFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mCustomFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.coverCid = source.readString();
        this.customDisplay = source.readByte() != 0;
        this.displayControls = source.createStringArrayList();
        this.viewType = source.readInt();
        this.viewControl = source.readString();
        this.coverType = source.readInt();
        this.showControlName = source.readByte() != 0;
        this.moreSortItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.layersName = source.createStringArrayList();
        this.mChildeType = source.readInt();
        this.mViewControls = source.createTypedArrayList(ViewControl.CREATOR);
        this.mControlsSorts = source.createStringArrayList();
        this.showControls = source.createStringArrayList();
        // The class loader is passed so the nested setting's CREATOR can be located when the
        // parcel is read back.
        this.mWorkSheetViewAdvanceSetting = source.readParcelable(WorkSheetViewAdvanceSetting.class.getClassLoader());
        this.navGroups = source.createTypedArrayList(WorkSheetViewNavGroup.CREATOR);
        this.createBeginId = source.readString();
        this.createEndId = source.readString();
        this.mNormalFilters = source.createTypedArrayList(WorkSheetFilterList.CREATOR);
        this.mIsCustomFilterSelected = source.readByte() != 0;
        this.maxLayer = source.readInt();
    }

    /**
     * Used by CREATOR. Collection fields are replaced by whatever was parcelled, so the default
     * empty lists become null when a null list was written.
     */
    protected WorkSheetView(Parcel in) {
        this.viewId = in.readString();
        this.unRead = in.readByte() != 0;
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.sortCid = in.readString();
        this.sortType = in.readInt();
        this.createAccountId = in.readString();
        this.mHideControlIds = in.createStringArrayList();
        this.mFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mFastFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mCustomFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.coverCid = in.readString();
        this.customDisplay = in.readByte() != 0;
        this.displayControls = in.createStringArrayList();
        this.viewType = in.readInt();
        this.viewControl = in.readString();
        this.coverType = in.readInt();
        this.showControlName = in.readByte() != 0;
        this.moreSortItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.layersName = in.createStringArrayList();
        this.mChildeType = in.readInt();
        this.mViewControls = in.createTypedArrayList(ViewControl.CREATOR);
        this.mControlsSorts = in.createStringArrayList();
        this.showControls = in.createStringArrayList();
        this.mWorkSheetViewAdvanceSetting = in.readParcelable(WorkSheetViewAdvanceSetting.class.getClassLoader());
        this.navGroups = in.createTypedArrayList(WorkSheetViewNavGroup.CREATOR);
        this.createBeginId = in.readString();
        this.createEndId = in.readString();
        this.mNormalFilters = in.createTypedArrayList(WorkSheetFilterList.CREATOR);
        this.mIsCustomFilterSelected = in.readByte() != 0;
        this.maxLayer = in.readInt();
    }

    /**
     * Android requires this static CREATOR field to rebuild the object from a parcel; it delegates
     * to the protected constructor.
     */
    public static final Creator<WorkSheetView> CREATOR = new Creator<WorkSheetView>() {
        @Override
        public WorkSheetView createFromParcel(Parcel source) {
            return new WorkSheetView(source);
        }

        @Override
        public WorkSheetView[] newArray(int size) {
            return new WorkSheetView[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are among the parcelled contents.
        return 0;
    }

    /**
     * Holds one sub-level entry of mViewControls. Its parcel order runs worksheetId, controlId,
     * controlName, coverCid, coverType, showControlName, showControls, and must match between
     * writeToParcel and the Parcel constructor.
     */
    public static class ViewControl implements Parcelable {

        @SerializedName("worksheetId")
        public String worksheetId;
        @SerializedName("controlId")
        public String controlId;
        @SerializedName("controlName")
        public String controlName;
        @SerializedName("coverCid")
        public String coverCid;
        @SerializedName("coverType")
        public int coverType;
        @SerializedName("showControlName")
        public boolean showControlName;
        /**
         * Declared as List, but the Parcel constructor fills it with createStringArrayList, so an
         * unparceled instance holds an ArrayList or null.
         */
        @SerializedName("showControls")
        public List<String> showControls;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.worksheetId);
            dest.writeString(this.controlId);
            dest.writeString(this.controlName);
            dest.writeString(this.coverCid);
            dest.writeInt(this.coverType);
            dest.writeByte(this.showControlName ? (byte) 1 : (byte) 0);
            dest.writeStringList(this.showControls);
        }

        public ViewControl() {
        }

        protected ViewControl(Parcel in) {
            this.worksheetId = in.readString();
            this.controlId = in.readString();
            this.controlName = in.readString();
            this.coverCid = in.readString();
            this.coverType = in.readInt();
            this.showControlName = in.readByte() != 0;
            this.showControls = in.createStringArrayList();
        }

        public static final Creator<ViewControl> CREATOR = new Creator<ViewControl>() {
            @Override
            public ViewControl createFromParcel(Parcel source) {
                return new ViewControl(source);
            }

            @Override
            public ViewControl[] newArray(int size) {
                return new ViewControl[size];
            }
        };
    }

    /**
     * Stores mostly raw string flags from the server's "advancedSetting" object; the parent's
     * helpers turn them into booleans and defaults. Its parcel order does not follow declaration
     * order, because openCover is written after hour24.
     */
    public static class WorkSheetViewAdvanceSetting implements Parcelable {

        @SerializedName("hidenone")
        public String hidenone;
        @SerializedName("appshowtype")
        public String mAppCardShowType; // 1：一行一个  2：一行俩个
        @SerializedName("abstract")
        public String mAbstractControlId; // 表格 默认宫格视图 画廊等视图中摘要字段
        @SerializedName("checkradioid")
        public String checkradioid;
        @SerializedName("coverposition")
        public String coverposition; // 封面位置，1:左边。0:右边	2:上面
        @SerializedName("opencover")
        public String openCover; // 打开查看封面
        @SerializedName("begindate")
        public String begindate; // 日历视图开始时间
        @SerializedName("enddate")
        public String enddate; // 日历视图结束时间
        @SerializedName("unlunar")
        public String unlunar;
        @SerializedName("unweekday")
        public String unweekday;
        @SerializedName("colorid")
        public String colorid;
        @SerializedName("hour24")
        public String hour24;
        @SerializedName("clicksearch")
        public String clicksearch; // 是否需要点击搜索才搜索
        @SerializedName("weekbegin")
        public String weekbegin; // 日历开始周几 服务端从0-6 安卓的日历库从1开始 所以+1
        @SerializedName("calendarcids")
        public String calendarcids; // 日历配置信息 多时间区域
        @SerializedName("navshow")
        public String navshow; // 默认展开显示所有/有数据展开/只有特定值时展开
        @SerializedName("navfilters")
        public String navfilters; // 导航栏筛选集合
        @SerializedName("usenav")
        public String usenav;
        @SerializedName("enablebtn")
        public String enablebtn;
        @SerializedName("showhide")
        public String showhide = ""; // 为 "hide" 或包含 "happ" 时不显示
        @SerializedName("views")
        public ArrayList<String> viewSorts = new ArrayList<>(); // 视图排序

        public WorkSheetViewAdvanceSetting() {
        }

        public String getNavshow() {
            // Substitutes NavShow.All for null or empty, so the result is never empty.
            return TextUtils.isEmpty(navshow) ? NavShow.All : navshow;
        }

        public boolean isBeginAndEndAllHave() {
            // The three checks are mutually exclusive: each one needs a different combination of
            // begindate and enddate, and all are false when both are empty.
            return !TextUtils.isEmpty(begindate) && !TextUtils.isEmpty(enddate);
        }

        public boolean isBeginOnly() {
            return !TextUtils.isEmpty(begindate) && TextUtils.isEmpty(enddate);
        }

        public boolean isEndOnly() {
            return !TextUtils.isEmpty(enddate) && TextUtils.isEmpty(begindate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hidenone);
            dest.writeString(this.mAppCardShowType);
            dest.writeString(this.mAbstractControlId);
            dest.writeString(this.checkradioid);
            dest.writeString(this.coverposition);
            dest.writeString(this.begindate);
            dest.writeString(this.enddate);
            dest.writeString(this.unlunar);
            dest.writeString(this.unweekday);
            dest.writeString(this.colorid);
            dest.writeString(this.hour24);
            dest.writeString(this.openCover);
            dest.writeString(this.clicksearch);
            dest.writeString(this.weekbegin);
            dest.writeString(this.calendarcids);
            dest.writeString(this.navshow);
            dest.writeString(this.navfilters);
            dest.writeString(this.usenav);
            dest.writeString(this.enablebtn);
            dest.writeString(this.showhide);
            dest.writeStringList(this.viewSorts);
        }

        /**
         * Repeats the Parcel constructor's sequence so that an existing instance can be refilled
         * in place.
         */
        public void readFromParcel(Parcel source) {
            this.hidenone = source.readString();
            this.mAppCardShowType = source.readString();
            this.mAbstractControlId = source.readString();
            this.checkradioid = source.readString();
            this.coverposition = source.readString();
            this.begindate = source.readString();
            this.enddate = source.readString();
            this.unlunar = source.readString();
            this.unweekday = source.readString();
            this.colorid = source.readString();
            this.hour24 = source.readString();
            this.openCover = source.readString();
            this.clicksearch = source.readString();
            this.weekbegin = source.readString();
            this.calendarcids = source.readString();
            this.navshow = source.readString();
            this.navfilters = source.readString();
            this.usenav = source.readString();
            this.enablebtn = source.readString();
            this.showhide = source.readString();
            this.viewSorts = source.createStringArrayList();
        }

        /**
         * Invoked through CREATOR, including from the parent's readParcelable call, and reads
         * fields in the same order writeToParcel wrote them.
         */
        protected WorkSheetViewAdvanceSetting(Parcel in) {
            this.hidenone = in.readString();
            this.mAppCardShowType = in.readString();
            this.mAbstractControlId = in.readString();
            this.checkradioid = in.readString();
            this.coverposition = in.readString();
            this.begindate = in.readString();
            this.enddate = in.readString();
            this.unlunar = in.readString();
            this.unweekday = in.readString();
            this.colorid = in.readString();
            this.hour24 = in.readString();
            this.openCover = in.readString();
            this.clicksearch = in.readString();
            this.weekbegin = in.readString();
            this.calendarcids = in.readString();
            this.navshow = in.readString();
            this.navfilters = in.readString();
            this.usenav = in.readString();
            this.enablebtn = in.readString();
            this.showhide = in.readString();
            this.viewSorts = in.createStringArrayList();
        }

        /**
         * Resolved by the parent's readParcelable, which uses this CREATOR when reading back the
         * nested setting.
         */
        public static final Creator<WorkSheetViewAdvanceSetting> CREATOR = new Creator<WorkSheetViewAdvanceSetting>() {
            @Override
            public WorkSheetViewAdvanceSetting createFromParcel(Parcel source) {
                return new WorkSheetViewAdvanceSetting(source);
            }

            @Override
            public WorkSheetViewAdvanceSetting[] newArray(int size) {
                return new WorkSheetViewAdvanceSetting[size];
            }
        };
    }
}
