/*
 * Holds a list of WorksheetTemplateControl items, written with writeTypedList and rebuilt through
 * the CREATOR of WorksheetTemplateControl.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventSelectTemplate implements Parcelable {

    public ArrayList<WorksheetTemplateControl> mDataList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mDataList);
    }

    /**
     * Leaves mDataList null, and there is no setter, so the list has to be assigned to the public
     * field; a null list is written as null and reads back as null.
     */
    public EventSelectTemplate() {
    }

    protected EventSelectTemplate(Parcel in) {
        this.mDataList = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
    }

    public static final Creator<EventSelectTemplate> CREATOR = new Creator<EventSelectTemplate>() {
        @Override
        public EventSelectTemplate createFromParcel(Parcel source) {
            return new EventSelectTemplate(source);
        }

        @Override
        public EventSelectTemplate[] newArray(int size) {
            return new EventSelectTemplate[size];
        }
    };
}
