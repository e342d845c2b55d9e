/*
 * Holds display settings (two ints, a weekend flag and a Company) and can be parcelled, with the
 * Company nested as a Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Company;

public class EventProjectGanttMode implements Parcelable {

    public static final Creator<EventProjectGanttMode> CREATOR = new Creator<EventProjectGanttMode>() {
        @Override
        public EventProjectGanttMode createFromParcel(Parcel source) {
            return new EventProjectGanttMode(source);
        }

        @Override
        public EventProjectGanttMode[] newArray(int size) {
            return new EventProjectGanttMode[size];
        }
    };

    public int showMode;

    public int showGrade;

    public boolean isShowWeekend;

    public Company mCompany;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is showMode, showGrade, the weekend byte, then the Company. The Parcel
        // constructor reads in the same order, and swapping the two ints would silently exchange
        // their values.
        dest.writeInt(this.showMode);
        dest.writeInt(this.showGrade);
        dest.writeByte(this.isShowWeekend ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mCompany, flags);
    }

    public EventProjectGanttMode() {
    }

    protected EventProjectGanttMode(Parcel in) {
        this.showMode = in.readInt();
        this.showGrade = in.readInt();
        this.isShowWeekend = in.readByte() != 0;
        // The Company class loader lets the nested Company class resolve; a null Company reads
        // back as null.
        this.mCompany = in.readParcelable(Company.class.getClassLoader());
    }
}
