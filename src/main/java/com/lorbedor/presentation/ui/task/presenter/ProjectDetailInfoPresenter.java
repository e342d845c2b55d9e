/*
 * Loads and edits a project's details. getProjectDetailById handles its own errors: two specific
 * API error codes become a no-permission event and close the view. The update methods send changes
 * through TaskViewData and, on success, hand the values they were called with back to the view. No
 * state is kept besides TaskViewData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.view.IProjectDetailInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectDetailInfoPresenter<T extends IProjectDetailInfoView> extends BasePresenter<T> implements IProjectDetailInfoPresenter {
    private final TaskViewData mTaskViewData;

    public ProjectDetailInfoPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectDetailById(final String projectId) {
        // Unlike the update methods, this chain composes no RxUtil.error step, so its onError
        // decides what the view is shown.
        mTaskViewData.getProjectDetailById(projectId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException is checked for an errorCode. Any other throwable,
                        // and API errors with other codes, fall through to showError.
                        if(e instanceof APIException){
                            APIException ae = (APIException) e;
                            if(30002 == ae.errorCode || 30015 == ae.errorCode){
                                // project not accessible: notify listeners and close
                                EventProjectNotPermission event = new EventProjectNotPermission();
                                // projectId is final so the event can name the project whose load
                                // failed.
                                event.mProjectId = projectId;
                                MDEventBus.getBus().post(event);
                                mView.finishView();
                                return;
                            }
                        }

                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.loadData(projectDetail);
                    }
                });
    }

    @Override
    public void updateProjectDetail(String chargeUser, final String folderName, String folderId, String describe, String companyId) {
        mTaskViewData.updateProjectDetail(chargeUser, folderName, folderId, describe, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Only folderName is passed back to the view; chargeUser, folderId and
                        // describe are not.
                        mView.changedTitleSuccess(folderName);
                    }
                });
    }

    @Override
    public void updateProjectCharger(final Contact newCharger, String folderId, String companyId) {
        // Reuses updateProjectDetail with null for the folder name and the description, and the
        // new charger's contactId as chargeUser.
        mTaskViewData.updateProjectDetail(newCharger.contactId, null, folderId, null, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The whole Contact, not just its contactId, is handed back to the view.
                        mView.updateChargerSuccess(newCharger);
                    }
                });
    }

    @Override
    public void updateProjectDescription(ProjectDetail projectDetail, String description) {
        // Takes the ProjectDetail object itself; on success renderDescription is called with no
        // arguments.
        mTaskViewData.updateProjectDescription(projectDetail, description)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.renderDescription();
                    }
                });
    }

}
