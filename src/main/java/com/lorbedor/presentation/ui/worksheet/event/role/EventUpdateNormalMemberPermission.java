/*
 * Carries a SummaryRole as a Parcelable so it can travel inside a Parcel, such as in an Intent or
 * a Bundle. writeToParcel writes the single role with writeParcelable. CREATOR rebuilds the event
 * through the Parcel constructor, which reads that role back.
 */
package com.lorbedor.presentation.ui.worksheet.event.role;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.SummaryRole;

public class EventUpdateNormalMemberPermission implements Parcelable {

    /**
     * May be null; writeParcelable and readParcelable pass a null role through as null.
     */
    public SummaryRole mSummaryRole;

    public EventUpdateNormalMemberPermission(SummaryRole summaryRole) {
        this.mSummaryRole = summaryRole;
    }

    public EventUpdateNormalMemberPermission() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mSummaryRole, flags);
    }

    /**
     * Must read fields in the same order writeToParcel wrote them; with only one field, that is
     * just the role.
     */
    protected EventUpdateNormalMemberPermission(Parcel in) {
        this.mSummaryRole = in.readParcelable(SummaryRole.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventUpdateNormalMemberPermission> CREATOR =
            new Parcelable.Creator<EventUpdateNormalMemberPermission>() {
                @Override
                public EventUpdateNormalMemberPermission createFromParcel(Parcel source) {
                    return new EventUpdateNormalMemberPermission(source);
                }

                @Override
                public EventUpdateNormalMemberPermission[] newArray(int size) {
                    return new EventUpdateNormalMemberPermission[size];
                }
            };
}
