/*
 * Carries a single AppDetailData as a Parcelable message. The detail object is the whole payload;
 * it goes out as a nested Parcelable in writeToParcel and comes back through the protected
 * constructor that CREATOR calls, so both sides must stay symmetric if fields are added.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventNeedCheckShowTabChangeDialog implements Parcelable {

    public AppDetailData mAppDetailData;

    public EventNeedCheckShowTabChangeDialog(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null detail object is written as a null marker and read back as null.
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected EventNeedCheckShowTabChangeDialog(Parcel in) {
        // The nested type is resolved with AppDetailData's own class loader.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    /**
     * Android looks this field up by name to create instances and arrays.
     */
    public static final Creator<EventNeedCheckShowTabChangeDialog> CREATOR = new Creator<EventNeedCheckShowTabChangeDialog>() {
        @Override
        public EventNeedCheckShowTabChangeDialog createFromParcel(Parcel source) {
            return new EventNeedCheckShowTabChangeDialog(source);
        }

        @Override
        public EventNeedCheckShowTabChangeDialog[] newArray(int size) {
            return new EventNeedCheckShowTabChangeDialog[size];
        }
    };
}
