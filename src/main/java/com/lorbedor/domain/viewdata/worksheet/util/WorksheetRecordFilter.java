/*
 * Holds the sort, search-type, unread and per-control filter settings for a worksheet record list,
 * and turns them into the strings used as sort and filter values. Callers change conditions with
 * addOrUpdateFilterControls, compare two states with isSame, go back to defaults with reset and
 * test for defaults with isFirstStatus. clone gives an independent copy, including a copy of each
 * filter entity. The Parcelable methods carry the whole state between Android components.
 */
package com.lorbedor.domain.viewdata.worksheet.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorksheetRecordFilter implements Parcelable, Cloneable{

    /**
     * Source-retention marker for the allowed mSearchType values; it adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {
        int ALL = 1;
        int MY_CREATE = 2;
    }

    public static String CREATE_TIME_SOURCE_ID = "ctime";
    public static String LATEST_CHANGE_TIME_SOURCE_ID = "utime";

    /**
     * These defaults must match reset() and isFirstStatus(), which both assume creation-time sort,
     * descending, search type ALL, no unread filter and no filter controls.
     */
    public String mSortId = CREATE_TIME_SOURCE_ID;
    public boolean mSortAsc = false;//默认降序
    public int mSearchType = SearchType.ALL;
    public boolean mIsUnread = false;

    public ArrayList<WorksheetRecordFilterEntity> mFilterControls = new ArrayList<>();

    /**
     * mSortTitle and mSortValue are parcelled and cloned, but getSortValue rebuilds the sort
     * string only from mSortId, mSortType and mSortAsc.
     */
    public String mSortTitle;
    public String mSortValue;
    public String mSortType;

    public WorksheetRecordFilter() {
    }

    @Override
    public WorksheetRecordFilter clone(){
        WorksheetRecordFilter theClone = null;
        try {
            // super.clone copies fields shallowly, so the list is replaced; otherwise both filters
            // would share one list and its entities. If cloning throws, the stack trace is printed
            // and null is returned.
            theClone = (WorksheetRecordFilter) super.clone();
            theClone.mSortId = this.mSortId;
            theClone.mSortAsc = this.mSortAsc;
            theClone.mSortTitle = this.mSortTitle;
            theClone.mSortValue = this.mSortValue;
            theClone.mSortType = this.mSortType;
            theClone.mSearchType = this.mSearchType;
            theClone.mIsUnread = this.mIsUnread;
            theClone.mFilterControls = new ArrayList<WorksheetRecordFilterEntity>();
            for (WorksheetRecordFilterEntity entity : this.mFilterControls){
                theClone.mFilterControls.add(entity.clone());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theClone;
    }

    /**
     * The filter string follows list order, so the same controls added in a different order
     * compare as different; mSortTitle and mSortValue play no part.
     */
    public boolean isSame(WorksheetRecordFilter filter){
        return filter.mSearchType == this.mSearchType
                && filter.mIsUnread == this.mIsUnread
                && filter.getFilterString().equals(getFilterString())
                && filter.getSortValue().equals(getSortValue());
    }

    /**
     * With the defaults this yields [{controlid:"ctime",isAsc:"false"}]; with mSortType "2" it
     * yields [{controlid:"ctime",datatype:"2",isAsc:"false"}].
     */
    public String getSortValue() {
        StringBuilder builder = new StringBuilder();
        builder.append("[{controlid:");
        builder.append("\"").append(mSortId);
        // A null mSortType (after construction) and an empty one (after reset) both omit the
        // datatype key, so the two states give the same string.
        if (!TextUtils.isEmpty(mSortType)){
            builder.append("\",datatype:");
            builder.append("\"").append(mSortType);
        }
        builder.append("\",isAsc:");
        builder.append("\"").append(mSortAsc);
        builder.append("\"}]");
        return builder.toString();
    }

    /**
     * Null or empty values remove the first entry with this control id. Otherwise the entry's
     * values are replaced, or a new entry is appended.
     */
    public void addOrUpdateFilterControls(String contorlId, int dataType, String[] values){
        if (values == null || values.length == 0){
            for (WorksheetRecordFilterEntity entity : mFilterControls){
                // Breaking right after remove stops the for-each iterator from advancing over the
                // changed list, which would throw ConcurrentModificationException.
                if (entity.mControlId.equals(contorlId)){
                    mFilterControls.remove(entity);
                    break;
                }
            }
        }else {
            boolean exist = false;
            for (WorksheetRecordFilterEntity entity : mFilterControls){
                if (entity.mControlId.equals(contorlId)){
                    // Only the values are replaced; the stored data type is kept even if a
                    // different dataType is passed.
                    entity.mValues = values;
                    exist = true;
                    break;
                }
            }
            if (!exist){
                mFilterControls.add(new WorksheetRecordFilterEntity(contorlId, dataType, values));
            }
        }
    }

    /**
     * One control "a" with data type 2 and values ["x"] gives
     * [{controlid:"a",datatype:"2",values:["x"],minvalue:"",maxvalue:""}]; the values array is
     * written by Gson.
     */
    public String getFilterString(){
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Gson gson = new Gson();
        for (WorksheetRecordFilterEntity entity : mFilterControls){
            builder.append("{controlid:");
            builder.append("\"").append(entity.mControlId);
            builder.append("\",datatype:");
            builder.append("\"").append(entity.mDataType);
            builder.append("\",values:");
            builder.append(gson.toJson(entity.mValues));
            builder.append(",minvalue:");
            // Every object carries minvalue and maxvalue as empty strings, whatever the entity
            // holds.
            builder.append("\"\"");
            builder.append(",maxvalue:");
            builder.append("\"\"");
            builder.append("},");
        }
        // Drops the comma after the last object; with no controls the builder is just "[" and the
        // result is "[]".
        if (builder.length() > 1){
            builder.replace(builder.length()-1, builder.length(), "");
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Unlike the constructor, reset sets mSortType and mSortValue to empty strings and leaves
     * mSortTitle untouched; isFirstStatus returns true afterwards.
     */
    public void reset() {
        mSearchType = SearchType.ALL;
        mSortId = CREATE_TIME_SOURCE_ID;
        mSortAsc = false;
        mSortType = "";
        mSortValue = "";
        mIsUnread = false;
        mFilterControls.clear();
    }

    /**
     * Ignores the sort type and title, so a filter that differs only in those still counts as
     * being in its first state.
     */
    public boolean isFirstStatus() {
        return mSortId.equals(CREATE_TIME_SOURCE_ID) && !mSortAsc && mSearchType == SearchType.ALL && mFilterControls.isEmpty() && !mIsUnread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field; reordering only one side
        // mixes up fields when reading.
        dest.writeString(this.mSortId);
        dest.writeByte(this.mSortAsc ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSortTitle);
        dest.writeString(this.mSortValue);
        dest.writeString(this.mSortType);
        dest.writeInt(this.mSearchType);
        dest.writeByte(this.mIsUnread ? (byte) 1 : (byte) 0);
        // Paired with createTypedArrayList(WorksheetRecordFilterEntity.CREATOR), so each entity is
        // rebuilt through its own Parcel constructor.
        dest.writeTypedList(this.mFilterControls);
    }

    protected WorksheetRecordFilter(Parcel in) {
        this.mSortId = in.readString();
        this.mSortAsc = in.readByte() != 0;
        this.mSortTitle = in.readString();
        this.mSortValue = in.readString();
        this.mSortType = in.readString();
        this.mSearchType = in.readInt();
        this.mIsUnread = in.readByte() != 0;
        this.mFilterControls = in.createTypedArrayList(WorksheetRecordFilterEntity.CREATOR);
    }

    public static final Creator<WorksheetRecordFilter> CREATOR = new Creator<WorksheetRecordFilter>() {
        @Override
        public WorksheetRecordFilter createFromParcel(Parcel source) {
            return new WorksheetRecordFilter(source);
        }

        @Override
        public WorksheetRecordFilter[] newArray(int size) {
            return new WorksheetRecordFilter[size];
        }
    };
}
