/*
 * Holds the optional settings object attached to one custom button: link and text ints, a filter
 * flag, a list of ComponentButtonProcessInputs, a click type with confirm-dialog texts, an icon
 * URL and two scan flags. Gson fills whichever keys appear and leaves the rest at 0, false or
 * null; the sample shows only three of them. writeToParcel, readFromParcel and the Parcel
 * constructor move the twelve values in one order, with each boolean stored as a byte.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ComponentButtonConfig implements Parcelable {

    /**
     * {
     * "iconUrl":"",
     * "qrCodeIsOpen":true,"barCodeIsOpen":true
     * }
     */
    @SerializedName("recordLink")
    public int recordLink;
    @SerializedName("otherLink")
    public int otherLink;
    @SerializedName("text")
    public int text;
    @SerializedName("isFilter")
    public boolean isFilter;
    /**
     * Parsed and parcelled as ComponentButtonProcessInputs items; in the Parcel form, each item's
     * own fields are nested inside this object's stream.
     */
    @SerializedName("inputs")
    public ArrayList<ComponentButtonProcessInputs> inputs;
    @SerializedName("clickType")
    public int clickType;
    @SerializedName("confirmMsg")
    public String confirmMsg;
    @SerializedName("sureName")
    public String sureName;
    @SerializedName("cancelName")
    public String cancelName;

    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("qrCodeIsOpen")
    public boolean qrCodeIsOpen;
    @SerializedName("barCodeIsOpen")
    public boolean barCodeIsOpen;

    public ComponentButtonConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three named codes, 0 to 2. SOURCE retention keeps the annotation out of the compiled class,
     * so only the int values matter at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ComponentButtonTextAction {
        int None = 0;
        int OpenRow = 1;
        int ExeFlow = 2;
    }

    /**
     * Two named click codes, 1 and 2, held as plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StartProcessClickType {
        int Now = 1;
        int Confirm = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ComponentButtonScanType {
        int QRCode = 1;
        int BarConde = 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recordLink);
        dest.writeInt(this.otherLink);
        dest.writeInt(this.text);
        // isFilter, and later the two scan flags, travel as one byte each: true becomes 1, and the
        // reader turns any non-zero byte back into true.
        dest.writeByte(this.isFilter ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.inputs);
        dest.writeInt(this.clickType);
        dest.writeString(this.confirmMsg);
        dest.writeString(this.sureName);
        dest.writeString(this.cancelName);
        dest.writeString(this.iconUrl);
        dest.writeByte(this.qrCodeIsOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.barCodeIsOpen ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.recordLink = source.readInt();
        this.otherLink = source.readInt();
        this.text = source.readInt();
        this.isFilter = source.readByte() != 0;
        this.inputs = source.createTypedArrayList(ComponentButtonProcessInputs.CREATOR);
        this.clickType = source.readInt();
        this.confirmMsg = source.readString();
        this.sureName = source.readString();
        this.cancelName = source.readString();
        this.iconUrl = source.readString();
        this.qrCodeIsOpen = source.readByte() != 0;
        this.barCodeIsOpen = source.readByte() != 0;
    }

    /**
     * CREATOR's path. It reads the same twelve values as readFromParcel, so keep both in step with
     * writeToParcel.
     */
    protected ComponentButtonConfig(Parcel in) {
        this.recordLink = in.readInt();
        this.otherLink = in.readInt();
        this.text = in.readInt();
        this.isFilter = in.readByte() != 0;
        this.inputs = in.createTypedArrayList(ComponentButtonProcessInputs.CREATOR);
        this.clickType = in.readInt();
        this.confirmMsg = in.readString();
        this.sureName = in.readString();
        this.cancelName = in.readString();
        this.iconUrl = in.readString();
        this.qrCodeIsOpen = in.readByte() != 0;
        this.barCodeIsOpen = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ComponentButtonConfig> CREATOR = new Parcelable.Creator<ComponentButtonConfig>() {
        @Override
        public ComponentButtonConfig createFromParcel(Parcel source) {
            return new ComponentButtonConfig(source);
        }

        @Override
        public ComponentButtonConfig[] newArray(int size) {
            return new ComponentButtonConfig[size];
        }
    };
}
