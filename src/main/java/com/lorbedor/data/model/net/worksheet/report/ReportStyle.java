/*
 * Wraps a single font size from the style JSON key and parcels it as one int.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReportStyle implements Parcelable {
    @SerializedName("fontSize")
    public int fontSize;

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fontSize);
    }
    /**
     * Refills an existing instance from a Parcel by reading the same single int the constructor
     * reads. Both readers must change along with writeToParcel if fields are added.
     */
    public void readFromParcel(Parcel source) {
        fontSize = source.readInt();
    }
    public ReportStyle() {
    }

    protected ReportStyle(Parcel in) {
        fontSize = in.readInt();
    }

    public static final Parcelable.Creator<ReportStyle> CREATOR = new Parcelable.Creator<ReportStyle>() {
        @Override
        public ReportStyle createFromParcel(Parcel source) {
            return new ReportStyle(source);
        }

        @Override
        public ReportStyle[] newArray(int size) {
            return new ReportStyle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
