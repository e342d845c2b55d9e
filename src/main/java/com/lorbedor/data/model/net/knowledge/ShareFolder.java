/*
 * Lighter counterpart of RootDetail for folder lists: it has the same core fields, but keeps its
 * members as Contact objects and has no company name. It is saved through DBFlow and written to
 * and read from a Parcel, and the write and read order must match.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class ShareFolder extends BaseModel implements Parcelable {
    public static final String EMPTY_FLAG = "empty_flag";
    public String root_id;
    public String project_id;
    public String root_name;
    public boolean star;
    public Contact create_user;
    public String create_time;

    /**
     * 1-拥有者，2-管理人，3-文件编辑者，4-文件只读者
     */
    public int permission;
    /**
     * Written with writeTypedList and rebuilt with Contact.CREATOR.
     */
    public List<Contact> member;

    /**
     * Uses the RootDetail scale: permission 1, 2 or 3 is editable, 4 is not.
     */
    public boolean editable() {
        return permission < RootDetail.RootMemberPermission.READONLY;
    }

    public ShareFolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as RootDetail but without company_name; a new field has to go here and in the
     * Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.root_id);
        dest.writeString(this.project_id);
        dest.writeString(this.root_name);
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.create_time);
        dest.writeInt(this.permission);
        dest.writeTypedList(this.member);
    }

    protected ShareFolder(Parcel in) {
        this.root_id = in.readString();
        this.project_id = in.readString();
        this.root_name = in.readString();
        this.star = in.readByte() != 0;
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.permission = in.readInt();
        this.member = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<ShareFolder> CREATOR = new Parcelable.Creator<ShareFolder>() {
        @Override
        public ShareFolder createFromParcel(Parcel source) {
            return new ShareFolder(source);
        }

        @Override
        public ShareFolder[] newArray(int size) {
            return new ShareFolder[size];
        }
    };
}
