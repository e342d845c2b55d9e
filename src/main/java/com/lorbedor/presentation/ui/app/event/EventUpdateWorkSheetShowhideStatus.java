/*
 * Carries an app id and a list of AppSection entries as a Parcelable event. The list is written as
 * a typed list before the id and is read back in that order through CREATOR and the Parcel
 * constructor.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppSection;

import java.util.ArrayList;

public class EventUpdateWorkSheetShowhideStatus implements Parcelable {
    public ArrayList<AppSection> mNewDataList;
    public String appId;

    public EventUpdateWorkSheetShowhideStatus(ArrayList<AppSection> data,String appId) {
        this.mNewDataList = data;
        this.appId=appId;
    }

    public static final Parcelable.Creator<EventUpdateWorkSheetShowhideStatus> CREATOR = new Parcelable.Creator<EventUpdateWorkSheetShowhideStatus>() {
        @Override
        public EventUpdateWorkSheetShowhideStatus createFromParcel(Parcel source) {
            return new EventUpdateWorkSheetShowhideStatus(source);
        }

        @Override
        public EventUpdateWorkSheetShowhideStatus[] newArray(int size) {
            return new EventUpdateWorkSheetShowhideStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element, or a null marker for a null list,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(this.mNewDataList);
        dest.writeString(this.appId);
    }

    protected EventUpdateWorkSheetShowhideStatus(Parcel in) {
        this.mNewDataList = in.createTypedArrayList(AppSection.CREATOR);
        this.appId = in.readString();
    }
}
