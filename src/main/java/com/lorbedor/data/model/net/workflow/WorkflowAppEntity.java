/*
 * Carries an app's id, two name strings, icon address and colour as Gson reads them from JSON, and
 * parcels them for passing between screens. The JSON keys "name" and "appName" land in separate
 * fields, name and mName, so a caller must read the one its response fills. Fields are read back
 * in the order writeToParcel writes them.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The app a workflow item belongs to: its name, icon and colour.
 */
public class WorkflowAppEntity implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("appName")
    public String mName;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("iconColor")
    public String iconColor;

    public WorkflowAppEntity() {
    }

    protected WorkflowAppEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        // mName sits third in both orders. A null string is written and read back as null.
        mName = in.readString();
        iconUrl = in.readString();
        iconColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mName);
        dest.writeString(iconUrl);
        dest.writeString(iconColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkflowAppEntity> CREATOR = new Creator<WorkflowAppEntity>() {
        @Override
        public WorkflowAppEntity createFromParcel(Parcel source) {
            return new WorkflowAppEntity(source);
        }

        @Override
        public WorkflowAppEntity[] newArray(int size) {
            return new WorkflowAppEntity[size];
        }
    };
}
