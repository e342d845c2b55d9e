/*
 * Sorts a folder's member list into five public lists in a single pass of the constructor. Members
 * still waiting for approval go to mAppliedMembers only when containAppliedMembers is true and are
 * otherwise dropped. All other members are placed by permission code, and a code outside 1 to 4
 * puts the member in no list.
 */
package com.lorbedor.presentation.ui.knowledge.model;

import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class FolderMemberGroup {

    public List<FolderMember> mAppliedMembers = new ArrayList<>();
    public List<FolderMember> mOwners = new ArrayList<>();
    public List<FolderMember> mAdmins = new ArrayList<>();
    public List<FolderMember> mNormalMembers = new ArrayList<>();
    public List<FolderMember> mReadOnlyMembers = new ArrayList<>();


    public FolderMemberGroup(List<FolderMember> members, boolean containAppliedMembers) {
        // An empty input returns at once, leaving all five lists empty but non-null.
        if (CollectionUtil.getSize(members) == 0) {
            return;
        }
        //对members分类
        for (FolderMember member : members) {
            if(member.waitingForApply()) {
                if (containAppliedMembers){
                    mAppliedMembers.add(member);
                }
                // Skipping here keeps a pending member out of the permission lists, whatever its
                // permission value.
                continue;
            }
            // permission: 1 owner, 2 admin, 3 normal member, 4 read-only
            switch (member.permission) {
                case 1:
                    mOwners.add(member);
                    break;
                case 2:
                    mAdmins.add(member);
                    break;
                case 3:
                    mNormalMembers.add(member);
                    break;
                case 4:
                    mReadOnlyMembers.add(member);
                    break;
                default:
                    break;
            }
        }
    }
}
