/*
 * Loads data for a project filter panel: the task options of a folder and a task count for a
 * project. Each method runs one request through the shared common transformer, ties it to the
 * destroy event and passes the result straight to an adapter setter on the view. The two requests
 * are independent and may finish in any order.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectFilterPresenter<T extends IProjectFilterView> extends BasePresenter<T> implements IProjectFilterPresenter {

    private String mFolderId;

    private final TaskViewData mTaskViewData;


    public ProjectFilterPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTaskOptionsInFolder(String folderId) {
        // A null or empty folder id returns without a request, leaving the view's current options
        // as they are.
        if (TextUtils.isEmpty(folderId)) {
            return;
        }
        // The true flag is passed unchanged; each emitted list replaces the adapter data through
        // setAdapterData.
        mTaskViewData.getTaskOptionsInFolder(folderId, true)
                .compose(RxUtil.<List<TaskOptionsInFolder>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<TaskOptionsInFolder>>() {
                    @Override
                    public void onNext(List<TaskOptionsInFolder> taskOptionsInFolders) {
                        mView.setAdapterData(taskOptionsInFolders);
                    }
                });
    }

    @Override
    public void getTaskUnStartFinishCount(String projectId) {
        // The fixed arguments "all", 1 and false are passed as they stand; the returned
        // TwoTypeTaskCount goes to setAdapterCount unchanged.
        mTaskViewData.getTwoTypeTaskCount(projectId, "all", 1, false)
                .compose(RxUtil.<TwoTypeTaskCount>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TwoTypeTaskCount>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TwoTypeTaskCount twoTypeTaskCount) {
                        mView.setAdapterCount(twoTypeTaskCount);
                    }
                });
    }
}
