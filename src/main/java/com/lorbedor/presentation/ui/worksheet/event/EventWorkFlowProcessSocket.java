/*
 * Wraps one WorkFlowProcessSocket so it can be passed as a Parcelable. That object is the only
 * field and the only thing written or read.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;

public class EventWorkFlowProcessSocket implements Parcelable {
    public WorkFlowProcessSocket mSocketData;

    public EventWorkFlowProcessSocket(WorkFlowProcessSocket mSocketData) {
        this.mSocketData = mSocketData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name ahead of its data, so the reading
        // side must be able to resolve that type.
        dest.writeParcelable(this.mSocketData, flags);
    }

    protected EventWorkFlowProcessSocket(Parcel in) {
        // The loader of WorkFlowProcessSocket itself is passed, so the class name recorded by
        // writeParcelable can be found when the parcel is read.
        this.mSocketData = in.readParcelable(WorkFlowProcessSocket.class.getClassLoader());
    }

    public static final Creator<EventWorkFlowProcessSocket> CREATOR = new Creator<EventWorkFlowProcessSocket>() {
        @Override
        public EventWorkFlowProcessSocket createFromParcel(Parcel source) {
            return new EventWorkFlowProcessSocket(source);
        }

        @Override
        public EventWorkFlowProcessSocket[] newArray(int size) {
            return new EventWorkFlowProcessSocket[size];
        }
    };
}
