/*
 * Carries one boolean flag and crosses a Parcel as a single byte, written by writeToParcel and
 * read back by the Parcel constructor through CREATOR.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateFolderTemplateScope implements Parcelable {
    public boolean templateScope;

    public EventUpdateFolderTemplateScope(boolean templateScope) {
        this.templateScope = templateScope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go into the Parcel as a byte: 1 for true, 0 for false.
        dest.writeByte(this.templateScope ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves templateScope false.
     */
    public EventUpdateFolderTemplateScope() {
    }

    protected EventUpdateFolderTemplateScope(Parcel in) {
        // Any nonzero byte reads back as true, so 1 gives true and 0 gives false.
        this.templateScope = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventUpdateFolderTemplateScope> CREATOR = new Parcelable.Creator<EventUpdateFolderTemplateScope>() {
        @Override
        public EventUpdateFolderTemplateScope createFromParcel(Parcel source) {
            return new EventUpdateFolderTemplateScope(source);
        }

        @Override
        public EventUpdateFolderTemplateScope[] newArray(int size) {
            return new EventUpdateFolderTemplateScope[size];
        }
    };
}
