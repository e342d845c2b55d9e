/*
 * Stands for a header row in a schedule member list, implementing IScheduleUser so it can sit
 * among real users. Its value serves as the name and it has no avatar. Only value goes into the
 * Parcel and is read back.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.IScheduleUser;

public class ScheduleMemberHeaderVM implements IScheduleUser{
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return value;
    }

    /**
     * A header has no avatar, so callers get null here and must handle it.
     */
    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    public ScheduleMemberHeaderVM() {
    }

    protected ScheduleMemberHeaderVM(Parcel in) {
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ScheduleMemberHeaderVM> CREATOR = new Parcelable.Creator<ScheduleMemberHeaderVM>() {
        @Override
        public ScheduleMemberHeaderVM createFromParcel(Parcel source) {
            return new ScheduleMemberHeaderVM(source);
        }

        @Override
        public ScheduleMemberHeaderVM[] newArray(int size) {
            return new ScheduleMemberHeaderVM[size];
        }
    };
}
