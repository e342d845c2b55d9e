/*
 * Drives the project board (stage) settings screen. Each public method sends one request to
 * TaskViewData and runs the returned Observable through the same RxUtil transformers and
 * bindToDestroyEvent. On success it reports back to the view through its own callback. None of the
 * subscribers do anything in onError or onCompleted, so they reach the view directly only on
 * success. The presenter holds no state besides the TaskViewData it receives, so its methods can
 * be called in any order.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectBoardSettingPresenter<T extends IProjectBoardSettingView> extends BasePresenter<T> implements IProjectBoardSettingPresenter {
    private TaskViewData mTaskViewData;

    public ProjectBoardSettingPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void addProjectBoard(String projectId, final String stageName, final int sort, String companyId) {
        // The add and delete paths call showLoading before subscribing; the fetch and modify paths
        // do not.
        mView.showLoading();
        // stageName and sort are final so the anonymous subscriber can pass them back.
        mTaskViewData.addProjectBoard(projectId, stageName, sort, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<ProjectBoard>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectBoard stage) {
                        // The view gets the name and sort it asked for, plus the stage_id taken
                        // from the returned ProjectBoard.
                        mView.onAddStageSuccess(stageName, sort, stage.stage_id);
                    }
                });
    }

    @Override
    public void deleteProjectBoard(String projectId, final String stageId, final int position, String companyId) {
        mView.showLoading();
        mTaskViewData.deleteProjectBoard(projectId, stageId, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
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
                        // position is the list index the caller passed in; the response is Void
                        // and carries nothing to read.
                        mView.onDestroyStageSuccess(position);
                    }
                });
    }

    @Override
    public void getProjectBoardsById(String folderId, String projectId) {
        mTaskViewData.getProjectBoardsById(folderId, projectId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<ProjectBoard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ProjectBoard> projectBoards) {
                        // Unlike the other methods, this onNext hides the loading indicator itself
                        // after handing the boards to the view.
                        mView.setData(projectBoards);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void modifyProjectBoard(final int oldIndex, final int newIndex, String projectId, String projectStageId, String stageName, String sort, String companyId) {
        // oldIndex and newIndex are not sent; only projectId, projectStageId, stageName, sort and
        // companyId go to TaskViewData. The two indices come back to the view unchanged on
        // success.
        mTaskViewData.modifyProjectBoard(projectId, projectStageId, stageName, sort, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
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
                        mView.onModifyStage(oldIndex, newIndex);
                    }
                });
    }

    @Override
    public void modifyProjectBoardName(final int position,String projectId, String projectStageId, final String stageName, String companyId) {
        // The sort value comes from the 0-based position plus one, sent as a string; for example,
        // position 2 is sent as "3".
        mTaskViewData.modifyProjectBoard(projectId, projectStageId, stageName, String.valueOf(position+1), companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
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
                        mView.onModifyStageName(position, stageName);
                    }
                });
    }
}
