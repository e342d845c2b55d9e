/*
 * Presenter contract for a group's settings screen, which holds a group id and detail set through
 * setGroupId and setGroupDetail. It can disband, leave or rename the group, and toggle push, join
 * approval and the bans on speaking and inviting. It adds members from a list or an invitation,
 * converts into a group under a company, creates a chat from contacts, and fetches a QR code.
 * isPost returns a flag.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IGroupSettingPresenter extends IPresenter {
    void initData();
    void disbandGroup(String groupId);
    void exitGroup(String groupId);
    void editPush(String groupId, boolean isPush);
    void addMembers(List<Contact> contactList);
    void editGroupNeedApprove(String groupId, boolean isNeedApprove);
    void editGroupForbidSpeak(String groupId, boolean isForbidSpeak);
    void editGroupForbidInvite(String groupId, boolean isForbidInvite);
    void convertToGroup(Company company);
    void addMemberFromInvitation(Contact contact);
    void createChat(List<Contact> contactList);
    void editGroupName(String groupName);
    GroupDetail getGroupDetail();
    void setGroupDetail(GroupDetail groupDetail);
    boolean isPost();
    void setGroupId(String groupId);
    void getQRCode();
}
