/*
 * Describes one input control: id, name, description, type, dot, required flag, two enum defaults,
 * TaskProjectOption choices, a source control type and a list of ComponentButtonProcessInputValue
 * entries. Gson fills it from JSON that may spell several keys in different casings. Parcels carry
 * the same eleven values, in an order that differs from the declaration order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.TaskProjectOption;

import java.util.ArrayList;

public class ComponentButtonProcessInputs implements Parcelable {

    /**
     * When parsing, Gson accepts controlId, mControlId or ControlId for this field; when writing
     * JSON, it uses controlId, the first name. The other fields with alternates follow the same
     * pattern.
     */
    @SerializedName(value = "controlId", alternate = {"mControlId", "ControlId"})
    public String mControlId;
    @SerializedName(value = "controlName", alternate = {"mControlName", "ControlName"})
    public String mControlName;
    @SerializedName("desc")
    public String mDesc;
    @SerializedName(value = "type", alternate = {"mType", "Type"})
    public int mType;
    @SerializedName(value = "dot", alternate = "Dot")
    public int mDot;
    @SerializedName(value = "required", alternate = "Required")
    public boolean mRequired;
    @SerializedName(value = "enumDefault", alternate = {"mEnumDefault", "EnumDefault"})
    public int mEnumDefault;
    @SerializedName(value = "enumDefault2", alternate = {"mEnumDefault2", "EnumDefault2"})
    public int mEnumDefault2;
    /**
     * Items are TaskProjectOption from the task package; the Parcel code rebuilds them with
     * TaskProjectOption.CREATOR.
     */
    @SerializedName(value = "options", alternate = "Options")
    public ArrayList<TaskProjectOption> mOptions;
    @SerializedName("sourceControlType")
    public int mSourceControlType;
    /**
     * The JSON key is value, but it holds a list, filled from an array of objects with cid and
     * staticValue.
     */
    @SerializedName("value")
    public ArrayList<ComponentButtonProcessInputValue> values;

    public ComponentButtonProcessInputs() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order on the wire: three strings, dot, both enum defaults, values, options, required as a
     * byte, source control type, and type last. Because this differs from the declarations, a new
     * field must go into the same slot here and in both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.mControlName);
        dest.writeString(this.mDesc);
        dest.writeInt(this.mDot);
        dest.writeInt(this.mEnumDefault);
        dest.writeInt(this.mEnumDefault2);
        dest.writeTypedList(this.values);
        dest.writeTypedList(this.mOptions);
        dest.writeByte(this.mRequired ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mSourceControlType);
        dest.writeInt(this.mType);
    }

    public void readFromParcel(Parcel source) {
        this.mControlId = source.readString();
        this.mControlName = source.readString();
        this.mDesc = source.readString();
        this.mDot = source.readInt();
        this.mEnumDefault = source.readInt();
        this.mEnumDefault2 = source.readInt();
        this.values = source.createTypedArrayList(ComponentButtonProcessInputValue.CREATOR);
        this.mOptions = source.createTypedArrayList(TaskProjectOption.CREATOR);
        this.mRequired = source.readByte() != 0;
        this.mSourceControlType = source.readInt();
        this.mType = source.readInt();
    }

    protected ComponentButtonProcessInputs(Parcel in) {
        this.mControlId = in.readString();
        this.mControlName = in.readString();
        this.mDesc = in.readString();
        this.mDot = in.readInt();
        this.mEnumDefault = in.readInt();
        this.mEnumDefault2 = in.readInt();
        this.values = in.createTypedArrayList(ComponentButtonProcessInputValue.CREATOR);
        this.mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
        this.mRequired = in.readByte() != 0;
        this.mSourceControlType = in.readInt();
        this.mType = in.readInt();
    }

    public static final Parcelable.Creator<ComponentButtonProcessInputs> CREATOR = new Parcelable.Creator<ComponentButtonProcessInputs>() {
        @Override
        public ComponentButtonProcessInputs createFromParcel(Parcel source) {
            return new ComponentButtonProcessInputs(source);
        }

        @Override
        public ComponentButtonProcessInputs[] newArray(int size) {
            return new ComponentButtonProcessInputs[size];
        }
    };
}
