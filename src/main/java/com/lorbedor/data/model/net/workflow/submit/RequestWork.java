/*
 * Request body for acting on a workflow item, sent as JSON through Gson's @SerializedName keys and
 * also carried between Android components as a Parcelable. writeToParcel sets a field order that
 * readFromParcel and the Parcel constructor both repeat. readFromParcel refills an existing
 * instance, while CREATOR builds a new one through the constructor.
 */
package com.lorbedor.data.model.net.workflow.submit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestWork implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("workId")
    public String workId;
    @SerializedName("before")
    public boolean before;
    @SerializedName("forwardAccountId")
    public String forwardAccountId;
    @SerializedName("opinion")
    public String opinion;
    /**
     * Form data travels as one string under the formData key, not as a nested object.
     */
    @SerializedName("formData")
    public String mFormData;
    @SerializedName("backNodeId")
    public String backNodeId;
    @SerializedName("operationType")
    public int operationType;
    @SerializedName("logId")
    public String logId;

    @SerializedName("signature")
    public WorkFlowSignature mWorkFlowSignature;

    public RequestWork() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.workId);
        // The flag goes out as byte 1 or 0, and both readers treat any non-zero byte as true.
        dest.writeByte(this.before ? (byte) 1 : (byte) 0);
        dest.writeString(this.forwardAccountId);
        dest.writeString(this.opinion);
        dest.writeString(this.mFormData);
        dest.writeString(this.backNodeId);
        // The signature is written before operationType even though its field is declared after
        // logId; both readers follow this written order, not the declaration order, so any change
        // has to be made in all three places.
        dest.writeParcelable(this.mWorkFlowSignature, flags);
        dest.writeInt(this.operationType);
        dest.writeString(this.logId);
    }

    /**
     * Fills this existing instance in the same order as the constructor, so it must stay in step
     * with both writeToParcel and the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.workId = source.readString();
        this.before = source.readByte() != 0;
        this.forwardAccountId = source.readString();
        this.opinion = source.readString();
        this.mFormData = source.readString();
        this.backNodeId = source.readString();
        this.mWorkFlowSignature = source.readParcelable(WorkFlowSignature.class.getClassLoader());
        this.operationType = source.readInt();
        this.logId = source.readString();
    }

    protected RequestWork(Parcel in) {
        this.id = in.readString();
        this.workId = in.readString();
        this.before = in.readByte() != 0;
        this.forwardAccountId = in.readString();
        this.opinion = in.readString();
        this.mFormData = in.readString();
        this.backNodeId = in.readString();
        this.mWorkFlowSignature = in.readParcelable(WorkFlowSignature.class.getClassLoader());
        this.operationType = in.readInt();
        this.logId = in.readString();
    }

    public static final Parcelable.Creator<RequestWork> CREATOR = new Parcelable.Creator<RequestWork>() {
        @Override
        public RequestWork createFromParcel(Parcel source) {
            return new RequestWork(source);
        }

        @Override
        public RequestWork[] newArray(int size) {
            return new RequestWork[size];
        }
    };
}
