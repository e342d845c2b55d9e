/*
 * Bundles a worksheet's detail, its control permissions and, optionally, the owning app's detail
 * into one Parcelable so they travel together. The two constructors differ only in whether they
 * set mAppDetailData. The shorter one leaves it null, and writeParcelable and readParcelable carry
 * that null through. There is no no-argument constructor, so objects come only from these
 * constructors or from a parcel.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

import java.util.ArrayList;

public class AppDetailDataWorksheetData implements Parcelable{
    public AppDetailData mAppDetailData;
    public WorkSheetDetail mWorkSheetDetail;
    public ArrayList<WorkSheetControlPermission> controlPermissions;
    
    public AppDetailDataWorksheetData(WorkSheetDetail detail, ArrayList<WorkSheetControlPermission> permissions) {
        this.mWorkSheetDetail = detail;
        this.controlPermissions = permissions;
    }
    
    public AppDetailDataWorksheetData(WorkSheetDetail detail, ArrayList<WorkSheetControlPermission> permissions, AppDetailData appDetail) {
        this.mWorkSheetDetail = detail;
        this.controlPermissions = permissions;
        this.mAppDetailData = appDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppDetailData, flags);
        dest.writeParcelable(this.mWorkSheetDetail, flags);
        // writeTypedList stores the size before the items, and createTypedArrayList reads them
        // back with WorkSheetControlPermission's CREATOR. The read order must therefore stay app
        // detail, worksheet detail, then permissions.
        dest.writeTypedList(this.controlPermissions);
    }

    protected AppDetailDataWorksheetData(Parcel in) {
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.controlPermissions = in.createTypedArrayList(WorkSheetControlPermission.CREATOR);
    }

    public static final Parcelable.Creator<AppDetailDataWorksheetData> CREATOR = new Parcelable.Creator<AppDetailDataWorksheetData>() {
        @Override
        public AppDetailDataWorksheetData createFromParcel(Parcel source) {
            return new AppDetailDataWorksheetData(source);
        }

        @Override
        public AppDetailDataWorksheetData[] newArray(int size) {
            return new AppDetailDataWorksheetData[size];
        }
    };
}
