/*
 * Carries an approve-or-refuse flag and an optional project id, and can be written to and rebuilt
 * from an Android Parcel through its CREATOR.
 */
package com.lorbedor.presentation.ui.mine.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout is a single byte for isAgree followed by projectId as a string. The write and
 * read sides must keep the same order
 * and count.
 */
public class RefuseAgreeApprovalEvent implements Parcelable {
    public boolean isAgree;

    public String projectId;

    public RefuseAgreeApprovalEvent(boolean isAgree, String projectId) {
        this.isAgree = isAgree;
        this.projectId = projectId;
    }

    /**
     * projectId stays null here, and writeToParcel then writes a null string, which reads back as
     * null.
     */
    public RefuseAgreeApprovalEvent(boolean isAgree) {
        this.isAgree = isAgree;
    }

    /**
     * Leaves isAgree false and projectId null.
     */
    public RefuseAgreeApprovalEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean write here, so the flag goes out as byte 1 or 0; the reading
        // constructor treats any nonzero byte as true.
        dest.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
        dest.writeString(this.projectId);
    }

    protected RefuseAgreeApprovalEvent(Parcel in) {
        this.isAgree = in.readByte() != 0;
        this.projectId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the type; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<RefuseAgreeApprovalEvent> CREATOR = new Parcelable.Creator<RefuseAgreeApprovalEvent>() {
        @Override
        public RefuseAgreeApprovalEvent createFromParcel(Parcel source) {
            return new RefuseAgreeApprovalEvent(source);
        }

        @Override
        public RefuseAgreeApprovalEvent[] newArray(int size) {
            return new RefuseAgreeApprovalEvent[size];
        }
    };
}
