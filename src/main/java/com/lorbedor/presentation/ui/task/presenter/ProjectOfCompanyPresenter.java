/*
 * Loads one company's project folders and projects through TaskViewData and passes both lists from
 * the returned FolderAndFileCollection to the view. The request goes through the shared async,
 * error, loading and destroy-binding chain. refreshPage repeats the same request, so each refresh
 * is a new call that goes through that chain again.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;

import javax.inject.Inject;

import rx.Subscriber;

public class ProjectOfCompanyPresenter<T extends IProjectOfCompanyView> extends BasePresenter<T> implements IProjectOfCompanyPresenter {

    private TaskViewData mTaskViewData;

    @Inject
    public ProjectOfCompanyPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectOfCompany(String companyId) {
        mTaskViewData.getProjectAndDirectoryByCompanyId(companyId)
                .compose(RxUtil.<FolderAndFileCollection>applyAsySchedulers())
                .compose(RxUtil.<FolderAndFileCollection>error(mView))
                .compose(RxUtil.<FolderAndFileCollection>loadingView(mView))
                .compose(this.<FolderAndFileCollection>bindToDestroyEvent())
                .subscribe(new Subscriber<FolderAndFileCollection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FolderAndFileCollection c) {
                        // The view receives the folder list first and the project list second.
                        mView.loadData(c.mProjectFolders, c.mProjects);
                    }
                });
    }

    @Override
    public void refreshPage(String companyId) {
        // Nothing is cached, so a refresh re-runs the full load for the given company id.
        getProjectOfCompany(companyId);
    }
}
