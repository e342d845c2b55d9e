/*
 * Pairs an id string with a type code, where TimeType gives 8 for start time and 9 for end time.
 * It is mapped from JSON, parceled as the int and then the string, and printed by toString.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DateTimeSolt implements Parcelable {


    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeType {
        int StartTime = 8;
        int EndTime = 9;
    }

    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public String id;

    public DateTimeSolt() {
    }

    @Override
    public String toString() {
        // Produces text such as {type=8, id=abc}; a null id appears as the word null.
        return "{" +
                "type=" + type +
                ", id=" + id +
                '}';
    }

    public static final Creator<DateTimeSolt> CREATOR = new Creator<DateTimeSolt>() {
        public DateTimeSolt createFromParcel(Parcel source) {
            return new DateTimeSolt(source);
        }

        public DateTimeSolt[] newArray(int size) {
            return new DateTimeSolt[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, type then id, must match the reads in the Parcel constructor.
        dest.writeInt(this.type);
        dest.writeString(this.id);
    }

    protected DateTimeSolt(Parcel in) {
        this.type = in.readInt();
        this.id = in.readString();
    }
}
