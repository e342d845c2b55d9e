/*
 * Holds one linked item as Gson maps it from the relation field's JSON, and passes it between
 * components as a Parcelable. isDeleted only exposes isd. The Parcel constructor and writeToParcel
 * list the eleven fields in one shared order, which both sides must keep when a field is added.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One linked item of a relation field (a task, project, event, file, record, approval or member), as the field's JSON value holds it; isd marks an item deleted since it was linked.
 */
public class RelevanceControl implements Parcelable {

    @SerializedName("sid")
    public String sid;

    @SerializedName("sidext")
    public String sidext;

    @SerializedName("name")
    public String name;

    /**
     * Kept as the raw int from JSON; nothing here maps it to a kind of item.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("fullname")
    public String fullname;

    @SerializedName("ext1")
    public String ext1;

    @SerializedName("ext2")
    public String ext2;

    /**
     * Defaults to false when the JSON has no isd key.
     */
    @SerializedName("isd")
    public boolean isd;

    @SerializedName("projectId")
    public String projectId;

    public RelevanceControl() {
    }

    /**
     * Returns isd unchanged; callers use it instead of reading the field.
     */
    public boolean isDeleted() {
        return isd;
    }

    /**
     * Same order as writeToParcel: eight strings and an int, then isd as a byte and projectId
     * last.
     */
    protected RelevanceControl(Parcel in) {
        sid = in.readString();
        sidext = in.readString();
        name = in.readString();
        type = in.readInt();
        accountId = in.readString();
        avatar = in.readString();
        fullname = in.readString();
        ext1 = in.readString();
        ext2 = in.readString();
        isd = in.readByte() != 0;
        projectId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(sidext);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(accountId);
        dest.writeString(avatar);
        dest.writeString(fullname);
        dest.writeString(ext1);
        dest.writeString(ext2);
        // Written as byte 1 or 0, and read back with != 0.
        dest.writeByte((byte) (isd ? 1 : 0));
        dest.writeString(projectId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RelevanceControl> CREATOR = new Creator<RelevanceControl>() {
        @Override
        public RelevanceControl createFromParcel(Parcel source) {
            return new RelevanceControl(source);
        }

        @Override
        public RelevanceControl[] newArray(int size) {
            return new RelevanceControl[size];
        }
    };
}
