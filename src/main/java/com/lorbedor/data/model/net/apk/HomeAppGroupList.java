/*
 * Wraps a list of HomeAppGroup objects with an int type so they can be passed as one Parcelable.
 * Neither field has a JSON mapping. The type is written first, then the groups, each nesting the
 * HomeAppGroup and HomeApp parcel formats.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class HomeAppGroupList implements Parcelable {
    public int type;
    public ArrayList<HomeAppGroup> appGroups;

    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeAppGroupListType {
        int Marked = 0;
        int Personal = 1;
        int Project = 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeTypedList(this.appGroups);
    }

    /**
     * Refills this instance in the writer's order. A null appGroups list round-trips as null.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.appGroups = source.createTypedArrayList(HomeAppGroup.CREATOR);
    }

    public HomeAppGroupList() {
    }

    protected HomeAppGroupList(Parcel in) {
        this.type = in.readInt();
        this.appGroups = in.createTypedArrayList(HomeAppGroup.CREATOR);
    }

    public static final Parcelable.Creator<HomeAppGroupList> CREATOR = new Parcelable.Creator<HomeAppGroupList>() {
        @Override
        public HomeAppGroupList createFromParcel(Parcel source) {
            return new HomeAppGroupList(source);
        }

        @Override
        public HomeAppGroupList[] newArray(int size) {
            return new HomeAppGroupList[size];
        }
    };
}
