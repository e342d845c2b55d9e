/*
 * Groups two lists of TaskWorkingMember received from the server and passes them between Android
 * components as a Parcel. Each list element is written and rebuilt by TaskWorkingMember's own
 * Parcelable code through its CREATOR, so the two lists keep their order across the round trip.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamWorkMemberCollection implements Parcelable {

    @SerializedName("members_working_with_me")
    public List<TaskWorkingMember> mTaskWorkingMembers;
    @SerializedName("members_frequently_working_with_me")
    public List<TaskWorkingMember> mMembersFrequentlyWorkingWithMe;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a negative count, and createTypedArrayList turns that back
        // into null rather than an empty list, so readers must still check both fields for null.
        dest.writeTypedList(this.mTaskWorkingMembers);
        dest.writeTypedList(this.mMembersFrequentlyWorkingWithMe);
    }

    public TeamWorkMemberCollection() {
    }

    protected TeamWorkMemberCollection(Parcel in) {
        this.mTaskWorkingMembers = in.createTypedArrayList(TaskWorkingMember.CREATOR);
        this.mMembersFrequentlyWorkingWithMe = in.createTypedArrayList(TaskWorkingMember.CREATOR);
    }

    public static final Parcelable.Creator<TeamWorkMemberCollection> CREATOR = new Parcelable.Creator<TeamWorkMemberCollection>() {
        @Override
        public TeamWorkMemberCollection createFromParcel(Parcel source) {
            return new TeamWorkMemberCollection(source);
        }

        @Override
        public TeamWorkMemberCollection[] newArray(int size) {
            return new TeamWorkMemberCollection[size];
        }
    };
}
