/*
 * Carries the worksheet controls that changed in one row, along with the sender class and event
 * bus id that a receiver uses to decide whether the event is meant for it. Receivers call check
 * with their own class and id before acting. As a Parcelable it can be written into a Parcel and
 * rebuilt; writeToParcel and the Parcel constructor must use the same field order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventRelevanceRowChanged implements Parcelable {

    public ArrayList<WorksheetTemplateControl> changedControls;
    public String mId;
    public Class mClass;
    /**
     * Id of the row whose controls changed, set from the constructor's last argument.
     */
    public String mChageRowId;

    public EventRelevanceRowChanged(String eventBusId, Class from, ArrayList<WorksheetTemplateControl> changedControls, String chageRowId) {
        mId = eventBusId;
        mClass = from;
        this.changedControls = changedControls;
        mChageRowId = chageRowId;
    }

    /**
     * True only when the sender class matches and the ids are equal. TextUtils.equals treats two
     * null ids as equal, but mClass must be non-null because equals is called on it.
     */
    public boolean check(Class from, String eventBusId) {
        return mClass.equals(from) && TextUtils.equals(mId, eventBusId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is row id, bus id, class, then control list; the Parcel constructor reads
        // in exactly this order.
        dest.writeString(this.mChageRowId);
        dest.writeString(this.mId);
        dest.writeSerializable(this.mClass);
        dest.writeTypedList(this.changedControls);
    }

    protected EventRelevanceRowChanged(Parcel in) {
        this.mChageRowId = in.readString();
        this.mId = in.readString();
        // The Class object travels as a Serializable and is cast back here.
        this.mClass = (Class) in.readSerializable();
        this.changedControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
    }

    public static final Creator<EventRelevanceRowChanged> CREATOR = new Creator<EventRelevanceRowChanged>() {
        @Override
        public EventRelevanceRowChanged createFromParcel(Parcel source) {
            return new EventRelevanceRowChanged(source);
        }

        @Override
        public EventRelevanceRowChanged[] newArray(int size) {
            return new EventRelevanceRowChanged[size];
        }
    };
}
