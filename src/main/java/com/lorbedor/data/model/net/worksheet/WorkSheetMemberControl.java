/*
 * Holds a control's name, id and string value as plain fields without @SerializedName. It is
 * parceled in the order name, id, value.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetMemberControl implements Parcelable {

    public String controlName;
    public String controlId;
    public String value;

    public static final Creator<WorkSheetMemberControl> CREATOR = new Creator<WorkSheetMemberControl>() {
        @Override
        public WorkSheetMemberControl createFromParcel(Parcel source) {
            return new WorkSheetMemberControl(source);
        }

        @Override
        public WorkSheetMemberControl[] newArray(int size) {
            return new WorkSheetMemberControl[size];
        }
    };

    public WorkSheetMemberControl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back these three strings in the same order.
        dest.writeString(this.controlName);
        dest.writeString(this.controlId);
        dest.writeString(this.value);
    }

    /**
     * Rebuilds the three fields by position. A field that was written as null comes back as null.
     */
    protected WorkSheetMemberControl(Parcel in) {
        this.controlName = in.readString();
        this.controlId = in.readString();
        this.value = in.readString();
    }
}
