/*
 * Bundles a row's detail data with its list of row buttons, and optionally the sheet detail and
 * app detail, so they can be passed around as one Parcelable. The three constructors fill fewer
 * fields in turn, and any field a constructor skips stays null. Parcelling writes the row data and
 * then the button list, and the Parcel constructor reads those same two values back in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;

import java.util.ArrayList;

public class RowDetailBtns implements Parcelable {

    public RowDetailData mRowDetailData;
    public WorkSheetDetail mWorkSheetDetail;
    public ArrayList<WorkSheetRowBtn> mWorkSheetRowBtns;//行详情按钮组
    public AppDetailData mAppDetailData;

    public RowDetailBtns(RowDetailData rowDetailData, WorkSheetDetail workSheetDetail, ArrayList<WorkSheetRowBtn> workSheetRowBtns, AppDetailData appDetailData) {
        mRowDetailData = rowDetailData;
        mWorkSheetDetail = workSheetDetail;
        mWorkSheetRowBtns = workSheetRowBtns;
        mAppDetailData = appDetailData;
    }

    public RowDetailBtns(RowDetailData rowDetailData, WorkSheetDetail workSheetDetail, ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        mRowDetailData = rowDetailData;
        mWorkSheetDetail = workSheetDetail;
        mWorkSheetRowBtns = workSheetRowBtns;
    }

    public RowDetailBtns(RowDetailData rowDetailData, ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        mRowDetailData = rowDetailData;
        mWorkSheetRowBtns = workSheetRowBtns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The row data goes first and the typed button list second; the Parcel constructor below
        // must read them in exactly this order.
        dest.writeParcelable(this.mRowDetailData, flags);
        dest.writeTypedList(this.mWorkSheetRowBtns);
    }

    protected RowDetailBtns(Parcel in) {
        this.mRowDetailData = in.readParcelable(RowDetailData.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.mWorkSheetRowBtns = in.createTypedArrayList(WorkSheetRowBtn.CREATOR);
    }

    public static final Creator<RowDetailBtns> CREATOR = new Creator<RowDetailBtns>() {
        @Override
        public RowDetailBtns createFromParcel(Parcel source) {
            return new RowDetailBtns(source);
        }

        @Override
        public RowDetailBtns[] newArray(int size) {
            return new RowDetailBtns[size];
        }
    };
}
