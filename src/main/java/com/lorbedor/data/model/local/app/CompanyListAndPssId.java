/*
 * Carries a list of Company objects together with a pssId string across Parcel boundaries. It has
 * no Gson names and is built directly by the two-argument constructor.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;

public class CompanyListAndPssId implements Parcelable {
    public ArrayList<Company> mCompanies;
    public String pssId;

    public CompanyListAndPssId(ArrayList<Company> companies, String pssId) {
        mCompanies = companies;
        this.pssId = pssId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count, or -1 for a null list, then each Company through its own
        // writer. That is why Company.CREATOR is needed to rebuild the list.
        dest.writeTypedList(this.mCompanies);
        dest.writeString(this.pssId);
    }

    /**
     * Replaces both fields with freshly created values, so the list held before is dropped rather
     * than filled.
     */
    public void readFromParcel(Parcel source) {
        this.mCompanies = source.createTypedArrayList(Company.CREATOR);
        this.pssId = source.readString();
    }

    protected CompanyListAndPssId(Parcel in) {
        this.mCompanies = in.createTypedArrayList(Company.CREATOR);
        this.pssId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyListAndPssId> CREATOR = new Creator<CompanyListAndPssId>() {
        @Override
        public CompanyListAndPssId createFromParcel(Parcel source) {
            return new CompanyListAndPssId(source);
        }

        @Override
        public CompanyListAndPssId[] newArray(int size) {
            return new CompanyListAndPssId[size];
        }
    };
}
