/*
 * Extends Contact with one flag, isSubordinate, read from JSON key is_subordinate. Its Parcel form
 * is the Contact fields written by the superclass, followed by one byte for the flag. The Parcel
 * constructor must call super(in) first to consume the Contact fields before it reads that byte.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class TaskWorkingMember extends Contact implements Parcelable {

    @SerializedName("is_subordinate")
    public boolean isSubordinate;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isSubordinate ? (byte) 1 : (byte) 0);
    }

    public TaskWorkingMember() {
    }

    protected TaskWorkingMember(Parcel in) {
        super(in);
        this.isSubordinate = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared here so that unparceling yields a TaskWorkingMember rather than a plain Contact.
     */
    public static final Creator<TaskWorkingMember> CREATOR = new Creator<TaskWorkingMember>() {
        @Override
        public TaskWorkingMember createFromParcel(Parcel source) {
            return new TaskWorkingMember(source);
        }

        @Override
        public TaskWorkingMember[] newArray(int size) {
            return new TaskWorkingMember[size];
        }
    };
}
