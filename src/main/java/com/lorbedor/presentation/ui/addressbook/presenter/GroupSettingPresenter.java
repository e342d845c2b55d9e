/*
 * Backs the group settings screen. setGroupId must come first, because initData, member invites,
 * the QR code, conversion and the rename event use that id. Exit, disband and the toggle edits
 * take the id as an argument instead. initData caches the loaded GroupDetail and redraws the view.
 * Later toggle edits and member additions patch that cached detail in place instead of refetching
 * it. Several results also post events on the app bus, and every request is bound to the view's
 * destroy event.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupSettingView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class GroupSettingPresenter<T extends IGroupSettingView> extends BasePresenter<T> implements IGroupSettingPresenter {

    private final GroupViewData mGroupViewData;

    private final ChatViewData mChatViewData;

    private final InvitationViewData mInvitationViewData;

    /**
     * Cached detail from initData or setGroupDetail. The edits and member additions below write
     * into it, so it must be loaded before they run.
     */
    private GroupDetail mGroupDetail;
    /**
     * Id set by setGroupId and used by initData, addMembers, getQRCode, convertToGroup and the
     * rename event.
     */
    private String mGroupId;

    public GroupSettingPresenter(GroupViewData groupViewData, ChatViewData chatViewData, InvitationViewData invitationViewData) {
        mGroupViewData = groupViewData;
        mChatViewData = chatViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void setGroupId(String groupId) {
        mGroupId = groupId;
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
    public boolean isPost() {
        // Null-safe: before the detail loads, this reports false rather than failing.
        return mGroupDetail != null && mGroupDetail.isPost;
    }

    @Override
    public void initData() {
        // Replaces the cached detail wholesale, discarding earlier local patches, then asks the
        // view to redraw.
        mGroupViewData.getGroupDetail(mGroupId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mGroupDetail = groupDetail;
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void exitGroup(final String groupId) {
        // Passes the constant 3 to operateGroup for the given id, which may differ from mGroupId.
        // A false result and an error both end in exitGroupFailed; only true reports success and
        // posts the removal event.
        mGroupViewData.operateGroup(groupId, 3)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.exitGroupFailed();
                    }

                    @Override
                    public void onNext(Boolean whiteInfo) {
                        if (!whiteInfo) {
                            mView.exitGroupFailed();
                            return;
                        }
                        mView.exitGroupSucceed();
                        // The group name comes from the cached detail, or is null if the detail
                        // was never loaded, so listeners must accept a missing name.
                        MDEventBus.getBus().post(new EventRemovedFromGroup(groupId, mGroupDetail != null ? mGroupDetail.groupName : null));
                    }
                });
    }

    @Override
    public void disbandGroup(final String groupId) {
        // Same flow as exitGroup, using the constant 2 and the disband callbacks. Success also
        // posts EventRemovedFromGroup, the same event that leaving posts.
        mGroupViewData.operateGroup(groupId, 2)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.disbandGroupFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            mView.disbandGroupFailed();
                            return;
                        }
                        mView.disbandGroupSucceed();
                        MDEventBus.getBus().post(new EventRemovedFromGroup(groupId, mGroupDetail != null ? mGroupDetail.groupName : null));
                    }
                });
    }

    @Override
    public void editPush(String groupId, final boolean isPush) {
        // The toggle edits share one pattern. On error, the matching failed callback runs. On any
        // emitted value, whatever its Boolean, the cached detail's flag is set to the requested
        // value and success is reported.
        mGroupViewData.editGroupPush(groupId, isPush)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editMuteNotificationsFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Updated before the view is told, so the view can read the new
                        // isPushNotice from getGroupDetail() inside the callback.
                        mGroupDetail.isPushNotice = isPush;
                        mView.editMuteNotificationsSucceed();
                    }
                });
    }

    @Override
    public void editGroupNeedApprove(String groupId, final boolean isNeedApprove) {
        mGroupViewData.editGroupNeedApprove(groupId, isNeedApprove)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editNeedApproveFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.editNeedApproveSucceed();
                        mGroupDetail.isApproval = isNeedApprove;
                    }
                });
    }

    @Override
    public void editGroupForbidInvite(String groupId, final boolean isForbidInvite) {
        mGroupViewData.editGroupForbidInvite(groupId, isForbidInvite)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editInvitePermissionFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.editInvitePermissionSucceed();
                        mGroupDetail.isForbidInvite = isForbidInvite;
                    }
                });
    }

    @Override
    public void editGroupForbidSpeak(String groupId, final boolean isForbidSpeak) {
        mGroupViewData.editGroupForbidSpeak(groupId, isForbidSpeak)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editForbidSpeakFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.editForbidSpeakSucceed();
                        mGroupDetail.isForbidSpeak = isForbidSpeak;
                    }
                });
    }

    @Override
    public void createChat(List<Contact> users) {
        // A null or empty selection returns early with no request.
        if (users == null || users.isEmpty()) return;
        List<String> accountIds = new ArrayList<>();
        for (Contact u : users) {
            accountIds.add(u.contactId);
        }
        // Creates a group chat from the selected contact ids. The returned group id is used to
        // find or build the chat session.
        mChatViewData.createGroupForChat(accountIds)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        // The chat list reload event is posted before navigating to the chat.
                        MDEventBus.getBus().post(new EventChatListReload());
                        // Prefers the locally stored session. Only when none exists is one built
                        // from the returned detail, with the constant type 2, ispost false and the
                        // push flag taken from the detail.
                        Session session = util().socketManager().getSessionFromLocal(groupDetail.groupId);
                        if (session == null) {
                            session = new Session();
                            session.id = groupDetail.groupId;
                            session.name = groupDetail.groupName;
                            session.type = 2;
                            session.avatar = groupDetail.avatar;
                            session.ispost = false;
                            session.ispush = groupDetail.isPushNotice;
                        }
                        mView.gotoChatView(session);
                    }
                });
    }

    @Override
    public void addMembers(final List<Contact> members) {
        if (members == null || members.isEmpty()) return;
        List<String> accountIds = new ArrayList<>();
        for (Contact u : members) {
            accountIds.add(u.contactId);
        }
        // Invites to mGroupId, not to the cached detail's id, so setGroupId must have been called
        // first.
        mInvitationViewData.inviteUserByAccountIds(mGroupId, 1, accountIds)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // On success the cached detail is patched locally. The member list is
                        // created if null, and userCount grows by the number invited: a count of 4
                        // with 3 invited becomes 7. mGroupDetail must already be loaded.
                        List<GroupMember> groupMembers = new ArrayList<>();
                        for (Contact member : members) {
                            groupMembers.add(new GroupMember(member));
                        }
                        if (mGroupDetail.mMembers == null) mGroupDetail.mMembers = new ArrayList<>();
                        mGroupDetail.userCount += groupMembers.size();
                        mGroupDetail.mMembers.addAll(groupMembers);
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void addMemberFromInvitation(Contact contact) {
        // Single-contact version of the local patch in addMembers, with no request; userCount goes
        // up by one.
        GroupMember member = new GroupMember(contact);
        if (mGroupDetail.mMembers == null) mGroupDetail.mMembers = new ArrayList<>();
        mGroupDetail.userCount ++;
        mGroupDetail.mMembers.add(member);
        mView.updatePage();
    }

    @Override
    public void getQRCode() {
        // Requests an invite link for mGroupId with the constants 1 and 3 and hands the returned
        // string to the view to show as a QR code. A loading dialog is shown while the request
        // runs.
        mInvitationViewData.getInviteLink(mGroupId, 1, 3)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String linkStr) {
                        mView.showGroupQrcode(linkStr);
                    }
                });
    }

    @Override
    public void convertToGroup(Company company) {
        // A company whose id is "project_mine" is sent as null; any other company sends its own
        // id. company and its companyId must be non-null, since equals is called on the id.
        mGroupViewData.chatToPostGroup(mGroupId, company.companyId.equals("project_mine") ? null : company.companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // The conversion event is posted on completion, after onNext has already
                        // started a reload of the detail through initData.
                        MDEventBus.getBus().post(new EventChatConvertToGroup());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        initData();
                    }
                });
    }

    @Override
    public void editGroupName(final String newName) {
        // The old name is read before the request, so the rename event carries the name as it
        // stood before this call, even if the call changes mGroupDetail.
        final String oldName = mGroupDetail.groupName;
        mGroupViewData.editGroupChatName(mGroupDetail, newName)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updatePage();
                        // The event identifies the current user by id and avatar and uses mGroupId
                        // as the group id.
                        EventGroupRenamed.UserEntity userEntity = new EventGroupRenamed.UserEntity(getCurUser().contactId, getCurUser().avatar);
                        MDEventBus.getBus().post(new EventGroupRenamed(oldName, newName, mGroupId, userEntity));
                    }
                });
    }
}
