/*
 * Supplies BaseLoadMorePresenter with the data for each page. onFetchListData reads the inherited
 * page and pageSize at call time and asks InvitationViewData for that page of mCompanyId's
 * records.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteRecordsView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;

import java.util.List;

import rx.Observable;

/**
 * Paged list of the invitations sent for one company; setCompanyId must be called before the first
 * fetch.
 */
public class InviteRecordsPresenter extends BaseLoadMorePresenter<IInviteRecordsView, InvitationRecordVM> implements IInviteRecordsPresenter {

    private String mCompanyId;
    private InvitationViewData mInvitationViewData;

    public InviteRecordsPresenter(InvitationViewData invitationViewData) {
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void setCompanyId(String companyId) {
        // Takes effect from the next fetch on; pages already loaded are not fetched again.
        mCompanyId = companyId;
    }

    @Override
    public Observable<List<InvitationRecordVM>> onFetchListData() {
        return mInvitationViewData.getCompanyInvitationRecords(mCompanyId, page, pageSize);
    }
}
