/*
 * Returns the result a user picked from an API query for one worksheet control, with the query
 * map, the bus id and the sender class. Receivers call check with their bus id and class. The same
 * field order is used by writeToParcel, readFromParcel and the Parcel constructor. readFromParcel
 * refills an existing instance, and the constructor builds a new one.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.HashMap;

public class EventSelectApiQueryResult implements Parcelable {

    public ApiSearchResult mApiSearchResult;
    public WorksheetTemplateControl mControl;
    public String mEventBusId;
    public Class mClass;
    /**
     * Query parameters; written as a Serializable, so its values must be serializable too.
     */
    public HashMap<String, Object> mQueryMap;

    public EventSelectApiQueryResult(ApiSearchResult apiSearchResult, WorksheetTemplateControl control, String eventBusId, Class from, HashMap<String, Object> map) {
        mApiSearchResult = apiSearchResult;
        mControl = control;
        mEventBusId = eventBusId;
        mClass = from;
        mQueryMap = map;
    }

    public boolean check(String eventBusId, Class from) {
        // Takes the bus id first and the class second, unlike the other events' check. It returns
        // false if either class is null, and it compares classes by identity (==), which for Class
        // objects from one loader is the same as equals. Two null bus ids count as equal.
        return TextUtils.equals(eventBusId, mEventBusId) && from != null && mClass != null && from == mClass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is map, search result, control, bus id, class; both read paths below depend on it.
        dest.writeSerializable(this.mQueryMap);
        dest.writeParcelable(this.mApiSearchResult, flags);
        dest.writeParcelable(this.mControl, flags);
        dest.writeString(this.mEventBusId);
        dest.writeSerializable(this.mClass);
    }

    public void readFromParcel(Parcel source) {
        // Unchecked cast: readSerializable returns Object, and the map's generic type is not
        // checked at runtime.
        mQueryMap = (HashMap<String, Object>) source.readSerializable();
        this.mApiSearchResult = source.readParcelable(ApiSearchResult.class.getClassLoader());
        this.mControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mEventBusId = source.readString();
        this.mClass = (Class) source.readSerializable();
    }

    /**
     * Same reads as readFromParcel, in the same order, used by CREATOR to build a fresh instance.
     */
    protected EventSelectApiQueryResult(Parcel in) {
        mQueryMap = (HashMap<String, Object>) in.readSerializable();
        this.mApiSearchResult = in.readParcelable(ApiSearchResult.class.getClassLoader());
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mEventBusId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Parcelable.Creator<EventSelectApiQueryResult> CREATOR = new Parcelable.Creator<EventSelectApiQueryResult>() {
        public EventSelectApiQueryResult createFromParcel(Parcel source) {
            return new EventSelectApiQueryResult(source);
        }

        public EventSelectApiQueryResult[] newArray(int size) {
            return new EventSelectApiQueryResult[size];
        }
    };
}
