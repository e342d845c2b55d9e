/*
 * Holds a calendar view's begin, end and mark strings, parsed by Gson and passed by Parcel or Java
 * serialization. The three predicates classify which of begin and end are set, treating null and
 * empty strings alike through TextUtils.isEmpty. Only the three strings go into a Parcel;
 * mUniquesId is not written, so each instance, including one rebuilt from a Parcel, gets a fresh
 * random UUID.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class WorkSheetCalendarViewTimeConfig implements Serializable, Parcelable {

    @SerializedName("begin")
    public String begin = "";

    @SerializedName("end")
    public String end = "";

    @SerializedName("mark")
    public String mark = "";

    public String mUniquesId = UUID.randomUUID().toString();

    public WorkSheetCalendarViewTimeConfig() {
    }

    /**
     * Example: begin "a" and end "b" give true here; begin "a" with end "" makes isBeginOnly true
     * instead, and both empty makes all three predicates false.
     */
    public boolean isBeginAndEndAllHave(){
        return TextUtils.isEmpty(begin)==false && TextUtils.isEmpty(end)==false;
    }

    public boolean isBeginOnly(){
        return TextUtils.isEmpty(begin)==false && TextUtils.isEmpty(end);
    }

    public boolean isEndOnly(){
        return TextUtils.isEmpty(end) == false && TextUtils.isEmpty(begin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.begin);
        dest.writeString(this.end);
        dest.writeString(this.mark);
    }

    public void readFromParcel(Parcel source) {
        // readString may yield null here; the predicates above still treat that as empty.
        this.begin = source.readString();
        this.end = source.readString();
        this.mark = source.readString();
    }

    protected WorkSheetCalendarViewTimeConfig(Parcel in) {
        this.begin = in.readString();
        this.end = in.readString();
        this.mark = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetCalendarViewTimeConfig> CREATOR = new Parcelable.Creator<WorkSheetCalendarViewTimeConfig>() {
        @Override
        public WorkSheetCalendarViewTimeConfig createFromParcel(Parcel source) {
            return new WorkSheetCalendarViewTimeConfig(source);
        }

        @Override
        public WorkSheetCalendarViewTimeConfig[] newArray(int size) {
            return new WorkSheetCalendarViewTimeConfig[size];
        }
    };
}
