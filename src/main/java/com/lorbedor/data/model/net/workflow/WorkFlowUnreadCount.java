/*
 * Holds four inbox counters that Gson fills from the server's JSON keys and that Android parcels
 * between components. getMessageToDoCount adds only the input and approval counters and leaves the
 * other two apart. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and any new field must keep that pairing.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The workflow inbox counts: records waiting for my input or approval, unread copies sent to me, and flows I started.
 */
public class WorkFlowUnreadCount implements Parcelable {

    @SerializedName("waitingWrite")
    public int mWaitInputCount;

    @SerializedName("waitingApproval")
    public int mWaitApprovalCount;

    @SerializedName("waitingExamine")
    public int mWaitLook;

    @SerializedName("mySponsor")
    public int mMyCreateCount;

    public WorkFlowUnreadCount() {
    }

    /** What waits for me to act on: inputs and approvals. */
    public int getMessageToDoCount() {
        // Sums two ints: counts of 3 and 2 give 5. The examine and sponsor counters are not part
        // of the sum.
        return mWaitInputCount + mWaitApprovalCount;
    }

    protected WorkFlowUnreadCount(Parcel in) {
        // All four fields are ints, so reading them in a different order from the write would not
        // fail but would silently swap the counters.
        mWaitInputCount = in.readInt();
        mWaitApprovalCount = in.readInt();
        mWaitLook = in.readInt();
        mMyCreateCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mWaitInputCount);
        dest.writeInt(mWaitApprovalCount);
        dest.writeInt(mWaitLook);
        dest.writeInt(mMyCreateCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkFlowUnreadCount> CREATOR = new Creator<WorkFlowUnreadCount>() {
        @Override
        public WorkFlowUnreadCount createFromParcel(Parcel source) {
            return new WorkFlowUnreadCount(source);
        }

        @Override
        public WorkFlowUnreadCount[] newArray(int size) {
            return new WorkFlowUnreadCount[size];
        }
    };
}
