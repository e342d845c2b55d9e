/*
 * Represents a group as both a Gson model and a Parcelable database model, and orders groups by an
 * index initial. The initial is derived from the group name through PinYinUtil and cached in the
 * initial field, either on demand in compareTo and getInitialUpperCase or explicitly through
 * updateInitial. Parceling writes the BaseDbModel fields before this class's own, and the Parcel
 * constructor reads them back in the same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.util.PinYinUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Group extends BaseDbModel implements Comparable<Group>{


    @SerializedName("group_id")
    public String groupId;// String	组织ID（群ID）

    @SerializedName("group_name")
    public String groupName;// String	组织名称
    @SerializedName("en_group_name")
    public String enGroupName;// String	组织名称
    @SerializedName("avatar")
    public String avatar;// String	头像
    @SerializedName("about")
    public String about;// String	组织描述文字
    @SerializedName("project_id")
    public String companyId;// String	所属组织id
    @SerializedName("status")
    public int status;// Int	组织状态
    @SerializedName("initial")
    public String initial;
    @SerializedName("companyName")
    public String companyName;// 项目名称

    @SerializedName("isSelected")
    public boolean isSelected;

    public Group() {
    }

    /**
     * SOURCE retention keeps this annotation out of the compiled class. It only marks ints that
     * should hold one of these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupOperationType{
        int CLOSED = 0;
        int DISSOLVED = 2;
        int EXITED = 3;
    }

    /**
     * Fills a missing initial on either side from its groupName before comparing, so sorting
     * mutates the groups being compared. Empty or equal initials count as equal, and "#" sorts
     * after every other initial. For example, "B" against "#" returns -1, so the "B" group comes
     * first; "A" against "B" falls through to String.compareTo and returns -1.
     */
    @Override
    public int compareTo(Group another) {

        if (TextUtils.isEmpty(initial)){
            initial = PinYinUtil.getInitial(groupName);
        }

        if (TextUtils.isEmpty(another.initial)){
            another.initial = PinYinUtil.getInitial(another.groupName);
        }

        if (TextUtils.isEmpty(initial) || TextUtils.isEmpty(another.initial) || initial.equals(another.initial)) {
            return 0;
        }

        if ("#".equals(initial)) {
            return 1;
        }

        if ("#".equals(another.initial)) {
            return -1;
        }
        return initial.compareTo(another.initial);
    }

    /**
     * 更新分类
     */
    public void updateInitial() {
        // Tries groupName first and falls back to enGroupName, whereas compareTo only uses
        // groupName. When both names are empty, the existing initial is kept.
        if (!TextUtils.isEmpty(groupName)) {
            this.initial = PinYinUtil.getInitial(groupName);
        } else if (!TextUtils.isEmpty(enGroupName)){
            this.initial = PinYinUtil.getInitial(enGroupName);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first, matching super(in) at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.enGroupName);
        dest.writeString(this.avatar);
        dest.writeString(this.about);
        dest.writeString(this.companyId);
        dest.writeInt(this.status);
        dest.writeString(this.initial);
        dest.writeString(this.companyName);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected Group(Parcel in) {
        super(in);
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.enGroupName = in.readString();
        this.avatar = in.readString();
        this.about = in.readString();
        this.companyId = in.readString();
        this.status = in.readInt();
        this.initial = in.readString();
        this.companyName = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    /**
     * Computes and caches the initial from groupName when it is empty, then returns an upper-cased
     * copy. A stored "a" is returned as "A" and stays "a" in the field.
     */
    public String getInitialUpperCase() {
        if (TextUtils.isEmpty(initial)) {
            initial = PinYinUtil.getInitial(groupName);
        }

        return initial.toUpperCase();
    }
}
