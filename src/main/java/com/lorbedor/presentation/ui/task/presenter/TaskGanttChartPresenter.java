/*
 * Fetches Gantt data for a project's folders, and a project's detail, from TaskViewData, and
 * renders each on the view. Both requests pass through RxUtil.common with the view and are then
 * bound to the destroy event. A plain Subscriber forwards onNext to the matching render method.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskGanttChartView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

/**
 * T lets subclasses narrow the view type, while this presenter only calls renderData and
 * renderProjectDetail on it.
 */
public class TaskGanttChartPresenter<T extends ITaskGanttChartView> extends BasePresenter<T> implements ITaskGanttChartPresenter {

    private final TaskViewData mTaskViewData;

    public TaskGanttChartPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getFolderTaskGantt(String projectId) {
        // RxUtil.common is applied ahead of bindToDestroyEvent here, the reverse of the order used
        // in TaskFilterTagPresenter.
        mTaskViewData
                .getFolderTaskGantt(projectId)
                .compose(RxUtil.<FolderTaskGanttData>common(mView))
                .compose(this.<FolderTaskGanttData>bindToDestroyEvent())
                .subscribe(new Subscriber<FolderTaskGanttData>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error reaching this subscriber ends the stream with no view call from
                    // this method.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FolderTaskGanttData folderTaskGanttData) {
                        mView.renderData(folderTaskGanttData);
                    }
                });
    }

    @Override
    public void getProjectDetailById(String projectId) {
        // Same chain shape as getFolderTaskGantt, but the emitted ProjectDetail goes to
        // renderProjectDetail instead.
        mTaskViewData
                .getProjectDetailById(projectId)
                .compose(RxUtil.<ProjectDetail>common(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.renderProjectDetail(projectDetail);
                    }
                });
    }
}
