/*
 * Gson fills the fields of a socket change from JSON by their SerializedName keys. The Parcel
 * constructor and writeToParcel copy every field so the object can travel in an Intent or Bundle.
 * Both walk the fields in one fixed order, and reading relies on it: a field added to one method
 * but not the other shifts every later value.
 */
package com.lorbedor.data.model.local.register;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One change pushed over the socket: a task changed in a project's Gantt chart, or a worksheet record changed (its row, title, type and state).
 */
public class ProjectSocketData implements Parcelable {

    @SerializedName("event")
    public String event;

    @SerializedName("taskId")
    public String taskId;

    @SerializedName("taskName")
    public String taskName;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("deadline")
    public String deadline;

    /**
     * An int. When the key is missing from the JSON it stays 0, as does type.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("completeTime")
    public String completeTime;

    @SerializedName("ancestorIds")
    public ArrayList<String> ancestorIds;

    @SerializedName("subtaskIds")
    public ArrayList<String> subtaskIds;

    @SerializedName("parentId")
    public String parentId;

    @SerializedName("rowId")
    public String rowId;

    /**
     * The JSON key is accountId while the field is mAccountId. Renaming the field is harmless, but
     * changing the annotation stops it from being filled.
     */
    @SerializedName("accountId")
    public String mAccountId;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public int type;

    public ProjectSocketData() {
    }

    protected ProjectSocketData(Parcel in) {
        event = in.readString();
        taskId = in.readString();
        taskName = in.readString();
        startTime = in.readString();
        deadline = in.readString();
        status = in.readInt();
        completeTime = in.readString();
        // Pairs with writeStringList below. A null list is written as null and comes back null,
        // not as an empty list.
        ancestorIds = in.createStringArrayList();
        subtaskIds = in.createStringArrayList();
        parentId = in.readString();
        rowId = in.readString();
        mAccountId = in.readString();
        title = in.readString();
        // The last read, matching the last write; the two orders must stay identical.
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
        dest.writeString(taskId);
        dest.writeString(taskName);
        dest.writeString(startTime);
        dest.writeString(deadline);
        dest.writeInt(status);
        dest.writeString(completeTime);
        dest.writeStringList(ancestorIds);
        dest.writeStringList(subtaskIds);
        dest.writeString(parentId);
        dest.writeString(rowId);
        dest.writeString(mAccountId);
        dest.writeString(title);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectSocketData> CREATOR = new Creator<ProjectSocketData>() {
        @Override
        public ProjectSocketData createFromParcel(Parcel source) {
            return new ProjectSocketData(source);
        }

        @Override
        public ProjectSocketData[] newArray(int size) {
            return new ProjectSocketData[size];
        }
    };
}
