/*
 * View contract for the group member list, which shows members, opens more operations for one
 * member and adds members from single or multiple contact selection results.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IGroupMemberView extends IBaseView {

    void updateGroupMember(List<IGroupMember> members);

    void initData();

    void setView();

    void showMoreOperate(GroupMemberVM viewData);

    /**
     * Accepts a list of any IGroupMember subtype, so lists typed by a concrete member class can be
     * passed.
     */
    void addGroupMember(List<? extends IGroupMember> members);

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event);
}
