/*
 * Wraps a WorkFlowPushEntity together with an event bus id that receivers compare through
 * checkEventBusId. Only the push entity is parceled; the id lives in memory only.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowPushEntity;

public class EventWorkFlowPushSocket implements Parcelable {
    public WorkFlowPushEntity mPushData;
    private String mEventBusId;

    public EventWorkFlowPushSocket(WorkFlowPushEntity mPushData, String eventBusId) {
        this.mPushData = mPushData;
        this.mEventBusId = eventBusId;
    }

    /**
     * Calls equals on the argument, so id must be non-null. On an instance rebuilt from a parcel,
     * mEventBusId is null, and the result is false for every non-null id.
     */
    public boolean checkEventBusId(String id) {
        return id.equals(mEventBusId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mPushData, flags);
    }

    protected EventWorkFlowPushSocket(Parcel in) {
        this.mPushData = in.readParcelable(WorkFlowPushEntity.class.getClassLoader());
    }

    public static final Creator<EventWorkFlowPushSocket> CREATOR = new Creator<EventWorkFlowPushSocket>() {
        @Override
        public EventWorkFlowPushSocket createFromParcel(Parcel source) {
            return new EventWorkFlowPushSocket(source);
        }

        @Override
        public EventWorkFlowPushSocket[] newArray(int size) {
            return new EventWorkFlowPushSocket[size];
        }
    };
}
