/*
 * Pairs an AppSimpleInfo with a WorkSheetRowBtn so both travel together as one Parcelable. It has
 * no JSON mapping and is built either from the two parts or from a parcel.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

public class AppSimpleInfoAndRowBtn implements Parcelable {
    public AppSimpleInfo mAppSimpleInfo;
    public WorkSheetRowBtn mWorkSheetRowBtn;

    public AppSimpleInfoAndRowBtn(AppSimpleInfo appSimpleInfo, WorkSheetRowBtn workSheetRowBtn) {
        this.mAppSimpleInfo = appSimpleInfo;
        this.mWorkSheetRowBtn = workSheetRowBtn;
    }

    public AppSimpleInfoAndRowBtn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each part's class name before its contents. Either part may be
        // null, and a null part reads back as null.
        dest.writeParcelable(this.mAppSimpleInfo, flags);
        dest.writeParcelable(this.mWorkSheetRowBtn, flags);
    }

    public void readFromParcel(Parcel source) {
        // Each part is read with its own class's loader so the stored class name can be resolved.
        // The order must stay AppSimpleInfo then WorkSheetRowBtn to match the writer.
        this.mAppSimpleInfo = source.readParcelable(AppSimpleInfo.class.getClassLoader());
        this.mWorkSheetRowBtn = source.readParcelable(WorkSheetRowBtn.class.getClassLoader());
    }

    protected AppSimpleInfoAndRowBtn(Parcel in) {
        this.mAppSimpleInfo = in.readParcelable(AppSimpleInfo.class.getClassLoader());
        this.mWorkSheetRowBtn = in.readParcelable(WorkSheetRowBtn.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppSimpleInfoAndRowBtn> CREATOR = new Parcelable.Creator<AppSimpleInfoAndRowBtn>() {
        @Override
        public AppSimpleInfoAndRowBtn createFromParcel(Parcel source) {
            return new AppSimpleInfoAndRowBtn(source);
        }

        @Override
        public AppSimpleInfoAndRowBtn[] newArray(int size) {
            return new AppSimpleInfoAndRowBtn[size];
        }
    };
}
