/*
 * Describes one form field at a flow node by id, name and two integer codes, property and type.
 * The values are mapped from JSON and parcelled as two strings followed by two ints.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkflowFormProperties implements Parcelable {

    public @SerializedName("id") String mId;

    public @SerializedName("name") String mName;

    public @SerializedName("property")
    int mProperty;

    public @SerializedName("type")
    int mType;

    public WorkflowFormProperties() {
    }

    /**
     * Reads id, name, property and type, the same order writeToParcel uses. WorkflowFlowNodeEntity
     * rebuilds its form property list through this class's CREATOR, so both sides must stay
     * aligned.
     */
    protected WorkflowFormProperties(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mProperty = in.readInt();
        this.mType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeInt(this.mProperty);
        dest.writeInt(this.mType);
    }

    public static final Creator<WorkflowFormProperties> CREATOR = new Creator<WorkflowFormProperties>() {
        @Override
        public WorkflowFormProperties createFromParcel(Parcel source) {
            return new WorkflowFormProperties(source);
        }

        @Override
        public WorkflowFormProperties[] newArray(int size) {
            return new WorkflowFormProperties[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
