/*
 * Carries one write-control entry of a row button: a control id, an int type and a default source
 * string, mapped by Gson and parcelled in that order. The Parcel constructor and readFromParcel
 * both read the three fields in the order writeToParcel writes them. readFromParcel refills an
 * existing object instead of creating a new one.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkSheetRowBtnWriteControl implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * These are constants 1 to 3 kept only in source, so nothing at runtime stops type from
         * holding some other int.
         */
        int Read = 1;
        int Edit = 2;
        int MustInput = 3;
    }

    @SerializedName("controlId")
    public String controlId;
    @SerializedName("type")
    public int type;
    /**
     * The JSON key is all lower case, defsource, unlike the field name.
     */
    @SerializedName("defsource")
    public String defSource;

    public WorkSheetRowBtnWriteControl() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeInt(this.type);
        dest.writeString(this.defSource);
    }

    /**
     * This must stay in step with writeToParcel and the Parcel constructor, because all three
     * share one field order.
     */
    public void readFromParcel(Parcel source) {
        this.controlId = source.readString();
        this.type = source.readInt();
        this.defSource = source.readString();
    }

    protected WorkSheetRowBtnWriteControl(Parcel in) {
        this.controlId = in.readString();
        this.type = in.readInt();
        this.defSource = in.readString();
    }

    public static final Creator<WorkSheetRowBtnWriteControl> CREATOR = new Creator<WorkSheetRowBtnWriteControl>() {
        @Override
        public WorkSheetRowBtnWriteControl createFromParcel(Parcel source) {
            return new WorkSheetRowBtnWriteControl(source);
        }

        @Override
        public WorkSheetRowBtnWriteControl[] newArray(int size) {
            return new WorkSheetRowBtnWriteControl[size];
        }
    };
}
