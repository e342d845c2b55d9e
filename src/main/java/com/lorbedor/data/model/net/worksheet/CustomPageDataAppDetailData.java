/*
 * Bundles a CustomPageData with an AppDetailData so both can cross a Parcel as one object. It has
 * no Gson mapping annotations and is built through its two-argument constructor or the Parcel
 * constructor.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class CustomPageDataAppDetailData implements Parcelable {

    public CustomPageData mCustomPageData;
    public AppDetailData mAppDetailData;

    public CustomPageDataAppDetailData(CustomPageData customPageData, AppDetailData appDetailData) {
        mCustomPageData = customPageData;
        mAppDetailData = appDetailData;
    }

    public static final Creator<CustomPageDataAppDetailData> CREATOR = new Creator<CustomPageDataAppDetailData>() {
        public CustomPageDataAppDetailData createFromParcel(Parcel source) {
            return new CustomPageDataAppDetailData(source);
        }

        public CustomPageDataAppDetailData[] newArray(int size) {
            return new CustomPageDataAppDetailData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both objects are nested with their class names and read back in this order; either may
        // be null and is then restored as null.
        dest.writeParcelable(this.mCustomPageData, flags);
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected CustomPageDataAppDetailData(Parcel in) {
        this.mCustomPageData = in.readParcelable(CustomPageData.class.getClassLoader());
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }
}
