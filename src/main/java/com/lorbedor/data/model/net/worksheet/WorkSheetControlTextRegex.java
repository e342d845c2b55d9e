/*
 * Holds a text validation rule for a worksheet control, made of a type, a regular expression and
 * an error message, which Gson reads from the keys type, regex and err. writeToParcel parcels the
 * three strings and the protected constructor restores them in the same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetControlTextRegex implements Parcelable {
    @SerializedName("type")
    public String mType;
    @SerializedName("regex")
    public String mRegex;
    @SerializedName("err")
    public String err;

    public WorkSheetControlTextRegex() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeString(this.mRegex);
        dest.writeString(this.err);
    }

    protected WorkSheetControlTextRegex(Parcel in) {
        this.mType = in.readString();
        this.mRegex = in.readString();
        this.err = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; it rebuilds instances from a Parcel and creates arrays of the
     * requested size.
     */
    public static final Creator<WorkSheetControlTextRegex> CREATOR = new Creator<WorkSheetControlTextRegex>() {
        public WorkSheetControlTextRegex createFromParcel(Parcel source) {
            return new WorkSheetControlTextRegex(source);
        }

        public WorkSheetControlTextRegex[] newArray(int size) {
            return new WorkSheetControlTextRegex[size];
        }
    };
}
