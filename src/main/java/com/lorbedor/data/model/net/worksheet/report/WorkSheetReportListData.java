/*
 * Holds a worksheet's report list together with a role code, filled by Gson from the reports and
 * roleType keys and parcelled as a whole.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetReportListData implements Parcelable {
    @SerializedName("reports")
    public ArrayList<WorkSheetReport> mReports;
    @SerializedName("roleType")
    public int roleType;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element with its class name, unlike writeTypedList. That is why
        // readList in the constructor needs WorkSheetReport's class loader to resolve those names.
        dest.writeList(this.mReports);
        dest.writeInt(this.roleType);
    }

    public WorkSheetReportListData() {
    }

    protected WorkSheetReportListData(Parcel in) {
        // The list is created before readList fills it, so after unparcelling mReports is a list
        // even when no elements were added.
        this.mReports = new ArrayList<>();
        in.readList(this.mReports, WorkSheetReport.class.getClassLoader());
        this.roleType = in.readInt();
    }

    public static final Parcelable.Creator<WorkSheetReportListData> CREATOR = new Parcelable.Creator<WorkSheetReportListData>() {
        @Override
        public WorkSheetReportListData createFromParcel(Parcel source) {
            return new WorkSheetReportListData(source);
        }

        @Override
        public WorkSheetReportListData[] newArray(int size) {
            return new WorkSheetReportListData[size];
        }
    };

    /**
     * 0:不是成员 1: 负责人 2：管理者 3：普通成员  只有普通成员是不可以配置的
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleType {
        int NOT_MEMBER = 0;
        int CHARGER = 1;
        int ADMIN = 2;
        int MEMBER = 3;
    }
}
