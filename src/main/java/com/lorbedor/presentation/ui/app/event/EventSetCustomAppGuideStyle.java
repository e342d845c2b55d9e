/*
 * Bundles an app id, a mode int and an AppDetailData into a Parcelable event. writeToParcel writes
 * the detail, then the id, then the mode, and the Parcel constructor reached through CREATOR reads
 * them back in that same sequence, so any new field must go at the same position in both methods.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventSetCustomAppGuideStyle implements Parcelable {

    public AppDetailData mAppDetailData;
    public String appId;
    public int currentMode;

    public EventSetCustomAppGuideStyle(String appId, int currentMode, AppDetailData AppDetailData) {
        this.appId = appId;
        this.currentMode = currentMode;
        this.mAppDetailData = AppDetailData;
    }

    public static final Parcelable.Creator<EventSetCustomAppGuideStyle> CREATOR = new Parcelable.Creator<EventSetCustomAppGuideStyle>() {
        @Override
        public EventSetCustomAppGuideStyle createFromParcel(Parcel source) {
            return new EventSetCustomAppGuideStyle(source);
        }

        @Override
        public EventSetCustomAppGuideStyle[] newArray(int size) {
            return new EventSetCustomAppGuideStyle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppDetailData, flags);
        dest.writeString(this.appId);
        dest.writeInt(this.currentMode);
    }

    /**
     * Reads in the order detail, string, int to match writeToParcel; swapping two reads would
     * misalign the Parcel and yield wrong values or an exception.
     */
    protected EventSetCustomAppGuideStyle(Parcel in) {
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
        this.appId = in.readString();
        this.currentMode = in.readInt();
    }
}
