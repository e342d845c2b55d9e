/*
 * Declares the group operations the data layer offers as RxJava 1 Observables. They cover reading
 * group details, joined, created, company and common group lists, and paged member lists, plus
 * creating, editing, leaving and moderating groups. GroupRepositoryImpl supplies each method by
 * forwarding it to a remote service.
 */
package com.lorbedor.data.repository.group;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;

import java.util.List;

import rx.Observable;

public interface IGroupRepository {
    Observable<GroupDetail> getGroupDetail(String groupId);

    Observable<List<Group>> getMyJoinedGroups();

    Observable<List<Group>> getJoinedGroups(String companyId);

    Observable<List<Group>> getMyCreatedGroups();

    Observable<List<Group>> getCreatedGroups(String accountId, String companyId);

    /**
     * Pages through a company's groups. The orderFiled and isAsc arguments choose the sort and are
     * passed through as given.
     */
    Observable<List<Group>> getCompanyGroups(String companyId, int orderFiled, boolean isAsc, int pageIndex, int pageSize);

    Observable<List<GroupMember>> getGroupMembers(String groupId, String keyword, int pageIndex, int pageSize);

    Observable<List<GroupMember>> getCompanyGroupMembers(String groupId, int pageIndex, int pageSize);

    Observable<GroupDetail> createGroup(Group group);

    Observable<GroupDetail> createDiscussionGroup(List<String> memberContactIds);

    Observable<Boolean> editGroup(Group group);

    Observable<Boolean> editGroupChatName(String groupId, String newName);

    Observable<Boolean> exitGroup(String groupId, int type);

    Observable<Boolean> addGroupAdmin(String groupId, String contactId);

    /**
     * contactIdIds is a single String, so the caller must already have joined several ids.
     * handleJoinGroup differs: it takes a list.
     */
    Observable<Boolean> removeGroupMembers(String groupId, String contactIdIds);

    Observable<Boolean> removeGroupAdminRole(String groupId, String contactIds);

    /**
     * isPass picks between accepting and refusing the listed contacts' requests to join.
     */
    Observable<Boolean> handleJoinGroup(String groupId, List<String> contactIds, boolean isPass);

    Observable<Void> chatToPostGroup(String projectId, String groupId);

    Observable<Boolean> applyJoinGroup(String groupId);

    Observable<Boolean> editGroupPush(String groupId, boolean isPush);

    Observable<List<Group>> getCommonGroups();

    Observable<Boolean> editGroupNeedApprove(String groupId, boolean isApproval);

    Observable<Boolean> editGroupForbidInvite(String groupId, boolean isForbidInvite);

    Observable<Boolean> editGroupAbout(String groupId, String about);

    Observable<Boolean> editGroupAvatar(String groupId, String url);

    Observable<Boolean> editGroupForbidSpeak(String groupId, boolean isForbid);
}
