/*
 * Holds a root folder's details: ids, name, star flag, creator, member list, creation time,
 * permission and company name. Gson reads them from JSON, and they are carried through a Parcel.
 * The member list travels as a typed list of Contact. The Parcel constructor rebuilds it with
 * Contact.CREATOR at the same position writeToParcel used, so the order of fields must match on
 * both sides.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class NodeDetailByUrl implements Parcelable {
    @SerializedName("root_id")
    public String root_id;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("root_name")
    public String root_name;
    @SerializedName("star")
    public boolean star;
    @SerializedName("create_user")
    public Contact createUser;
    /**
     * An ArrayList is used because createTypedArrayList, used when reading, returns an ArrayList.
     */
    @SerializedName("member")
    public ArrayList<Contact> member;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("permission")
    public int permission;

    @SerializedName("company_name")
    public String company_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.root_id);
        dest.writeString(this.project_id);
        dest.writeString(this.root_name);
        // The star flag takes one byte, 1 for true. The reader treats any nonzero byte as true.
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.createUser, flags);
        // Each element is written through its own writeToParcel. A null list is written as a
        // marker that createTypedArrayList reads back as null, and an empty list stays empty.
        dest.writeTypedList(this.member);
        dest.writeString(this.create_time);
        dest.writeInt(this.permission);
        dest.writeString(this.company_name);
    }

    public NodeDetailByUrl() {
    }

    protected NodeDetailByUrl(Parcel in) {
        this.root_id = in.readString();
        this.project_id = in.readString();
        this.root_name = in.readString();
        this.star = in.readByte() != 0;
        this.createUser = in.readParcelable(Contact.class.getClassLoader());
        // Rebuilds the list with Contact.CREATOR at the same position writeTypedList used. It must
        // come after createUser and before create_time.
        this.member = in.createTypedArrayList(Contact.CREATOR);
        this.create_time = in.readString();
        this.permission = in.readInt();
        this.company_name = in.readString();
    }

    public static final Parcelable.Creator<NodeDetailByUrl> CREATOR = new Parcelable.Creator<NodeDetailByUrl>() {
        @Override
        public NodeDetailByUrl createFromParcel(Parcel source) {
            return new NodeDetailByUrl(source);
        }

        @Override
        public NodeDetailByUrl[] newArray(int size) {
            return new NodeDetailByUrl[size];
        }
    };
}
