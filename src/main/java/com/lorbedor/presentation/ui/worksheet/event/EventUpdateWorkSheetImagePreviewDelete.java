/*
 * Carries attachment upload info together with an event-bus id as a Parcelable event.
 * writeToParcel writes the info and then the id, and the Parcel constructor reads them back in
 * that order. Reordering either side alone would misalign the two reads.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class EventUpdateWorkSheetImagePreviewDelete implements Parcelable {

    public AttachmentUploadInfo mDeleteInfo;
    public String eventBusId;

    public EventUpdateWorkSheetImagePreviewDelete(String eventBusId,AttachmentUploadInfo controlId) {
        this.eventBusId = eventBusId;
        mDeleteInfo = controlId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mDeleteInfo, flags);
        dest.writeString(this.eventBusId);
    }

    protected EventUpdateWorkSheetImagePreviewDelete(Parcel in) {
        // The info class's loader is needed to instantiate the nested Parcelable. Info written as
        // null reads back as null.
        this.mDeleteInfo = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
        this.eventBusId = in.readString();
    }

    public static final Parcelable.Creator<EventUpdateWorkSheetImagePreviewDelete> CREATOR = new Parcelable.Creator<EventUpdateWorkSheetImagePreviewDelete>() {
        @Override
        public EventUpdateWorkSheetImagePreviewDelete createFromParcel(Parcel source) {
            return new EventUpdateWorkSheetImagePreviewDelete(source);
        }

        @Override
        public EventUpdateWorkSheetImagePreviewDelete[] newArray(int size) {
            return new EventUpdateWorkSheetImagePreviewDelete[size];
        }
    };
}
