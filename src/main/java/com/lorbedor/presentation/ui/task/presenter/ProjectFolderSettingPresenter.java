/*
 * Backs the screen for placing a project into a folder. It lists a company's project folders,
 * creates a new folder, and moves the project into a chosen folder. Each method sends one
 * TaskViewData request and reports success to the view; the subscribers do nothing on error or
 * completion. No state is kept besides TaskViewData, so the three calls can come in any order.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFolderSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectFolderSettingPresenter<T extends IProjectFolderSettingView> extends BasePresenter<T> implements IProjectFolderSettingPresenter {
    private TaskViewData mTaskViewData;

    public ProjectFolderSettingPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectOfCompany(String companyId) {
        mTaskViewData.getProjectAndDirectoryByCompanyId(companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<FolderAndFileCollection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FolderAndFileCollection folderAndFileCollection) {
                        // Only mProjectFolders from the collection reaches the view; the rest of
                        // the response is dropped.
                        mView.loadData(folderAndFileCollection.mProjectFolders);
                    }
                });
    }

    @Override
    public void createProjectFolder(String name, int sortId, String projectId, String companyId) {
        // sortId is passed through unchanged, and the whole response goes to
        // onCreateFolderSuccess.
        mTaskViewData.createProjectFolder(name, sortId, projectId, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<CreateProjectFolderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CreateProjectFolderResponse createProjectFolderResponse) {
                        mView.onCreateFolderSuccess(createProjectFolderResponse);
                    }
                });
    }

    @Override
    public void moveProjectToFolder(String projectId, final String folderId, String companyId) {
        // folderId is final because the success callback reports it back; the Void response
        // carries nothing.
        mTaskViewData.moveProjectToFile(projectId, folderId, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.moveSuccess(folderId);
                    }
                });
    }
}
