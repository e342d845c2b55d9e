/*
 * Request body for starting a workflow process, serialized by Gson and also Parcelable. Two field
 * names differ from their JSON keys: rowIds is sent as "sources" and btnId as "triggerId", so
 * renaming either field leaves the JSON key unchanged.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StartWorkFlowProcessBody implements Parcelable {
    @SerializedName("appId")
    public String appId;
    @SerializedName("sources")
    public ArrayList<String> rowIds = new ArrayList<>();
    @SerializedName("triggerId")
    public String btnId;
    @SerializedName("pushUniqueId")
    public String mPushUniqueId;



    public StartWorkFlowProcessBody(){}



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order appId, rowIds, btnId, mPushUniqueId must match the Parcel constructor
     * below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeStringList(this.rowIds);
        dest.writeString(this.btnId);
        dest.writeString(this.mPushUniqueId);
    }

    protected StartWorkFlowProcessBody(Parcel in) {
        this.appId = in.readString();
        this.rowIds = in.createStringArrayList();
        this.btnId = in.readString();
        this.mPushUniqueId = in.readString();
    }

    public static final Creator<StartWorkFlowProcessBody> CREATOR = new Creator<StartWorkFlowProcessBody>() {
        @Override
        public StartWorkFlowProcessBody createFromParcel(Parcel source) {
            return new StartWorkFlowProcessBody(source);
        }

        @Override
        public StartWorkFlowProcessBody[] newArray(int size) {
            return new StartWorkFlowProcessBody[size];
        }
    };
}
