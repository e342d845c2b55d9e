/*
 * Describes one permission category of a custom role (view, edit, share or export, chosen by
 * typeId) and its selectable options in subPermissions. Gson fills it from JSON, and it is passed
 * between components as a Parcelable. The typed constructor seeds default options, and
 * getTypePermissionId picks the selected option from a list of granted ids. getTypePermissionName
 * and getPermissionNameFromId turn ids into localized labels from string resources. PermissionId
 * and PermissionTypeId are source-only int constants checked by lint.
 */
package com.lorbedor.data.model.local.worksheet;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 自定义角色： 权限信息
 */
public class PermissionType implements Parcelable {
    @SerializedName("typeName")
    public String typeName;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("entityType")
    public int entityType;
    @SerializedName("entityId")
    public String entityId;
    @SerializedName("scopeId")
    public String scopeId;
    @SerializedName("isAdmin")
    public boolean isAdmin;
    @SerializedName("subPermissions")
    public ArrayList<SubPermission> subPermissions;
    /**
     * Not Gson-annotated. typePermissionId is what getTypePermissionName reads to choose the
     * label, and it is expected to hold a PermissionId value.
     */
    public String typePermissionName;
    public int typePermissionId;

    /**
     * Creates a category with default options for typeId, with entityType fixed to 3. The no-arg
     * constructor sets nothing, so subPermissions stays null until Gson or a caller fills it.
     */
    public PermissionType(int typeId) {
        this.typeId = typeId;
        entityType = 3;
        addDefaultSubPermission();
    }

    public PermissionType() {
    }

    /**
     * Reads in the exact order writeToParcel writes. entityId comes before entityType, unlike the
     * field order, so both methods must change together.
     */
    protected PermissionType(Parcel in) {
        typeName = in.readString();
        typeId = in.readInt();
        entityId = in.readString();
        entityType = in.readInt();
        scopeId = in.readString();
        isAdmin = in.readByte() != 0;
        subPermissions = in.createTypedArrayList(SubPermission.CREATOR);
        typePermissionName = in.readString();
        typePermissionId = in.readInt();
    }

    public static final Creator<PermissionType> CREATOR = new Creator<PermissionType>() {
        @Override
        public PermissionType createFromParcel(Parcel in) {
            return new PermissionType(in);
        }

        @Override
        public PermissionType[] newArray(int size) {
            return new PermissionType[size];
        }
    };

    /**
     * Builds a label by joining a verb string and a scope string, e.g. EDIT_MINE gives editable
     * followed by mine, while the NOT ids use a single string. Any id outside the eleven
     * PermissionId values, including a type id such as 302, returns an empty string.
     */
    public static String getPermissionNameFromId(Context context, int permissionId) {
        String name = "";
        switch (permissionId) {
            case PermissionId.VISIBLE_ALL:
                name = context.getString(R.string.can_view) + context.getString(R.string.all);
                break;
            case PermissionId.VISIBLE_MINE:
                name = context.getString(R.string.can_view) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.EDIT_NOT:
                name = context.getString(R.string.worksheet_permission_not_editable);
                break;
            case PermissionId.EDIT_VISIBLE:
                name = context.getString(R.string.editable) + context.getString(R.string.worksheet_permission_visible);
                break;
            case PermissionId.EDIT_MINE:
                name = context.getString(R.string.editable) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.SHARE_NOT:
                name = context.getString(R.string.worksheet_permission_not_share);
                break;
            case PermissionId.SHARE_VISIBLE:
                name = context.getString(R.string.shareable) + context.getString(R.string.worksheet_permission_visible);
                break;
            case PermissionId.SHARE_MINE:
                name = context.getString(R.string.shareable) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.EXPORT_NOT:
                name = context.getString(R.string.worksheet_permission_not_export);
                break;
            case PermissionId.EXPORT_VISIBLE:
                name = context.getString(R.string.exportable) + context.getString(R.string.worksheet_permission_visible);
                break;
            case PermissionId.EXPORT_MINE:
                name = context.getString(R.string.exportable) + context.getString(R.string.worksheet_permission_mine);
                break;
        }

        return name;
    }

    /**
     * Replaces subPermissions with a fresh list holding MINE first, then VISIBLE, for EDIT, SHARE
     * and EXPORT; any other typeId, including VISIBLE, gets an empty list. The order matters
     * because getTypePermissionId returns the first match.
     */
    private void addDefaultSubPermission() {
        subPermissions = new ArrayList<>();
        switch (typeId) {
            case PermissionTypeId.EDIT:
                subPermissions.add(new SubPermission(PermissionId.EDIT_MINE, ""));
                subPermissions.add(new SubPermission(PermissionId.EDIT_VISIBLE, ""));
                break;
            case PermissionTypeId.SHARE:
                subPermissions.add(new SubPermission(PermissionId.SHARE_MINE, ""));
                subPermissions.add(new SubPermission(PermissionId.SHARE_VISIBLE, ""));
                break;
            case PermissionTypeId.EXPORT:
                subPermissions.add(new SubPermission(PermissionId.EXPORT_MINE, ""));
                subPermissions.add(new SubPermission(PermissionId.EXPORT_VISIBLE, ""));
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go as one byte, and subPermissions as a typed list that the Parcel constructor
     * rebuilds with SubPermission.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeInt(typeId);
        dest.writeString(entityId);
        dest.writeInt(entityType);
        dest.writeString(scopeId);
        dest.writeByte(isAdmin ? (byte) 1 : (byte) 0);
        dest.writeTypedList(subPermissions);
        dest.writeString(typePermissionName);
        dest.writeInt(typePermissionId);
    }


    /**
     * Returns only the scope part of the label for the selected option. Any typePermissionId not
     * named in a branch falls to the last choice, so for VISIBLE everything except VISIBLE_MINE
     * reads as all, and for EDIT an unset id of 0 reads as mine. An unknown typeId gives an empty
     * string.
     */
    public String getTypePermissionName(Context context) {
        String name;
        switch (typeId) {
            case PermissionTypeId.VISIBLE:
                name = typePermissionId == PermissionId.VISIBLE_MINE ? context.getString(R.string.worksheet_permission_mine) : context.getString(R.string.all);
                break;
            case PermissionTypeId.EDIT:
                if (typePermissionId == PermissionId.EDIT_NOT) {
                    name = context.getString(R.string.worksheet_permission_not_editable);
                } else if (typePermissionId == PermissionId.EDIT_VISIBLE) {
                    name = context.getString(R.string.worksheet_permission_visible);
                } else {
                    name = context.getString(R.string.worksheet_permission_mine);
                }
                break;
            case PermissionTypeId.SHARE:
                if (typePermissionId == PermissionId.SHARE_NOT) {
                    name = context.getString(R.string.worksheet_permission_not_share);
                } else if (typePermissionId == PermissionId.SHARE_VISIBLE) {
                    name = context.getString(R.string.worksheet_permission_visible);
                } else {
                    name = context.getString(R.string.worksheet_permission_mine);
                }
                break;
            case PermissionTypeId.EXPORT:
                if (typePermissionId == PermissionId.EXPORT_NOT) {
                    name = context.getString(R.string.worksheet_permission_not_export);
                } else if (typePermissionId == PermissionId.EXPORT_VISIBLE) {
                    name = context.getString(R.string.worksheet_permission_visible);
                } else {
                    name = context.getString(R.string.worksheet_permission_mine);
                }
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Walks subPermissions in list order and returns the permissionId of the first option found in
     * permissionIds; contains works because each int is boxed to an Integer and compared by value.
     * For EDIT with defaults [EDIT_MINE, EDIT_VISIBLE] and permissionIds {302100, 302101}, the
     * result is 302101. With no match, EDIT, SHARE and EXPORT fall back to their NOT id, while
     * VISIBLE and unknown types return 0. subPermissions must be non-null for the four known type
     * ids.
     */
    @PermissionId
    public int getTypePermissionId(@NonNull ArrayList<Integer> permissionIds) {
        int largestPermissionId = 0;
        switch (typeId) {
            case PermissionTypeId.VISIBLE:
                for (SubPermission subPermission : subPermissions) {
                    if (permissionIds.contains(subPermission.permissionId)) {
                        largestPermissionId = subPermission.permissionId;
                        break;
                    }
                }
                break;
            case PermissionTypeId.EDIT:
                for (SubPermission subPermission : subPermissions) {
                    if (permissionIds.contains(subPermission.permissionId)) {
                        largestPermissionId = subPermission.permissionId;
                        break;
                    }
                }
                // 0 means no option matched, since every PermissionId is nonzero.
                if (largestPermissionId == 0) {
                    largestPermissionId = PermissionId.EDIT_NOT;
                }
                break;
            case PermissionTypeId.SHARE:
                for (SubPermission subPermission : subPermissions) {
                    if (permissionIds.contains(subPermission.permissionId)) {
                        largestPermissionId = subPermission.permissionId;
                        break;
                    }
                }
                if (largestPermissionId == 0) {
                    largestPermissionId = PermissionId.SHARE_NOT;
                }
                break;
            case PermissionTypeId.EXPORT:
                for (SubPermission subPermission : subPermissions) {
                    if (permissionIds.contains(subPermission.permissionId)) {
                        largestPermissionId = subPermission.permissionId;
                        break;
                    }
                }
                if (largestPermissionId == 0) {
                    largestPermissionId = PermissionId.EXPORT_NOT;
                }
                break;
        }
        return largestPermissionId;
    }

    /**
     * Each option id starts with the three digits of its PermissionTypeId and ends in 100, 101 or
     * 102, e.g. SHARE_NOT 303102 under SHARE 303. SOURCE retention means these annotations exist
     * only for lint, and at runtime the values are plain ints.
     */
    @IntDef({PermissionId.VISIBLE_ALL
            , PermissionId.VISIBLE_MINE
            , PermissionId.SHARE_VISIBLE
            , PermissionId.SHARE_MINE
            , PermissionId.SHARE_NOT
            , PermissionId.EXPORT_VISIBLE
            , PermissionId.EXPORT_MINE
            , PermissionId.EXPORT_NOT
            , PermissionId.EDIT_VISIBLE
            , PermissionId.EDIT_MINE
            , PermissionId.EDIT_NOT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionId {
        int VISIBLE_ALL = 301100;
        int VISIBLE_MINE = 301101;
        int EDIT_VISIBLE = 302100;
        int EDIT_MINE = 302101;
        int EDIT_NOT = 302102;
        int SHARE_VISIBLE = 303100;
        int SHARE_MINE = 303101;
        int SHARE_NOT = 303102;
        int EXPORT_VISIBLE = 304100;
        int EXPORT_MINE = 304101;
        int EXPORT_NOT = 304102;
    }

    /**
     * Category ids stored in typeId; the switches in this class and in SummaryRole recognize only
     * these four.
     */
    @IntDef({PermissionTypeId.EXPORT,
            PermissionTypeId.SHARE,
            PermissionTypeId.VISIBLE,
            PermissionTypeId.EDIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionTypeId {
        int VISIBLE = 301;  // 查看
        int EDIT = 302;    // 编辑
        int SHARE = 303;   // 分享
        int EXPORT = 304;   // 导出
    }
}
