/*
 * Carries five strings for one worksheet change as a Parcelable message: app id, worksheet id, new
 * name, new description and new icon. writeToParcel emits them in that fixed order and the
 * protected Parcel constructor reads them back in the same order, so any reordering or addition
 * must be made on both sides. The empty constructor leaves every field null, which writeString
 * accepts.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorksheetInfo implements Parcelable {
    /**
     * All five fields are public and mutable, so a receiver can see changes made after the event
     * was built.
     */
    public String appId, workSheetId, newName, newDesc, newIcon;

    public EventEditWorksheetInfo(String appId, String workSheetId, String newName, String newDesc, String newIcon) {
        this.appId = appId;
        this.workSheetId = workSheetId;
        this.newName = newName;
        this.newDesc = newDesc;
        this.newIcon = newIcon;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: appId, workSheetId, newName, newDesc, newIcon must match the reading
        // constructor exactly.
        dest.writeString(this.appId);
        dest.writeString(this.workSheetId);
        dest.writeString(this.newName);
        dest.writeString(this.newDesc);
        dest.writeString(this.newIcon);
    }

    public EventEditWorksheetInfo() {
    }

    /**
     * Reads in the same order as writeToParcel; a mismatch would silently move values into the
     * wrong fields.
     */
    protected EventEditWorksheetInfo(Parcel in) {
        this.appId = in.readString();
        this.workSheetId = in.readString();
        this.newName = in.readString();
        this.newDesc = in.readString();
        this.newIcon = in.readString();
    }

    /**
     * The static CREATOR is how Android rebuilds this message from a parcel.
     */
    public static final Parcelable.Creator<EventEditWorksheetInfo> CREATOR = new Parcelable.Creator<EventEditWorksheetInfo>() {
        @Override
        public EventEditWorksheetInfo createFromParcel(Parcel source) {
            return new EventEditWorksheetInfo(source);
        }

        @Override
        public EventEditWorksheetInfo[] newArray(int size) {
            return new EventEditWorksheetInfo[size];
        }
    };
}
