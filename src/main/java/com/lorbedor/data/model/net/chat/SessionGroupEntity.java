/*
 * A chat group record that Gson fills from JSON, that Android can pass through a Parcel, and that
 * DBFlow stores through the SessionGroupEntity_Table adapter. That adapter persists only id and
 * the three flags. Parcel writes and reads follow the same field order, with booleans carried as
 * single bytes.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class SessionGroupEntity extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("name")
    public String name;
    @SerializedName("isForbiddenSpeak")
    public boolean isForbiddenSpeak;
    @SerializedName("isForbiddenInvite")
    public boolean isForbiddenInvite;
    @SerializedName("member_count")
    public int memberCount;
    @SerializedName("isPost")
    public boolean isPost;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.memberCount);
        // Booleans go out as byte 1 or 0; the constructor treats any nonzero byte as true.
        dest.writeByte(this.isForbiddenSpeak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbiddenInvite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
    }

    public SessionGroupEntity() {
    }

    protected SessionGroupEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.memberCount = in.readInt();
        this.isForbiddenSpeak = in.readByte() != 0;
        this.isForbiddenInvite = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SessionGroupEntity> CREATOR = new Parcelable.Creator<SessionGroupEntity>() {
        @Override
        public SessionGroupEntity createFromParcel(Parcel source) {
            return new SessionGroupEntity(source);
        }

        @Override
        public SessionGroupEntity[] newArray(int size) {
            return new SessionGroupEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
