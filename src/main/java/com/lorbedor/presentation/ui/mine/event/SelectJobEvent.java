/*
 * Wraps one chosen company job so it can be posted as an event or sent through a Parcel, nesting
 * the job's own Parcelable encoding.
 */
package com.lorbedor.presentation.ui.mine.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.CompanyJob;

public class SelectJobEvent implements Parcelable {
    public CompanyJob mCompanyJob;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The job is nested with the same flags, and a null job reads back as null.
        dest.writeParcelable(this.mCompanyJob, flags);
    }

    public SelectJobEvent(CompanyJob companyJob) {
        mCompanyJob = companyJob;
    }

    public SelectJobEvent() {
    }

    protected SelectJobEvent(Parcel in) {
        // CompanyJob's class loader lets readParcelable resolve the nested job class.
        this.mCompanyJob = in.readParcelable(CompanyJob.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectJobEvent> CREATOR = new Parcelable.Creator<SelectJobEvent>() {
        @Override
        public SelectJobEvent createFromParcel(Parcel source) {
            return new SelectJobEvent(source);
        }

        @Override
        public SelectJobEvent[] newArray(int size) {
            return new SelectJobEvent[size];
        }
    };
}
