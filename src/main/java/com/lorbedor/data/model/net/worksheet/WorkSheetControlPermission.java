/*
 * Describes the read, edit and add restrictions on one worksheet field, parsed by Gson and passed
 * between Android components as a Parcelable. The three flags are stored as single bytes in a
 * fixed order, which writeToParcel and the protected constructor must keep in step.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetControlPermission implements Parcelable {
    /**
     * The Java name controlId differs from the JSON key fieldId; Gson maps the field by the
     * annotation, so renaming the Java field does not change the wire format.
     */
    @SerializedName("fieldId")
    public String controlId;
    @SerializedName("fieldName")
    public String fieldName;
    @SerializedName("notRead")
    public boolean notRead;
    @SerializedName("notEdit")
    public boolean notEdit;
    @SerializedName("notAdd")
    public boolean notAdd;


    public WorkSheetControlPermission() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.fieldName);
        dest.writeByte(this.notRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notAdd ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetControlPermission(Parcel in) {
        this.controlId = in.readString();
        this.fieldName = in.readString();
        // Each flag is restored as true for any nonzero byte, matching the 1 or 0 written above.
        this.notRead = in.readByte() != 0;
        this.notEdit = in.readByte() != 0;
        this.notAdd = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetControlPermission> CREATOR = new Creator<WorkSheetControlPermission>() {
        public WorkSheetControlPermission createFromParcel(Parcel source) {
            return new WorkSheetControlPermission(source);
        }

        public WorkSheetControlPermission[] newArray(int size) {
            return new WorkSheetControlPermission[size];
        }
    };
}
