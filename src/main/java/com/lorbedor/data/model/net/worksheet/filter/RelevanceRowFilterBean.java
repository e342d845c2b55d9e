/*
 * Holds the id and name of a related row, mapped by Gson from the JSON keys "id" and "name" into
 * mRowId and mRowName, and moved across Android components as a Parcelable. The only way back from
 * a Parcel is CREATOR calling the protected constructor, which reads id then name to match
 * writeToParcel.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RelevanceRowFilterBean implements Parcelable {

    @SerializedName("id")
    public String mRowId;

    @SerializedName("name")
    public String mRowName;

    public RelevanceRowFilterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Row id precedes row name, and the Parcel constructor depends on this order.
        dest.writeString(this.mRowId);
        dest.writeString(this.mRowName);
    }

    protected RelevanceRowFilterBean(Parcel in) {
        this.mRowId = in.readString();
        this.mRowName = in.readString();
    }

    public static final Parcelable.Creator<RelevanceRowFilterBean> CREATOR =
            new Parcelable.Creator<RelevanceRowFilterBean>() {
                @Override
                public RelevanceRowFilterBean createFromParcel(Parcel source) {
                    return new RelevanceRowFilterBean(source);
                }

                @Override
                public RelevanceRowFilterBean[] newArray(int size) {
                    return new RelevanceRowFilterBean[size];
                }
            };
}
