/*
 * Carries three string identifiers, keyed rowId, controlId and worksheetId, between Gson JSON and
 * Android Parcels. Writing and reading use one fixed order, so a change on either side must be
 * made on both.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddRowMasterRecord implements Parcelable {

    /**
     * rowId : e5582dad-ff05-4c19-ab95-59a651519218
     * controlId : 1a37a37b-bca5-4c95-afeb-4e9c6045b6c3
     * worksheetId : 82b99cbb-8fbe-4df5-bb56-887ea49b264e
     */

    @SerializedName("rowId")
    public String rowId;
    @SerializedName("controlId")
    public String controlId;
    @SerializedName("worksheetId")
    public String worksheetId;

    /**
     * No-arg constructor for Gson and callers; all three fields stay null until they are set or
     * parsed.
     */
    public AddRowMasterRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeString(this.controlId);
        dest.writeString(this.worksheetId);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: rowId, controlId, worksheetId.
     * Reordering either side would swap the values silently.
     */
    protected AddRowMasterRecord(Parcel in) {
        this.rowId = in.readString();
        this.controlId = in.readString();
        this.worksheetId = in.readString();
    }

    public static final Parcelable.Creator<AddRowMasterRecord> CREATOR = new Parcelable.Creator<AddRowMasterRecord>() {
        @Override
        public AddRowMasterRecord createFromParcel(Parcel source) {
            return new AddRowMasterRecord(source);
        }

        @Override
        public AddRowMasterRecord[] newArray(int size) {
            return new AddRowMasterRecord[size];
        }
    };
}
