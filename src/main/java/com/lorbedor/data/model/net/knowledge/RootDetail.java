/*
 * Holds one shared root folder as the server returns it, with the caller's permission level and
 * the folder's members. It is a DBFlow BaseModel and can be written to and read from an Android
 * Parcel. The permission checks compare the int permission with the RootMemberPermission
 * constants, where a smaller number means more rights. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RootDetail extends BaseModel implements Parcelable {

    public String root_id;
    public String project_id;
    public String root_name;

    /**
     * true/false 是否加星标
     */
    public boolean star;
    public Contact create_user;

    /**
     * 创建时间
     */
    public String create_time;
    /**
     * 1-拥有者，2-管理人，3-文件编辑者，4-文件只读者
     */
    public int permission;
    public String company_name;
    /**
     * Parcelled with writeTypedList, so the entries are rebuilt through FolderMember.CREATOR.
     */
    public List<FolderMember> member;

    /**
     * Source-only annotation used as a holder for int constants; a lower value grants more rights.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RootMemberPermission {
        int NONE =  -1;
        int OWNER =  1; //拥有者
        int ADMIN =  2; //管理员
        int NORMAL =  3; //普通成员
        int READONLY =  4; //只读成员
    }

    /**
     * Keeps members that are non-null, not waiting on an application and with a positive
     * permission, then sorts them by FolderMember's natural ordering; an empty input gives an
     * empty list. The chain runs over an in-memory list, so toBlocking().first() returns at once
     * on the calling thread.
     */
    public List<FolderMember> getAlreadyInMember(){
        return Observable.from(member)
                .filter(new Func1<FolderMember, Boolean>() {
                    @Override
                    public Boolean call(FolderMember member) {
                        return member != null
                                && !member.waitingForApply()//已经在项目中，非申请中
                                && member.permission > 0;
                    }
                })
                .toSortedList()
                .toBlocking()
                .first();
    }
    //是否为拥有者
    public boolean isOwner(){
        return permission == RootMemberPermission.OWNER;
    }

    //是否为管理员
    public boolean isAdmin(){
        return permission == RootMemberPermission.ADMIN;
    }

    //是否有编辑权限
    public boolean allowEdit(){
        // True for any value under READONLY: 1, 2 and 3 pass, 4 fails.
        return permission < RootMemberPermission.READONLY;
    }

    //是否有管理权限
    public boolean allowAdmin(){
        // True for any value under NORMAL, so 1 and 2 pass while 3 and 4 fail.
        return permission < RootMemberPermission.NORMAL;
    }

    public RootDetail() {
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.root_id);
        dest.writeString(this.project_id);
        dest.writeString(this.root_name);
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.create_time);
        dest.writeInt(this.permission);
        dest.writeString(this.company_name);
        dest.writeTypedList(this.member);
    }

    protected RootDetail(Parcel in) {
        this.root_id = in.readString();
        this.project_id = in.readString();
        this.root_name = in.readString();
        this.star = in.readByte() != 0;
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.permission = in.readInt();
        this.company_name = in.readString();
        this.member = in.createTypedArrayList(FolderMember.CREATOR);
    }

    /**
     * Android finds this public static CREATOR by name when it rebuilds a RootDetail from a
     * parcel.
     */
    public static final Creator<RootDetail> CREATOR = new Creator<RootDetail>() {
        @Override
        public RootDetail createFromParcel(Parcel source) { return new RootDetail(source); }

        @Override
        public RootDetail[] newArray(int size) { return new RootDetail[size]; }
    };
}
