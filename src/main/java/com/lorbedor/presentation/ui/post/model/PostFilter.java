/*
 * Holds the post list filter choices (post type, filter kind, chosen group and a date range). It
 * answers whether two filters match, whether a filter is untouched, and how many criteria are
 * active. In the int fields -1 means unset, and in the others null does; checkIsDefault and
 * getSelectCount rely on this. The object is parcelled so it can pass between screens; mMaxId
 * travels through the parcel but takes no part in comparison or copying.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.util.Calendar;

public class PostFilter implements Parcelable {

    public Calendar mStartDate;
    public Calendar mEndDate;
    /**
     * -1 means no choice, so these defaults leave a new filter in the default state.
     */
    public int mFilterType = -1;
    public int mType = -1;
    public PostGroupVM mSelectedGroupVM;
    public long mMaxId;

    public PostFilter() {

    }

    public PostFilter(int type, int filterType, PostGroupVM selectedGroupVM,
                      Calendar startDate, Calendar endDate) {
        mType = type;
        mFilterType = filterType;
        mSelectedGroupVM = selectedGroupVM;
        mEndDate = endDate;
        mStartDate = startDate;
    }

    /**
     * Two filters match when type, filter kind, group and both dates are equal, with two nulls
     * counting as equal; mMaxId is ignored.
     */
    public boolean checkSame(PostFilter postFilterModel) {
        if (postFilterModel == null)
            return false;
        return mType == postFilterModel.mType
                && mFilterType == postFilterModel.mFilterType
                && checkSelectedGroup(postFilterModel.mSelectedGroupVM)
                && checkDate(mStartDate, postFilterModel.mStartDate)
                && checkDate(mEndDate, postFilterModel.mEndDate);
    }

    private boolean checkSelectedGroup(PostGroupVM otherPostGroupVM) {
        if (mSelectedGroupVM == null) {
            return otherPostGroupVM == null;
        } else {
            return mSelectedGroupVM.equals(otherPostGroupVM);
        }
    }

    private boolean checkDate(Calendar thisDate, Calendar otherDate) {
        if (thisDate == null)
            return otherDate == null;
        else
            return thisDate.equals(otherDate);
    }

    public boolean checkIsDefault() {
        return mType == -1
                && mStartDate == null
                && mEndDate == null
                && mFilterType == -1
                && mSelectedGroupVM == null;
    }

    /**
     * Counts the active criteria groups: the type, the date range (one item even if only one end
     * is set), and the filter kind. Kind 5 counts only once a group is chosen. Example: type 2,
     * only a start date, and kind 5 with no group gives 2.
     */
    public int getSelectCount() {
        int selectCount = 0;
        if (mType != -1) {
            selectCount++;
        }
        if (mStartDate != null || mEndDate != null) {
            selectCount++;
        }
        if (mFilterType != -1) {
            // 圈子需要判断有没有选择圈子筛选条件
            if (mFilterType == 5) {
                if (mSelectedGroupVM != null)
                    selectCount++;
            } else
                selectCount++;
        }
        return selectCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy: the new filter shares the same Calendar and group objects, and mMaxId is left
     * at 0.
     */
    public PostFilter copy() {
        return new PostFilter(mType, mFilterType, mSelectedGroupVM, mStartDate, mEndDate);
    }


    /**
     * Order must mirror the Parcel constructor; Calendars go as Serializable, and null dates come
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mStartDate);
        dest.writeSerializable(this.mEndDate);
        dest.writeInt(this.mFilterType);
        dest.writeInt(this.mType);
        dest.writeParcelable(this.mSelectedGroupVM, flags);
        dest.writeLong(this.mMaxId);
    }

    protected PostFilter(Parcel in) {
        this.mStartDate = (Calendar) in.readSerializable();
        this.mEndDate = (Calendar) in.readSerializable();
        this.mFilterType = in.readInt();
        this.mType = in.readInt();
        this.mSelectedGroupVM = in.readParcelable(PostGroupVM.class.getClassLoader());
        this.mMaxId = in.readLong();
    }

    public static final Parcelable.Creator<PostFilter> CREATOR = new Parcelable.Creator<PostFilter>() {
        @Override
        public PostFilter createFromParcel(Parcel source) {
            return new PostFilter(source);
        }

        @Override
        public PostFilter[] newArray(int size) {
            return new PostFilter[size];
        }
    };
}
