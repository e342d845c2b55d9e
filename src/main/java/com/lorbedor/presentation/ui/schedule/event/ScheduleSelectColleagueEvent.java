/*
 * Parcelable event carrying an int type code, a list of category view models and a list of
 * contacts. These go into the parcel and come back out in that fixed order.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.List;

public class ScheduleSelectColleagueEvent implements Parcelable {
    public int mType;
    public List<ScheduleCategoryVM> mScheduleCategoryVMs;
    public List<Contact> mContactList;

    /**
     * Android finds this creator by name when unparcelling, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ScheduleSelectColleagueEvent> CREATOR = new Parcelable.Creator<ScheduleSelectColleagueEvent>() {
        @Override
        public ScheduleSelectColleagueEvent createFromParcel(Parcel source) {
            return new ScheduleSelectColleagueEvent(source);
        }

        @Override
        public ScheduleSelectColleagueEvent[] newArray(int size) {
            return new ScheduleSelectColleagueEvent[size];
        }
    };


    /**
     * Reads in exactly the order writeToParcel writes: type, then categories, then contacts.
     * Reordering either side would make each field read another field's bytes.
     */
    protected ScheduleSelectColleagueEvent(Parcel in) {
        this.mType = in.readInt();
        // Each list is rebuilt through its element type's CREATOR, because writeTypedList stores
        // no class names. A list written as null comes back null.
        this.mScheduleCategoryVMs = in.createTypedArrayList(ScheduleCategoryVM.CREATOR);
        this.mContactList = in.createTypedArrayList(Contact.CREATOR);
    }

    /**
     * Leaves both lists null, which are written as null markers and read back as null.
     */
    public ScheduleSelectColleagueEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeTypedList(this.mScheduleCategoryVMs);
        dest.writeTypedList(this.mContactList);
    }
}
