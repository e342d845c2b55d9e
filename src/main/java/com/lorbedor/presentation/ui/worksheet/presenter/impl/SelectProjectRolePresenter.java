/*
 * Presents a paged, keyword-filtered list of project roles for a company, plus the current
 * company's name. setLoadParams stores the company id and keyword that onFetchListData and
 * getCurrentCompanyName read, so it must be called before either. setKeyWords replaces only the
 * keyword for later loads. The fetch takes its paging values from the inherited page and pageSize.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectProjectRoleView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectProjectRolePresenter<T extends ISelectProjectRoleView> extends BaseLoadMorePresenter<T, ProjectRoleVM> implements ISelectProjectRolePresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final OrganzieViewData mOrganzieViewData;

    private final CompanyViewData mCompanyViewData;

    /**
     * Starts at 1. getProjectRoles resets it to 1 for a fresh load and adds one for each load-more
     * request.
     */
    private int mPageIndex = 1;

    private String mKeyWords, mCompanyId;

    public SelectProjectRolePresenter(WorksheetViewData workSheetViewData,
                                      OrganzieViewData organzieViewData,
                                      CompanyViewData companyViewData) {
        mWorkSheetViewData = workSheetViewData;
        mOrganzieViewData = organzieViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getProjectRoles(String companyId, String keyWords, boolean isMore) {
        // Only mPageIndex changes here. The company id and keyword arguments are not stored, so
        // loads keep the values from setLoadParams and setKeyWords.
        if (isMore) {
            mPageIndex++;
        } else {
            mPageIndex = 1;
        }
    }


    @Override
    public void setLoadParams(String companyId, String keyWords) {
        mCompanyId = companyId;
        mKeyWords = keyWords;
    }

    @Override
    public void setKeyWords(String key) {
        mKeyWords = key;
    }

    @Override
    public void getCurrentCompanyName() {
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        Company currentCompany = null;
                        // The loop does not stop at a match, so the last company with an equal id
                        // wins. If none matches, or the list is null, null is emitted and the view
                        // is handed null.
                        if (companies != null) {
                            for (Company company : companies) {
                                if (company.companyId.equals(mCompanyId)) {
                                    currentCompany = company;
                                }
                            }
                        }
                        return Observable.just(currentCompany);
                    }
                })
                .compose(RxUtil.<Company>common(mView))
                .compose(this.<Company>bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        mView.renderCompanyName(company);
                    }
                });
    }


    @Override
    public Observable<List<ProjectRoleVM>> onFetchListData() {
        // The request uses the stored company id and keyword with the inherited page and pageSize.
        // After the view helper and destroy binding, each ProjectRole is mapped to a ProjectRoleVM
        // by VMUtil.
        return mOrganzieViewData.getProjectRoles(mCompanyId, mKeyWords, page, pageSize)
                .compose(RxUtil.<List<ProjectRole>>common(mView))
                .compose(this.<List<ProjectRole>>bindToDestroyEvent())
                .map(new Func1<List<ProjectRole>, List<ProjectRoleVM>>() {
                    @Override
                    public List<ProjectRoleVM> call(List<ProjectRole> projectRoles) {
                        return VMUtil.toVMList(projectRoles, ProjectRoleVM.class);
                    }
                });
    }
}
