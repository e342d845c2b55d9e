/*
 * Carries the counts of running uploads and downloads, and implements Parcelable so it can pass
 * through an Intent or Bundle.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowDownDialogEvent implements Parcelable {

    public int mUploadingNum;
    public int mDownloadingNum;

    /**
     * Leaves both counts at 0.
     */
    public ShowDownDialogEvent() {
    }

    public ShowDownDialogEvent(int uploadingNum, int downloadingNum) {
        mUploadingNum = uploadingNum;
        mDownloadingNum = downloadingNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The uploading count is written before the downloading count. The Parcel constructor
        // reads them back in the same order, so swapping either side swaps the numbers.
        dest.writeInt(this.mUploadingNum);
        dest.writeInt(this.mDownloadingNum);
    }

    protected ShowDownDialogEvent(Parcel in) {
        // The order matches writeToParcel: uploading count first, then downloading count.
        this.mUploadingNum = in.readInt();
        this.mDownloadingNum = in.readInt();
    }

    /**
     * Android rebuilds instances through this static CREATOR field when it reads them from a
     * Parcel.
     */
    public static final Parcelable.Creator<ShowDownDialogEvent> CREATOR = new Parcelable.Creator<ShowDownDialogEvent>() {
        @Override
        public ShowDownDialogEvent createFromParcel(Parcel source) {
            return new ShowDownDialogEvent(source);
        }

        @Override
        public ShowDownDialogEvent[] newArray(int size) {
            return new ShowDownDialogEvent[size];
        }
    };
}
