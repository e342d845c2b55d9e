/*
 * Carries attachment upload results, split into two lists, together with an optional owner class,
 * id and control id that tell which receiver they belong to. It can be parceled: writeToParcel,
 * readFromParcel and the Parcel constructor all use the same field order.
 */
package com.lorbedor.presentation.ui.reactnative.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

/**
 * The fields are public and can be changed, and receivers read them directly.
 */
public class AttachmentUploadEvent implements Parcelable {
    public List<AttachmentUploadInfo> mUploadInfos;
    public List<AttachmentUploadInfo> mUpLoadKcFiles;
    public Class mClass;
    public String mId;
    public String mControlId;

    /**
     * mClass must be set, so use only events built with a class argument; TextUtils.equals counts
     * two null ids as a match.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos, List<AttachmentUploadInfo> upLoadKcFiles) {
        mUploadInfos = uploadInfos;
        mUpLoadKcFiles = upLoadKcFiles;
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos, Class aClass, String id, List<AttachmentUploadInfo> upLoadKcFiles) {
        mUploadInfos = uploadInfos;
        mClass = aClass;
        mId = id;
        mUpLoadKcFiles = upLoadKcFiles;
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos, Class aClass, String id, List<AttachmentUploadInfo> upLoadKcFiles, String controlId) {
        mUploadInfos = uploadInfos;
        mClass = aClass;
        mId = id;
        mUpLoadKcFiles = upLoadKcFiles;
        mControlId = controlId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is controlId, uploadInfos, class, id, kcFiles; both readers must follow this order
     * exactly, or fields will be read as the wrong type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeTypedList(this.mUploadInfos);
        // The Class is written as a Serializable; reading it back needs the same class to be
        // loadable in the receiving process.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeTypedList(this.mUpLoadKcFiles);
    }

    public AttachmentUploadEvent(List<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
    }

    /**
     * Replaces every field of an existing instance with values read in the same order that
     * writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        this.mControlId = source.readString();
        this.mUploadInfos = source.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
        this.mUpLoadKcFiles = source.createTypedArrayList(AttachmentUploadInfo.CREATOR);
    }

    /**
     * Used by CREATOR to rebuild an event from a parcel written by writeToParcel.
     */
    protected AttachmentUploadEvent(Parcel in) {
        this.mControlId = in.readString();
        this.mUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mUpLoadKcFiles = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
    }

    public static final Creator<AttachmentUploadEvent> CREATOR = new Creator<AttachmentUploadEvent>() {
        @Override
        public AttachmentUploadEvent createFromParcel(Parcel source) {
            return new AttachmentUploadEvent(source);
        }

        @Override
        public AttachmentUploadEvent[] newArray(int size) {
            return new AttachmentUploadEvent[size];
        }
    };
}
