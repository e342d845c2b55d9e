/*
 * Describes a custom role with its name, ids, member count, role type and its permission
 * categories as PermissionType objects, filled by Gson and parcelled field by field. After
 * loading, addDefaultPermission normalizes permissionTypes so the edit, share and export
 * categories are all present and each offers a NOT option. The missing categories are created with
 * PermissionType's typed constructor.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 自定义角色： 角色信息
 */
public class SummaryRole implements Parcelable {

    /**
     * 角色名
     */
    @SerializedName("roleName")
    public String roleName;

    /**
     * 角色id
     */
    @SerializedName("roleId")
    public String roleId;

    @SerializedName("projectId")
    public String projectId;

    @SerializedName("entityId")
    public String entityId;

    @SerializedName("entityType")
    public int entityType;

    /**
     * 使用此角色的成员数
     */
    @SerializedName("userCount")
    public int userCount;

    /**
     * 参考{@link RoleType}
     */
    @SerializedName("roleType")
    public int roleType;

    /**
     * 权限信息
     */
    @SerializedName("permissionTypes")
    public ArrayList<PermissionType> permissionTypes;

    public SummaryRole() {
    }

    /**
     * Reads in writeToParcel order. The list uses writeList/readList, which store each element's
     * class and need PermissionType's class loader; a list written as null comes back empty rather
     * than null.
     */
    protected SummaryRole(Parcel in) {
        roleName = in.readString();
        roleId = in.readString();
        projectId = in.readString();
        entityId = in.readString();
        entityType = in.readInt();
        userCount = in.readInt();
        roleType = in.readInt();
        permissionTypes = new ArrayList<PermissionType>();
        in.readList(permissionTypes, PermissionType.class.getClassLoader());
    }

    public static final Creator<SummaryRole> CREATOR = new Creator<SummaryRole>() {
        @Override
        public SummaryRole createFromParcel(Parcel in) {
            return new SummaryRole(in);
        }

        @Override
        public SummaryRole[] newArray(int size) {
            return new SummaryRole[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleName);
        dest.writeString(roleId);
        dest.writeString(projectId);
        dest.writeString(entityId);
        dest.writeInt(entityType);
        dest.writeInt(userCount);
        dest.writeInt(roleType);
        dest.writeList(permissionTypes);
    }


    /**
     * 添加默认的权限，类型数据不全时补全
     */
    public void addDefaultPermission() {
        // Requires permissionTypes to be non-null. The rebuild runs only when the list does not
        // hold exactly four entries, so a four-entry list keeps its order and content even if a
        // type repeats. Example: [VISIBLE, EDIT] gets default SHARE and EXPORT appended, then is
        // rebuilt as [VISIBLE, EDIT, SHARE, EXPORT].
        if (permissionTypes.size() != 4) {
            boolean hasEdit = false;
            boolean hasShare = false;
            boolean hasExport = false;
            for (PermissionType permissionType : permissionTypes) {
                switch (permissionType.typeId) {
                    case PermissionType.PermissionTypeId.EDIT:
                        hasEdit = true;
                        break;
                    case PermissionType.PermissionTypeId.SHARE:
                        hasShare = true;
                        break;
                    case PermissionType.PermissionTypeId.EXPORT:
                        hasExport = true;
                }
            }

            // The second pass below keeps the last entry seen for each of the four known types.
            // Duplicates therefore collapse to one, and entries with any other typeId are dropped
            // by the rebuild.
            PermissionType permissionTypeVisible = null;
            PermissionType permissionTypeEdit = null;
            PermissionType permissionTypeShare = null;
            PermissionType permissionTypeExport = null;
            if (!hasEdit) {
                PermissionType permissionType = new PermissionType(PermissionType.PermissionTypeId.EDIT);
                permissionTypes.add(permissionType);
            }
            if (!hasShare) {
                PermissionType permissionType = new PermissionType(PermissionType.PermissionTypeId.SHARE);
                permissionTypes.add(permissionType);
            }
            if (!hasExport) {
                PermissionType permissionType = new PermissionType(PermissionType.PermissionTypeId.EXPORT);
                permissionTypes.add(permissionType);
            }
            for (PermissionType permissionType : permissionTypes) {
                switch (permissionType.typeId) {
                    case PermissionType.PermissionTypeId.VISIBLE:
                        permissionTypeVisible = permissionType;
                        break;
                    case PermissionType.PermissionTypeId.EDIT:
                        permissionTypeEdit = permissionType;
                        break;
                    case PermissionType.PermissionTypeId.SHARE:
                        permissionTypeShare = permissionType;
                        break;
                    case PermissionType.PermissionTypeId.EXPORT:
                        permissionTypeExport = permissionType;
                }
            }
            // Clearing and re-adding fixes the order VISIBLE, EDIT, SHARE, EXPORT. The last three
            // are non-null because any missing ones were just added.
            permissionTypes.clear();
            // There is no default for VISIBLE. If the server sent none, it is left out of the list.
            if (permissionTypeVisible != null) {
                permissionTypes.add(permissionTypeVisible);
            }
            permissionTypes.add(permissionTypeEdit);
            permissionTypes.add(permissionTypeShare);
            permissionTypes.add(permissionTypeExport);
        }

        // Runs every time, whether or not the rebuild ran, and appends the NOT option to the end
        // of each edit, share and export category, so calling the method twice appends it twice.
        // Each of those categories needs a non-null subPermissions list. The typed constructor
        // guarantees one for defaults, but server data must supply it.
        for (PermissionType permissionType : permissionTypes) {
            switch (permissionType.typeId) {
                case PermissionType.PermissionTypeId.EDIT: {
                    // Being last in the list, it is matched by getTypePermissionId only when no
                    // earlier option is in the granted ids.
                    SubPermission subPermission = new SubPermission(PermissionType.PermissionId.EDIT_NOT, "不可编辑");
                    permissionType.subPermissions.add(subPermission);
                }
                break;
                case PermissionType.PermissionTypeId.SHARE: {
                    SubPermission subPermission = new SubPermission(PermissionType.PermissionId.SHARE_NOT, "不可分享");
                    permissionType.subPermissions.add(subPermission);
                }
                break;
                case PermissionType.PermissionTypeId.EXPORT: {
                    SubPermission subPermission = new SubPermission(PermissionType.PermissionId.EXPORT_NOT, "不可导出");
                    permissionType.subPermissions.add(subPermission);
                }
                break;
            }
        }
    }

    /**
     * Values stored in roleType. SOURCE retention makes this a lint check only, so Gson can still
     * set any int.
     */
    @IntDef({RoleType.NORMAL,
            RoleType.ADMIN,
            RoleType.NOTICE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleType {
        int ADMIN = 2;
        int NORMAL = 3;
        int NOTICE = 5;
    }
}
