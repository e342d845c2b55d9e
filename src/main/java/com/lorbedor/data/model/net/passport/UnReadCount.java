/*
 * Holds the home screen's badge counts, filled by Gson and passed as a Parcelable. Five ints
 * travel in a fixed order followed by the nested workflow counts, and the Parcel constructor must
 * read them in the same order writeToParcel writes them.
 */
package com.lorbedor.data.model.net.passport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

/**
 * The badge counts of the home screen: tasks, calendar invitations, friend requests, approvals and workflows.
 */
public class UnReadCount implements Parcelable {

    /**
     * Ints default to 0 when their key is missing from the JSON, so an absent badge reads as zero.
     */
    @SerializedName("task")
    public int task;

    @SerializedName("new_task")
    public int newTask;

    @SerializedName("invited_calendars")
    public int invitedCalendars;

    @SerializedName("new_friends")
    public int newFriends;

    @SerializedName("approval")
    public int approval;

    /**
     * The JSON key workflow holds an object, not a number, parsed as WorkFlowUnreadCount.
     */
    @SerializedName("workflow")
    public WorkFlowUnreadCount mWorkFlowUnreadCount;

    public UnReadCount() {
    }

    protected UnReadCount(Parcel in) {
        task = in.readInt();
        newTask = in.readInt();
        invitedCalendars = in.readInt();
        newFriends = in.readInt();
        approval = in.readInt();
        // Its own class loader lets the nested counts be rebuilt; null round-trips as null.
        mWorkFlowUnreadCount = in.readParcelable(WorkFlowUnreadCount.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(task);
        dest.writeInt(newTask);
        dest.writeInt(invitedCalendars);
        dest.writeInt(newFriends);
        dest.writeInt(approval);
        dest.writeParcelable(mWorkFlowUnreadCount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UnReadCount> CREATOR = new Creator<UnReadCount>() {
        @Override
        public UnReadCount createFromParcel(Parcel source) {
            return new UnReadCount(source);
        }

        @Override
        public UnReadCount[] newArray(int size) {
            return new UnReadCount[size];
        }
    };
}
