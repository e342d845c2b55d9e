/*
 * Wraps one worksheet template control so it can be handed to other components, either directly or
 * as a Parcelable inside a Bundle or Intent. The public constructor stores the control.
 * writeToParcel writes it as a nested Parcelable, and the Parcel constructor, reached through
 * CREATOR, reads it back.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSelectWorkSheetInputType implements Parcelable {

    public WorksheetTemplateControl mControl;

    public EventSelectWorkSheetInputType(WorksheetTemplateControl control) {
        mControl = control;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mControl, flags);
    }

    protected EventSelectWorkSheetInputType(Parcel in) {
        // The loader of WorksheetTemplateControl is passed so the nested object can be built on
        // read. A control written as null reads back as null.
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectWorkSheetInputType> CREATOR = new Parcelable.Creator<EventSelectWorkSheetInputType>() {
        @Override
        public EventSelectWorkSheetInputType createFromParcel(Parcel source) {
            return new EventSelectWorkSheetInputType(source);
        }

        @Override
        public EventSelectWorkSheetInputType[] newArray(int size) {
            return new EventSelectWorkSheetInputType[size];
        }
    };
}
