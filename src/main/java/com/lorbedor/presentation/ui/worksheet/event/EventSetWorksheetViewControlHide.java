/*
 * Carries a list of string ids as a Parcelable event payload. The list is written with
 * writeStringList and rebuilt with createStringArrayList, so a receiver of the parcelled copy gets
 * a new ArrayList rather than the sender's instance.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventSetWorksheetViewControlHide implements Parcelable {

    public ArrayList<String> mIds;

    public EventSetWorksheetViewControlHide(ArrayList<String> ids){
        mIds = ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.mIds);
    }

    protected EventSetWorksheetViewControlHide(Parcel in) {
        // A list written as null reads back as null, not as an empty list.
        this.mIds = in.createStringArrayList();
    }

    public static final Parcelable.Creator<EventSetWorksheetViewControlHide> CREATOR = new Parcelable.Creator<EventSetWorksheetViewControlHide>() {
        @Override
        public EventSetWorksheetViewControlHide createFromParcel(Parcel source) {
            return new EventSetWorksheetViewControlHide(source);
        }

        @Override
        public EventSetWorksheetViewControlHide[] newArray(int size) {
            return new EventSetWorksheetViewControlHide[size];
        }
    };
}
