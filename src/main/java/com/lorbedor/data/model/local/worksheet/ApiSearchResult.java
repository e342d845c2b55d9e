/*
 * Holds one search hit as title, description and id strings together with the raw key/value map it
 * was built from, and lets it travel between Android components as a Parcelable. writeToParcel,
 * the Parcel constructor and readFromParcel all use one field order: title, desc, id, then the
 * map.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

public class ApiSearchResult implements Parcelable {
    /**
     * 标题
     */
    public String title;
    public String desc;
    /**
     * 唯一id
     */
    public String id;

    /**
     * Parcelled with writeSerializable, so every value stored in the map must itself be
     * Serializable or writing fails.
     */
    public LinkedTreeMap<String, Object> originMap;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(id);
        dest.writeSerializable(originMap);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel and the Parcel constructor;
     * the map cast is unchecked.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.desc = source.readString();
        this.id = source.readString();
        this.originMap = (LinkedTreeMap<String, Object>) source.readSerializable();
    }

    public ApiSearchResult() {
    }

    protected ApiSearchResult(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.id = in.readString();
        this.originMap = (LinkedTreeMap<String, Object>) in.readSerializable();
    }

    public static final Creator<ApiSearchResult> CREATOR = new Creator<ApiSearchResult>() {
        @Override
        public ApiSearchResult createFromParcel(Parcel source) {
            return new ApiSearchResult(source);
        }

        @Override
        public ApiSearchResult[] newArray(int size) {
            return new ApiSearchResult[size];
        }
    };
}
