/*
 * Sends a list of ProjectRole items to the receiver identified by a Class and an id. The Parcel
 * constructor, readFromParcel and writeToParcel share the order list, Class, id; readFromParcel
 * overwrites an existing instance from that layout.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.ProjectRole;

import java.util.ArrayList;

public class EventSelectProjectRoles implements Parcelable {

    /**
     * Both constructors replace this initial empty list; the public one can set it to null, and a
     * list written as null reads back as null.
     */
    public ArrayList<ProjectRole> mDataList = new ArrayList<>();
    public Class mClass;
    public String mId;

    protected EventSelectProjectRoles(Parcel in) {
        this.mDataList = in.createTypedArrayList(ProjectRole.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public EventSelectProjectRoles(ArrayList<ProjectRole> dataList, Class aClass, String id) {
        mDataList = dataList;
        mClass = aClass;
        mId = id;
    }

    /**
     * == cannot throw, so a null mClass simply fails to match a non-null aClass; ids are compared
     * with TextUtils.equals, where null equals null.
     */
    public boolean check(Class aClass, String id) {
        try {
            return mClass == aClass &&
                    TextUtils.equals(id, mId);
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
        dest.writeString(this.mId);
    }

    public void readFromParcel(Parcel source) {
        this.mDataList = source.createTypedArrayList(ProjectRole.CREATOR);
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
    }

    public static final Creator<EventSelectProjectRoles> CREATOR = new Creator<EventSelectProjectRoles>() {
        @Override
        public EventSelectProjectRoles createFromParcel(Parcel source) {
            return new EventSelectProjectRoles(source);
        }

        @Override
        public EventSelectProjectRoles[] newArray(int size) {
            return new EventSelectProjectRoles[size];
        }
    };
}
