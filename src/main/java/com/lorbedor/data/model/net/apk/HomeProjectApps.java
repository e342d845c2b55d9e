/*
 * One organisation's entry from the home JSON: its identity, a count, and its app list. isHidden
 * has no @SerializedName, so Gson matches it by field name. Parceling writes the fields in
 * declaration order and the Parcel constructor reads them back in that same order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeProjectApps implements Parcelable {

    @SerializedName("projectId")
    public String projectId;

    @SerializedName("projectName")
    public String projectName;

    @SerializedName("projectTypeName")
    public String projectTypeName;

    @SerializedName("porjectTotal")
    public int porjectTotal;

    @SerializedName("projectApps")
    public ArrayList<HomeApp> projectApps;

    @SerializedName("hasApps")
    public boolean hasApps;

    /**
     * 是否为过期组织
     */
    public boolean isHidden;

    public  HomeProjectApps() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.projectTypeName);
        dest.writeInt(this.porjectTotal);
        // The app list is restored through HomeApp.CREATOR in the Parcel constructor.
        dest.writeTypedList(this.projectApps);
        // Each boolean takes one byte, 1 or 0. Reading treats any nonzero byte as true.
        dest.writeByte(this.hasApps ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
    }

    protected HomeProjectApps(Parcel in) {
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.projectTypeName = in.readString();
        this.porjectTotal = in.readInt();
        this.projectApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.hasApps = in.readByte() != 0;
        this.isHidden = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HomeProjectApps> CREATOR = new Parcelable.Creator<HomeProjectApps>() {
        public HomeProjectApps createFromParcel(Parcel source) {
            return new HomeProjectApps(source);
        }

        public HomeProjectApps[] newArray(int size) {
            return new HomeProjectApps[size];
        }
    };
}
