/*
 * Adapts a GroupMember for list display. Its text is the member's companyName, its type separates
 * pending members from joined ones, and equality is judged by the wrapped data.
 */
package com.lorbedor.domain.viewdata.group.vm;

import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;

public class GroupMemberVM extends ViewModel<GroupMember> implements IGroupMember {

    @Override
    public String getText() {
        if (getData() != null) {
            return getData().companyName;
        }
        return "";
    }

    @Override
    public int getType() {
        // status 0 marks a member whose join request is still pending
        if (getData().groupMemberStatus == 0) {
            return TYPE_PENDING_GROUP_MEMBER;
        }
        return TYPE_GROUP_MEMBER;
    }

    @Override
    public boolean equals(Object o) {
        // A view model without data equals nothing, not even itself.
        if (getData() == null || o == null) {
            return false;
        }
        if (o instanceof  GroupMemberVM) {
            return this.getData().equals(((GroupMemberVM) o).getData());
        }
        // Any other object goes straight to the wrapped data's equals, so a view model can match a
        // raw GroupMember if that equals accepts it.
        return this.getData().equals(o);
    }
}
