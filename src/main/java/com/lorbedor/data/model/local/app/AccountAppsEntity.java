/*
 * Persists an AccountApps object in the local database as a JSON string. The constructor
 * serialises it with Gson, and toObj parses it back. The row key pairs curUserId from the base
 * model with id.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.net.app.AccountApps;

public class AccountAppsEntity extends BaseDbModel {

    /**
     * Defaults to 1, so two entities for the same curUserId target the same primary key and
     * replace one another's row.
     */
    @SerializedName("id")
    public int id = 1;

    @SerializedName("json")
    public String json;

    public AccountAppsEntity() {
    }

    protected AccountAppsEntity(Parcel in) {
        // Parent fields come first, matching the order in writeToParcel.
        super(in);
        this.id = in.readInt();
        this.json = in.readString();
    }

    public AccountAppsEntity(AccountApps accountApps) {
        this.json = new Gson().toJson(accountApps);
    }

    /**
     * Builds a new AccountApps on each call, so changes to the result are not saved until it is
     * wrapped and stored again. Returns null when json is null.
     */
    public AccountApps toObj() {
        return new Gson().fromJson(this.json, AccountApps.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccountAppsEntity> CREATOR = new Parcelable.Creator<AccountAppsEntity>() {
        @Override
        public AccountAppsEntity createFromParcel(Parcel source) {
            return new AccountAppsEntity(source);
        }

        @Override
        public AccountAppsEntity[] newArray(int size) {
            return new AccountAppsEntity[size];
        }
    };
}
