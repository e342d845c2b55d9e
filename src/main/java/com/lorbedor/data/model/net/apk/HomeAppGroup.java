/*
 * Models a named group of home apps: an id, a type, a pin flag, names, icons, a count, the HomeApp
 * objects themselves and their ids. Gson fills it from JSON, and it travels as a Parcelable. Its
 * writer, readFromParcel and Parcel constructor share one field order and nest each HomeApp's own
 * parcel format inside.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class HomeAppGroup implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("groupType")
    public int groupType;
    @SerializedName("isMarked")
    public boolean isMarked;
    @SerializedName("name")
    public String name;
    @SerializedName("enName")
    public String enName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;
    /**
     * count is a separate field, and nothing here keeps it equal to the size of mApps or appIds.
     */
    @SerializedName("count")
    public int count;
    @SerializedName("apps")
    public ArrayList<HomeApp> mApps = new ArrayList<>();
    @SerializedName("appIds")
    public ArrayList<String> appIds;

    public HomeAppGroup() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppGroupType {
        int Personal = 0; //个人
        int Company = 1; //公司
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.groupType);
        dest.writeByte(this.isMarked ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.enName);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.count);
        // Each HomeApp is written with HomeApp.writeToParcel and rebuilt with HomeApp.CREATOR. Any
        // change to HomeApp's parcel order therefore carries through here.
        dest.writeTypedList(this.mApps);
        dest.writeStringList(this.appIds);
    }

    /**
     * Overwrites every field of this instance in writer order, replacing mApps with a newly
     * created list.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.groupType = source.readInt();
        this.isMarked = source.readByte() != 0;
        this.name = source.readString();
        this.enName = source.readString();
        this.icon = source.readString();
        this.iconUrl = source.readString();
        this.count = source.readInt();
        this.mApps = source.createTypedArrayList(HomeApp.CREATOR);
        this.appIds = source.createStringArrayList();
    }

    protected HomeAppGroup(Parcel in) {
        this.id = in.readString();
        this.groupType = in.readInt();
        this.isMarked = in.readByte() != 0;
        this.name = in.readString();
        this.enName = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
        this.count = in.readInt();
        this.mApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.appIds = in.createStringArrayList();
    }

    public static final Parcelable.Creator<HomeAppGroup> CREATOR = new Parcelable.Creator<HomeAppGroup>() {
        @Override
        public HomeAppGroup createFromParcel(Parcel source) {
            return new HomeAppGroup(source);
        }

        @Override
        public HomeAppGroup[] newArray(int size) {
            return new HomeAppGroup[size];
        }
    };
}
