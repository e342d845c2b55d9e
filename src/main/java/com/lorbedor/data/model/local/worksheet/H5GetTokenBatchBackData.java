/*
 * Carries a batch of QiNiuInfo entries plus a uuid string through a Parcel. The list goes first as
 * a typed list and is rebuilt with QiNiuInfo.CREATOR, then the uuid follows.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.QiNiuInfo;

import java.util.List;

public class H5GetTokenBatchBackData implements Parcelable {
    public List<QiNiuInfo> data;
    public String uuid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
        dest.writeString(this.uuid);
    }

    public H5GetTokenBatchBackData() {
    }

    protected H5GetTokenBatchBackData(Parcel in) {
        // Read order must match writeToParcel; a list written as null comes back null here.
        this.data = in.createTypedArrayList(QiNiuInfo.CREATOR);
        this.uuid = in.readString();
    }

    public static final Parcelable.Creator<H5GetTokenBatchBackData> CREATOR = new Parcelable.Creator<H5GetTokenBatchBackData>() {
        @Override
        public H5GetTokenBatchBackData createFromParcel(Parcel source) {
            return new H5GetTokenBatchBackData(source);
        }

        @Override
        public H5GetTokenBatchBackData[] newArray(int size) {
            return new H5GetTokenBatchBackData[size];
        }
    };
}
