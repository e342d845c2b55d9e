/*
 * Holds one socket push about a workflow as Gson maps it from JSON, and passes it between
 * components as a Parcelable. It carries the worksheet and row, the step's title, type and status
 * as raw ints, and a batch's total and finished counts. The Parcel constructor and writeToParcel
 * share one field order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A workflow's progress pushed over the socket: the record, its step (type, status, title) and how many of a batch are done.
 */
public class WorkFlowProcessSocket implements Parcelable {

    @SerializedName("worksheetId")
    public String mWorksheetId;

    @SerializedName("rowId")
    public String rowId;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public int type;

    @SerializedName("status")
    public int status;

    /**
     * With mFinishedNum, shows batch progress; example: total 10 and finished 4 means 4 of 10
     * done.
     */
    @SerializedName("total")
    public int mTotalNum;

    /**
     * Defaults to 0 when the JSON omits it, like the other ints here.
     */
    @SerializedName("finished")
    public int mFinishedNum;

    public WorkFlowProcessSocket() {
    }

    /**
     * Reads three strings then four ints, in the same order writeToParcel writes them.
     */
    protected WorkFlowProcessSocket(Parcel in) {
        mWorksheetId = in.readString();
        rowId = in.readString();
        title = in.readString();
        type = in.readInt();
        status = in.readInt();
        mTotalNum = in.readInt();
        mFinishedNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mWorksheetId);
        dest.writeString(rowId);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(mTotalNum);
        dest.writeInt(mFinishedNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkFlowProcessSocket> CREATOR = new Creator<WorkFlowProcessSocket>() {
        @Override
        public WorkFlowProcessSocket createFromParcel(Parcel source) {
            return new WorkFlowProcessSocket(source);
        }

        @Override
        public WorkFlowProcessSocket[] newArray(int size) {
            return new WorkFlowProcessSocket[size];
        }
    };
}
