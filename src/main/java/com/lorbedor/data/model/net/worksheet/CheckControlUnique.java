/*
 * Bundles a worksheet id, row id, control id, a control value and an int control type, which Gson
 * parses and Parcels pass along. writeToParcel and the Parcel constructor share one order: four
 * strings, then the int.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckControlUnique implements Parcelable {

    /**
     * worksheetId:82b99cbb-8fbe-4df5-bb56-887ea49b264e,
     * rowId:6443dc46-ee57-4fd6-81de-85005e994e54,
     * controlId:4bed33aa-647d-4e0d-bdbc-45addf6cd5a6,
     * controlValue:123,
     * controlType:2
     */

    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("controlId")
    public String controlId;
    /**
     * Held as text: Gson reads the sample's bare 123 as the string "123", so numeric and textual
     * values share this field.
     */
    @SerializedName("controlValue")
    public String controlValue;
    @SerializedName("controlType")
    public int controlType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.worksheetId);
        dest.writeString(this.rowId);
        dest.writeString(this.controlId);
        dest.writeString(this.controlValue);
        dest.writeInt(this.controlType);
    }

    public CheckControlUnique() {
    }

    /**
     * Must read four strings before the int. Moving controlType earlier in only one of the two
     * methods would misread every later value.
     */
    protected CheckControlUnique(Parcel in) {
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.controlId = in.readString();
        this.controlValue = in.readString();
        this.controlType = in.readInt();
    }

    public static final Parcelable.Creator<CheckControlUnique> CREATOR = new Parcelable.Creator<CheckControlUnique>() {
        @Override
        public CheckControlUnique createFromParcel(Parcel source) {
            return new CheckControlUnique(source);
        }

        @Override
        public CheckControlUnique[] newArray(int size) {
            return new CheckControlUnique[size];
        }
    };
}
