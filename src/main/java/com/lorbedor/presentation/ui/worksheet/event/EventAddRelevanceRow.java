/*
 * Carries a worksheet template control together with a list of relevance rows, in parcelable form.
 * The list is written first with writeTypedList and the control second, and the Parcel constructor
 * reads in the same order. Swapping either side would make the list reader consume the control's
 * bytes.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventAddRelevanceRow implements Parcelable {
    public ArrayList<WorkSheetRelevanceRowData> mAddList;
    public WorksheetTemplateControl mControl;

    public EventAddRelevanceRow(WorksheetTemplateControl control,ArrayList<WorkSheetRelevanceRowData> addList) {
        mControl = control;
        mAddList = addList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mAddList);
        dest.writeParcelable(this.mControl, flags);
    }

    protected EventAddRelevanceRow(Parcel in) {
        // createTypedArrayList rebuilds each element through WorkSheetRelevanceRowData.CREATOR. A
        // list written as null comes back as null, not as an empty list.
        this.mAddList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Creator<EventAddRelevanceRow> CREATOR = new Creator<EventAddRelevanceRow>() {
        @Override
        public EventAddRelevanceRow createFromParcel(Parcel source) {
            return new EventAddRelevanceRow(source);
        }

        @Override
        public EventAddRelevanceRow[] newArray(int size) {
            return new EventAddRelevanceRow[size];
        }
    };
}
