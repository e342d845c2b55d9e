/*
 * Wraps a typed message with an id, a timestamp and a list of ProjectSocketData entries. It is
 * read from JSON by Gson and passed between Android components as a Parcelable. The Type
 * annotation names the one type string defined here, and because it is SOURCE-retained it exists
 * only for compile-time checks.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.register.ProjectSocketData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ProjectSocketOutData implements Parcelable {
    @SerializedName("type")
    public String type;
    @SerializedName("id")
    public String id;
    @SerializedName("time")
    public Long time;
    @SerializedName("data")
    public ArrayList<ProjectSocketData> data;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String WORKSHEET = "worksheet";
    }

    public ProjectSocketOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.id);
        // writeValue is used because time is a boxed Long that may be null, and readValue in the
        // constructor restores null as well.
        dest.writeValue(this.time);
        dest.writeList(this.data);
    }

    protected ProjectSocketOutData(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        // A fresh list is always allocated before readList fills it, so after unparceling data is
        // never null, even if it was null when written.
        this.data = new ArrayList<ProjectSocketData>();
        in.readList(this.data, ProjectSocketData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectSocketOutData> CREATOR = new Parcelable.Creator<ProjectSocketOutData>() {
        @Override
        public ProjectSocketOutData createFromParcel(Parcel source) {
            return new ProjectSocketOutData(source);
        }

        @Override
        public ProjectSocketOutData[] newArray(int size) {
            return new ProjectSocketOutData[size];
        }
    };
}
