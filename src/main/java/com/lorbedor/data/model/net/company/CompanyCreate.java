/*
 * Carries three URLs that Gson maps from a JSON response, and lets them pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same string
 * order.
 */
package com.lorbedor.data.model.net.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyCreate implements Parcelable {
    /**
     * Filled from the JSON key return_url, even though the field is named createUrl.
     */
    @SerializedName(value = "return_url")
    public String createUrl;
    @SerializedName(value = "callback_url")
    public String callbackUrl;
    @SerializedName(value = "finish_url")
    public String finishUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as createUrl, callbackUrl, then finishUrl. The Parcel constructor reads in that
        // same order, so any reordering here must be repeated there.
        dest.writeString(this.createUrl);
        dest.writeString(this.callbackUrl);
        dest.writeString(this.finishUrl);
    }

    public CompanyCreate() {
    }

    protected CompanyCreate(Parcel in) {
        this.createUrl = in.readString();
        this.callbackUrl = in.readString();
        this.finishUrl = in.readString();
    }

    public static final Parcelable.Creator<CompanyCreate> CREATOR = new Parcelable.Creator<CompanyCreate>() {
        @Override
        public CompanyCreate createFromParcel(Parcel source) {
            return new CompanyCreate(source);
        }

        @Override
        public CompanyCreate[] newArray(int size) {
            return new CompanyCreate[size];
        }
    };

    @Override
    public String toString() {
        // Prints callbackUrl before createUrl, which is not the parcel order.
        return "CompanyCreate{" +
                "callbackUrl='" + callbackUrl + '\'' +
                ", createUrl='" + createUrl + '\'' +
                ", finishUrl='" + finishUrl + '\'' +
                '}';
    }
}
