/*
 * Abstract DBFlow model base that is also Parcelable, carrying only curUserId through a parcel.
 */
package com.lorbedor.data.model.local.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class BaseDbModel extends BaseModel implements Parcelable{
    public String curUserId;

    public BaseDbModel() {
    }

    /**
     * Subclass parcel constructors that call this read curUserId first, so their own fields must
     * follow it in the parcel.
     */
    protected BaseDbModel(Parcel in) {
        this.curUserId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.curUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
