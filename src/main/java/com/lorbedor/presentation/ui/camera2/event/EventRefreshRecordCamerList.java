/*
 * Event carrying a new list of paths and an id, parcelable so it can be put into an Intent or
 * Bundle.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventRefreshRecordCamerList implements Parcelable {

   /**
    * The no-arg constructor keeps this empty list; the other constructor replaces it, possibly
    * with null.
    */
   public ArrayList<String> mNewList = new ArrayList<>();
   public String mId;

    public EventRefreshRecordCamerList() {
    }

    public EventRefreshRecordCamerList(ArrayList<String> list, String id) {
        mNewList = list;
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out list first, then id, and the Parcel constructor must read them in that
        // same order. A null list is written as null and comes back null from
        // createStringArrayList.
        dest.writeStringList(this.mNewList);
        dest.writeString(this.mId);
    }

    protected EventRefreshRecordCamerList(Parcel in) {
        this.mNewList = in.createStringArrayList();
        this.mId = in.readString();
    }

    public static final Creator<EventRefreshRecordCamerList> CREATOR = new Creator<EventRefreshRecordCamerList>() {
        @Override
        public EventRefreshRecordCamerList createFromParcel(Parcel source) {
            return new EventRefreshRecordCamerList(source);
        }

        @Override
        public EventRefreshRecordCamerList[] newArray(int size) {
            return new EventRefreshRecordCamerList[size];
        }
    };
}
