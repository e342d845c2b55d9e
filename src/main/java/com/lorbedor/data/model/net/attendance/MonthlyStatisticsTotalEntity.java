/*
 * Holds one person's monthly attendance totals and passes them between Android components through
 * a Parcel. Gson fills the fields from the JSON keys named in each field's annotation. Four
 * identity strings come first, followed by twenty-one double totals. writeToParcel and the Parcel
 * constructor walk the fields in that same sequence, which is the only thing that ties written
 * values back to fields. CREATOR is the entry point Android uses to rebuild an instance or
 * allocate an array of them.
 */
package com.lorbedor.data.model.net.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MonthlyStatisticsTotalEntity implements Parcelable {
    /**
     * Identity strings may be null when the JSON omits them; Parcel.writeString and readString
     * carry null through unchanged.
     */
    @SerializedName("accountId")
    public String mAccountId;
    @SerializedName("accountName")
    public String mAccountName;
    @SerializedName("jobNumber")
    public String mJobNumber;
    @SerializedName("departmentName")
    public String mDepartmentName;
    /**
     * All totals, including counts of times, are doubles, so fractional values such as 0.5 days
     * parse without loss; a key missing from the JSON leaves the field at 0.0.
     */
    @SerializedName("shouldDay")
    public double mShouldDay;
    @SerializedName("workDay")
    public double mWorkDay;
    @SerializedName("restDay")
    public double mRestDay;
    @SerializedName("lateTimes")
    public double mLateTimes;
    @SerializedName("lateMinutes")
    public double mLateMinutes;
    @SerializedName("earlyTimes")
    public double mEarlyTimes;
    @SerializedName("earlyMinutes")
    public double mEarlyMinutes;
    @SerializedName("beginLack")
    public double mBeginLack;
    @SerializedName("endLack")
    public double mEndLack;
    @SerializedName("absenteeismDay")
    public double mAbsenteeismDay;
    @SerializedName("frequencyMinutes")
    public double mFrequencyMinutes;
    @SerializedName("workMinutes")
    public double mWorkMinutes;
    @SerializedName("fieldTimes")
    public double mFieldTimes;
    @SerializedName("freeTimes")
    public double mFreeTimes;
    @SerializedName("outHours")
    public double mOutHours;
    @SerializedName("outDays")
    public double mOutDays;
    @SerializedName("leaveHours")
    public double mLeaveHours;
    @SerializedName("leaveDays")
    public double mLeaveDays;
    @SerializedName("overMinutes")
    public double mOverMinutes;
    @SerializedName("lackWorkMinutes")
    public double mLackWorkMinutes;
    @SerializedName("abnormalTimes")
    public double mAbnormalTimes;

    /**
     * Each value must be written at the same position the Parcel constructor reads it. Adding a
     * field means inserting a write here and a read there at matching places, otherwise every
     * later double would land in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccountId);
        dest.writeString(this.mAccountName);
        dest.writeString(this.mJobNumber);
        dest.writeString(this.mDepartmentName);
        dest.writeDouble(this.mShouldDay);
        dest.writeDouble(this.mWorkDay);
        dest.writeDouble(this.mRestDay);
        dest.writeDouble(this.mLateTimes);
        dest.writeDouble(this.mLateMinutes);
        dest.writeDouble(this.mEarlyTimes);
        dest.writeDouble(this.mEarlyMinutes);
        dest.writeDouble(this.mBeginLack);
        dest.writeDouble(this.mEndLack);
        dest.writeDouble(this.mAbsenteeismDay);
        dest.writeDouble(this.mFrequencyMinutes);
        dest.writeDouble(this.mWorkMinutes);
        dest.writeDouble(this.mFieldTimes);
        dest.writeDouble(this.mFreeTimes);
        dest.writeDouble(this.mOutHours);
        dest.writeDouble(this.mOutDays);
        dest.writeDouble(this.mLeaveHours);
        dest.writeDouble(this.mLeaveDays);
        dest.writeDouble(this.mOverMinutes);
        dest.writeDouble(this.mLackWorkMinutes);
        dest.writeDouble(this.mAbnormalTimes);
    }

    /**
     * No-argument constructor for empty instances, such as the ones Gson creates before filling
     * fields.
     */
    public MonthlyStatisticsTotalEntity() {
    }

    /**
     * Reads strings then doubles in exactly the order writeToParcel wrote them; a mismatch would
     * not fail but would silently shift values between fields.
     */
    protected MonthlyStatisticsTotalEntity(Parcel in) {
        this.mAccountId = in.readString();
        this.mAccountName = in.readString();
        this.mJobNumber = in.readString();
        this.mDepartmentName = in.readString();
        this.mShouldDay = in.readDouble();
        this.mWorkDay = in.readDouble();
        this.mRestDay = in.readDouble();
        this.mLateTimes = in.readDouble();
        this.mLateMinutes = in.readDouble();
        this.mEarlyTimes = in.readDouble();
        this.mEarlyMinutes = in.readDouble();
        this.mBeginLack = in.readDouble();
        this.mEndLack = in.readDouble();
        this.mAbsenteeismDay = in.readDouble();
        this.mFrequencyMinutes = in.readDouble();
        this.mWorkMinutes = in.readDouble();
        this.mFieldTimes = in.readDouble();
        this.mFreeTimes = in.readDouble();
        this.mOutHours = in.readDouble();
        this.mOutDays = in.readDouble();
        this.mLeaveHours = in.readDouble();
        this.mLeaveDays = in.readDouble();
        this.mOverMinutes = in.readDouble();
        this.mLackWorkMinutes = in.readDouble();
        this.mAbnormalTimes = in.readDouble();
    }

    /**
     * Android looks up this static field by name to unparcel instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<MonthlyStatisticsTotalEntity> CREATOR = new Parcelable.Creator<MonthlyStatisticsTotalEntity>() {
        @Override
        public MonthlyStatisticsTotalEntity createFromParcel(Parcel source) {
            return new MonthlyStatisticsTotalEntity(source);
        }

        @Override
        public MonthlyStatisticsTotalEntity[] newArray(int size) {
            return new MonthlyStatisticsTotalEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
