/*
 * Holds five values that Gson reads under the keys shown, nested in NewWorkflowDetailInfoEntity as
 * instanceLog, and parcels them in a fixed order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkFlowInstancelog implements Parcelable {

    @SerializedName("cause")
    public int cause;
    @SerializedName("causeMsg")
    public String causeMsg;
    @SerializedName("nodeName")
    public String nodeName;
    @SerializedName("nodeType")
    public int nodeType;
    @SerializedName("status")
    public int status;


    /**
     * Gson instantiates through this constructor before setting fields.
     */
    public WorkFlowInstancelog() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order cause, causeMsg, nodeName, nodeType, status is read back in the same order
     * by the Parcel constructor. The ints and strings must stay in exactly this sequence, or the
     * values shift onto the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cause);
        dest.writeString(this.causeMsg);
        dest.writeString(this.nodeName);
        dest.writeInt(this.nodeType);
        dest.writeInt(this.status);
    }

    protected WorkFlowInstancelog(Parcel in) {
        this.cause = in.readInt();
        this.causeMsg = in.readString();
        this.nodeName = in.readString();
        this.nodeType = in.readInt();
        this.status = in.readInt();
    }

    public static final Creator<WorkFlowInstancelog> CREATOR = new Creator<WorkFlowInstancelog>() {
        @Override
        public WorkFlowInstancelog createFromParcel(Parcel source) {
            return new WorkFlowInstancelog(source);
        }

        @Override
        public WorkFlowInstancelog[] newArray(int size) {
            return new WorkFlowInstancelog[size];
        }
    };
}
