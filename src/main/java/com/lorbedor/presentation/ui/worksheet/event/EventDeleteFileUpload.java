/*
 * Parcelable holder naming an attachment upload: the row id, the control id and the
 * AttachmentUploadInfo, all set in the constructor. writeToParcel writes row id, control id,
 * upload info, and the Parcel constructor reads them back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class EventDeleteFileUpload implements Parcelable {

    public String mRowId;
    public String mControlId;
    public AttachmentUploadInfo mUploadInfo;

    public EventDeleteFileUpload(String rowId, String controlId, AttachmentUploadInfo uploadInfo) {
        mRowId = rowId;
        mControlId = controlId;
        mUploadInfo = uploadInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
        dest.writeString(this.mControlId);
        dest.writeParcelable(this.mUploadInfo, flags);
    }

    protected EventDeleteFileUpload(Parcel in) {
        this.mRowId = in.readString();
        this.mControlId = in.readString();
        // The upload info is loaded with its own class loader, and a null written by
        // writeParcelable reads back as null.
        this.mUploadInfo = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
    }

    public static final Creator<EventDeleteFileUpload> CREATOR = new Creator<EventDeleteFileUpload>() {
        @Override
        public EventDeleteFileUpload createFromParcel(Parcel source) {
            return new EventDeleteFileUpload(source);
        }

        @Override
        public EventDeleteFileUpload[] newArray(int size) {
            return new EventDeleteFileUpload[size];
        }
    };
}
