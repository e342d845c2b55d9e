/*
 * Loads a company's groups for the view through GroupViewData. Each method starts an independent
 * request bound to the destroy event and passes the list to its own update callback. Neither
 * method reads the stored ContactViewData.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * A company's groups: those the user joined and all of them, each list with its own failure
 * callback so one failed request leaves the other page alone.
 */
public class CompanyGroupPresenter<T extends ICompanyGroupView> extends BasePresenter<T> implements ICompanyGroupPresenter {

    private GroupViewData mGroupViewData;
    private ContactViewData mContactViewData;

    public CompanyGroupPresenter(GroupViewData groupViewData, ContactViewData contactViewData) {
        mGroupViewData = groupViewData;
        mContactViewData = contactViewData;
    }

    @Override
    public void refreshAllGroup(String companyId) {
        // Fetches all of the company's groups through GroupViewData.refreshAllGroup.
        mGroupViewData.refreshAllGroup(companyId)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>common(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateAllGroupFailed();
                    }

                    @Override
                    public void onNext(List<Group> groups) {
                        mView.updateAllGroup(groups);
                    }
                });
    }

    @Override
    public void refreshJoinedGroup(String companyId) {
        // Uses getJoinedGroup, the call CompanyColleaguePresenter's group tab also uses.
        mGroupViewData.getJoinedGroup(companyId)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>common(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateJoinedGroupFailed();
                    }

                    @Override
                    public void onNext(List<Group> groups) {
                        mView.updateJoinedGroup(groups);
                    }
                });
    }
}
