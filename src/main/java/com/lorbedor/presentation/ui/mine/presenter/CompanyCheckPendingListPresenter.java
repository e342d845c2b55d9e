/*
 * Backs a paged list of users waiting for approval in one project, and can trigger an update of a
 * project's contacts. setProjectId must be called before the load-more base class asks for data,
 * because each page request reads the stored id. Each fetched page is converted into
 * GetApprovalUserVM view models before it reaches the list.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyCheckPendingListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CompanyCheckPendingListPresenter<T extends ICompanyCheckPendingListView> extends BaseLoadMorePresenter<T, GetApprovalUserVM> implements ICompanyCheckPendingListPresenter {

    private final CompanyViewData mCompanyData;
    private final ContactViewData mContactViewData;
    private final ContactPatch mContactPatch;
    /**
     * Null until setProjectId is called; read on every page fetch.
     */
    private String mProjectId;

    public CompanyCheckPendingListPresenter(CompanyViewData companyViewData, ContactViewData contactViewData,
                                            ContactPatch contactPatch) {
        mCompanyData = companyViewData;
        mContactViewData = contactViewData;
        mContactPatch = contactPatch;
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public Observable<List<GetApprovalUserVM>> onFetchListData() {
        // Requests the base class's current page with a fixed page size of 100, runs it
        // asynchronously, routes errors to the view and ties the request to the destroy event.
        return mContactViewData.getApprovalUsers(mProjectId, page, 100)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(GetApprovalUserVM.class));
    }
    @Override
    public void updateContactlist(String project_id) {
        // Starts the contact update for the given project id, which is taken as an argument and
        // not from mProjectId, with a dialog shown while it runs.
        mContactPatch.executeProjectContactUpdate(project_id)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }
}
