/*
 * Holds an app's workflow id, name and app id as Gson maps them from JSON. It is passed between
 * components as a Parcelable. All three strings are written and read in the same order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A workflow (process) of an app, offered as a filter of the to-do list.
 */
public class WorkFlowProcess implements Parcelable {

    @SerializedName("id")
    public String id;

    /**
     * The JSON key is "name" but the field is processName, so code and JSON use different names.
     */
    @SerializedName("name")
    public String processName;

    @SerializedName("apkId")
    public String apkId;

    public WorkFlowProcess() {
    }

    /**
     * Reads id, processName, apkId in writeToParcel's order; a swap here would give wrong ids
     * silently.
     */
    protected WorkFlowProcess(Parcel in) {
        id = in.readString();
        processName = in.readString();
        apkId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(processName);
        dest.writeString(apkId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkFlowProcess> CREATOR = new Creator<WorkFlowProcess>() {
        @Override
        public WorkFlowProcess createFromParcel(Parcel source) {
            return new WorkFlowProcess(source);
        }

        @Override
        public WorkFlowProcess[] newArray(int size) {
            return new WorkFlowProcess[size];
        }
    };
}
