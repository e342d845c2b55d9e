/*
 * Delivers a finished signature image for one control. mId identifies the target and mControlId
 * the control within it. The image travels as a nested Parcelable, written after the two strings
 * and read back in the same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class EventWorkSheetSignatureEnd implements Parcelable {

    public String mId;

    public String mControlId;

    public AttachmentUploadInfo mImage;

    public EventWorkSheetSignatureEnd(String id, String controlId, AttachmentUploadInfo image) {
        mId = id;
        mControlId = controlId;
        mImage = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mControlId);
        // Nested Parcelable written with the caller's flags. A null mImage is written as null and
        // comes back as null.
        dest.writeParcelable(this.mImage, flags);
    }

    protected EventWorkSheetSignatureEnd(Parcel in) {
        this.mId = in.readString();
        this.mControlId = in.readString();
        // Reading needs AttachmentUploadInfo's class loader so that its CREATOR can be resolved.
        this.mImage = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventWorkSheetSignatureEnd> CREATOR = new Parcelable.Creator<EventWorkSheetSignatureEnd>() {
        @Override
        public EventWorkSheetSignatureEnd createFromParcel(Parcel source) {
            return new EventWorkSheetSignatureEnd(source);
        }

        @Override
        public EventWorkSheetSignatureEnd[] newArray(int size) {
            return new EventWorkSheetSignatureEnd[size];
        }
    };
}
