/*
 * Lets a view create a project from a template. It loads the companies, including a personal entry
 * labelled from resources, for the view to pick from. It keeps the last chosen company id in
 * preferences, holds the chosen visibility and group ids, and sends the create request. Both Rx
 * chains are bound to the destroy event. createProject reads visibility and groupIDs from fields
 * rather than from arguments, so setVisibility or updateProjectVisibility must run first for any
 * value other than the defaults. saveCompanyId stores project_mine when given an empty id, and
 * createProject turns project_mine back into a null company id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ICreateTemplateProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 创建来自模板的项目
 */

public class CreateTemplateProjectPresenter<T extends ICreateTemplateProjectView> extends BasePresenter<T>
        implements ICreateTemplateProjectPresenter {

    /**
     * Source of the project creation request that createProject subscribes to.
     */
    private final TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    /**
     * Public, and refilled in place on each company load, so anyone holding this list sees the
     * latest emission.
     */
    public List<Company> companies = new ArrayList<>();
    /**
     * Sent with createProject; it stays 0 unless setVisibility or updateProjectVisibility changes
     * it.
     */
    public int visibility = 0;
    /**
     * Null until updateProjectVisibility sets it, and sent as is with createProject.
     */
    private String groupIDs;


    public CreateTemplateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompanyData(final String appId, final String projectId) {

        Observable<List<Company>> companiesObservable;
        // Resource label passed to getCompaniesWithMine for the personal entry.
        String mine = util().res().getString(R.string.personal_project_with_friend);

        companiesObservable = mCompanyViewData.getCompaniesWithMine(mine);

        companiesObservable.compose(bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>loadingView(mView))
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // Clear before addAll so that a second load replaces the first instead of
                        // appending duplicates.
                        CreateTemplateProjectPresenter.this.companies.clear();
                        CreateTemplateProjectPresenter.this.companies.addAll(companies);
                        // Without an appId the suggestion is based on the last saved company id;
                        // if none was saved, getLastCompanyId returns an empty string.
                        if (TextUtils.isEmpty(appId)) {
                            String companyId = getLastCompanyId();
                            Company company = CompanyBiz.getSuggestCompany(null,
                                    companyId,
                                    CreateTemplateProjectPresenter.this.companies);
                            mView.renderCompany(company);
                        } else if (!TextUtils.isEmpty(projectId)) {
                            // Only the first company whose companyId equals projectId is rendered;
                            // with no match, or with an appId but an empty projectId, nothing is
                            // rendered.
                            for (Company company : CreateTemplateProjectPresenter.this.companies) {
                                if (company.companyId.equals(projectId)) {
                                    mView.renderCompany(company);
                                    return;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public String getLastCompanyId() {
        // Same key that saveCompanyId writes.
        return util().preferenceManager()
                .uGet("last_create_project_company_id", "");
    }

    @Override
    public void saveCompanyId(String id) {
        // For example, saveCompanyId("") stores project_mine, which createProject later maps back
        // to a null company id.
        if (TextUtils.isEmpty(id)) {
            id = "project_mine";
        }

        util().preferenceManager()
                .uPut("last_create_project_company_id", id);
    }

    @Override
    public void updateProjectVisibility(int visibility, String groupIDs) {
        this.visibility = visibility;
        this.groupIDs = groupIDs;
        // Echoes the stored values to the view; createProject sends them later.
        mView.onProjectVisibilityUpdated(visibility, groupIDs);
    }

    @Override
    public void createProject(String name, String chargeUserId, String currentCompanyId, String complateId, String appId) {

        // currentCompanyId project_mine is sent as a null company id, and any other id is sent
        // unchanged.
        String companyId = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
        mTaskViewData.createProject(name
                , chargeUserId
                , visibility
                , groupIDs
                , companyId
                , complateId,
                appId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new Subscriber<CreateProjectResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with errorCode 30032 gets a view action here; this
                        // subscriber handles no other error.
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 30032) {
                                mView.showFolderCountErrorDialog();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreateProjectResponse createProjectResponse) {
                        // onNext hides the dialog and reports the response, and onCompleted then
                        // closes the view.
                        mView.hideLoadingDialog();
                        mView.onSuccessCreate(createProjectResponse);
                    }
                });
    }

}
