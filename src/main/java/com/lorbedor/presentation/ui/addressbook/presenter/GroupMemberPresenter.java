/*
 * Drives the group member screen. initGroupDetail loads the group's detail and caches it, then
 * asks the view to set itself up and load data. Every later member operation reads the group id
 * from that cached detail. Member lists come back filtered by the last search keywords. Role
 * changes and removals push the list returned by the data layer straight to the view, while join
 * approvals trigger a fresh fetch. Each successful membership change sets a flag the caller reads
 * through isDataChanged, and every request is bound to the view's destroy event.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberPresenter<T extends IGroupMemberView> extends BasePresenter<T> implements IGroupMemberPresenter {

    private final GroupViewData mGroupViewData;

    private final GroupMemberViewData mGroupMemberViewData;

    private final InvitationViewData mInvitationViewData;

    /**
     * Cached group detail. It is null until initGroupDetail's result arrives or setGroupDetail is
     * called, and every member operation dereferences its groupId, so those operations must not
     * run earlier.
     */
    private GroupDetail mGroupDetail;

    /**
     * Last search keywords, passed to each member fetch. It starts null, so a fetch before any
     * search uses null keywords.
     */
    private String mKeywords;

    /**
     * Set true after any successful membership change and never cleared in this class, so once
     * true it stays true for the presenter's lifetime.
     */
    private boolean mIsDataChanged;

    public GroupMemberPresenter(GroupViewData groupViewData, GroupMemberViewData groupMemberViewData, InvitationViewData invitationViewData) {
        mGroupViewData = groupViewData;
        mGroupMemberViewData = groupMemberViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public GroupDetail getGroupDetail() {
        return mGroupDetail;
    }

    @Override
    public void setGroupDetail(GroupDetail groupDetail) {
        this.mGroupDetail = groupDetail;
    }

    @Override
    public void initGroupDetail(String groupId) {
        // Applies the async schedulers, error reporting to the view and a loading indicator before
        // subscribing.
        mGroupViewData.getGroupDetail(groupId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        // The detail is cached before setView and initData run, so both can rely
                        // on getGroupDetail() returning the loaded detail.
                        mGroupDetail = groupDetail;
                        mView.setView();
                        mView.initData();
                    }
                });
    }

    @Override
    public void refreshGroupMember() {
        // Refetches the full member list with roles for the cached group, filtered by mKeywords,
        // and replaces the view's list with the result.
        mGroupMemberViewData.getAllGroupMembersWithRole(mGroupDetail.groupId, mKeywords)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<IGroupMember>>() {
                    @Override
                    public void onNext(List<IGroupMember> groupUsers) {
                        mView.updateGroupMember(groupUsers);
                    }
                });
    }

    @Override
    public void searchGroupMember(String keywords) {
        // TextUtils.equals compares by content and treats two nulls as equal. Searching "ab" twice
        // fires only one fetch, and a null search while mKeywords is still null fetches nothing.
        if (!TextUtils.equals(keywords, mKeywords)) {
            mKeywords = keywords;
            refreshGroupMember();
        }
    }

    @Override
    public void agreeJoinGroup(String contactId) {
        // Approves a pending join by sending true. The emitted value is ignored; the list is
        // reloaded in onCompleted instead, because this call returns no member list.
        mGroupMemberViewData.handleJoinGroup(mGroupDetail.groupId, contactId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        refreshGroupMember();
                        mIsDataChanged = true;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public void refuseJoinGroup(String contactId) {
        // Same flow as agreeJoinGroup but sends false, and the member list is still reloaded
        // afterwards.
        mGroupMemberViewData.handleJoinGroup(mGroupDetail.groupId, contactId, false)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        refreshGroupMember();
                        mIsDataChanged = true;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public void setAsAdmin(GroupMemberVM groupMemberVM) {
        // Role changes return the updated member list, so the view is refreshed from that list
        // without a separate fetch. No loading indicator is applied here, unlike initGroupDetail.
        mGroupMemberViewData.moveMemberToAdmin(mGroupDetail.groupId, groupMemberVM)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<IGroupMember>>() {
                    @Override
                    public void onNext(List<IGroupMember> groupUsers) {
                        mView.updateGroupMember(groupUsers);
                        mIsDataChanged = true;
                    }
                });
    }

    @Override
    public void cancelAdmin(GroupMemberVM groupMemberVM) {
        mGroupMemberViewData.moveAdminToMember(mGroupDetail.groupId, groupMemberVM)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<IGroupMember>>() {
                    @Override
                    public void onNext(List<IGroupMember> groupUsers) {
                        mView.updateGroupMember(groupUsers);
                        mIsDataChanged = true;
                    }
                });
    }

    @Override
    public void removeMember(GroupMemberVM groupMemberVM) {
        // Removal follows the same pattern as the role changes: the returned list replaces the
        // view's list.
        mGroupMemberViewData.removeGroupMember(mGroupDetail.groupId, groupMemberVM)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<IGroupMember>>() {
                    @Override
                    public void onNext(List<IGroupMember> groupUsers) {
                        mView.updateGroupMember(groupUsers);
                        mIsDataChanged = true;
                    }
                });
    }

    @Override
    public void addMembers(final List<Contact> members) {
        // Null or empty input returns before any request, so no empty invitation is sent.
        if (members == null || members.isEmpty()) return;
        // Only contact ids go to the invitation call; for two contacts this sends a list of two
        // ids.
        List<String> accountIds = new ArrayList<>();
        for (Contact u : members) {
            accountIds.add(u.contactId);
        }
        mInvitationViewData.inviteUserByAccountIds(mGroupDetail.groupId, 1, accountIds)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The invite emits no data, so members are built locally from the same
                        // Contacts, captured through the final parameter. They are appended to the
                        // view rather than refetched.
                        List<GroupMemberVM> list = new ArrayList<>();
                        for (Contact groupUser : members) {
                            GroupMember groupMember = new GroupMember(groupUser);
                            GroupMemberVM groupMemberVM = new GroupMemberVM();
                            groupMemberVM.setData(groupMember);
                            list.add(groupMemberVM);
                        }
                        mView.addGroupMember(list);
                        mIsDataChanged = true;
                    }
                });
    }

    @Override
    public void addMemberFromInvitation(Contact contact) {
        // Adds one contact to the view directly, with no request, wrapping it the same way
        // addMembers does.
        List<GroupMemberVM> list = new ArrayList<>();
        GroupMember groupMember = new GroupMember(contact);
        GroupMemberVM groupMemberVM = new GroupMemberVM();
        groupMemberVM.setData(groupMember);
        list.add(groupMemberVM);
        mView.addGroupMember(list);
        mIsDataChanged = true;
    }

    @Override
    public String getCurrentUserId() {
        // Delegates to the base presenter's current account id.
        return getCurUserAccountId();
    }

    @Override
    public boolean isDataChanged() {
        return mIsDataChanged;
    }

    @Override
    public void reInvite(GroupMemberVM memberVM) {
        // Re-sends an invitation to one existing member by wrapping its contactId in a one-element
        // list. Success only shows a message and leaves mIsDataChanged untouched.
        List<String> list = new ArrayList<>();
        list.add(memberVM.getData().contactId);
        mInvitationViewData.inviteUserByAccountIds(mGroupDetail.groupId, 1, list)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.invite_ok));
                    }
                });
    }


}
