/*
 * Gson-mapped holder for the list of recognized text items, made Parcelable so it can be passed in
 * a Parcel. writeList and the Parcel constructor handle the list in the same way, which depends on
 * each OCRTextDetection being Serializable.
 */
package com.tencentcloudapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OCRResponse implements Parcelable {

    @SerializedName("TextDetections")
    public ArrayList<OCRTextDetection> mOCRTextDetections;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mOCRTextDetections);
    }

    public OCRResponse() {
    }

    protected OCRResponse(Parcel in) {
        // readList adds into an existing list, so an empty one is created first.
        this.mOCRTextDetections = new ArrayList<OCRTextDetection>();
        in.readList(this.mOCRTextDetections, OCRTextDetection.class.getClassLoader());
    }

    public static final Parcelable.Creator<OCRResponse> CREATOR = new Parcelable.Creator<OCRResponse>() {
        @Override
        public OCRResponse createFromParcel(Parcel source) {
            return new OCRResponse(source);
        }

        @Override
        public OCRResponse[] newArray(int size) {
            return new OCRResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
