/*
 * Carries an email verification record. Gson fills the fields from the JSON keys given by
 * @SerializedName, and the Parcelable methods let the object pass between Android components.
 * writeToParcel and the Parcel constructor walk the nine fields in the same order, so a field
 * added to one must be added at the same position in the other.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmailVerfyData implements Parcelable {

    /**
     * The JSON keys are PascalCase while the field names are not, so the annotations, not the
     * field names, must match the incoming JSON.
     */
    @SerializedName("AutoId")
    public int autoId;
    @SerializedName("Email")
    public String email;
    @SerializedName("IsVerify")
    public boolean isverify;
    @SerializedName("CreateTime")
    public String createtime;
    @SerializedName("AccountId")
    public String accountid;
    @SerializedName("ProjectId")
    public String projectid;
    @SerializedName("UserId")
    public String userid;
    @SerializedName("State")
    public String state;
    @SerializedName("IsMustFillEmail")
    public boolean ismustfillemail;

    public EmailVerfyData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.autoId);
        dest.writeString(this.email);
        // Each boolean is written as byte 1 or 0 and read back as true for any non-zero byte; the
        // same scheme is used for ismustfillemail.
        dest.writeByte(this.isverify ? (byte) 1 : (byte) 0);
        dest.writeString(this.createtime);
        dest.writeString(this.accountid);
        dest.writeString(this.projectid);
        dest.writeString(this.userid);
        dest.writeString(this.state);
        dest.writeByte(this.ismustfillemail ? (byte) 1 : (byte) 0);
    }

    protected EmailVerfyData(Parcel in) {
        this.autoId = in.readInt();
        this.email = in.readString();
        this.isverify = in.readByte() != 0;
        this.createtime = in.readString();
        this.accountid = in.readString();
        this.projectid = in.readString();
        this.userid = in.readString();
        this.state = in.readString();
        this.ismustfillemail = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EmailVerfyData> CREATOR = new Parcelable.Creator<EmailVerfyData>() {
        @Override
        public EmailVerfyData createFromParcel(Parcel source) {
            return new EmailVerfyData(source);
        }

        @Override
        public EmailVerfyData[] newArray(int size) {
            return new EmailVerfyData[size];
        }
    };
}
