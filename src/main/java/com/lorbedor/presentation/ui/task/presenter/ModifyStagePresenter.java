/*
 * Moves a task to the stage at a chosen index of its own stage list and reports the outcome to the
 * view using that index. The update request uses RxUtil's async schedulers, error and loading-view
 * transformers, and is bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IModifyStageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ModifyStagePresenter<T extends IModifyStageView> extends BasePresenter<T> implements IModifyStagePresenter{

    private final TaskViewData mTaskViewData;

    public ModifyStagePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }


    @Override
    public void mProjectModifyStage(Task mTask, int position) {
        // position is copied into a final local so the anonymous Subscriber can read it.
        final int p = position;
        // The position must be a valid index into mTask.stages, and mTask.folder must be non-null,
        // because both are dereferenced here.
        mTaskViewData.updateTaskStage(mTask.task_id,
                mTask.stages.get(position).stage_id,
                mTask.project_id,
                mTask.folder.folder_id)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error reports the same index back through updateFailed.
                        mView.updateFailed(p);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result fires neither updateSuccess nor updateFailed.
                        if (aBoolean) {
                            mView.updateSuccess(p);
                        }
                    }
                });
    }

}
