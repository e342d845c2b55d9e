/*
 * Delivers a list of company jobs tagged with a target class and an id, which receivers test
 * through check before using the jobs. The parcel holds the job list, the class and the id in that
 * order, and the Parcel constructor reads them in the same order. The class goes through
 * writeSerializable because Parcel has no dedicated writer for Class.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.CompanyJob;

import java.util.ArrayList;

public class EventSlectJobs implements Parcelable {

    public Class mClass;
    public String mId;
    public ArrayList<CompanyJob> mJobs;
    public EventSlectJobs(ArrayList<CompanyJob> jobs, Class aClass, String id){
        mJobs = jobs;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class clazz,String id){
        // mClass must be non-null because equals is called on it. Two null ids compare equal.
        return mClass.equals(clazz)&&TextUtils.equals(mId,id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mJobs);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventSlectJobs(Parcel in) {
        this.mJobs = in.createTypedArrayList(CompanyJob.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventSlectJobs> CREATOR = new Parcelable.Creator<EventSlectJobs>() {
        @Override
        public EventSlectJobs createFromParcel(Parcel source) {
            return new EventSlectJobs(source);
        }

        @Override
        public EventSlectJobs[] newArray(int size) {
            return new EventSlectJobs[size];
        }
    };
}
