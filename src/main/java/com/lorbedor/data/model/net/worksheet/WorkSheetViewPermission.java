/*
 * Holds the read, edit and remove flags for one view, with the view id and an int type, filled by
 * Gson from the annotated JSON keys, and makes them Parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewPermission implements Parcelable {
    public static final Parcelable.Creator<WorkSheetViewPermission> CREATOR = new Parcelable.Creator<WorkSheetViewPermission>() {
        @Override
        public WorkSheetViewPermission createFromParcel(Parcel source) {
            return new WorkSheetViewPermission(source);
        }

        @Override
        public WorkSheetViewPermission[] newArray(int size) {
            return new WorkSheetViewPermission[size];
        }
    };
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("canRead")
    public boolean canRead;
    @SerializedName("canEdit")
    public boolean canEdit;
    @SerializedName("canRemove")
    public boolean canRemove;
    @SerializedName("type")
    public int type;

    public WorkSheetViewPermission() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
        // Each flag is written as one byte, 1 or 0, and the Parcel constructor reads any non-zero
        // byte as true. The three flags and type must keep this order on both sides; swapping
        // canEdit and canRemove on one side, for instance, would not throw but would set the wrong
        // flag.
        dest.writeByte(this.canRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canRemove ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    protected WorkSheetViewPermission(Parcel in) {
        this.viewId = in.readString();
        this.canRead = in.readByte() != 0;
        this.canEdit = in.readByte() != 0;
        this.canRemove = in.readByte() != 0;
        this.type = in.readInt();
    }

    public int describeContents() {
        return 0;
    }
}
