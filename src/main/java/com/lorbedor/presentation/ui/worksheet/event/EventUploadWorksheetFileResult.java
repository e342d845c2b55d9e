/*
 * Carries the progress of an attachment upload for one control in one row: the list of upload
 * infos, how many are complete, a percent value and a pause flag. Instances travel as Parcelables,
 * and writeToParcel and the Parcel constructor must visit the fields in exactly the same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public class EventUploadWorksheetFileResult implements Parcelable {

    public ArrayList<AttachmentUploadInfo> mUploadInfos;
    public final String mControlId;
    public int mCompleteNum;
    public double percent;
    public final boolean mIsPaus;
    public String mRowId;


    /**
     * The parameter order differs from the parcel order. The list, count and percent come first,
     * then the control id, row id and pause flag.
     */
    public EventUploadWorksheetFileResult(ArrayList<AttachmentUploadInfo> uploadInfos, int completeNum, double percent, String controlId, String rowId,boolean isPaus) {
        this.mUploadInfos = uploadInfos;
        this.mCompleteNum = completeNum;
        this.mControlId = controlId;
        this.mRowId = rowId;
        this.percent = percent;
        this.mIsPaus = isPaus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        // The flag is stored as one byte, 1 for true and 0 for false. The reader maps any nonzero
        // byte back to true.
        dest.writeByte(this.mIsPaus ? (byte) 1 : (byte) 0);
        dest.writeString(this.mRowId);
        dest.writeTypedList(this.mUploadInfos);
        dest.writeInt(this.mCompleteNum);
        dest.writeDouble(this.percent);
    }

    protected EventUploadWorksheetFileResult(Parcel in) {
        this.mControlId = in.readString();
        this.mIsPaus = in.readByte() != 0;
        this.mRowId = in.readString();
        // Rebuilds the list with the element CREATOR, matching writeTypedList above. A list
        // written as null reads back as null, not as an empty list.
        this.mUploadInfos = in.createTypedArrayList(AttachmentUploadInfo.CREATOR);
        this.mCompleteNum = in.readInt();
        this.percent = in.readDouble();
    }

    public static final Creator<EventUploadWorksheetFileResult> CREATOR = new Creator<EventUploadWorksheetFileResult>() {
        @Override
        public EventUploadWorksheetFileResult createFromParcel(Parcel source) {
            return new EventUploadWorksheetFileResult(source);
        }

        @Override
        public EventUploadWorksheetFileResult[] newArray(int size) {
            return new EventUploadWorksheetFileResult[size];
        }
    };
}
