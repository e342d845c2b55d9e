/*
 * Holds a list of AppEntityData read from the JSON key source, its total count, task template and
 * task display strings, and two add flags, all mapped by Gson and parcelled. The writer and the
 * Parcel constructor share one order: the list, the count, four strings, then two flag bytes. The
 * list elements are rebuilt with AppEntityData.CREATOR.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppEntitiesOutData implements Parcelable {

    public AppEntitiesOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dataList);
        dest.writeInt(this.totalCount);
        dest.writeString(this.taskTemplateId);
        dest.writeString(this.taskTemplateName);
        dest.writeString(this.taskIcon);
        dest.writeString(this.taskTitle);
        // Each flag is one byte, 1 for true and 0 for false, and the reader takes any nonzero byte
        // as true; isAdd must stay before isKcAdd in both methods.
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKcAdd ? (byte) 1 : (byte) 0);
    }

    protected AppEntitiesOutData(Parcel in) {
        this.dataList = in.createTypedArrayList(AppEntityData.CREATOR);
        this.totalCount = in.readInt();
        this.taskTemplateId = in.readString();
        this.taskTemplateName = in.readString();
        this.taskIcon = in.readString();
        this.taskTitle = in.readString();
        this.isAdd = in.readByte() != 0;
        this.isKcAdd = in.readByte() != 0;
    }

    public static final Creator<AppEntitiesOutData> CREATOR = new Creator<AppEntitiesOutData>() {
        @Override
        public AppEntitiesOutData createFromParcel(Parcel source) {
            return new AppEntitiesOutData(source);
        }

        @Override
        public AppEntitiesOutData[] newArray(int size) {
            return new AppEntitiesOutData[size];
        }
    };

    /**
     * Null when the response lacks source; a null list survives parcelling as null rather than
     * becoming empty.
     */
    @SerializedName("source")
    public ArrayList<AppEntityData> dataList;
    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("taskTemplateId")
    public String taskTemplateId;
    @SerializedName("taskTemplateName")
    public String taskTemplateName;
    @SerializedName("taskIcon")
    public String taskIcon;
    @SerializedName("taskTitle")
    public String taskTitle;
    @SerializedName("isAdd")
    public boolean isAdd;
    @SerializedName("isKcAdd")
    public boolean isKcAdd;
}
