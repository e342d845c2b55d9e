/*
 * Gives the group screens one entry point for group data, sitting between a server-side repository
 * and two local stores, one of groups and one of chat sessions. Most methods pass straight through
 * to the repository. A few reshape the result by flattening the list, sometimes filling in a
 * member field, and collecting it back into a sorted list. refreshMyJoinedGroups is the one path
 * that writes server data into the group store and then answers from that store. operateGroup and
 * editGroupChatName change local state only after a server reply, and their doOnNext steps run
 * once per emitted value.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GroupViewData extends BaseViewData<Group> {
    /**
     * Source of server-side group calls; its results reach the local group store only through
     * refreshMyJoinedGroups and operateGroup.
     */
    private final IGroupRepository mGroupRepository;
    /**
     * Local group store: read by getMyJoinedGroups and searchJoinGroup, and written by
     * refreshMyJoinedGroups (updateGroups) and operateGroup (delete).
     */
    private final IGroupDataSource mGroupDataSource;
    /**
     * Local chat session store, used only by operateGroup to remove the session keyed by a group
     * id.
     */
    private final IChatDataSource mChatDataSource;

    @Inject
    public GroupViewData(IGroupRepository groupRepository, IGroupDataSource groupDataSource, IChatDataSource chatDataSource) {
        this.mGroupRepository = groupRepository;
        this.mGroupDataSource = groupDataSource;
        this.mChatDataSource = chatDataSource;
    }

    /**
     * Reads joined groups from the local store only, flattens them and collects them again in
     * their natural order. With no comparator the sort relies on Group's own compareTo, and an
     * empty list gives an empty result. toSortedList emits only once the store's observable
     * completes, so a source that never completes yields nothing.
     */
    public Observable<List<Group>> getMyJoinedGroups() {
        return mGroupDataSource.getMyJoinedGroups()
                .flatMap(new Func1<List<Group>, Observable<Group>>() {
                    @Override
                    public Observable<Group> call(List<Group> groups) {
                        return Observable.from(groups);
                    }
                })
                .toSortedList();
    }

    /**
     * Fetches the list from the server and stores it locally. It then answers from the local store
     * rather than from the server reply, so the caller always gets the stored, sorted view.
     */
    public Observable<List<Group>> refreshMyJoinedGroups() {
        return mGroupRepository.getMyJoinedGroups()
                .map(new Func1<List<Group>, Boolean>() {
                    @Override
                    public Boolean call(List<Group> groups) {
                        // A null or empty server list skips updateGroups, so the groups already
                        // stored are kept rather than cleared, and false is passed on.
                        if (groups != null && groups.size() > 0) {
                            return mGroupDataSource.updateGroups(groups);
                        }
                        return false;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Group>>>() {
                    @Override
                    public Observable<List<Group>> call(Boolean aBool) {
                        return getMyJoinedGroups();
                    }
                });
    }

    /**
     * Passes the server result through as is: it is not sorted and not stored locally, unlike the
     * joined-group methods above.
     */
    public Observable<List<Group>> getJoinedGroup(String companyId) {
        return mGroupRepository.getJoinedGroups(companyId);
    }

    public Observable<List<GroupMember>> getGroupMembers(String projectId, String keywords, int pageIndex, int pageSize) {
        // Keyword filtering and paging are left to the repository. Only the returned page is
        // sorted, so the order holds within a page, not across pages.
        return mGroupRepository.getGroupMembers(projectId, keywords, pageIndex, pageSize)
                .flatMap(new Func1<List<GroupMember>, Observable<GroupMember>>() {
                    @Override
                    public Observable<GroupMember> call(List<GroupMember> groupMembers) {
                        return Observable.from(groupMembers);
                    }
                })
                .toSortedList();
    }

    public Observable<List<GroupMember>> getCompanyGroupMembers(String groupId) {
        // Uses the fixed arguments -1 and 20 instead of caller paging, then sets each member's
        // initial from its fullName before sorting.
        return mGroupRepository.getCompanyGroupMembers(groupId, -1, 20)
                .flatMap(new Func1<List<GroupMember>, Observable<GroupMember>>() {
                    @Override
                    public Observable<GroupMember> call(List<GroupMember> groupMembers) {
                        return Observable.from(groupMembers);
                    }
                })
                .map(new Func1<GroupMember, GroupMember>() {
                    @Override
                    public GroupMember call(GroupMember groupMember) {
                        // Changes the member objects in place, so the filled-in initial is visible
                        // to the sort and to anyone else holding these objects.
                        groupMember.initial = PinYinUtil.getInitial(groupMember.fullName);
                        return groupMember;
                    }
                })
                .toSortedList();
    }

    public Observable<GroupDetail> createGroup(Group group) {
        return mGroupRepository.createGroup(group);
    }

    public Observable<GroupDetail> getGroupDetail(String groupId) {
        return mGroupRepository.getGroupDetail(groupId);
    }

    public Observable<List<Group>> refreshAllGroup(String companyId) {
        // Only fetches and sorts, with the fixed arguments 4, true, -1 and 20. Unlike
        // refreshMyJoinedGroups, nothing is written to the local store.
        return mGroupRepository.getCompanyGroups(companyId, 4, true, -1, 20)
                .flatMap(new Func1<List<Group>, Observable<Group>>() {
                    @Override
                    public Observable<Group> call(List<Group> groups) {
                        return Observable.from(groups);
                    }
                })
                .toSortedList();
    }

    public Observable<Boolean> applyJoinGroup(String groupId) {
        return mGroupRepository.applyJoinGroup(groupId);
    }

    public Observable<Boolean> editGroupPush(String groupId, boolean allowPushMsg) {
        return mGroupRepository.editGroupPush(groupId, allowPushMsg);
    }

    public Observable<Boolean> editGroup(Group group) {
        return mGroupRepository.editGroup(group);
    }

    public Observable<Boolean> editGroupChatName(final GroupDetail group, final String newName) {
        // group.groupId is read when this method is called, before any subscription, so group must
        // be non-null here.
        return mGroupRepository.editGroupChatName(group.groupId, newName)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Only a true reply renames the caller's GroupDetail in memory; no local
                        // store is updated.
                        if (aBoolean) {
                            group.groupName = newName;
                        }
                    }
                });
    }

    public Observable<List<Group>> getCommonGroupList() {
        return mGroupRepository.getCommonGroups();
    }

    /**
     * Types 2 and 3 change local caches only when the server answered true; type 0 runs on every
     * emitted value, whether the server answered true or false.
     */
    public Observable<Boolean> operateGroup(final String groupId, final int operateType) {
        // Every operateType goes through exitGroup. A type other than 0, 2 or 3 leaves local state
        // unchanged and only forwards the server reply.
        return mGroupRepository.exitGroup(groupId, operateType)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        switch (operateType) {
                            case 2:
                            case 3:
                                if (aBoolean) {
                                    // Removes the stored group first and then its chat session,
                                    // both keyed by the same groupId.
                                    mGroupDataSource.delete(groupId);
                                    mChatDataSource.deleteSession(groupId);
                                }
                                break;
                            case 0:
                                // Removes only the chat session; the stored group entry stays.
                                mChatDataSource.deleteSession(groupId);
                                break;
                        }
                    }
                });
    }

    public Observable<Boolean> editGroupNeedApprove(String groupId, boolean isNeedApprove) {
        return mGroupRepository.editGroupNeedApprove(groupId, isNeedApprove);
    }

    public Observable<Boolean> editGroupForbidInvite(String groupId, boolean isForbidSpeak) {
        return mGroupRepository.editGroupForbidInvite(groupId, isForbidSpeak);
    }

    public Observable<Void> chatToPostGroup(String groupId, String projectId) {
        return mGroupRepository.chatToPostGroup(groupId, projectId);
    }

    public Observable<List<Group>> searchJoinGroup(String searchKey) {
        // Searches the local store only, so groups not yet stored by refreshMyJoinedGroups are not
        // found.
        return mGroupDataSource.searchJoinGroup(searchKey);
    }

    public Observable<Boolean> editGroupAbout(String groupId, String about) {
        return mGroupRepository.editGroupAbout(groupId, about);
    }

    public Observable<Boolean> editGroupAvatar(String groupId, String icon) {
        return mGroupRepository.editGroupAvatar(groupId, icon);
    }

    public Observable<Boolean> editGroupForbidSpeak(final String groupId, final boolean isForbidSpeak) {
        return mGroupRepository.editGroupForbidSpeak(groupId, isForbidSpeak);
    }
}
