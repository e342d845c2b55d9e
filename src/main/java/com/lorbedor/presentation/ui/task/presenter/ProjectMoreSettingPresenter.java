/*
 * Backs the project settings screen, calling TaskViewData or CompanyViewData for each operation.
 * The operations are delete, pin to top, archive, hide, change visibility, quit, load details,
 * save as template, list companies and copy a folder. Success handlers pass the requested values,
 * not a server result, back to the view, so the screen shows what was asked for. The first six
 * operations share one chain of async scheduling, view error and loading handling, and destroy
 * binding, and each shows an execute-fail message from its own onError. Apart from the two data
 * sources, the presenter keeps no state between calls.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMoreSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProjectMoreSettingPresenter<T extends IProjectMoreSettingView> extends BasePresenter<T> implements IProjectMoreSettingPresenter {

    private TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    public ProjectMoreSettingPresenter(TaskViewData taskViewData,
                                       CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void deleteProject(ProjectDetail projectDetail, boolean isDeleteAllTask) {
        // Both folder_id and project_id are read from the detail, so the caller must pass a loaded
        // ProjectDetail. isDeleteAllTask is forwarded unchanged.
        mTaskViewData.deleteProject(projectDetail.folder_id, isDeleteAllTask, projectDetail.project_id)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Void v) {
                        mView.onDeleteProjectSuccess();
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failure reaching this subscriber is shown with the generic
                        // execute-fail text and the throwable.
                        mView.showError(e, getString(R.string.execute_fail));
                    }
                });
    }

    @Override
    public void makeProjectToTop(String projectId, final boolean isTop, String companyId) {
        mTaskViewData.makeProjectToTop(projectId, isTop, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Void v) {
                        // isTop is final so the anonymous subscriber can read it. The view learns
                        // the requested state only after the server call emits.
                        mView.updateIsTopStatus(isTop);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }
                });
    }

    @Override
    public void makeProjectArchived(String projectId, final boolean archived, String companyId) {
        mTaskViewData.makeProjectArchived(projectId, archived, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Void v) {
                        // The requested archive flag is echoed to the view once the call emits, in
                        // the same way as the pin-to-top state.
                        mView.updateArchivedStatus(archived);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }
                });
    }

    @Override
    public void makeProjectHidden(String projectId, final boolean hide, String companyId) {
        mTaskViewData.makeProjectHidden(projectId, hide, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Void v) {
                        // The requested hidden flag is passed back unchanged, and only on success.
                        mView.updateHiddenStatus(hide);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }
                });
    }

    @Override
    public void updateProjectVisibility(String projectId, final String groups, final int visibility, final String companyId) {
        // Unlike the other settings calls, this one shows loading with loadingDialogDelay instead
        // of loadingView.
        mTaskViewData.updateProjectVisibility(projectId, groups, visibility, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingDialogDelay(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Void v) {
                        // The visibility code and group string go back exactly as they were passed
                        // in: passing 2 and "g1,g2" gives the view those same two values.
                        mView.updateProjectVisibility(visibility, groups);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }
                });
    }

    @Override
    public void quitProject(String projectId, final String contactId, final boolean isDeleteAllTask, String companyId) {
        // A quit-specific failure text goes to the error transformer, while this subscriber's
        // onError still shows the generic execute-fail text.
        mTaskViewData.quitProject(projectId, contactId, isDeleteAllTask, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, getString(R.string.project_exit_failed)))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(Void v) {
                        mView.onSuccessQuitProject();
                    }
                });
    }

    @Override
    public void getProjectDetailById(final String projectId) {
        // The detail is post-processed before it reaches the view. Here destroy binding is applied
        // before RxUtil.common, the reverse of the other methods, and there is no separate
        // applyAsySchedulers call.
        mTaskViewData.getProjectDetailById(projectId)
                .flatMap(new Func1<ProjectDetail, Observable<ProjectDetail>>() {
                    @Override
                    public Observable<ProjectDetail> call(final ProjectDetail projectDetail) {
                        // Clear the project's company id when it is not one of the user's companies
                        if (!TextUtils.isEmpty(projectDetail.project_id)) {
                            // The user's companies are fetched only when project_id is non-empty.
                            // With companies c1 and c2, a project_id of c2 is kept and c9 becomes
                            // empty, while an empty or null id skips the fetch.
                            return mCompanyViewData.getCompanies()
                                    .flatMap(new Func1<List<Company>, Observable<ProjectDetail>>() {
                                        @Override
                                        public Observable<ProjectDetail> call(List<Company> companies) {
                                            for (Company c : companies) {
                                                if (projectDetail.project_id.equals(c.companyId)) {
                                                    return Observable.just(projectDetail);
                                                }
                                            }
                                            // The detail is changed in place before it is emitted
                                            // again, so every holder of this object sees the
                                            // cleared id.
                                            projectDetail.project_id = "";
                                            return Observable.just(projectDetail);
                                        }
                                    });
                        }
                        return Observable.just(projectDetail);
                    }
                })
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .compose(RxUtil.<ProjectDetail>common(mView))
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.loadData(projectDetail);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other methods, this handler shows the throwable's own message
                        // instead of a fixed string resource.
                        mView.showMsg(e.getMessage());
                    }
                });
    }

    @Override
    public void saveAsMyTemplate(String folder_id) {
        mTaskViewData.saveAsMyFolderTemplate(folder_id)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean flag) {
                        // Only a true flag gives feedback here; this subscriber ignores false and
                        // errors.
                        if (flag) {
                            mView.showMsg(R.string.save_success);
                        }
                    }
                });
    }

    @Override
    public void getAllCompanies() {
        // No scheduler or loading transformer is applied, so the list arrives on whatever thread
        // getCompanies emits on.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.loadCompaines(companies);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void copyFolder(String folderId, String project_id, String folderName, boolean isStage, boolean isDescription, boolean isTemplate, String chargeId, boolean isTask, boolean taskDescription, boolean isFolderMember, boolean isTaskMember, boolean isTaskAtts) {
        // All twelve arguments are forwarded in the same order. Eight of them are booleans side by
        // side, so swapping two would still compile but send the wrong options.
        mTaskViewData.duplicateFolder(folderId, project_id, folderName, isStage, isDescription, isTemplate, chargeId, isTask, taskDescription, isFolderMember, isTaskMember, isTaskAtts)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean flag) {
                        // A true flag shows the copy-success message, and false shows nothing.
                        if (flag) {
                            mView.showMsg(R.string.copy_success);
                        }
                    }
                });
    }
}
