/*
 * Holds one job for pick lists. Gson fills it from either snake_case or camelCase keys, compareTo
 * orders jobs for sorted display, and the Parcelable part carries a job, including isSelected,
 * between Android components. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A job title defined by a company; pinYin is the initial that the job lists group it under.
 */
public class CompanyJob implements Parcelable, Comparable<CompanyJob> {

    @SerializedName(value = "job_id", alternate = {"jobId"})
    public String job_id;
    @SerializedName(value = "job_name", alternate = {"jobName"})
    public String job_name;
    @SerializedName(value = "pin_yin", alternate = {"pinYin", "pinyin"})
    public String pinYin;
    /**
     * UI selection state; it has no JSON key annotation and travels through the parcel as one
     * byte.
     */
    public boolean isSelected;

    public CompanyJob() {
    }

    /** By initial, "#" (no letter) last, then by name. */
    @Override
    public int compareTo(CompanyJob another) {
        // A null initial counts as "#". Example: "B" against null gives a = "B", b = "#"; they
        // differ and b is "#", so -1 is returned and "B" sorts first.
        String a = pinYin == null ? "#" : pinYin;
        String b = another.pinYin == null ? "#" : another.pinYin;
        if (!a.equals(b)) {
            if ("#".equals(a)) return 1;
            if ("#".equals(b)) return -1;
            // Plain String order, which is case-sensitive: "Z" sorts before "a".
            return a.compareTo(b);
        }
        String na = job_name == null ? "" : job_name;
        String nb = another.job_name == null ? "" : another.job_name;
        // A null name counts as "", so it sorts ahead of every named job with the same initial.
        return na.compareTo(nb);
    }

    protected CompanyJob(Parcel in) {
        job_id = in.readString();
        job_name = in.readString();
        pinYin = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written below.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(job_id);
        dest.writeString(job_name);
        dest.writeString(pinYin);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyJob> CREATOR = new Creator<CompanyJob>() {
        @Override
        public CompanyJob createFromParcel(Parcel source) {
            return new CompanyJob(source);
        }

        @Override
        public CompanyJob[] newArray(int size) {
            return new CompanyJob[size];
        }
    };
}
