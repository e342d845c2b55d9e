/*
 * Wraps the maps array of ContactProjectRoles so that a whole reply can be parsed by Gson and
 * parcelled in one call. Each element in turn parcels its account id and role list.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactProjectRolesData implements Parcelable {

    @SerializedName("maps")
    public ArrayList<ContactProjectRoles> maps;

    public ContactProjectRolesData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so both readers consume just this typed list.
        dest.writeTypedList(this.maps);
    }

    /**
     * Replaces maps with a new list built from the Parcel.
     */
    public void readFromParcel(Parcel source) {
        this.maps = source.createTypedArrayList(ContactProjectRoles.CREATOR);
    }

    protected ContactProjectRolesData(Parcel in) {
        this.maps = in.createTypedArrayList(ContactProjectRoles.CREATOR);
    }

    public static final Parcelable.Creator<ContactProjectRolesData> CREATOR = new Parcelable.Creator<ContactProjectRolesData>() {
        @Override
        public ContactProjectRolesData createFromParcel(Parcel source) {
            return new ContactProjectRolesData(source);
        }

        @Override
        public ContactProjectRolesData[] newArray(int size) {
            return new ContactProjectRolesData[size];
        }
    };
}
