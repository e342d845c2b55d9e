/*
 * Holds a type number and two string ids, wsid and reportid, parsed by Gson, and can be passed
 * either by Java serialization or as a Parcelable. The parcel layout is wsid, reportid, then type,
 * which differs from the order the fields are declared in; the constructor and readFromParcel both
 * read that layout.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DivEmbedReportData implements Serializable, Parcelable {

    public DivEmbedReportData() {
    }


    @SerializedName("type")
    public int type;
    @SerializedName(value = "wsid")
    public String wsid;
    @SerializedName(value = "reportid")
    public String reportid;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wsid);
        dest.writeString(this.reportid);
        dest.writeInt(this.type);
    }

    /**
     * Refills an existing instance from a parcel in the same layout the constructor uses, and
     * overwrites all three fields.
     */
    public void readFromParcel(Parcel source) {
        this.wsid = source.readString();
        this.reportid = source.readString();
        this.type = source.readInt();
    }

    protected DivEmbedReportData(Parcel in) {
        this.wsid = in.readString();
        this.reportid = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<DivEmbedReportData> CREATOR = new Creator<DivEmbedReportData>() {
        @Override
        public DivEmbedReportData createFromParcel(Parcel source) {
            return new DivEmbedReportData(source);
        }

        @Override
        public DivEmbedReportData[] newArray(int size) {
            return new DivEmbedReportData[size];
        }
    };
}
