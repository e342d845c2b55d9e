/*
 * Holds a worksheet detail's advanced settings, which Gson fills from the JSON keys named in
 * @SerializedName and which Android passes between components as a Parcelable. Every setting is
 * kept as a raw String. The helper methods turn the "1" flags into booleans and the "after" codes
 * into ints, falling back to CreateRowAfterAction.DefaultClose. writeToParcel, readFromParcel and
 * the Parcel constructor must all use the same field order, and that order differs from the
 * declaration order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkSheetDetailAdvanceSetting implements Parcelable {

    public static final Creator<WorkSheetDetailAdvanceSetting> CREATOR = new Creator<WorkSheetDetailAdvanceSetting>() {
        @Override
        public WorkSheetDetailAdvanceSetting createFromParcel(Parcel source) {
            return new WorkSheetDetailAdvanceSetting(source);
        }

        @Override
        public WorkSheetDetailAdvanceSetting[] newArray(int size) {
            return new WorkSheetDetailAdvanceSetting[size];
        }
    };
    @SerializedName("sub")
    public String mSub;
    @SerializedName("title")
    public String mCreateTitle;
    @SerializedName("showcontinue")
    public String mShowLastContent;
    @SerializedName("continue")
    public String mContinue;
    @SerializedName("subafter")
    public String mSubAfter;
    @SerializedName("continueafter")
    public String mContinueAfter;
    @SerializedName("continuestatus")
    public String mContinuestatus;
    @SerializedName("continueview")
    public String mContinueOpenRowViewId;
    @SerializedName("subview")
    public String mSubViewId;
    @SerializedName("closedrafts")
    public String closedrafts;

    /**
     * 是否保存草稿
     */
    public boolean getOpenDrafts(){
        // Only the exact string "1" turns drafts off, so an unset field still saves drafts. For
        // example, null gives true, "0" gives true and "1" gives false.
        return !"1".equals(closedrafts);
    }

    public boolean isShowLastInput(){
        // A null or empty value gives false, and any other value gives true only when it equals
        // "1". This has the same result as a plain "1".equals check.
        return !TextUtils.isEmpty(mShowLastContent)?"1".equals(mShowLastContent):false;
    }

    public boolean isOpenContinueBtn(){
        return !TextUtils.isEmpty(mContinuestatus)?"1".equals(mContinuestatus):false;
    }

    /**
     * Returns the parsed mSubAfter code. If the value is null, empty or not a number (for example
     * "abc"), the result is DefaultClose (1). "3" gives OpenRow (3). No range check is made, so
     * "7" comes back as 7.
     */
    public int getIntSubAfter(){
        int result = CreateRowAfterAction.DefaultClose;
        if(!TextUtils.isEmpty(mSubAfter)){
            try {
                result = Integer.parseInt(mSubAfter);
            }catch (Exception e){
                result = CreateRowAfterAction.DefaultClose;
            }
        }
        return result;
    }

    /**
     * Works the same way as getIntSubAfter, but reads mContinueAfter. For example, null gives 1,
     * "2" gives CreateThenNext (2) and "x" gives 1.
     */
    public int getIntContinueAfter(){
        int result = CreateRowAfterAction.DefaultClose;
        if(!TextUtils.isEmpty(mContinueAfter)){
            try {
                result = Integer.parseInt(mContinueAfter);
            }catch (Exception e){
                result = CreateRowAfterAction.DefaultClose;
            }
        }
        return result;
    }

    public WorkSheetDetailAdvanceSetting() {}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, the four sub/continue id and code pairs, status, the continue
        // view id, the show-last flag and closedrafts. Both readers below depend on this exact
        // sequence, because a Parcel stores values by position, not by name.
        dest.writeString(this.mCreateTitle);
        dest.writeString(this.mSub);
        dest.writeString(this.mSubAfter);
        dest.writeString(this.mSubViewId);
        dest.writeString(this.mContinue);
        dest.writeString(this.mContinueAfter);
        dest.writeString(this.mContinuestatus);
        dest.writeString(this.mContinueOpenRowViewId);
        dest.writeString(this.mShowLastContent);
        dest.writeString(this.closedrafts);
    }

    /**
     * Refills an existing instance from a Parcel, reading the fields in the same order as
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.mCreateTitle = source.readString();
        this.mSub = source.readString();
        this.mSubAfter = source.readString();
        this.mSubViewId = source.readString();
        this.mContinue = source.readString();
        this.mContinueAfter = source.readString();
        this.mContinuestatus = source.readString();
        this.mContinueOpenRowViewId = source.readString();
        this.mShowLastContent = source.readString();
        this.closedrafts = source.readString();
    }

    protected WorkSheetDetailAdvanceSetting(Parcel in) {
        this.mCreateTitle = in.readString();
        this.mSub = in.readString();
        this.mSubAfter = in.readString();
        this.mSubViewId = in.readString();
        this.mContinue = in.readString();
        this.mContinueAfter = in.readString();
        this.mContinuestatus = in.readString();
        this.mContinueOpenRowViewId = in.readString();
        this.mShowLastContent = in.readString();
        this.closedrafts = in.readString();
    }

    /**
     * Names the int codes that getIntSubAfter and getIntContinueAfter return. With SOURCE
     * retention, the annotation exists only at compile time for checks and is dropped from the
     * class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CreateRowAfterAction {
        int DefaultClose = 1;
        int CreateThenNext = 2;
        int OpenRow = 3;
    }
}
