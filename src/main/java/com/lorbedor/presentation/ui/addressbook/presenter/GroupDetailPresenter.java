/*
 * Loads a group's details, requests to join a group, and exposes the current user's id to the
 * view. Both group calls come from GroupViewData, are bound to the destroy event, and pass through
 * RxUtil scheduler and error transformers before their results reach the view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import javax.inject.Inject;

public class GroupDetailPresenter<T extends IGroupDetailView> extends BasePresenter<T> implements IGroupDetailPresenter {
    private GroupViewData mGroupViewData;

    @Inject
    public GroupDetailPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void getGroupInfo(String groupId) {
        mGroupViewData.getGroupDetail(groupId)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                .compose(RxUtil.<GroupDetail>error(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mView.updateGroupInfo(groupDetail);
                    }
                });
    }

    @Override
    public void applyJoinGroup(final String groupId) {
        mGroupViewData.applyJoinGroup(groupId)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean is forwarded unchanged, so the view decides what true, false
                        // or null mean.
                        mView.applyJoinResult(aBoolean);
                    }
                });
    }

    @Override
    public String getCurrentUserId() {
        // Returns the account id, not the contactId that ContactDetailPresenter.isMySelf compares.
        return getCurUserAccountId();
    }
}
