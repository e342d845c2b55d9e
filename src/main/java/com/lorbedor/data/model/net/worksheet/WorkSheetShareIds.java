/*
 * Bundles the row, share, worksheet, app and view ids that Gson maps from the annotated JSON keys,
 * and makes them Parcelable so they can be handed between Android components. writeToParcel and
 * the Parcel constructor move all five strings in one fixed order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetShareIds implements Parcelable {
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("shareId")
    public String shareId;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeString(this.shareId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.appId);
        dest.writeString(this.viewId);
    }

    public WorkSheetShareIds() {
    }

    /**
     * Reads the five ids in exactly writeToParcel's order; since all are strings, a mismatch would
     * not throw but would silently put ids into the wrong fields.
     */
    protected WorkSheetShareIds(Parcel in) {
        this.rowId = in.readString();
        this.shareId = in.readString();
        this.worksheetId = in.readString();
        this.appId = in.readString();
        this.viewId = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetShareIds> CREATOR = new Parcelable.Creator<WorkSheetShareIds>() {
        @Override
        public WorkSheetShareIds createFromParcel(Parcel source) {
            return new WorkSheetShareIds(source);
        }

        @Override
        public WorkSheetShareIds[] newArray(int size) {
            return new WorkSheetShareIds[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
