/*
 * Bundles one AppSetting with a list of Company records so that both travel in a single Parcel.
 * writeToParcel writes the setting and then the typed list, and the Parcel constructor reads them
 * back in that order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppSettingWithCompanies implements Parcelable{

    public AppSetting mAppSetting;
    public ArrayList<Company> mCompanies;

    public AppSettingWithCompanies() {
    }

    public AppSettingWithCompanies(AppSetting appSetting, ArrayList<Company> companies) {
        mAppSetting = appSetting;
        mCompanies = companies;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name, which is why the read side passes
        // AppSetting's class loader.
        dest.writeParcelable(this.mAppSetting, flags);
        // A null list is written as a marker and is read back as null.
        dest.writeTypedList(this.mCompanies);
    }

    protected AppSettingWithCompanies(Parcel in) {
        this.mAppSetting = in.readParcelable(AppSetting.class.getClassLoader());
        this.mCompanies = in.createTypedArrayList(Company.CREATOR);
    }

    public static final Parcelable.Creator<AppSettingWithCompanies> CREATOR = new Parcelable.Creator<AppSettingWithCompanies>() {
        @Override
        public AppSettingWithCompanies createFromParcel(Parcel source) {
            return new AppSettingWithCompanies(source);
        }

        @Override
        public AppSettingWithCompanies[] newArray(int size) {
            return new AppSettingWithCompanies[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
