/*
 * Top-level Gson wrapper for the OCR reply, whose "Response" object maps onto an OCRResponse.
 */
package com.tencentcloudapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OcrResponseData implements Parcelable {

    @SerializedName("Response")
    public OCRResponse mResponse;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mResponse, flags);
    }

    public OcrResponseData() {
    }

    protected OcrResponseData(Parcel in) {
        // Mirrors writeParcelable above, using OCRResponse's class loader so the nested type can
        // be found. The field comes back null if null was written.
        this.mResponse = in.readParcelable(OCRResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<OcrResponseData> CREATOR = new Parcelable.Creator<OcrResponseData>() {
        @Override
        public OcrResponseData createFromParcel(Parcel source) {
            return new OcrResponseData(source);
        }

        @Override
        public OcrResponseData[] newArray(int size) {
            return new OcrResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
