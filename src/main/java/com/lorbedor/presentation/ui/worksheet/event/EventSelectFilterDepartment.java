/*
 * Carries a list of selected departments tagged with the Class of the intended receiver, which
 * checkClass tests by identity. The list is written as a typed list of SelectDepartment and the
 * Class through Java serialization, in the same order on both sides.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.SelectDepartment;

import java.util.List;

public class EventSelectFilterDepartment implements Parcelable {

    /**
     * Private, unlike the list, so other code can test it only through checkClass.
     */
    private Class mClass;
    public List<SelectDepartment> mDataList;

    public EventSelectFilterDepartment(List<SelectDepartment> dataList, Class aClass) {
        mDataList = dataList;
        mClass = aClass;
    }

    /**
     * Compares by reference with ==; a null stored Class matches only a null aClass.
     */
    public boolean checkClass(Class aClass) {
        try {
            return mClass == aClass;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mDataList);
        dest.writeSerializable(this.mClass);
    }

    protected EventSelectFilterDepartment(Parcel in) {
        this.mDataList = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mClass = (Class) in.readSerializable();
    }

    public static final Parcelable.Creator<EventSelectFilterDepartment> CREATOR = new Parcelable.Creator<EventSelectFilterDepartment>() {
        @Override
        public EventSelectFilterDepartment createFromParcel(Parcel source) {
            return new EventSelectFilterDepartment(source);
        }

        @Override
        public EventSelectFilterDepartment[] newArray(int size) {
            return new EventSelectFilterDepartment[size];
        }
    };
}
