/*
 * Holds the permissions for one sheet, an add flag and three integer levels, filled by Gson from
 * the annotated keys and moved through a Parcel in declaration order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetPermission implements Parcelable {

    @SerializedName("sheetId")
    public String sheetId;
    @SerializedName("canAdd")
    public boolean canAdd;
    /**
     * The levels are carried as raw ints; this class gives them no range or meaning.
     */
    @SerializedName("readLevel")
    public int readLevel;
    @SerializedName("editLevel")
    public int editLevel;
    @SerializedName("removeLevel")
    public int removeLevel;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sheetId);
        // canAdd is written as a single byte, 1 or 0, and the constructor reads any non-zero byte
        // back as true.
        dest.writeByte(this.canAdd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.readLevel);
        dest.writeInt(this.editLevel);
        dest.writeInt(this.removeLevel);
    }

    public WorkSheetPermission() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: sheetId, the canAdd byte, then the
     * read, edit and remove levels. Swapping two of the int reads would silently exchange levels
     * rather than fail.
     */
    protected WorkSheetPermission(Parcel in) {
        this.sheetId = in.readString();
        this.canAdd = in.readByte() != 0;
        this.readLevel = in.readInt();
        this.editLevel = in.readInt();
        this.removeLevel = in.readInt();
    }

    public static final Creator<WorkSheetPermission> CREATOR = new Creator<WorkSheetPermission>() {
        @Override
        public WorkSheetPermission createFromParcel(Parcel source) {
            return new WorkSheetPermission(source);
        }

        @Override
        public WorkSheetPermission[] newArray(int size) {
            return new WorkSheetPermission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
