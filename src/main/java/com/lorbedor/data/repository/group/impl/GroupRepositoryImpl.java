/*
 * Implements the group repository by forwarding each call to the remote group service, with the
 * current session token as the first argument. Every call reads the token from GlobalEntity and
 * asks ApiServiceProxy for the service again, so a token changed between calls is used by the next
 * call. Most methods pass their arguments straight through. The rest fill in fixed arguments, turn
 * a Group or a list into separate fields or one string, or return early on null input. Push
 * settings go through the web chat service instead.
 */
package com.lorbedor.data.repository.group.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.group.IGroupService;
import com.lorbedor.data.net.webchat.IWebchatService;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.dalteza.utils.CollectionUtil;

import java.util.List;

import rx.Observable;

public class GroupRepositoryImpl implements IGroupRepository {

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;

    public GroupRepositoryImpl(ApiServiceProxy proxy, GlobalEntity globalEntity) {
        this.mProxy = proxy;
        this.mGlobalEntity = globalEntity;
    }

    /**
     * Read on each call rather than cached, so no field holds an old token.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private IGroupService getGroupService() {
        return mProxy.getProxy(IGroupService.class);
    }

    @Override
    public Observable<GroupDetail> getGroupDetail(String groupId) {
        return getGroupService().getGroupDetail(getToken(), groupId);
    }

    @Override
    public Observable<List<Group>> getMyJoinedGroups() {
        // Passes null for both id arguments. getMyCreatedGroups does the same with its own service
        // call, whereas getCreatedGroups passes real ids.
        return getGroupService().getAccountJoinedGroups(getToken(), null, null);
    }

    @Override
    public Observable<List<Group>> getJoinedGroups(String companyId) {
        // Although it takes only companyId, this calls getProjectGroups with the fixed arguments
        // 1, 4, true, -1 and 20. getCompanyGroups uses the same call with -1 in the third slot and
        // with the caller's sort and paging.
        return getGroupService().getProjectGroups(getToken(), companyId, 1, 4, true, -1, 20);
    }

    @Override
    public Observable<List<Group>> getMyCreatedGroups() {
        return getGroupService().getMyCreatedGroups(getToken(), null, null);
    }

    @Override
    public Observable<List<Group>> getCreatedGroups(String accountId, String companyId) {
        return getGroupService().getMyCreatedGroups(getToken(), accountId, companyId);
    }

    @Override
    public Observable<List<Group>> getCompanyGroups(String companyId, int orderFiled, boolean isAsc, int pageIndex,
            int pageSize) {
        return getGroupService()
                .getProjectGroups(getToken(), companyId, -1, orderFiled, isAsc, pageIndex, pageSize);
    }

    @Override
    public Observable<List<GroupMember>> getGroupMembers(String groupId, String keyword, int pageIndex, int pageSize) {
        return getGroupService().getGroupMembers(getToken(), groupId, keyword, pageIndex, pageSize);
    }

    @Override
    public Observable<List<GroupMember>> getCompanyGroupMembers(String groupId, int pageIndex, int pageSize) {
        return getGroupService().getProjectGroupMembers(getToken(), groupId, pageIndex, pageSize);
    }

    @Override
    public Observable<GroupDetail> createGroup(Group projectData) {
        if (null == projectData) {
            // A null group makes no network call. The stream emits a single null GroupDetail,
            // which subscribers must tolerate.
            return Observable.just(null);
        }
        // Only groupName, about, companyId and avatar are sent; any other field of the Group is
        // ignored.
        return getGroupService().createGroup(getToken(), projectData.groupName, projectData.about, projectData.companyId, projectData.avatar);
    }

    @Override
    public Observable<GroupDetail> createDiscussionGroup(List<String> memberContactIds) {
        return getGroupService().createDiscussionGroup(getToken(), CollectionUtil.toString(memberContactIds));
    }

    @Override
    public Observable<Boolean> editGroup(Group projectData) {
        if (null == projectData) {
            // Unlike createGroup, a null group is reported as a failed edit (false) rather than a
            // null result.
            return Observable.just(false);
        }
        // Sends groupId with the name, about text and avatar; companyId is not part of an edit.
        return getGroupService().editGroup(getToken(), projectData.groupId, projectData.groupName, projectData.about, projectData.avatar);
    }

    @Override
    public Observable<Boolean> editGroupChatName(String groupId, String newName) {
        return getGroupService().editGroupName(getToken(), groupId, newName);
    }

    @Override
    public Observable<Boolean> exitGroup(String groupId, int type) {
        return getGroupService().exitGroup(getToken(), groupId, type);
    }

    @Override
    public Observable<Boolean> addGroupAdmin(String groupId, String contactId) {
        return getGroupService().addGroupAdmin(getToken(), groupId, contactId);
    }

    @Override
    public Observable<Boolean> removeGroupMembers(String groupId, String contactIds) {
        return getGroupService().removeGroupUserOrAdmin(getToken(), groupId, contactIds);
    }

    @Override
    public Observable<Boolean> removeGroupAdminRole(String groupId, String contactIds) {
        return getGroupService().removeGroupAdminRole(getToken(), groupId, contactIds);
    }

    @Override
    public Observable<Boolean> handleJoinGroup(String groupId, List<String> contactIds, boolean pass) {
        // Joins the ids into one comma-separated string. For ids a and b the loop builds "a,b,"
        // and the trailing comma is dropped, giving "a,b". A null or empty list sends an empty
        // string.
        StringBuilder builder = new StringBuilder();
        if (contactIds != null) {
            for (String  contactId: contactIds) {
                // A null element is appended as the text null.
                builder.append(contactId).append(",");
            }
            // The length check stops an empty list from calling deleteCharAt(-1), which would
            // throw.
            if (builder.length() > 0) {
                builder = builder.deleteCharAt(builder.length() - 1);
            }

        }
        return getGroupService().passOrRefuseUserJoinGroup(getToken(), groupId, builder.toString(), pass);
    }

    @Override
    public Observable<Void> chatToPostGroup(String projectId, String groupId) {
        return getGroupService().chatToPostGroup(getToken(), projectId, groupId);
    }

    @Override
    public Observable<Boolean> applyJoinGroup(String groupId) {
        return getGroupService().applyJoinGroup(getToken(), groupId);
    }

    @Override
    public Observable<Boolean> editGroupPush(String groupId, boolean isPush) {
        // Push settings are sent to the web chat service, not the group service. The fixed true
        // and the groupId are passed alongside isPush.
        return mProxy.getProxy(IWebchatService.class).setSingleOrAllGroupPush(getToken(), isPush, true, groupId);
    }

    @Override
    public Observable<List<Group>> getCommonGroups() {
        // Returns the groups from getMentionedGroup, with a fixed 20 as its argument.
        return getGroupService().getMentionedGroup(getToken(), 20);
    }

    @Override
    public Observable<Boolean> editGroupNeedApprove(String groupId, boolean isApproval) {
        return getGroupService().editGroupApproval(getToken(), groupId, isApproval);
    }

    @Override
    public Observable<Boolean> editGroupForbidInvite(String groupId, boolean isForbidInvite) {
        return getGroupService().editGroupForbidInvite(getToken(), groupId, isForbidInvite);
    }

    @Override
    public Observable<Boolean> editGroupAbout(String groupId, String about) {
        return getGroupService().editGroupAbout(getToken(), groupId, about);
    }

    @Override
    public Observable<Boolean> editGroupAvatar(String groupId, String url) {
        return getGroupService().editGroupAvatar(getToken(), groupId, url);
    }

    @Override
    public Observable<Boolean> editGroupForbidSpeak(final String groupId, final boolean isForbid) {
        return getGroupService().editGroupForbidSpeak(getToken(), groupId, isForbid);
    }
}
