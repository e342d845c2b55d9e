/*
 * Parcelable result carrying a task DiscussionVM tagged with a Class and id. Receivers filter with
 * check, which matches both, or with checkClass, which matches the class and ignores the id.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class TaskReplyResultEvent implements Parcelable {
    public DiscussionVM mDiscussionVM;
    public Class mClass;
    public String mId;

    public TaskReplyResultEvent(DiscussionVM taskCommentVM, Class aClass, String id) {
        mDiscussionVM = taskCommentVM;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

    /**
     * Uses only the class, so events with any id, including null, pass.
     */
    public boolean checkClass(Class aClass) {
        return mClass.equals(aClass);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is class, id, then view model, unlike the field order; the Parcel
        // constructor reads in this same order and must change with it.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeParcelable(this.mDiscussionVM, flags);
    }

    protected TaskReplyResultEvent(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        // Uses DiscussionVM's class loader so the nested Parcelable can be rebuilt.
        this.mDiscussionVM = in.readParcelable(DiscussionVM.class.getClassLoader());
    }

    public static final Creator<TaskReplyResultEvent> CREATOR = new Creator<TaskReplyResultEvent>() {
        @Override
        public TaskReplyResultEvent createFromParcel(Parcel source) {
            return new TaskReplyResultEvent(source);
        }

        @Override
        public TaskReplyResultEvent[] newArray(int size) {
            return new TaskReplyResultEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
