/*
 * Wraps one WorkFlowUnreadCount so it can travel as a Parcelable event. writeToParcel nests the
 * count with writeParcelable and passes the caller's flags through unchanged. The Parcel
 * constructor unwraps it with readParcelable, and CREATOR rebuilds the event from that
 * constructor.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

/**
 * Desc : 刷新待办数
 */
public class EventRegreshWorkFlowCount implements Parcelable {
    public WorkFlowUnreadCount mWorkFlowUnreadCount;

    public EventRegreshWorkFlowCount(WorkFlowUnreadCount workFlowUnreadCount) {
        mWorkFlowUnreadCount = workFlowUnreadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkFlowUnreadCount, flags);
    }

    protected EventRegreshWorkFlowCount(Parcel in) {
        // Passes the WorkFlowUnreadCount class loader so the nested object's type can be resolved
        // when it is read, and a null count written earlier reads back as null.
        this.mWorkFlowUnreadCount = in.readParcelable(WorkFlowUnreadCount.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventRegreshWorkFlowCount> CREATOR = new Parcelable.Creator<EventRegreshWorkFlowCount>() {
        @Override
        public EventRegreshWorkFlowCount createFromParcel(Parcel source) {
            return new EventRegreshWorkFlowCount(source);
        }

        @Override
        public EventRegreshWorkFlowCount[] newArray(int size) {
            return new EventRegreshWorkFlowCount[size];
        }
    };
}
