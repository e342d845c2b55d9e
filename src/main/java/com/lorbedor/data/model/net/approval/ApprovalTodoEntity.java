/*
 * Carries two integer counts that Gson reads from JSON keys "1" and "2" and that Android passes
 * between components through a Parcel, rebuilt via CREATOR.
 */
package com.lorbedor.data.model.net.approval;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApprovalTodoEntity implements Parcelable {

    @SerializedName("1")
    public int mTodoCount;// 需要我审批的数量
    @SerializedName("2")
    public int mMyApplyCount;//我已发起的数量

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in reverse of declaration order; the Parcel constructor reads in this same
        // order, so changing only one side would swap the two counts.
        dest.writeInt(this.mMyApplyCount);
        dest.writeInt(this.mTodoCount);
    }

    public ApprovalTodoEntity() {
    }

    protected ApprovalTodoEntity(Parcel in) {
        this.mMyApplyCount = in.readInt();
        this.mTodoCount = in.readInt();
    }

    public static final Parcelable.Creator<ApprovalTodoEntity> CREATOR = new Parcelable.Creator<ApprovalTodoEntity>() {
        @Override
        public ApprovalTodoEntity createFromParcel(Parcel source) {
            return new ApprovalTodoEntity(source);
        }

        @Override
        public ApprovalTodoEntity[] newArray(int size) {
            return new ApprovalTodoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
