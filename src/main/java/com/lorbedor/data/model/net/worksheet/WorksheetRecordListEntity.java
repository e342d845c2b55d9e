/*
 * Holds one worksheet record as Gson reads it from JSON, keyed by the @SerializedName names, along
 * with display state kept on the client: the title and three subtitle slots, the controls to show,
 * tree links and level, collapse and hide flags, and selection and check flags. The record moves
 * between Android components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel go through the fields in one fixed order, so a field added to one of the three
 * must go at the same position in the other two. Tree data takes two forms: mChildrenIds is a JSON
 * string of ids that getChildCount counts, and mChildEntities holds loaded child objects that
 * hasChildrenEntity checks. clone shares its list and string references with the original, and the
 * drag callbacks let every record be dragged and moved between lists.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.freelib.multiitem.item.BaseItemData;
import com.freelib.multiitem.item.ItemDrag;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides mapping JSON, the class serves as a list item through BaseItemData and answers the
 * ItemDrag queries. It implements Cloneable so the super.clone() call in clone is permitted.
 */
public class WorksheetRecordListEntity  extends BaseItemData implements Parcelable, ItemDrag,Cloneable{

    /**
     * Filled from the JSON key rowid. getRowId returns it, and it is the first string written to
     * the parcel.
     */
    @SerializedName("rowid")
    public String  mRowId;
    /**
     * Kept apart from mRowId because the JSON carries both rowid and _id. clone copies both, and
     * they are parceled one after the other.
     */
    @SerializedName("_id")
    public String mId;
    //无线表id
    @SerializedName("wsid")
    public String  mWsid;
    @SerializedName("caid")
    public String mCaid;
    public String formatTitle;
    public String sourceValue;
    public WorkSheetCalendarViewTimeConfig calendarTimeConfig;
    /**
     * transient keeps calendarTag out of Gson. writeToParcel also skips it, so it is lost when the
     * record crosses a Parcel.
     */
    public transient String calendarTag;
    public WorksheetTemplateControl abstractControl;
    /**
     * Like calendarTag, rootRowId is transient and is not parceled, so a record rebuilt from a
     * Parcel has it as null.
     */
    public transient String rootRowId;
    public String updateSunRowCtrlIds;
    /**
     * Written with writeLong, so its full 64-bit value survives a Parcel round trip.
     */
    public long mCalendarSortCreateTime;

    /**
     * Starts from super.clone() and then reassigns from this object the ids, owner, times, the
     * unread and isviewdata flags, the tree ids and mAllControls. These reassignments copy
     * references, so the returned record shares the mAllControls list with the original, and
     * adding to or removing from it in one shows in the other. Any exception is printed and null
     * is returned, so callers must check for null.
     */
    @Override
    public WorksheetRecordListEntity clone() {
        WorksheetRecordListEntity o = null;
        try {
            o = (WorksheetRecordListEntity) super.clone();
            o.mRowId=mRowId;
            o.mId = mId;
            o.mWsid = mWsid;
            o.mCaid = mCaid;
            o.mOwnerId = mOwnerId;
            o.mCreateTime = mCreateTime;
            o.mUpdateTime = mUpdateTime;
            o.isUnread = isUnread;
            o.isviewdata = isviewdata;
            o.mParentId=mParentId;
            o.mChildrenIds=mChildrenIds;
            o.mAllControls=mAllControls;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Returns the same CREATOR instance that createTypedArrayList uses when child records are read
     * back.
     */
    public static Creator<WorksheetRecordListEntity> getCREATOR() {
        return CREATOR;
    }

    /**
     * The nine wf* fields are typed Object, so Gson stores whatever JSON shape arrives: a string
     * as String, a number as Double, an array as a List and an object as a Map. Callers of the
     * getters below must check the runtime type before casting.
     */
    @SerializedName("wfname")
    private Object wfname;
    @SerializedName("wfstatus")
    private Object wfstatus;
    @SerializedName("wfcuaids")
    private Object wfcuaids;
    @SerializedName("wfrtime")
    private Object wfrtime;
    @SerializedName("wfftime")
    private Object wfftime;
    @SerializedName("wfdtime")
    private Object wfdtime;
    @SerializedName("wfcaid")
    private Object wfcaid;
    @SerializedName("wfctime")
    private Object wfctime;
    @SerializedName("wfcotime")
    private Object wfcotime;


    /**
     * Returns the raw value that Gson produced or that Parcel.readValue restored. It is null when
     * the key was absent.
     */
    public Object getWfname() {
        return wfname;
    }

    public Object getWfstatus() {
        return wfstatus;
    }

    public Object getWfcuaids() {
        return wfcuaids;
    }

    public Object getWfrtime() {
        return wfrtime;
    }

    public Object getWfftime() {
        return wfftime;
    }

    public Object getWfdtime() {
        return wfdtime;
    }

    public Object getWfcaid() {
        return wfcaid;
    }

    public Object getWfctime() {
        return wfctime;
    }

    public Object getWfcotime() {
        return wfcotime;
    }

    // 47: barcode control type
    public boolean isBarCodeCoverControl() {
        // A null coverControl gives false instead of a NullPointerException.
        return coverControl != null && coverControl.getType() == 47 ;
    }

    /**
     * isSelected is separate from isChecked, and each has its own byte in the parcel.
     */
    public boolean isSelected;
    /**
     * Looks only at the loaded child objects. A null list and an empty list both count as no
     * children, even when mChildrenIds lists ids.
     */
    public boolean hasChildrenEntity() {
        return mChildEntities != null && !mChildEntities.isEmpty();
    }

    /**
     * Parses mChildrenIds as a JSON array of strings on every call and returns its length, so the
     * count follows the ids, not mChildEntities or mChidEntitiesCount. For example, ["a","b","c"]
     * gives 3 and [] gives 0. A null mChildrenIds makes fromJson return null, which also gives 0.
     * A string that is not a JSON array of strings makes Gson throw, and nothing here catches it.
     */
    public int getChildCount(){
        List<String> list = new ArrayList<>();
        Gson gson = new Gson();
        list = gson.fromJson(mChildrenIds,new TypeToken<List<String>>(){}.getType());
        return list==null?0:list.size();
    }

    public WorksheetTemplateControl getTitleControl() {
        return mTitleControl;
    }

    public void setTitleControl(WorksheetTemplateControl titleControl) {
        mTitleControl = titleControl;
    }

    /**
     * The fourth-slot setters and getters mirror the sub and third slots: a control, its id, a
     * title, a value, a type and an enum default.
     */
    public void setFourtControl(WorksheetTemplateControl fourtControl) {
        mFourtControl = fourtControl;
    }

    public void setFourtControlId(String fourtControlId) {
        mFourtControlId = fourtControlId;
    }

    public void setFourTitle(String fourTitle) {
        mFourTitle = fourTitle;
    }

    public void setFourValue(String fourValue) {
        mFourValue = fourValue;
    }

    public void setFourType(int fourType) {
        mFourType = fourType;
    }

    public void setFourEnumDefault(int fourEnumDefault) {
        mFourEnumDefault = fourEnumDefault;
    }

    public WorksheetTemplateControl getFourtControl() {
        return mFourtControl;
    }

    public String getFourtControlId() {
        return mFourtControlId;
    }

    public String getFourTitle() {
        return mFourTitle;
    }

    /**
     * Reads no field of this record, so the answer depends only on filedId and
     * WorkSheetControlSystemIdUtils.
     */
    public boolean checkIsSystemFiled(String filedId) {
        return WorkSheetControlSystemIdUtils.isSystemControl(filedId);
    }

    public String getFourValue() {
        return mFourValue;
    }

    public int getFourType() {
        return mFourType;
    }

    public int getFourEnumDefault() {
        return mFourEnumDefault;
    }


    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Filled from the key unreads. isUnread() reads it and clone copies it.
     */
    @SerializedName("unreads")
    public boolean isUnread;

    //刷新自定义字段时，需要最新记录的值
    @SerializedName("isviewdata")
    public boolean isviewdata;

    //所属用户，在添加和编辑页面时为准，也可作为负责人展示
    @SerializedName("ownerid")
    public String mOwnerId;

    //创建时间
    @SerializedName("ctime")
    public String mCreateTime;

    //更新时间
    @SerializedName("utime")
    public String mUpdateTime;



    /**
     * Because a no-argument constructor exists, Gson calls it and the field initializers run. As a
     * result, rows, mStageShowControls, mAllControls and mShowControls start as empty lists when
     * their keys are missing.
     */
    public WorksheetRecordListEntity() {

    }

    /**
     * Filled from discussunreads and parceled right after the fourth-slot fields.
     */
    @SerializedName("discussunreads")
    public boolean mDiscussUnreads;

    /**
     * Prints only ids, the unread flag, the title slots, mLines and isChecked. mId, the owner, the
     * times and the controls do not appear.
     */
    @Override
    public String toString() {
        return "WorksheetRecordListEntity{" +
                "mRowId='" + mRowId + '\'' +
                ", mWsid='" + mWsid + '\'' +
                ", mCaid='" + mCaid + '\'' +
                ", isUnread=" + isUnread +
                ", mTitle='" + mTitle + '\'' +
                ", mSubTitle='" + mSubTitle + '\'' +
                ", mSubValue='" + mSubValue + '\'' +
                ", mThirdTitle='" + mThirdTitle + '\'' +
                ", mThirdValue='" + mThirdValue + '\'' +
                ", mLines=" + mLines +
                ", isChecked=" + isChecked +
                '}';
    }

    /**
     * Returns mRowId, not mId.
     */
    public String getRowId() {
        return mRowId;
    }

    public void setRowId(String rowId) {
        mRowId = rowId;
    }

    public boolean isDiscussUnreads() {
        return mDiscussUnreads;
    }

    public void setDiscussUnreads(boolean discussUnreads) {
        mDiscussUnreads = discussUnreads;
    }

    public String getWsid() {
        return mWsid;
    }

    public void setWsid(String wsid) {
        mWsid = wsid;
    }

    public boolean isUnread() {
        return isUnread;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public String getSubValue() {
        return mSubValue;
    }

    public void setSubValue(String subValue) {
        mSubValue = subValue;
    }

    public String getThirdTitle() {
        return mThirdTitle;
    }

    public void setThirdTitle(String thirdTitle) {
        mThirdTitle = thirdTitle;
    }

    public String getSubControlId() {
        return mSubControlId;
    }

    public void setSubControlId(String subControlId) {
        mSubControlId = subControlId;
    }

    public String getThirdControlId() {
        return mThirdControlId;
    }

    public void setThirdControlId(String thirdControlId) {
        mThirdControlId = thirdControlId;
    }

    public String getThirdValue() {
        return mThirdValue;
    }

    public void setThirdValue(String thirdValue) {
        mThirdValue = thirdValue;
    }

    public int getLines() {
        return mLines;
    }

    public void setLines(int mLines) {
        this.mLines = mLines;
    }

    public String getCaid() {
        return mCaid;
    }

    public void setCaid(String caid) {
        mCaid = caid;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel stores no field
     * names, so one read out of step shifts every value after it.
     */
    protected WorksheetRecordListEntity(Parcel in) {
        mRowId = in.readString();
        mId = in.readString();
        mWsid = in.readString();
        mCaid = in.readString();
        mOwnerId = in.readString();
        updaterId = in.readString();
        mCreateTime = in.readString();
        mUpdateTime = in.readString();
        isUnread = in.readByte() != 0;
        isviewdata = in.readByte() != 0;
        rows = in.createStringArrayList();
        // The byte written before relateControl says whether its fields follow. When the byte is
        // 0, nothing more is read and the field stays null. Because RelateControl is an inner
        // class, new RelateControl(in) binds the new object to the entity being built.
        relateControl = in.readByte() != 0 ? new RelateControl(in) : null;
        mPath = in.readString();
        // Each wf* value is read back as a generic value, using the class loader of Object.
        wfname = in.readValue(Object.class.getClassLoader());
        wfstatus = in.readValue(Object.class.getClassLoader());
        wfcuaids = in.readValue(Object.class.getClassLoader());
        wfrtime = in.readValue(Object.class.getClassLoader());
        wfftime = in.readValue(Object.class.getClassLoader());
        wfdtime = in.readValue(Object.class.getClassLoader());
        wfcaid = in.readValue(Object.class.getClassLoader());
        wfctime = in.readValue(Object.class.getClassLoader());
        wfcotime = in.readValue(Object.class.getClassLoader());
        formatTitle = in.readString();
        sourceValue = in.readString();
        isSelected = in.readByte() != 0;
        // readParcelable returns null when null was written, so a missing calendar config or
        // control comes back as null.
        calendarTimeConfig = in.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
        abstractControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        updateSunRowCtrlIds = in.readString();
        mCalendarSortCreateTime=in.readLong();
        mTitle = in.readString();
        mSubTitle = in.readString();
        mSubControlId = in.readString();
        mSubValue = in.readString();
        mSubType = in.readInt();
        mSubEnumDefault = in.readInt();
        mSubControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mThirdControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mFourtControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        coverControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        // The parent and the child list are written in full, nested inside this record. Reading
        // them gives new objects, not the instances that were linked before.
        mParentEntity = in.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
        // writeTypedList marks a null list with -1, and createTypedArrayList then returns null. A
        // null list therefore stays null and an empty list stays empty.
        mChildEntities = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        mParentId = in.readString();
        mChildrenIds = in.readString();
        mChidEntitiesCount = in.readInt();
        level = in.readInt();
        isShouqi = in.readByte() != 0;
        isHide = in.readByte() != 0;
        uniqueId = in.readString();
        mParentUniqueId = in.readString();
        mStageShowControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mAllControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mShowControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mTitleControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mThirdControlId = in.readString();
        mThirdTitle = in.readString();
        mThirdValue = in.readString();
        mThirdType = in.readInt();
        mThridEnumDefault = in.readInt();
        mFourtControlId = in.readString();
        mFourTitle = in.readString();
        mFourValue = in.readString();
        mFourType = in.readInt();
        mFourEnumDefault = in.readInt();
        mDiscussUnreads = in.readByte() != 0;
        mAllowedit = in.readByte() != 0;
        mAllowshare = in.readByte() != 0;
        mAllowprint = in.readByte() != 0;
        mSharerange = in.readInt();
        mStatus = in.readInt();
        mLines = in.readInt();
        mIsDeleted = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        mIsEdited = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild top-level records and by this class to rebuild nested child
     * lists.
     */
    public static final Creator<WorksheetRecordListEntity> CREATOR = new Creator<WorksheetRecordListEntity>() {
        @Override
        public WorksheetRecordListEntity createFromParcel(Parcel in) {
            return new WorksheetRecordListEntity(in);
        }

        @Override
        public WorksheetRecordListEntity[] newArray(int size) {
            return new WorksheetRecordListEntity[size];
        }
    };

    /**
     * All three drag queries return true, so no record is ever blocked from being dragged, moved
     * or moved to another list.
     */
    @Override
    public boolean isCanDrag() {
        return true;
    }

    @Override
    public boolean isCanChangeRecycler() {
        return true;
    }

    @Override
    public boolean isCanMove() {
        return true;
    }

    public int getSubEnumDefault() {
        return mSubEnumDefault;
    }

    public void setSubEnumDefault(int subEnumDefault) {
        mSubEnumDefault = subEnumDefault;
    }

    public int getThridEnumDefault() {
        return mThridEnumDefault;
    }

    public void setThridEnumDefault(int thridEnumDefault) {
        mThridEnumDefault = thridEnumDefault;
    }

    public int getSubType() {
        return mSubType;
    }

    public void setSubType(int subType) {
        mSubType = subType;
    }

    public int getThirdType() {
        return mThirdType;
    }

    public void setThirdType(int thirdType) {
        mThirdType = thirdType;
    }

    public WorksheetTemplateControl getSubControl() {
        return mSubControl;
    }

    public void setSubControl(WorksheetTemplateControl subControl) {
        mSubControl = subControl;
    }

    public WorksheetTemplateControl getThirdControl() {
        return mThirdControl;
    }

    public void setThirdControl(WorksheetTemplateControl thirdControl) {
        mThirdControl = thirdControl;
    }

    /**
     * Writes every persisted field in a fixed order, which the Parcel constructor and
     * readFromParcel follow field by field. For example, swapping the first two writeString calls
     * would silently swap mRowId and mId on read. Adding a writeInt on this side only would shift
     * every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRowId);
        dest.writeString(mId);
        dest.writeString(mWsid);
        dest.writeString(mCaid);
        dest.writeString(mOwnerId);
        dest.writeString(updaterId);
        dest.writeString(mCreateTime);
        dest.writeString(mUpdateTime);
        dest.writeByte(isUnread ? (byte) 1 : (byte) 0);
        dest.writeByte(isviewdata ? (byte) 1 : (byte) 0);
        dest.writeStringList(rows);
        // RelateControl has no CREATOR, so it is written inline behind a presence byte of 1 or 0
        // instead of through writeParcelable.
        dest.writeByte(relateControl != null ? (byte) 1 : (byte) 0);
        if (relateControl != null) relateControl.writeToParcel(dest, flags);
        dest.writeString(mPath);
        // The wf* values are declared as Object, so each one is written as a generic value;
        // a null value is written as null.
        dest.writeValue(wfname);
        dest.writeValue(wfstatus);
        dest.writeValue(wfcuaids);
        dest.writeValue(wfrtime);
        dest.writeValue(wfftime);
        dest.writeValue(wfdtime);
        dest.writeValue(wfcaid);
        dest.writeValue(wfctime);
        dest.writeValue(wfcotime);
        dest.writeString(formatTitle);
        dest.writeString(sourceValue);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        // writeParcelable accepts null, so a record without a calendar config or abstract control
        // can still be written.
        dest.writeParcelable(calendarTimeConfig, flags);
        dest.writeParcelable(abstractControl, flags);
        dest.writeString(updateSunRowCtrlIds);
        dest.writeLong(mCalendarSortCreateTime);
        dest.writeString(mTitle);
        dest.writeString(mSubTitle);
        dest.writeString(mSubControlId);
        dest.writeString(mSubValue);
        dest.writeInt(mSubType);
        dest.writeInt(mSubEnumDefault);
        dest.writeParcelable(mSubControl, flags);
        dest.writeParcelable(mThirdControl, flags);
        dest.writeParcelable(mFourtControl, flags);
        dest.writeParcelable(coverControl, flags);
        dest.writeParcelable(mParentEntity, flags);
        // A null mChildEntities is written as a length of -1 and read back as null.
        dest.writeTypedList(mChildEntities);
        dest.writeString(mParentId);
        dest.writeString(mChildrenIds);
        dest.writeInt(mChidEntitiesCount);
        dest.writeInt(level);
        dest.writeByte(isShouqi ? (byte) 1 : (byte) 0);
        dest.writeByte(isHide ? (byte) 1 : (byte) 0);
        dest.writeString(uniqueId);
        dest.writeString(mParentUniqueId);
        dest.writeTypedList(mStageShowControls);
        dest.writeTypedList(mAllControls);
        dest.writeTypedList(mShowControls);
        dest.writeParcelable(mTitleControl, flags);
        dest.writeString(mThirdControlId);
        dest.writeString(mThirdTitle);
        dest.writeString(mThirdValue);
        dest.writeInt(mThirdType);
        dest.writeInt(mThridEnumDefault);
        dest.writeString(mFourtControlId);
        dest.writeString(mFourTitle);
        dest.writeString(mFourValue);
        dest.writeInt(mFourType);
        dest.writeInt(mFourEnumDefault);
        dest.writeByte(mDiscussUnreads ? (byte) 1 : (byte) 0);
        dest.writeByte(mAllowedit ? (byte) 1 : (byte) 0);
        dest.writeByte(mAllowshare ? (byte) 1 : (byte) 0);
        dest.writeByte(mAllowprint ? (byte) 1 : (byte) 0);
        dest.writeInt(mSharerange);
        dest.writeInt(mStatus);
        dest.writeInt(mLines);
        dest.writeByte(mIsDeleted ? (byte) 1 : (byte) 0);
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsEdited ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a Parcel, in the same order as the Parcel constructor, and
     * overwrites each parceled field. The transient fields calendarTag, rootRowId and
     * mRowDetailControls keep whatever this instance already held.
     */
    public void readFromParcel(Parcel source) {
        this.mRowId = source.readString();
        this.mId = source.readString();
        this.mWsid = source.readString();
        this.mCaid = source.readString();
        this.mOwnerId = source.readString();
        this.updaterId = source.readString();
        this.mCreateTime = source.readString();
        this.mUpdateTime = source.readString();
        this.isUnread = source.readByte() != 0;
        this.isviewdata = source.readByte() != 0;
        this.rows = source.createStringArrayList();
        this.relateControl = source.readByte() != 0 ? new RelateControl(source) : null;
        this.mPath = source.readString();
        this.wfname = source.readValue(Object.class.getClassLoader());
        this.wfstatus = source.readValue(Object.class.getClassLoader());
        this.wfcuaids = source.readValue(Object.class.getClassLoader());
        this.wfrtime = source.readValue(Object.class.getClassLoader());
        this.wfftime = source.readValue(Object.class.getClassLoader());
        this.wfdtime = source.readValue(Object.class.getClassLoader());
        this.wfcaid = source.readValue(Object.class.getClassLoader());
        this.wfctime = source.readValue(Object.class.getClassLoader());
        this.wfcotime = source.readValue(Object.class.getClassLoader());
        this.formatTitle = source.readString();
        this.sourceValue = source.readString();
        this.isSelected = source.readByte() != 0;
        this.calendarTimeConfig = source.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
        this.abstractControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.updateSunRowCtrlIds = source.readString();
        this.mCalendarSortCreateTime = source.readLong();
        this.mTitle = source.readString();
        this.mSubTitle = source.readString();
        this.mSubControlId = source.readString();
        this.mSubValue = source.readString();
        this.mSubType = source.readInt();
        this.mSubEnumDefault = source.readInt();
        this.mSubControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mThirdControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mFourtControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.coverControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mParentEntity = source.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
        this.mChildEntities = source.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mParentId = source.readString();
        this.mChildrenIds = source.readString();
        this.mChidEntitiesCount = source.readInt();
        this.level = source.readInt();
        this.isShouqi = source.readByte() != 0;
        this.isHide = source.readByte() != 0;
        this.uniqueId = source.readString();
        this.mParentUniqueId = source.readString();
        this.mStageShowControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mAllControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mShowControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mTitleControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mThirdControlId = source.readString();
        this.mThirdTitle = source.readString();
        this.mThirdValue = source.readString();
        this.mThirdType = source.readInt();
        this.mThridEnumDefault = source.readInt();
        this.mFourtControlId = source.readString();
        this.mFourTitle = source.readString();
        this.mFourValue = source.readString();
        this.mFourType = source.readInt();
        this.mFourEnumDefault = source.readInt();
        this.mDiscussUnreads = source.readByte() != 0;
        this.mAllowedit = source.readByte() != 0;
        this.mAllowshare = source.readByte() != 0;
        this.mAllowprint = source.readByte() != 0;
        this.mSharerange = source.readInt();
        this.mStatus = source.readInt();
        this.mLines = source.readInt();
        this.mIsDeleted = source.readByte() != 0;
        this.isChecked = source.readByte() != 0;
        this.mIsEdited = source.readByte() != 0;
    }

    /**
     * Starts as an empty list, so a response without the rows key leaves it empty rather than
     * null. It is parceled with writeStringList.
     */
    @SerializedName("rows")
    public ArrayList<String> rows = new ArrayList<>();
    //无线表相关信息
    @SerializedName("relateControl")
    public RelateControl relateControl;

    /**
     * Has its own writeToParcel but no CREATOR, so only the enclosing entity reads it, through the
     * protected Parcel constructor after checking the presence byte. Because the class is not
     * static, each instance keeps a reference to the entity that created it.
     */
    public class RelateControl implements Parcelable {
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;

        public RelateControl() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(name);
        }

        /**
         * Reads type and then name, matching the order in writeToParcel above.
         */
        protected RelateControl(Parcel in) {
            type = in.readInt();
            name = in.readString();
        }
    }

    //树结构 父节点Id
    @SerializedName("pid")
    public String mParentId;

    /**
     * Filled from the key path and parceled right after relateControl.
     */
    @SerializedName("path")
    public String mPath;

    //树结构 子节点Ids
    @SerializedName("childrenids")
    public String mChildrenIds;
    //表头 状态栏展示的字段(用于组装表头右边状态按钮)
    public ArrayList<WorksheetTemplateControl> mStageShowControls = new ArrayList<>();
    //表格页面到展示的字段
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Parceled after mAllControls and before mTitleControl. Unlike mAllControls, clone does not
     * reassign it.
     */
    public ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();
    //集合类型数据用于单条数据的页面展示相关控件
    public transient ArrayList<WorksheetTemplateControl> mRowDetailControls;

    //树结构 显示子节点的条数
    public int mChidEntitiesCount;
    /**
     * Has no initializer, so it stays null until set. It is parceled as a full nested record.
     */
    public WorksheetRecordListEntity mParentEntity;
    /**
     * Has no initializer, so it stays null until assigned, and hasChildrenEntity treats that as no
     * children.
     */
    public ArrayList<WorksheetRecordListEntity> mChildEntities;

    //层级 0 为第一层
    public int level;
    //是否收起 默认否  刷新的时候不取消
    public boolean isShouqi;
    //是否隐藏
    public boolean isHide;

    //无线表列表的时候进入的  隐藏控件的Id
    public String uniqueId;
    /**
     * Parceled right after uniqueId.
     */
    public String mParentUniqueId;

    public WorksheetTemplateControl mTitleControl;
    /**
     * isBarCodeCoverControl checks it, and it is parceled just before mParentEntity.
     */
    public WorksheetTemplateControl coverControl;

    public String mTitle;//标题

    public String mSubTitle;//副标题1
    public String mSubControlId;
    public String mSubValue;

    public int mSubType;//副标题1类型， 日期，等级
    public int mSubEnumDefault; //单选 默认状态


    /**
     * mSubControl, mThirdControl and mFourtControl are parceled one after another with
     * writeParcelable, ahead of the text fields of the third and fourth slots.
     */
    public WorksheetTemplateControl mSubControl;
    public String mThirdTitle;//副标题2
    public String mThirdControlId;
    public String mThirdValue;

    public int mThirdType;//副标题2类型，日期，等级
    public int mThridEnumDefault; //单选 默认状态
    public WorksheetTemplateControl mThirdControl;

    public String mFourtControlId;
    public String mFourTitle;
    public String mFourValue;
    public int mFourType;//类型
    public int mFourEnumDefault; //单选 默认状态
    public WorksheetTemplateControl mFourtControl;


    //最后更新人
    @SerializedName("uaid")
    public String updaterId;


    //分享
    @SerializedName("allowshare")
    public boolean mAllowshare;




    //打印
    @SerializedName("allowprint")
    public boolean mAllowprint;
    //编辑
    @SerializedName("allowedit")
    public boolean mAllowedit;
    //列表权限
    @SerializedName("sharerange")
    public int mSharerange;


    /**
     * Filled from the key status and parceled as an int.
     */
    @SerializedName("status")
    public int mStatus;
    public int mLines;

    public boolean mIsDeleted;

    public boolean isChecked;

    //判断当前列表是否可以编辑的Flag位
    public boolean mIsEdited;


}
