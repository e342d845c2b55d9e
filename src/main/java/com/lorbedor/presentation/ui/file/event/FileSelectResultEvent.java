/*
 * Carries a selected file path as a Parcelable, tagged with a class and an id so a receiver can
 * tell whether the result is meant for it. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.lorbedor.presentation.ui.file.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FileSelectResultEvent implements Parcelable {

    public String mSelectedFilePath;
    /**
     * The public constructor does not set this, so it stays false unless assigned directly.
     */
    public boolean mIsOcrControl;
    public Class mClass;
    public String mId;

    public FileSelectResultEvent(String selectedFilePath, Class aClass, String id) {
        mSelectedFilePath = selectedFilePath;
        mClass = aClass;
        mId = id;
    }

    public String getSelectedFilePath() {
        return mSelectedFilePath;
    }

    public boolean check(Class aClass, String id) {
        // Matches only when a class is set and equals the given one; TextUtils.equals counts two
        // null ids as equal.
        return mClass != null && mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSelectedFilePath);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        // Written last as 1 or 0 and read back last, where any non-zero byte reads as true.
        dest.writeByte(this.mIsOcrControl ? (byte) 1 : (byte) 0);
    }

    protected FileSelectResultEvent(Parcel in) {
        this.mSelectedFilePath = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mIsOcrControl = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FileSelectResultEvent> CREATOR = new Parcelable.Creator<FileSelectResultEvent>() {
        @Override
        public FileSelectResultEvent createFromParcel(Parcel source) {
            return new FileSelectResultEvent(source);
        }

        @Override
        public FileSelectResultEvent[] newArray(int size) {
            return new FileSelectResultEvent[size];
        }
    };
}
