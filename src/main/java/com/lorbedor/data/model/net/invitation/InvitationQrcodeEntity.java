/*
 * Holds an invitation's source id and name, its origin type, creator account, token and related
 * project, filled from JSON by Gson and carried through a Parcel. The Parcel constructor reads the
 * six fields in the same order writeToParcel writes them. The two nested objects travel as
 * Parcelables, each restored with its own class loader.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

public class InvitationQrcodeEntity implements Parcelable {
    @SerializedName("source_id")
    public String sourceId;
    @SerializedName("source_name")
    public String sourceName;
    @SerializedName("from_type")
    public int fromType;
    @SerializedName("create_account")
    public Contact createAccount;
    @SerializedName("token")
    public String token;
    /**
     * The JSON key project is read into a Company object under a field name that differs from the
     * key.
     */
    @SerializedName("project")
    public Company mCompany;

    public InvitationQrcodeEntity() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeInt(this.fromType);
        // Both nested objects use the caller's flags. A null createAccount or mCompany is written
        // as null and read back as null.
        dest.writeParcelable(this.createAccount, flags);
        dest.writeString(this.token);
        dest.writeParcelable(this.mCompany, flags);
    }

    protected InvitationQrcodeEntity(Parcel in) {
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.fromType = in.readInt();
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.token = in.readString();
        // Company's class loader is needed here, just as Contact's is for the account, so the
        // Parcel can build the right nested class.
        this.mCompany = in.readParcelable(Company.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvitationQrcodeEntity> CREATOR = new Parcelable.Creator<InvitationQrcodeEntity>() {
        @Override
        public InvitationQrcodeEntity createFromParcel(Parcel source) {
            return new InvitationQrcodeEntity(source);
        }

        @Override
        public InvitationQrcodeEntity[] newArray(int size) {
            return new InvitationQrcodeEntity[size];
        }
    };
}
