/*
 * Supplies paged job lists for one project to a load-more list screen. setProjectId must be called
 * before the base class asks for a page, because onFetchListData passes the stored project id,
 * with the inherited page and pageSize, to the company data source. The request then goes through
 * the async-scheduler and view error transformers and is bound to the destroy event. Finally each
 * CompanyJob is converted into a CompanyJobVM.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectJobsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class SelectJobsPresenter<T extends ISelectJobsView> extends BaseLoadMorePresenter<T, CompanyJobVM> implements ISelectJobsPresenter {

    private String mProjectId;
    private final CompanyViewData mCompanyData;

    public SelectJobsPresenter(CompanyViewData companyViewData) {
        mCompanyData = companyViewData;
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public Observable<List<CompanyJobVM>> onFetchListData() {
        return mCompanyData.getCompanyJobs(mProjectId, page, pageSize)
                .compose(RxUtil.<List<CompanyJob>>applyAsySchedulers())
                .compose(RxUtil.<List<CompanyJob>>error(mView))
                .compose(this.<List<CompanyJob>>bindToDestroyEvent())
                .compose(VMUtil.<CompanyJob, CompanyJobVM>toVMList(CompanyJobVM.class));
    }
}
