/*
 * Holds one piece of a split string together with whether it is selected. Both are carried through
 * a Parcel: the string first, then the flag as one byte.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipBoardSplitString implements Parcelable {
    public String mSplitString;
    public boolean mIsSelected;

    public ClipBoardSplitString() {
    }

    /**
     * Leaves mIsSelected false, so new pieces start unselected.
     */
    public ClipBoardSplitString(String splitString) {
        this.mSplitString = splitString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSplitString);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected ClipBoardSplitString(Parcel in) {
        this.mSplitString = in.readString();
        // Any nonzero byte reads back as selected.
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Creator<ClipBoardSplitString> CREATOR = new Creator<ClipBoardSplitString>() {
        @Override
        public ClipBoardSplitString createFromParcel(Parcel source) {
            return new ClipBoardSplitString(source);
        }

        @Override
        public ClipBoardSplitString[] newArray(int size) {
            return new ClipBoardSplitString[size];
        }
    };
}
