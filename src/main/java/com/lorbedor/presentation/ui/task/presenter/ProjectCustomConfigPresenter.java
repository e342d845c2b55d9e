/*
 * Saves a folder's template scope. It reports the outcome to the view as a success flag paired
 * with the scope that was requested.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCustomConfigView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectCustomConfigPresenter<T extends IProjectCustomConfigView> extends BasePresenter<T> implements IProjectCustomConfigPresenter {
    private final TaskViewData mTaskViewData;

    public ProjectCustomConfigPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateTemplateScope(String folderId, final boolean templateScope) {
        mTaskViewData.updateFolderTemplateScope(folderId, templateScope)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure the view still receives the requested templateScope, paired with
                    // false, so it knows which value was not applied.
                    @Override
                    public void onError(Throwable e) {
                        mView.updateResult(false, templateScope);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.updateResult(true, templateScope);
                    }
                });
    }
}
