/*
 * Names a workflow process by id and name. WorkflowDetailInfoEntity holds it in its process field
 * and nests it in its own parcel.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkflowProcessDto implements Parcelable {
    public @SerializedName("id") String mId;

    public @SerializedName("name") String mName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
    }

    public WorkflowProcessDto() {
    }

    protected WorkflowProcessDto(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
    }

    public static final Parcelable.Creator<WorkflowProcessDto> CREATOR = new Parcelable.Creator<WorkflowProcessDto>() {
        @Override
        public WorkflowProcessDto createFromParcel(Parcel source) {
            return new WorkflowProcessDto(source);
        }

        @Override
        public WorkflowProcessDto[] newArray(int size) {
            return new WorkflowProcessDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
