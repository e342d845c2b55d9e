/*
 * Error body of a reply: an int code and a message. Gson reads them under the keys code and
 * message, and Parcel carries them in that order.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MDH5ResponseError implements Parcelable {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    /**
     * Refills this instance in place, reading code then message to match writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        this.message = source.readString();
    }

    public MDH5ResponseError() {
    }

    protected MDH5ResponseError(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MDH5ResponseError> CREATOR = new Creator<MDH5ResponseError>() {
        @Override
        public MDH5ResponseError createFromParcel(Parcel source) {
            return new MDH5ResponseError(source);
        }

        @Override
        public MDH5ResponseError[] newArray(int size) {
            return new MDH5ResponseError[size];
        }
    };

    /**
     * Source-only int codes for the code field. UNKNOWN is 99, separate from the run of 1 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MDH5ResponseErrorCode {
        int CANCEL = 1;

        int PARAM_ERROR = 2;
        int UNKNOWN = 99;
        int APP_DATA_ERROR = 3;
        int DEVICE_ERROR = 4;
    }
}
