/*
 * Describes a value for one control, keyed by controlId, with a type code, a string value and an
 * optional list of TaskProjectOption entries, mapped by Gson and carried as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor all use one field order, so a change to
 * one must be made in all three.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.TaskProjectOption;

import java.util.ArrayList;

public class ControlDefaultFuncValue implements Parcelable {

    @SerializedName("controlId")
    public String controlId;
    @SerializedName("type")
    public int type;
    @SerializedName("value")
    public String value;
    @SerializedName("options")
    public ArrayList<TaskProjectOption> mOptions;


    public ControlDefaultFuncValue() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeInt(this.type);
        dest.writeString(this.value);
        // writeTypedList stores a null list as a null marker, so createTypedArrayList on the read
        // side gives null back rather than an empty list.
        dest.writeTypedList(this.mOptions);
    }

    /**
     * Refills an existing instance in place, reading in the same order as writeToParcel; the
     * Parcel must be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.controlId = source.readString();
        this.type = source.readInt();
        this.value = source.readString();
        this.mOptions = source.createTypedArrayList(TaskProjectOption.CREATOR);
    }

    protected ControlDefaultFuncValue(Parcel in) {
        this.controlId = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
        this.mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
    }

    public static final Creator<ControlDefaultFuncValue> CREATOR = new Creator<ControlDefaultFuncValue>() {
        @Override
        public ControlDefaultFuncValue createFromParcel(Parcel source) {
            return new ControlDefaultFuncValue(source);
        }

        @Override
        public ControlDefaultFuncValue[] newArray(int size) {
            return new ControlDefaultFuncValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
