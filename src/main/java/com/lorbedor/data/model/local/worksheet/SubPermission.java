/*
 * One selectable option of a permission category in a custom role, filled by Gson from JSON or
 * built locally with just an id and a name, and parcelled field by field. PermissionType keeps
 * these in its subPermissions list and matches them by permissionId.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 自定义角色：权限选项
 */
public class SubPermission implements Parcelable {
    @SerializedName("isTypeAdmin")
    public boolean isTypeAdmin;
    @SerializedName("description")
    public String description;
    @SerializedName("permissionName")
    public String permissionName;
    /**
     * Compared against granted ids in PermissionType.getTypePermissionId.
     */
    @SerializedName("permissionId")
    public int permissionId;
    @SerializedName("typeName")
    public String typeName;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("parentId")
    public int parentId;
    @SerializedName("orderId")
    public int orderId;
    @SerializedName("entityType")
    public int entityType;

    /**
     * Not mapped by Gson, so it changes only through code or parcelling; it is written last as a
     * byte.
     */
    public boolean hasPermission;


    /**
     * Used for locally added defaults; all other fields keep their Java defaults (false, null or
     * 0).
     */
    public SubPermission(int permissionId, String permissionName) {
        this.permissionId = permissionId;
        this.permissionName = permissionName;
    }

    public SubPermission() {
    }

    /**
     * Order mirrors writeToParcel exactly, with each boolean read back as a nonzero byte.
     */
    protected SubPermission(Parcel in) {
        isTypeAdmin = in.readByte() != 0;
        description = in.readString();
        permissionName = in.readString();
        permissionId = in.readInt();
        typeName = in.readString();
        typeId = in.readInt();
        parentId = in.readInt();
        orderId = in.readInt();
        entityType = in.readInt();
        hasPermission = in.readByte() != 0;
    }

    public static final Creator<SubPermission> CREATOR = new Creator<SubPermission>() {
        @Override
        public SubPermission createFromParcel(Parcel in) {
            return new SubPermission(in);
        }

        @Override
        public SubPermission[] newArray(int size) {
            return new SubPermission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(isTypeAdmin ? (byte) 1 : (byte) 0);
        dest.writeString(description);
        dest.writeString(permissionName);
        dest.writeInt(permissionId);
        dest.writeString(typeName);
        dest.writeInt(typeId);
        dest.writeInt(parentId);
        dest.writeInt(orderId);
        dest.writeInt(entityType);
        dest.writeByte(hasPermission ? (byte) 1 : (byte) 0);
    }
}
