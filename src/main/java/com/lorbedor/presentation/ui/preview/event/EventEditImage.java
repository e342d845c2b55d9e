/*
 * Pairs an image's path before editing with its path after editing, and makes the pair Parcelable
 * so it can travel inside a Bundle or Intent.
 */
package com.lorbedor.presentation.ui.preview.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditImage implements Parcelable {
    public String mOldPath;
    public String mNewPath;

    public EventEditImage(String oldPath, String newPath) {
        mOldPath = oldPath;
        mNewPath = newPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the old path and then the new path; the Parcel constructor must read them in that
     * same order, or the two paths come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mOldPath);
        dest.writeString(this.mNewPath);
    }

    protected EventEditImage(Parcel in) {
        this.mOldPath = in.readString();
        this.mNewPath = in.readString();
    }

    /**
     * Android's Parcelable machinery calls CREATOR to rebuild instances through the protected
     * Parcel constructor.
     */
    public static final Creator<EventEditImage> CREATOR = new Creator<EventEditImage>() {
        @Override
        public EventEditImage createFromParcel(Parcel source) {
            return new EventEditImage(source);
        }

        @Override
        public EventEditImage[] newArray(int size) {
            return new EventEditImage[size];
        }
    };
}
