/*
 * Carries a single worksheet template control as an event payload that can also cross Bundle or
 * process boundaries as a Parcelable. Only that control is serialized. The protected Parcel
 * constructor, called by CREATOR.createFromParcel, restores it with one matching read.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSelectWorkSheetMemberCustom implements Parcelable {

    public WorksheetTemplateControl mTemplateControl;

    public EventSelectWorkSheetMemberCustom(WorksheetTemplateControl templateControl) {
        mTemplateControl = templateControl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mTemplateControl, flags);
    }

    protected EventSelectWorkSheetMemberCustom(Parcel in) {
        // This must stay the only read while writeToParcel stays the only write, or the two would
        // fall out of step. The control class's own loader instantiates the nested object.
        this.mTemplateControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectWorkSheetMemberCustom> CREATOR = new Parcelable.Creator<EventSelectWorkSheetMemberCustom>() {
        @Override
        public EventSelectWorkSheetMemberCustom createFromParcel(Parcel source) {
            return new EventSelectWorkSheetMemberCustom(source);
        }

        @Override
        public EventSelectWorkSheetMemberCustom[] newArray(int size) {
            return new EventSelectWorkSheetMemberCustom[size];
        }
    };
}
