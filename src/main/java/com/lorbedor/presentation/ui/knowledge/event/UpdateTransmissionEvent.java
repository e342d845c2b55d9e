/*
 * Event holding lists of download and upload records, made Parcelable so it can be written to and
 * rebuilt from an Android Parcel. writeToParcel stores the download list before the upload list,
 * and the Parcel constructor reads them back in that same order, each with its element type's
 * CREATOR. Swapping either side would read records as the wrong type.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

public class UpdateTransmissionEvent implements Parcelable{
    public ArrayList<DownloadInfo> mDownloadInfos;
    public ArrayList<UploadInfo> mUploadInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1 and comes back as null.
        dest.writeTypedList(this.mDownloadInfos);
        dest.writeTypedList(this.mUploadInfos);
    }

    public UpdateTransmissionEvent() {
    }

    protected UpdateTransmissionEvent(Parcel in) {
        this.mDownloadInfos = in.createTypedArrayList(DownloadInfo.CREATOR);
        this.mUploadInfos = in.createTypedArrayList(UploadInfo.CREATOR);
    }

    public static final Parcelable.Creator<UpdateTransmissionEvent> CREATOR = new Parcelable.Creator<UpdateTransmissionEvent>() {
        @Override
        public UpdateTransmissionEvent createFromParcel(Parcel source) {
            return new UpdateTransmissionEvent(source);
        }

        @Override
        public UpdateTransmissionEvent[] newArray(int size) {
            return new UpdateTransmissionEvent[size];
        }
    };
}
