/*
 * Carries four strings from the JSON keys id, name, fromValue and toValue, and passes them between
 * Android components as a Parcelable that writes and reads them in that same order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkflowFiledLogEntity implements Parcelable {
    public @SerializedName("id") String mId;
    public @SerializedName("name") String mName;
    public @SerializedName("fromValue") String mFromValue;
    public @SerializedName("toValue") String mToValue;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mFromValue);
        dest.writeString(this.mToValue);
    }

    public WorkflowFiledLogEntity() {
    }

    protected WorkflowFiledLogEntity(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mFromValue = in.readString();
        this.mToValue = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which also lets arrays and
     * typed lists of this class be unparcelled.
     */
    public static final Parcelable.Creator<WorkflowFiledLogEntity> CREATOR = new Parcelable.Creator<WorkflowFiledLogEntity>() {
        @Override
        public WorkflowFiledLogEntity createFromParcel(Parcel source) {
            return new WorkflowFiledLogEntity(source);
        }

        @Override
        public WorkflowFiledLogEntity[] newArray(int size) {
            return new WorkflowFiledLogEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
