/*
 * Parcelable event carrying a list of ScheduleUser members, parcelled as a typed list.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.ScheduleUser;

import java.util.ArrayList;

public class ScheduleAtUserEvent implements Parcelable {
    public ArrayList<ScheduleUser> mMembers;
    public ScheduleAtUserEvent(ArrayList<ScheduleUser> members) {
        mMembers = members;
    }

    /**
     * Leaves mMembers null. writeTypedList then writes a null marker, and the Parcel constructor
     * reads it back as null.
     */
    public ScheduleAtUserEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mMembers);
    }

    protected ScheduleAtUserEvent(Parcel in) {
        // createTypedArrayList rebuilds every item with ScheduleUser.CREATOR, because
        // writeTypedList stores no class names. The list must therefore hold only ScheduleUser
        // items.
        this.mMembers = in.createTypedArrayList(ScheduleUser.CREATOR);
    }

    public static final Parcelable.Creator<ScheduleAtUserEvent> CREATOR = new Parcelable.Creator<ScheduleAtUserEvent>() {
        @Override
        public ScheduleAtUserEvent createFromParcel(Parcel source) {
            return new ScheduleAtUserEvent(source);
        }

        @Override
        public ScheduleAtUserEvent[] newArray(int size) {
            return new ScheduleAtUserEvent[size];
        }
    };
}
