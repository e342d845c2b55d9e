/*
 * Loads the companies a new worksheet can belong to, remembers in preferences the last company
 * chosen, and submits the new worksheet. initCompanyData refills the shared companies list and
 * asks the view to show a suggested company, picked with the id that saveCompanyId stored.
 * createWorkSheet then sends the chosen id, turning the stored sentinel back into an empty id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICreateEmptyWorksheetView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateEmptyWorkSheetPresenter<T extends ICreateEmptyWorksheetView> extends BasePresenter<T> implements ICreateEmptyWorkSheetPresenter {

    private final CompanyViewData mCompanyViewData;
    private final WorksheetViewData mWorkSheetViewData;

    /**
     * Public and mutable. It is replaced in full on each emission of initCompanyData, so code that
     * reads it before the first load sees an empty list.
     */
    public List<Company> companies = new ArrayList<>();

    public CreateEmptyWorkSheetPresenter(CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
        mCompanyViewData = companyViewData;
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void initCompanyData() {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.personal_project_with_friend))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> data) {
                        // Clearing before addAll means a second load replaces the list instead of
                        // appending a second copy of every company.
                        companies.clear();
                        companies.addAll(data);

                        // CompanyBiz picks the suggestion from the full list, the last saved
                        // company id and a null first argument.
                        mView.renderCompany(CompanyBiz.getSuggestCompany(null, getLastCompanyId(), companies));
                    }
                });
    }

    @Override
    public String getLastCompanyId() {
        // Returns an empty string when no company id has been saved yet.
        return util().preferenceManager().uGet("last_create_worksheet_company_id", "");
    }

    @Override
    public void saveCompanyId(String companyId) {
        // A null or empty id is stored as the sentinel "project_mine". For example,
        // saveCompanyId(null) stores "project_mine", which createWorkSheet later sends as an empty
        // id.
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_worksheet_company_id", companyId);
    }

    @Override
    public void createWorkSheet(String name, String companyId, String source) {
        // Reverses the sentinel written by saveCompanyId. The type argument below is 4 when a
        // source is given and 1 otherwise, so a null or empty source gives 1.
        companyId = TextUtils.equals(companyId, "project_mine") ? "" : companyId;
        mWorkSheetViewData.addWorkSheet(name, companyId, !TextUtils.isEmpty(source) ? 4 : 1, source)
                .compose(RxUtil.<WorkSheet>commonWithDialog(mView))
                .compose(this.<WorkSheet>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheet>() {
                    @Override
                    public void onNext(WorkSheet workSheet) {
                        // A null worksheet or one without an id produces no success callback, so
                        // the view is only told about a created sheet that has an id.
                        if (workSheet != null && !TextUtils.isEmpty(workSheet.id)) {
                            mView.onSuccessCreate(workSheet);
                        }
                    }
                });
    }
}
