/*
 * Holds one app entry's template, config, display and icon fields. Gson fills it from JSON, and it
 * is passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the same fixed field order, and CREATOR rebuilds an instance from that stream.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppEntityData implements Parcelable {
    @SerializedName("taskTemplateId")
    public String taskTemplateId;
    @SerializedName("taskTemplateName")
    public String taskTemplateName;
    @SerializedName("appConfigId")
    public String appConfigId;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("displayNo")
    public int displayNo;
    @SerializedName("appEntityId")
    public String appEntityId;
    /**
     * The JSON key iconUrl is stored in the field icon, so code reading the icon URL must use
     * icon.
     */
    @SerializedName("iconUrl")
    public String icon;
    @SerializedName("iconColor")
    public String iconColor;

    @Override
    public int describeContents() {
        // Zero tells Android that no file descriptors are packed into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskTemplateId);
        dest.writeString(this.taskTemplateName);
        dest.writeString(this.appConfigId);
        dest.writeString(this.displayName);
        dest.writeInt(this.displayNo);
        // icon and iconColor are written before appEntityId, out of declaration order. The Parcel
        // constructor reads them in this same order, so any reordering in one must be copied to
        // the other or strings land in the wrong fields.
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.appEntityId);
    }

    public AppEntityData() {
    }

    protected AppEntityData(Parcel in) {
        this.taskTemplateId = in.readString();
        this.taskTemplateName = in.readString();
        this.appConfigId = in.readString();
        this.displayName = in.readString();
        this.displayNo = in.readInt();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.appEntityId = in.readString();
    }

    public static final Parcelable.Creator<AppEntityData> CREATOR = new Parcelable.Creator<AppEntityData>() {
        @Override
        public AppEntityData createFromParcel(Parcel source) {
            return new AppEntityData(source);
        }

        @Override
        public AppEntityData[] newArray(int size) {
            return new AppEntityData[size];
        }
    };
}
