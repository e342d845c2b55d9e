/*
 * Announces a new discussion entry for a source identified by a class, an id and an int source
 * type. All four fields are parceled in one fixed order, and receivers filter instances with
 * check.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class EventWorkSheetCommentAdd implements Parcelable{

    public int sourceType;
    public Class mClass;
    public String mId;
    public DiscussionVM mDiscussionVMS;

    public EventWorkSheetCommentAdd(Class mClass, String mId, DiscussionVM discussionVM, int sourceType) {
        this.mClass = mClass;
        this.mId = mId;
        mDiscussionVMS = discussionVM;
        this.sourceType = sourceType;
    }

    /**
     * Leaves the references null and sourceType at 0. mClass must be assigned before check is
     * called, since check calls equals on it.
     */
    public EventWorkSheetCommentAdd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeParcelable(this.mDiscussionVMS, flags);
        dest.writeInt(this.sourceType);
    }

    protected EventWorkSheetCommentAdd(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mDiscussionVMS = in.readParcelable(DiscussionVM.class.getClassLoader());
        this.sourceType = in.readInt();
    }

    public static final Creator<EventWorkSheetCommentAdd> CREATOR = new Creator<EventWorkSheetCommentAdd>() {
        @Override
        public EventWorkSheetCommentAdd createFromParcel(Parcel source) {
            return new EventWorkSheetCommentAdd(source);
        }

        @Override
        public EventWorkSheetCommentAdd[] newArray(int size) {
            return new EventWorkSheetCommentAdd[size];
        }
    };

    public boolean check(Class mClass, String mId) {
        // Matches when the stored class equals the argument and the ids are equal, with two null
        // ids counting as equal. sourceType and the discussion entry play no part in the match.
        return this.mClass.equals(mClass) && TextUtils.equals(this.mId, mId);
    }
}
