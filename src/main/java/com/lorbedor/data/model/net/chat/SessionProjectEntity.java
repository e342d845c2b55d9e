/*
 * Holds a project id and name that Gson parses from snake_case JSON keys. It passes them between
 * Android components through a Parcel, writing and reading the two strings in the same order.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionProjectEntity implements Parcelable {

    @SerializedName("project_id")
    public String projectId;
    @SerializedName("project_name")
    public String projectName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id must be written before name because the Parcel constructor reads them in that order;
        // either may be null.
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
    }

    public SessionProjectEntity() {
    }

    protected SessionProjectEntity(Parcel in) {
        this.projectId = in.readString();
        this.projectName = in.readString();
    }

    public static final Parcelable.Creator<SessionProjectEntity> CREATOR = new Parcelable.Creator<SessionProjectEntity>() {
        @Override
        public SessionProjectEntity createFromParcel(Parcel source) {
            return new SessionProjectEntity(source);
        }

        @Override
        public SessionProjectEntity[] newArray(int size) {
            return new SessionProjectEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
