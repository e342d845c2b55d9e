/*
 * Request body that carries an app id, a process id, a title, a trigger id, a push unique id and a
 * list of worksheet controls. Gson takes each JSON key from SerializedName, so mPushUniqueId is
 * sent as "pushUniqueId". When parcelled, controls are written before mPushUniqueId even though
 * that field is declared earlier, and readFromParcel and the Parcel constructor both follow this
 * write order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StartProcessByPbcRequest implements Parcelable {


    @SerializedName("appId")
    public String appId;
    @SerializedName("processId")
    public String processId;
    @SerializedName("title")
    public String title;
    @SerializedName("triggerId")
    public String triggerId;

    @SerializedName("pushUniqueId")
    public String mPushUniqueId;
    @SerializedName("controls")
    public ArrayList<WorksheetTemplateControl> controls;

    public StartProcessByPbcRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.processId);
        dest.writeString(this.title);
        dest.writeString(this.triggerId);
        // The control list is written as a typed list and restored through
        // WorksheetTemplateControl.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.controls);
        dest.writeString(this.mPushUniqueId);
    }

    /**
     * Overwrites every field of an existing instance from a Parcel, in the same order as
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.processId = source.readString();
        this.title = source.readString();
        this.triggerId = source.readString();
        this.controls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mPushUniqueId = source.readString();
    }

    protected StartProcessByPbcRequest(Parcel in) {
        this.appId = in.readString();
        this.processId = in.readString();
        this.title = in.readString();
        this.triggerId = in.readString();
        this.controls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mPushUniqueId = in.readString();
    }

    public static final Creator<StartProcessByPbcRequest> CREATOR = new Creator<StartProcessByPbcRequest>() {
        @Override
        public StartProcessByPbcRequest createFromParcel(Parcel source) {
            return new StartProcessByPbcRequest(source);
        }

        @Override
        public StartProcessByPbcRequest[] newArray(int size) {
            return new StartProcessByPbcRequest[size];
        }
    };
}
