/*
 * Groups a company with its worksheets and five view-state flags, and parcels all of it. The
 * default constructor starts with an empty worksheet list and every flag set to false. The Parcel
 * constructor instead restores whatever was written: the company first, then the list, then the
 * five flag bytes in a fixed order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;

import java.util.ArrayList;

public class WorkSheetsOfCompanyData implements Parcelable {

    public ArrayList<WorkSheet> mWorkSheets;
    public boolean isExpanded;
    public boolean isLoading;
    public boolean isLoadedData;
    public boolean isTop;
    public boolean isSearchData;

    public Company mCompany;

    public WorkSheetsOfCompanyData() {
        // The list starts non-null and empty, so callers can add worksheets right away; a list
        // parcelled as null, by contrast, comes back as null.
        mWorkSheets = new ArrayList<>();
        isExpanded = false;
        isLoading = false;
        isLoadedData = false;
        isTop = false;
        isSearchData = false;
    }

    /**
     * Reads the id straight from mCompany, so it throws NullPointerException if no company has
     * been set.
     */
    public String getCompanyId() {
        return mCompany.companyId;
    }

    public Company getCompany() {
        return mCompany;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also writes the company's class name, which is why the reader has to
        // pass a class loader to resolve it.
        dest.writeParcelable(this.mCompany, flags);
        dest.writeTypedList(this.mWorkSheets);
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoadedData ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSearchData ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetsOfCompanyData(Parcel in) {
        // Company's class loader resolves the parcelled class name; a company written as null
        // reads back as null.
        this.mCompany = in.readParcelable(Company.class.getClassLoader());
        this.mWorkSheets = in.createTypedArrayList(WorkSheet.CREATOR);
        this.isExpanded = in.readByte() != 0;
        this.isLoading = in.readByte() != 0;
        this.isLoadedData = in.readByte() != 0;
        this.isTop = in.readByte() != 0;
        this.isSearchData = in.readByte() != 0;
    }

    public static final Creator<WorkSheetsOfCompanyData> CREATOR = new Creator<WorkSheetsOfCompanyData>() {
        @Override
        public WorkSheetsOfCompanyData createFromParcel(Parcel source) {
            return new WorkSheetsOfCompanyData(source);
        }

        @Override
        public WorkSheetsOfCompanyData[] newArray(int size) {
            return new WorkSheetsOfCompanyData[size];
        }
    };
}
