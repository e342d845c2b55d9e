/*
 * Header row for a member list: its text is whatever role holds, null included, and its type is
 * always the header code.
 */
package com.lorbedor.domain.viewdata.group.vo;

public class GroupMemberHeader implements IGroupMember {


    public String role;

    @Override
    public String getText() {
        return role;
    }

    @Override
    public int getType() {
        return TYPE_GROUP_MEMBER_HEADER;
    }
}
