/*
 * Presenter contract for managing a group's members. initGroupDetail loads a group by id, and
 * getGroupDetail and setGroupDetail read and replace that detail. The other calls add contacts,
 * set or cancel admins, remove or re-invite members, accept or refuse join requests, search by
 * query, and add a member from an invitation. isDataChanged reports whether the data changed.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IGroupMemberPresenter extends IPresenter {
    void initGroupDetail(String groupId);
    void refreshGroupMember();
    boolean isDataChanged();
    String getCurrentUserId();
    void addMembers(List<Contact> contactList);
    void cancelAdmin(GroupMemberVM groupMemberVM);
    void setAsAdmin(GroupMemberVM groupMemberVM);
    void removeMember(GroupMemberVM groupMemberVM);
    void agreeJoinGroup(String groupId);
    void searchGroupMember(String query);
    void refuseJoinGroup(String groupId);
    void reInvite(GroupMemberVM groupMemberVM);
    void addMemberFromInvitation(Contact contact);
    GroupDetail getGroupDetail();
    void setGroupDetail(GroupDetail groupDetail);
}
