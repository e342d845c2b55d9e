/*
 * Holds one default-value rule as an expression string and an integer status, filled by Gson from
 * the JSON keys named in the annotations and passed between Android components as a Parcelable
 * whose constructor reads the fields in the order writeToParcel writes them.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ControlDefaultFunc implements Parcelable {

    @SerializedName("expression")
    public String expression;
    @SerializedName("status")
    public int status;
    public ControlDefaultFunc() {
    }

    public static final Creator<ControlDefaultFunc> CREATOR = new Creator<ControlDefaultFunc>() {
        public ControlDefaultFunc createFromParcel(Parcel source) {
            return new ControlDefaultFunc(source);
        }

        public ControlDefaultFunc[] newArray(int size) {
            return new ControlDefaultFunc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, expression then status, must match the reads in the Parcel constructor.
        dest.writeString(this.expression);
        dest.writeInt(this.status);
    }

    protected ControlDefaultFunc(Parcel in) {
        this.expression = in.readString();
        this.status = in.readInt();
    }
}
