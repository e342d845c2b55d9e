/*
 * Event carrying a list of attachment upload infos, addressed by class and id, and parcelable so
 * it can be passed between Android components.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public class EventWorkSheetAttachmentUpload implements Parcelable {

    public Class mClass;
    public String mId;
    public ArrayList<AttachmentUploadInfo> mAttachmentUploadInfos;

    public EventWorkSheetAttachmentUpload(Class aClass, String id, ArrayList<AttachmentUploadInfo> attachmentUploadInfos) {
        mClass = aClass;
        mId = id;
        mAttachmentUploadInfos = attachmentUploadInfos;
    }

    /**
     * Arguments come in id, class order, the reverse of the constructor; a null id argument throws
     * NullPointerException, and so does a null aclass once the ids match.
     */
    public boolean check(String id, Class aclass) {
        return id.equals(mId) && aclass.equals(mClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Here the class is written first, then the id, then the list; the Parcel constructor
        // reads in the same order, and reordering either side would shift every field.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeTypedList(this.mAttachmentUploadInfos);
    }

    /**
     * Leaves every field null, so check returns false for any non-null id until the fields are
     * set.
     */
    public EventWorkSheetAttachmentUpload() {
    }

    protected EventWorkSheetAttachmentUpload(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mAttachmentUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
    }

    public static final Creator<EventWorkSheetAttachmentUpload> CREATOR = new Creator<EventWorkSheetAttachmentUpload>() {
        @Override
        public EventWorkSheetAttachmentUpload createFromParcel(Parcel source) {
            return new EventWorkSheetAttachmentUpload(source);
        }

        @Override
        public EventWorkSheetAttachmentUpload[] newArray(int size) {
            return new EventWorkSheetAttachmentUpload[size];
        }
    };
}
