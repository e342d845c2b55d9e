/*
 * Presenter for picking a group member to mention. It loads the members of the current session's
 * group, puts an "all" entry first and removes the current user. The list is then converted to
 * view models and handed to the view. setSession must be called before initData, which reads
 * mSession.id.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatMemberAtView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class ChatMemberAtPresenter<T extends IChatMemberAtView> extends BasePresenter<T> implements IChatMemberAtPresenter {
    private final GroupViewData mGroupViewData;
    private Session mSession;

    public ChatMemberAtPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void setSession(Session session) {
        mSession = session;
    }

    @Override
    public void initData() {
        // Members are loaded for the session id off the main thread. Errors go through
        // RxUtil.error, and the subscriber's own onError does nothing.
        mGroupViewData.getGroupMembers(mSession.id,null, -1, -1)
                .compose(RxUtil.<List<GroupMember>>applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(this.<List<GroupMember>>bindToDestroyEvent())
                .doOnNext(new Action1<List<GroupMember>>() {
                    @Override
                    public void call(List<GroupMember> groupMembers) {
                        // A synthetic entry with contactId "all", the all-member label and the
                        // session's avatar is inserted at index 0, so it leads the list.
                        GroupMember groupMember = new GroupMember();
                        groupMember.contactId = "all";
                        groupMember.fullName = util().res().getString(R.string.all_member);
                        groupMember.avatar = mSession.avatar;
                        groupMembers.add(0, groupMember);

                        // Removes the first member whose contactId equals the current user's.
                        // Breaking right after remove keeps the for-each loop from stepping on the
                        // modified list, which would throw ConcurrentModificationException.
                        for(GroupMember gm : groupMembers) {
                            if(TextUtils.equals(getCurUser().contactId, gm.contactId)) {
                                groupMembers.remove(gm);
                                break;
                            }
                        }
                    }
                })
                .compose(VMUtil.<GroupMember, GroupMemberVM>toVMList(GroupMemberVM.class))
                .subscribe(new Subscriber<List<GroupMemberVM>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<GroupMemberVM> groupMemberVMList) {
                        mView.renderMembers(groupMemberVMList);
                    }
                });
    }
}
