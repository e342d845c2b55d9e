/*
 * One page of schedule discussion results from JSON: two totals and the list of ScheduleComment
 * entries on this page. It is Parcelable so the page can be passed between Android components; the
 * ints go first and the list last, in the same order on read.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScheduleCommentData implements Parcelable{
    /**
     * Total discussion count across all pages, separate from the size of pageDiscussion.
     */
    @SerializedName("all_discussion_count")
    public int allDiscussionCount;

    @SerializedName("my_discussion_count")
    public int myDiscussionCount;

    /**
     * Only the comments on the current page; each element is itself Parcelable through
     * ScheduleComment.CREATOR.
     */
    @SerializedName("page_discussion")
    public ArrayList<ScheduleComment> pageDiscussion;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allDiscussionCount);
        dest.writeInt(this.myDiscussionCount);
        // A null list writes length -1 and is restored as null, while an empty list is restored as
        // empty.
        dest.writeTypedList(this.pageDiscussion);
    }

    public ScheduleCommentData() {
    }

    protected ScheduleCommentData(Parcel in) {
        this.allDiscussionCount = in.readInt();
        this.myDiscussionCount = in.readInt();
        // ScheduleComment.CREATOR rebuilds each element, matching the writeTypedList call above.
        this.pageDiscussion = in.createTypedArrayList(ScheduleComment.CREATOR);
    }

    public static final Parcelable.Creator<ScheduleCommentData> CREATOR = new Parcelable.Creator<ScheduleCommentData>() {
        @Override
        public ScheduleCommentData createFromParcel(Parcel source) {
            return new ScheduleCommentData(source);
        }

        @Override
        public ScheduleCommentData[] newArray(int size) {
            return new ScheduleCommentData[size];
        }
    };
}
