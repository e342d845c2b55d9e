/*
 * Extra identifiers attached to a MsgCard. Gson carries them as JSON, MsgCardExtraConverter stores
 * them as a JSON text column, and they are also parcelled for Android and cloned by MsgCard.clone.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MsgCardExtra implements Parcelable, Cloneable {
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("appSectionId")
    public String appSectionId;

    /**
     * The fourth argument is stored in appSectionId and serializes under the appSectionId key.
     */
    public MsgCardExtra(String rowId, String appId, String viewId, String selectionId) {
        this.rowId = rowId;
        this.appId = appId;
        this.viewId = viewId;
        this.appSectionId = selectionId;
    }

    /**
     * Sets only rowId; appId, viewId and appSectionId stay null.
     */
    public MsgCardExtra(String rowId) {
        this.rowId = rowId;
    }

    @Override
    protected MsgCardExtra clone() {
        try {
            // Object.clone copies all four references; since they are immutable strings the copy
            // is independent, and the assignments below repeat that copy.
            MsgCardExtra card = (MsgCardExtra) super.clone();
            card.rowId = this.rowId;
            card.appId = this.appId;
            card.viewId = this.viewId;
            card.appSectionId = this.appSectionId;
            return card;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings are written in declaration order; the Parcel constructor must read them
        // back in the same order.
        dest.writeString(this.rowId);
        dest.writeString(this.appId);
        dest.writeString(this.viewId);
        dest.writeString(this.appSectionId);
    }

    protected MsgCardExtra(Parcel in) {
        this.rowId = in.readString();
        this.appId = in.readString();
        this.viewId = in.readString();
        this.appSectionId = in.readString();
    }

    public static final Creator<MsgCardExtra> CREATOR = new Creator<MsgCardExtra>() {
        @Override
        public MsgCardExtra createFromParcel(Parcel source) {
            return new MsgCardExtra(source);
        }

        @Override
        public MsgCardExtra[] newArray(int size) {
            return new MsgCardExtra[size];
        }
    };
}
