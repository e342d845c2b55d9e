/*
 * Carries one name string as a Parcelable event. writeToParcel writes the name. The protected
 * constructor used by CREATOR reads it back, and so does the public readFromParcel, which
 * overwrites the name on an existing instance.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventShowRelevanceSucc  implements Parcelable {

    public String mName;
    public EventShowRelevanceSucc(String name){
        mName = name;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
    }

    /**
     * This must read exactly what writeToParcel writes, one string, to keep the parcel position
     * aligned.
     */
    public void readFromParcel(Parcel source) {
        this.mName = source.readString();
    }

    protected EventShowRelevanceSucc(Parcel in) {
        this.mName = in.readString();
    }

    public static final Parcelable.Creator<EventShowRelevanceSucc> CREATOR = new Parcelable.Creator<EventShowRelevanceSucc>() {
        @Override
        public EventShowRelevanceSucc createFromParcel(Parcel source) {
            return new EventShowRelevanceSucc(source);
        }

        @Override
        public EventShowRelevanceSucc[] newArray(int size) {
            return new EventShowRelevanceSucc[size];
        }
    };
}
