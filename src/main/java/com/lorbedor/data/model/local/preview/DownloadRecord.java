package com.lorbedor.data.model.local.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Where a downloaded file was saved, by the key of the file it is; kept in the DownloadRecord
 * table so a file is opened from the phone instead of downloaded again.
 */
public class DownloadRecord extends BaseModel implements Parcelable {

    public String mKey;
    public String mFilePath;

    public DownloadRecord() {
    }

    public DownloadRecord(String key, String filePath) {
        mKey = key;
        mFilePath = filePath;
    }

    protected DownloadRecord(Parcel in) {
        mKey = in.readString();
        mFilePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKey);
        dest.writeString(mFilePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadRecord> CREATOR = new Creator<DownloadRecord>() {
        @Override
        public DownloadRecord createFromParcel(Parcel source) {
            return new DownloadRecord(source);
        }

        @Override
        public DownloadRecord[] newArray(int size) {
            return new DownloadRecord[size];
        }
    };
}
