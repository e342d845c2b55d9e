/*
 * Drives a create-project screen. It loads the company choices, remembers the company last used to
 * create a project, keeps the chosen visibility and group ids, and submits the new project.
 * initCompanyData fills the company list and asks the view to render a suggested company. The
 * pseudo id "project_mine" stands for a personal project: saveCompanyId writes it for an empty id,
 * and createProject turns it back into a null company id.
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
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class CreateProjectPresenter<T extends ICreateProjectView> extends BasePresenter<T> implements ICreateProjectPresenter {

    private TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    /**
     * 公司列表
     */
    public List<Company> companies = new ArrayList<>();

    /**
     * 项目公开范围
     */
    public int visibility = 0;
    /**
     * Group ids sent with the project; null until updateProjectVisibility sets them.
     */
    public String groupIDs;

    @Inject
    public CreateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Replaces the list reference, so later initCompanyData calls clear and refill the caller's
     * own list; a null or unmodifiable list makes that refill throw.
     */
    @Override
    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    @Override
    public List<Company> getLocalCompanies() {
        return companies;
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
    public void saveCompanyId(String companyId) {
        // Null or empty ids are saved as "project_mine"; for example "" stores "project_mine" and
        // "c1" stores "c1".
        final String id = TextUtils.isEmpty(companyId)? "project_mine" : companyId;
        util().preferenceManager().uPut("last_create_project_company_id", id);
    }

    @Override
    public String getLastCompanyId() {
        // Returns "" when nothing has been saved yet.
        return util().preferenceManager().uGet("last_create_project_company_id", "");
    }

    @Override
    public void initCompanyData(final String companyId) {
        // Loads the companies together with a personal entry labelled by a string resource.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(this.<List<Company>>bindToDestroyEvent())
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
                    public void onNext(List<Company> companyList) {
                        companies.clear();
                        companies.addAll(companyList);
                        // The list is refilled in place first; the suggestion is then computed
                        // from the requested id, the last saved id and the new list.
                        mView.renderCompany(CompanyBiz.getSuggestCompany(companyId, getLastCompanyId(), companies));
                    }
                });
    }

    @Override
    public void createProject(String projectName, String chargeId, String companyId) {
        // Maps the personal pseudo id back to null, so "project_mine" creates a project with no
        // company while "c1" passes "c1".
        String cId = TextUtils.equals(companyId, "project_mine")? null : companyId;
        mTaskViewData.createProject( projectName, chargeId, visibility, groupIDs, cId,null,null)
                .compose(this.<CreateProjectResponse>bindToDestroyEvent())
                .compose(RxUtil.<CreateProjectResponse>common(mView))
                .subscribe(new Subscriber<CreateProjectResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with code 30032 opens the folder count dialog; this
                        // subscriber does nothing with any other error.
                        if (e instanceof APIException && ((APIException) e).errorCode == 30032) {
                            mView.showFolderCountErrorDialog();
                        }
                    }

                    @Override
                    public void onNext(CreateProjectResponse response) {
                        mView.onSuccessCreate(response);
                    }
                });
    }

    @Override
    public void updateProjectVisibility(int newVisibility, String newGroupIDs) {
        // Both fields are stored before the view is told, so a later createProject call sends the
        // new values.
        visibility = newVisibility;
        groupIDs = newGroupIDs;
        mView.onProjectVisibilityUpdated(visibility, newGroupIDs);
    }
}
