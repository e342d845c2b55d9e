package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;

/**
 * Records a click on a row button: the row id, the button, the row detail data, and a class plus
 * an event bus id that receivers match with check. All five fields go through the parcel, the
 * class as a Serializable.
 */
public class EventWorkSheetBtnClick implements Parcelable {
    public RowDetailData mRowDetailData;
    public String mRowId;
    public WorkSheetRowBtn mBtn;
    public String mEventBusId;
    public Class mClass;

    public EventWorkSheetBtnClick(String rowId, WorkSheetRowBtn btn, Class clazz, String eventBusId, RowDetailData rowDetailData) {
        this.mRowId = rowId;
        this.mBtn = btn;
        this.mClass = clazz;
        this.mEventBusId = eventBusId;
        this.mRowDetailData = rowDetailData;
    }

    /**
     * The bus id comparison is null-safe through TextUtils.equals. mClass must be non-null because
     * equals is called on it; a null argument class simply yields false.
     */
    public boolean check(String eventBusId, Class clazz) {
        return TextUtils.equals(eventBusId, mEventBusId) && mClass.equals(clazz);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mRowDetailData, flags);
        dest.writeString(this.mRowId);
        dest.writeParcelable(this.mBtn, flags);
        // Class objects serialize by name, so the receiving process must be able to load that
        // class when it reads the parcel.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mEventBusId);
    }

    protected EventWorkSheetBtnClick(Parcel in) {
        // Each nested Parcelable is read with its own type's class loader, in the same sequence as
        // writeToParcel.
        this.mRowDetailData = in.readParcelable(RowDetailData.class.getClassLoader());
        this.mRowId = in.readString();
        this.mBtn = in.readParcelable(WorkSheetRowBtn.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mEventBusId = in.readString();
    }

    public static final Creator<EventWorkSheetBtnClick> CREATOR = new Creator<EventWorkSheetBtnClick>() {
        @Override
        public EventWorkSheetBtnClick createFromParcel(Parcel source) {
            return new EventWorkSheetBtnClick(source);
        }

        @Override
        public EventWorkSheetBtnClick[] newArray(int size) {
            return new EventWorkSheetBtnClick[size];
        }
    };
}
