/*
 * Reports a changed row through its row id, a list of template controls, a view id and a boolean
 * flag. The two-argument constructor leaves the view id empty and the flag false. The
 * four-argument constructor turns a null view id into an empty string. Parcelling writes the flag
 * as a byte, then the view id, the control list and the row id, and the Parcel constructor reads
 * them in exactly that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventUpdateRow implements Parcelable {

    public ArrayList<WorksheetTemplateControl> mControlArrayList;
    public String mRowId;
    /**
     * Defaults to an empty string, so receivers get a non-null view id when the two-argument
     * constructor is used.
     */
    public String mViewId = "";
    public boolean mChangeRelevanceRow;

    public EventUpdateRow(String rowId, ArrayList<WorksheetTemplateControl> controlArrayList) {
        mControlArrayList = controlArrayList;
        mRowId = rowId;
    }

    public EventUpdateRow(String rowId, ArrayList<WorksheetTemplateControl> controlArrayList, String viewId,boolean changeRelevanceRow) {
        mControlArrayList = controlArrayList;
        mRowId = rowId;
        mViewId = viewId == null ? "" : viewId;
        mChangeRelevanceRow = changeRelevanceRow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mChangeRelevanceRow ? (byte) 1 : (byte) 0);
        dest.writeString(this.mViewId);
        dest.writeTypedList(this.mControlArrayList);
        dest.writeString(this.mRowId);
    }

    protected EventUpdateRow(Parcel in) {
        // Any non-zero byte reads as true. writeToParcel only ever writes 1 or 0.
        this.mChangeRelevanceRow = in.readByte() != 0;
        this.mViewId = in.readString();
        this.mControlArrayList = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mRowId = in.readString();
    }

    public static final Parcelable.Creator<EventUpdateRow> CREATOR = new Parcelable.Creator<EventUpdateRow>() {
        @Override
        public EventUpdateRow createFromParcel(Parcel source) {
            return new EventUpdateRow(source);
        }

        @Override
        public EventUpdateRow[] newArray(int size) {
            return new EventUpdateRow[size];
        }
    };
}
