/*
 * Describes one end of a chat message for the session list; it parcels its five fields in a fixed
 * order and compares by id alone, so a set or lookup treats two copies with different names or
 * pictures as the same user.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The sender or receiver of a chat message: a user or a group, with its name and picture.
 */
public class SessionUser extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;
    @SerializedName("status")
    public int status;
    /** The picture a message built on the phone carries; the server sends logo. */
    @SerializedName("avatar")
    public String avatar;

    public SessionUser() {
    }

    protected SessionUser(Parcel in) {
        id = in.readString();
        name = in.readString();
        logo = in.readString();
        // status travels as an int between the strings, so reader and writer must both keep it
        // fourth.
        status = in.readInt();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeInt(status);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores name, logo, status and avatar; two users whose ids are both null are
        // equal, since TextUtils.equals treats two nulls as equal.
        if (this == o) return true;
        if (!(o instanceof SessionUser)) return false;
        return TextUtils.equals(id, ((SessionUser) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id only, to agree with equals; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    public static final Creator<SessionUser> CREATOR = new Creator<SessionUser>() {
        @Override
        public SessionUser createFromParcel(Parcel source) {
            return new SessionUser(source);
        }

        @Override
        public SessionUser[] newArray(int size) {
            return new SessionUser[size];
        }
    };
}
