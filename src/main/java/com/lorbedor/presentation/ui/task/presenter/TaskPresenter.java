/*
 * Backs the main task screen: it triggers an unread-count refresh, loads the company list into the
 * view, and resolves the default project before loading that project's subordinate task settings.
 * getDefaultProjectSetting and getSettings both use the dialog-showing transformer. The first
 * calls the second only once a non-empty project id arrives, so the settings request always
 * follows the view receiving that id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class TaskPresenter<T extends ITaskView> extends BasePresenter<T> implements ITaskPresenter {
    private final TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    public TaskPresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        this.mCompanyViewData = companyViewData;
        this.mTaskViewData = taskViewData;
    }

    @Override
    public void updateUnreadCount() {
        // Queues the unread-count background work with an empty Intent, so the service receives no
        // extras from here; the view's context must be available.
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    @Override
    public void getCompanyList() {
        // Companies reach the view only through onNext; completion and errors trigger no view call
        // here.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.loadCompanies(companies);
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
    public void getDefaultProjectSetting() {
        mTaskViewData.getDefaultProjectOfSetting()
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String projectId) {
                        // A null or empty id sends the user to the empty-state screen and no
                        // settings are fetched. Otherwise the id is stored on the view first, then
                        // getSettings runs for it.
                        if (TextUtils.isEmpty(projectId)) {
                            mView.intoEmptyActivity();
                        } else {
                            mView.setProjectId(projectId);
                            getSettings(projectId);
                        }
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
    public void getSettings(String projectId) {
        mTaskViewData.getSettings(projectId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<SubordniteTaskSetting>>() {
                    @Override
                    public void onNext(List<SubordniteTaskSetting> subordniteTaskSettings) {
                        // The received list is passed unchanged to the view, including when it is
                        // empty.
                        mView.isSubordniteEmpty(subordniteTaskSettings);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
