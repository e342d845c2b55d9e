/*
 * Gson envelope around a PrivateDeploySetting payload and an int state, which can also be written
 * to a Parcel.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrivateDeploySettingData implements Parcelable {
    @SerializedName("data")
    public PrivateDeploySetting data;
    @SerializedName("state")
    public int state;

    public PrivateDeploySettingData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null marker when data is absent, so the read side gets null
        // back.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.state);
    }

    protected PrivateDeploySettingData(Parcel in) {
        // Passes PrivateDeploySetting's class loader so its CREATOR can be found; the read order
        // matches writeToParcel: data, then state.
        this.data = in.readParcelable(PrivateDeploySetting.class.getClassLoader());
        this.state = in.readInt();
    }

    public static final Parcelable.Creator<PrivateDeploySettingData> CREATOR = new Parcelable.Creator<PrivateDeploySettingData>() {
        @Override
        public PrivateDeploySettingData createFromParcel(Parcel source) {
            return new PrivateDeploySettingData(source);
        }

        @Override
        public PrivateDeploySettingData[] newArray(int size) {
            return new PrivateDeploySettingData[size];
        }
    };
}
