/*
 * Holds a row-add reply: an error code and message, a success flag and a nested
 * WorkSheetRecordHistoryEntity under the data key. Gson fills it from JSON, and writeToParcel and
 * the Parcel constructor copy the same four values in one shared order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddWorkSheetRowResultSuccess implements Parcelable {

    /**
     * error_code : 0
     * error_msg :
     * success : true
     * data : {}
     */

    @SerializedName("error_code")
    public int error_code;
    @SerializedName("error_msg")
    public String error_msg;
    @SerializedName("success")
    public boolean success;
    /**
     * The sample's empty data object {} still yields an entity, with its fields left at their
     * defaults.
     */
    @SerializedName("data")
    public WorkSheetRecordHistoryEntity mEntity;

    public AddWorkSheetRowResultSuccess() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error_code);
        dest.writeString(this.error_msg);
        // No boolean slot is used here, so success goes out as byte 1 or 0 and is read back as !=
        // 0. For example, true writes 1 and reads back as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mEntity, flags);
    }

    protected AddWorkSheetRowResultSuccess(Parcel in) {
        this.error_code = in.readInt();
        this.error_msg = in.readString();
        this.success = in.readByte() != 0;
        this.mEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddWorkSheetRowResultSuccess> CREATOR = new Parcelable.Creator<AddWorkSheetRowResultSuccess>() {
        @Override
        public AddWorkSheetRowResultSuccess createFromParcel(Parcel source) {
            return new AddWorkSheetRowResultSuccess(source);
        }

        @Override
        public AddWorkSheetRowResultSuccess[] newArray(int size) {
            return new AddWorkSheetRowResultSuccess[size];
        }
    };
}
