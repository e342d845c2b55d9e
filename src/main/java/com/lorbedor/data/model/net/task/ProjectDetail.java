/*
 * Adds settings, stages and members to the inherited project fields; Gson fills them from JSON,
 * and Parcelable carries them between Android components. The member helpers split members on
 * member_type into joined and applying members. Each call builds a new list, so adding or removing
 * its entries leaves members unchanged. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. That includes the inherited folder_id, folder_name, project_name,
 * charge_user and visibility. CREATOR is how Android rebuilds an instance from a Parcel.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * A project with its settings, stages and members. permission 5 is its charger, 8 an administrator. Members of member_type 2 have asked to join and wait for approval.
 */
public class ProjectDetail extends Project implements Parcelable {

    @SerializedName("folder_description")
    public String folder_description;

    @SerializedName("project_id")
    public String project_id;

    @SerializedName("file_id")
    public String file_id;

    @SerializedName("permission")
    public int permission;

    @SerializedName("stage_config")
    public int stage_config;

    @SerializedName("template_scope")
    public boolean templateScope;

    @SerializedName("is_hidden")
    public boolean is_hidden;

    @SerializedName("archived")
    public boolean archived;

    @SerializedName("is_top")
    public boolean is_top;

    @SerializedName("is_sticky")
    public boolean is_sticky;

    @SerializedName("accessible_groups")
    public List<String> accessible_groups;

    @SerializedName("stages")
    public List<ProjectBoard> stages;

    @SerializedName("members")
    public ArrayList<ProjectMember> members;

    public int selectStageIndex;

    public ProjectDetail() {
    }

    /**
     * Compared with permission: only these two values pass hasAddMemberPermission.
     */
    private static final int PERMISSION_CHARGER = 5;
    private static final int PERMISSION_ADMIN = 8;
    /**
     * Compared with ProjectMember.member_type; every other value counts as a joined member.
     */
    private static final int MEMBER_APPLYING = 2;

    /** Members who have joined. */
    public List<ProjectMember> getAlreadyInMembers() {
        List<ProjectMember> list = new ArrayList<>();
        // A null members gives an empty list, not null, so callers can iterate without a check.
        if (members != null) {
            for (ProjectMember m : members) {
                // Example: member_type values 1, 2, 0 give a list of the first and third members.
                if (m.member_type != MEMBER_APPLYING) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** Members who asked to join and wait for approval. */
    public List<ProjectMember> getApplyingMembers() {
        List<ProjectMember> list = new ArrayList<>();
        if (members != null) {
            for (ProjectMember m : members) {
                // Example: member_type values 1, 2, 0 give a list holding only the second member.
                if (m.member_type == MEMBER_APPLYING) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** The charger as a member (an empty one when the project has none). */
    public ProjectMember getChargerMember() {
        // Falls back to a blank Contact, so the result is never null even without a charge_user.
        // The ProjectMember constructor copies the contact's fields into a new object.
        ProjectMember member = new ProjectMember(charge_user != null ? charge_user : new Contact());
        // isCharger is not declared in ProjectMember, so it comes from Contact.
        member.isCharger = true;
        return member;
    }

    /** The charger and administrators may add members. */
    public boolean hasAddMemberPermission() {
        // Example: permission 5 or 8 gives true; 0, 6 or any other value gives false.
        return permission == PERMISSION_CHARGER || permission == PERMISSION_ADMIN;
    }

    /** A project among friends belongs to no company. */
    public boolean isWithFriendProject() {
        // TextUtils.isEmpty is true for both null and a zero-length project_id.
        return TextUtils.isEmpty(project_id);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding one on only
     * one side shifts every later read.
     */
    protected ProjectDetail(Parcel in) {
        folder_id = in.readString();
        folder_name = in.readString();
        folder_description = in.readString();
        project_id = in.readString();
        project_name = in.readString();
        file_id = in.readString();
        // Matches writeParcelable; a charge_user written as null comes back as null.
        charge_user = in.readParcelable(Contact.class.getClassLoader());
        permission = in.readInt();
        visibility = in.readInt();
        stage_config = in.readInt();
        // Booleans travel as one byte, 1 or 0, and any non-zero byte reads back as true.
        templateScope = in.readByte() != 0;
        is_hidden = in.readByte() != 0;
        archived = in.readByte() != 0;
        is_top = in.readByte() != 0;
        is_sticky = in.readByte() != 0;
        accessible_groups = in.createStringArrayList();
        stages = in.createTypedArrayList(ProjectBoard.CREATOR);
        // Using ProjectMember.CREATOR rebuilds each entry as a ProjectMember with is_admin and
        // member_type, not a plain Contact.
        members = in.createTypedArrayList(ProjectMember.CREATOR);
        selectStageIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folder_id);
        dest.writeString(folder_name);
        dest.writeString(folder_description);
        dest.writeString(project_id);
        dest.writeString(project_name);
        dest.writeString(file_id);
        // flags are passed on so the nested Contact is written with the same write flags.
        dest.writeParcelable(charge_user, flags);
        dest.writeInt(permission);
        dest.writeInt(visibility);
        dest.writeInt(stage_config);
        dest.writeByte((byte) (templateScope ? 1 : 0));
        dest.writeByte((byte) (is_hidden ? 1 : 0));
        dest.writeByte((byte) (archived ? 1 : 0));
        dest.writeByte((byte) (is_top ? 1 : 0));
        dest.writeByte((byte) (is_sticky ? 1 : 0));
        dest.writeStringList(accessible_groups);
        // writeTypedList handles a null list, and createTypedArrayList on the reading side then
        // returns null.
        dest.writeTypedList(stages);
        dest.writeTypedList(members);
        dest.writeInt(selectStageIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<ProjectDetail> CREATOR = new Creator<ProjectDetail>() {
        @Override
        public ProjectDetail createFromParcel(Parcel source) {
            return new ProjectDetail(source);
        }

        @Override
        public ProjectDetail[] newArray(int size) {
            return new ProjectDetail[size];
        }
    };
}
