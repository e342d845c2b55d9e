/*
 * Holds one choice of a custom field as Gson maps it from JSON and passes it between components as
 * a Parcelable. key stays a String even for ratings, so callers convert it if they need a number.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a task's custom select, rating or level field: its key (a number for ratings), position and shown value.
 */
public class TaskControlOption implements Parcelable {

    @SerializedName("key")
    public String key;

    @SerializedName("index")
    public int index;

    @SerializedName("value")
    public String value;

    public TaskControlOption() {
    }

    /**
     * Reads key, index, value in the order writeToParcel writes them; index is the only int
     * between the two strings.
     */
    protected TaskControlOption(Parcel in) {
        key = in.readString();
        index = in.readInt();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(index);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskControlOption> CREATOR = new Creator<TaskControlOption>() {
        @Override
        public TaskControlOption createFromParcel(Parcel source) {
            return new TaskControlOption(source);
        }

        @Override
        public TaskControlOption[] newArray(int size) {
            return new TaskControlOption[size];
        }
    };
}
