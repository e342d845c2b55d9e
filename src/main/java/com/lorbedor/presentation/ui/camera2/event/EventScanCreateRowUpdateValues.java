/*
 * Event carrying a list of worksheet template controls, addressed by id and class, and parcelable
 * so it can be passed between Android components.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventScanCreateRowUpdateValues implements Parcelable {

    public ArrayList<WorksheetTemplateControl> mControls;
    public String mId;
    public Class mClass;

    public EventScanCreateRowUpdateValues(ArrayList<WorksheetTemplateControl> controls, String id, Class aClass) {
        mControls =controls;
        mId = id;
        mClass = aClass;
    }

    /**
     * Matches only when both id and class equal the stored ones; a null argument throws
     * NullPointerException.
     */
    public boolean check(String id, Class aclass) {
        return id.equals(mId) && aclass.equals(mClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Controls, id, class: the Parcel constructor reads them back in this order, rebuilding
        // the list through WorksheetTemplateControl.CREATOR. A null list round-trips as null.
        dest.writeTypedList(this.mControls);
        dest.writeString(this.mId);
        dest.writeSerializable(this.mClass);
    }

    protected EventScanCreateRowUpdateValues(Parcel in) {
        this.mControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventScanCreateRowUpdateValues> CREATOR = new Creator<EventScanCreateRowUpdateValues>() {
        @Override
        public EventScanCreateRowUpdateValues createFromParcel(Parcel source) {
            return new EventScanCreateRowUpdateValues(source);
        }

        @Override
        public EventScanCreateRowUpdateValues[] newArray(int size) {
            return new EventScanCreateRowUpdateValues[size];
        }
    };
}
