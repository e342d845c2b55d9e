/*
 * Loads the project home screen by fetching the user's companies and the top projects together,
 * then handing both lists to the view at once. The company list includes a personal entry whose
 * label comes from a string resource. The combined stream runs on the async schedulers and reports
 * errors and loading state through the view. It is tied to the presenter's destroy event, and the
 * personal entry's company id is blanked in place before the view receives the lists.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMainView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func2;

public class ProjectMainPresenter<T extends IProjectMainView> extends BasePresenter<T> implements IProjectMainPresenter {

    public static final String TAG = "ProjectMainPresenter";

    private TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    @Inject
    public ProjectMainPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getData() {
        // zip waits for one emission from each source and pairs them, so the view gets data only
        // after both companies and projects have arrived. If either source completes without
        // emitting, nothing reaches onNext.
        Observable.zip(mCompanyViewData.getCompaniesWithMine
                (util().res().getString(R.string.personal_project_with_friend)), mTaskViewData.getTopProject(), new Func2<List<Company>, List<Project>, ProjectCollection>() {
            @Override
            public ProjectCollection call(List<Company> companyList, List<Project> projectList) {
                return new ProjectCollection(companyList, projectList);
            }
        }).compose(RxUtil.<ProjectCollection>applyAsySchedulers())
                .compose(RxUtil.<ProjectCollection>error(mView))
                .compose(RxUtil.<ProjectCollection>loadingView(mView))
                .compose(this.<ProjectCollection>bindToDestroyEvent())
                .doOnNext(new Action1<ProjectCollection>() {
                    @Override
                    public void call(ProjectCollection projectCollection) {
                        // The personal "mine" entry is shown without a company id
                        Company company = new Company("project_mine");
                        // indexOf finds the list entry using Company equality against the probe
                        // built above. The element found in the list is then changed, not the
                        // probe, so the list passed to the view carries the empty id.
                        int index = projectCollection.mCompanyList.indexOf(company);
                        Company mineCompany = projectCollection.mCompanyList.get(index);
                        mineCompany.companyId = "";
                    }
                })
                .subscribe(new Subscriber<ProjectCollection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectCollection projectCollection) {
                        mView.loadData(projectCollection.mCompanyList, projectCollection.mProjectList);
                    }
                });
    }

    /**
     * Holder that lets zip emit both lists as a single value. It stores the given list references
     * as they are.
     */
    static class ProjectCollection {

        public List<Company> mCompanyList;
        public List<Project> mProjectList;

        public ProjectCollection(List<Company> companyList, List<Project> projectList) {
            mCompanyList = companyList;
            mProjectList = projectList;
        }
    }
}
