/*
 * Carries a worksheet template control plus a class and an id that a receiver tests through check
 * before acting. writeToParcel writes only the control, and the Parcel constructor reads only the
 * control. mClass and mId are set only by the three-argument constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSelectWorksheetControl implements Parcelable {

    public WorksheetTemplateControl mControl;
    public Class mClass;
    public String mId;

    public EventSelectWorksheetControl(WorksheetTemplateControl control,Class aClass,String id){
        mControl = control;
        mClass = aClass;
        mId = id;
    }

    public boolean check(String id,Class oClass){
        // TextUtils.equals counts two null ids as a match. mClass must be non-null because equals
        // is called on it. For example, an event built with id "a1" and class X matches
        // check("a1", X.class) but not check("a1", Y.class).
        return TextUtils.equals(id,mId)&&mClass.equals(oClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mControl, flags);
    }

    public EventSelectWorksheetControl() {
    }

    protected EventSelectWorksheetControl(Parcel in) {
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectWorksheetControl> CREATOR = new Parcelable.Creator<EventSelectWorksheetControl>() {
        @Override
        public EventSelectWorksheetControl createFromParcel(Parcel source) {
            return new EventSelectWorksheetControl(source);
        }

        @Override
        public EventSelectWorksheetControl[] newArray(int size) {
            return new EventSelectWorksheetControl[size];
        }
    };
}
