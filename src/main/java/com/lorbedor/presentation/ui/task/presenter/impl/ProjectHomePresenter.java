/*
 * Builds the project home screen: a list of companies, each expandable to show its folders and
 * projects, next to a list of top projects. getTopProjectWithCompany loads companies and top
 * projects together, restores each company's expanded state from preferences and hands both lists
 * to the view. getProjectOfCompany fills one company's folder and project lists on demand, and
 * getCompanyProjects calls it for each company currently expanded. CompanyProjectData objects are
 * shared with the view and changed in place.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.model.ProjectHomeCollection;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ProjectHomePresenter extends BasePresenter<IProjectHomeView> implements IProjectHomePresenter {

    private CompanyViewData mCompanyViewData;
    private TaskViewData mTaskViewData;

    public ProjectHomePresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        mCompanyViewData = companyViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTopProjectWithCompany() {
        // zip waits for both sources and pairs their items in order, so the view gets nothing
        // until companies and top projects have both arrived; an error in either source ends the
        // whole load.
        Observable.zip(
                mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend)),
                mTaskViewData.getTopProject(),
                new Func2<List<Company>, List<Project>, ProjectHomeCollection>() {
                    @Override
                    public ProjectHomeCollection call(List<Company> companyList, List<Project> topProjectList) {
                        List<CompanyProjectData> companyProjectDataList = new ArrayList<>();
                        // Each Company is wrapped in its own CompanyProjectData; its folder and
                        // project lists are filled by getProjectOfCompany.
                        for (Company company : companyList) {
                            companyProjectDataList.add(new CompanyProjectData(company));
                        }
                        return new ProjectHomeCollection(companyProjectDataList, topProjectList);
                    }
                })
                .compose(RxUtil.<ProjectHomeCollection>applyAsySchedulers())
                .compose(RxUtil.<ProjectHomeCollection>error(mView))
                .compose(RxUtil.<ProjectHomeCollection>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ProjectHomeCollection>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view is told that the load
                        // failed.
                        super.onError(e);
                        mView.loadDataFailed();
                    }

                    @Override
                    public void onNext(ProjectHomeCollection collection) {
                        for (CompanyProjectData projectData : collection.mCompanyProjectDataList) {
                            // The key is the fixed prefix plus the company id, read with a default
                            // of false, so a company with no stored value starts collapsed.
                            // isLoading and isExpanded both get the stored value; for example, a
                            // saved true sets both flags to true.
                            projectData.isLoading = projectData.isExpanded = util().preferenceManager().uGet("company_project_expand_prefix" + projectData.getCompanyId(), false);
                        }
                        mView.loadData(collection.mCompanyProjectDataList, collection.mTopProjectList);
                    }
                });
    }

    @Override
    public void getProjectOfCompany(final CompanyProjectData companyProjectData) {
        // A friend company is queried with an empty id rather than its own companyId; every other
        // company uses its companyId.
        String companyId = companyProjectData.mCompany.isMyFriendCompany() ? "" : companyProjectData.mCompany.companyId;
        mTaskViewData.getProjectAndDirectoryByCompanyId(companyId)
                .compose(RxUtil.<FolderAndFileCollection>applyAsySchedulers())
                .compose(RxUtil.<FolderAndFileCollection>error(mView))
                .compose(RxUtil.<FolderAndFileCollection>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<FolderAndFileCollection>() {
                    @Override
                    public void onNext(FolderAndFileCollection collection) {
                        // The lists are cleared before refilling, so a repeated load replaces the
                        // earlier result rather than appending to it; the same object is then
                        // passed to updateCompanyProject.
                        companyProjectData.isLoadedData = true;
                        companyProjectData.mProjectFolderList.clear();
                        companyProjectData.mProjectFolderList.addAll(collection.mProjectFolders);
                        companyProjectData.mProjectList.clear();
                        companyProjectData.mProjectList.addAll(collection.mProjects);
                        mView.updateCompanyProject(companyProjectData);
                    }
                });
    }

    @Override
    public void getCompanyProjects(List<CompanyProjectData> companyProjectDataList) {
        // Observable.from walks the list in order. Each expanded entry starts its own
        // getProjectOfCompany call, so results can arrive in any order.
        Observable.from(companyProjectDataList)
                .filter(new Func1<CompanyProjectData, Boolean>() {
                    @Override
                    public Boolean call(CompanyProjectData companyProjectData) {
                        return companyProjectData.isExpanded;
                    }
                })
                .subscribe(new SimpleSubscriber<CompanyProjectData>() {
                    @Override
                    public void onNext(CompanyProjectData companyProjectData) {
                        getProjectOfCompany(companyProjectData);
                    }
                });
    }
}
