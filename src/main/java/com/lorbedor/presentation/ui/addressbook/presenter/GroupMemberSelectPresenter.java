/*
 * Loads a group's company members for a selection screen and hands them to the view as plain
 * contacts. The fetch runs on the async schedulers, reports errors to the view and is cut off when
 * the view is destroyed.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSelectPresenter<T extends IGroupMemberSelectView> extends BasePresenter<T> implements IGroupMemberSelectPresenter {

    private GroupViewData mGroupViewData;

    public GroupMemberSelectPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void refreshCompanyGroupMemberForSelect(String groupId) {
        mGroupViewData.getCompanyGroupMembers(groupId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<List<GroupMember>>() {
                    @Override
                    public void onNext(List<GroupMember> white) {
                        // The copy into a List<Contact> compiles because GroupMember is a Contact
                        // subtype, matching the view method that takes contacts. An empty result
                        // gives an empty list.
                        List<Contact> users = new ArrayList<>();
                        users.addAll(white);
                        mView.updateGroupMemberForSelect(users);
                    }
                });
    }
}
