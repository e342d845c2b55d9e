package com.lorbedor.data.model.local.preview;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Where a downloaded file was saved, by the key of the file it is; kept in the DownloadRecord
 * table so a file is opened from the phone instead of downloaded again.
 */
public class DownloadRecord extends BaseModel {

    public String mKey;
    public String mFilePath;

    public DownloadRecord() {
    }

    public DownloadRecord(String key, String filePath) {
        mKey = key;
        mFilePath = filePath;
    }
}
