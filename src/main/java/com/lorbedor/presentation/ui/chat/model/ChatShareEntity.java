/*
 * Carries a share target between screens as a Parcelable. Six string fields are written and read
 * in the same order, mId first and mSectionId last, and CREATOR rebuilds the object through the
 * protected constructor.
 */
package com.lorbedor.presentation.ui.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What is shared to chats from a worksheet: the worksheet (mId), the record (mSubId, empty for the
 * whole sheet), its share link, app, view and section.
 */
public class ChatShareEntity implements Parcelable {
    public String mId;
    public String mSubId;
    public String mShareUrl;
    public String mAppId;
    public String mViewId;
    public String mSectionId;

    /**
     * Needed for building an entity and then filling its public fields directly.
     */
    public ChatShareEntity() {
    }

    /**
     * The read order must match writeToParcel exactly; a field added to only one of them, or at a
     * different place, shifts every later value into the wrong field.
     */
    protected ChatShareEntity(Parcel in) {
        mId = in.readString();
        mSubId = in.readString();
        mShareUrl = in.readString();
        mAppId = in.readString();
        mViewId = in.readString();
        mSectionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip.
        dest.writeString(mId);
        dest.writeString(mSubId);
        dest.writeString(mShareUrl);
        dest.writeString(mAppId);
        dest.writeString(mViewId);
        dest.writeString(mSectionId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    public static final Creator<ChatShareEntity> CREATOR = new Creator<ChatShareEntity>() {
        @Override
        public ChatShareEntity createFromParcel(Parcel source) {
            return new ChatShareEntity(source);
        }

        @Override
        public ChatShareEntity[] newArray(int size) {
            return new ChatShareEntity[size];
        }
    };
}
