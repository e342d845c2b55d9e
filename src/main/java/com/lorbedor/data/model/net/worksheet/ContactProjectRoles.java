/*
 * Links one account id to the list of ProjectRole entries found under the JSON key organizes. Both
 * move through Parcels in the order id, then list.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.ProjectRole;

import java.util.ArrayList;

public class ContactProjectRoles implements Parcelable {

    /**
     * accountId : account id
     * organizes : [{"id":"...","name":"...","linkto":false}]
     */

    @SerializedName("accountId")
    public String mAccountId;

    /**
     * Sample items carry id, name and linkto; each one is rebuilt from a Parcel with
     * ProjectRole.CREATOR.
     */
    @SerializedName("organizes")
    public ArrayList<ProjectRole> mProjectRoles;

    /**
     * Both fields start null.
     */
    public ContactProjectRoles() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccountId);
        dest.writeTypedList(this.mProjectRoles);
    }

    /**
     * Refills an existing instance; the role list is replaced by a newly created one rather than
     * merged.
     */
    public void readFromParcel(Parcel source) {
        this.mAccountId = source.readString();
        this.mProjectRoles = source.createTypedArrayList(ProjectRole.CREATOR);
    }

    protected ContactProjectRoles(Parcel in) {
        this.mAccountId = in.readString();
        this.mProjectRoles = in.createTypedArrayList(ProjectRole.CREATOR);
    }

    public static final Parcelable.Creator<ContactProjectRoles> CREATOR = new Parcelable.Creator<ContactProjectRoles>() {
        @Override
        public ContactProjectRoles createFromParcel(Parcel source) {
            return new ContactProjectRoles(source);
        }

        @Override
        public ContactProjectRoles[] newArray(int size) {
            return new ContactProjectRoles[size];
        }
    };
}
