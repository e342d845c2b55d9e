/*
 * Manages a project's stages, also called boards: listing them, adding, deleting, moving and
 * renaming. Each call sends one TaskViewData request through RxUtil's async schedulers and error
 * transformer, binds it to the destroy event and adds a loading transformer. Results go back to
 * the view by index or stage id. Moving a stage and renaming it both use the same
 * modifyProjectBoard request, differing only in the sort value sent.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

import rx.Subscriber;

public class NewProjectBoardSettingPresenter<T extends IProjectBoardSettingView> extends BasePresenter<T> implements INewProjectBoardSettingPresenter{

    private TaskViewData mTaskViewData;

    public NewProjectBoardSettingPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void addProjectBoard(final String projectId, final String stageName, final int sort,final String companyId) {
        // showLoading is called directly before the request, and the loadingView transformer is
        // applied to the request as well.
        mView.showLoading();
        mTaskViewData.addProjectBoard(projectId,stageName,sort,companyId)
                .compose(RxUtil.<ProjectBoard>applyAsySchedulers())
                .compose(RxUtil.<ProjectBoard>error(mView))
                .compose(this.<ProjectBoard>bindToDestroyEvent())
                .compose(RxUtil.<ProjectBoard>loadingView(mView))
                .subscribe(new Subscriber<ProjectBoard>() {
                    @Override
                    public void onCompleted() {
                    }

                    // onError is empty, so error reporting is left to the RxUtil.error transformer
                    // applied above.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ProjectBoard stage) {
                        // The stage id comes from the emitted ProjectBoard, while the name and
                        // sort are the values that were passed in.
                        mView.onAddStageSuccess(stageName,sort,stage.stage_id);
                    }
                });
    }

    @Override
    public void deleteProjectBoard(String projectId, final String stageId, final int position,String companyId) {
        mView.showLoading();
        mTaskViewData.deleteProjectBoard(projectId,stageId,companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The position passed in is handed back unchanged; nothing in the response
                        // is used.
                        mView.onDestroyStageSuccess(position);
                    }
                });
    }

    @Override
    public void getProjectBoardsById(String folderId, String projectId) {
        // Unlike add and delete, no explicit showLoading is called here.
        mTaskViewData.getProjectBoardsById(folderId,projectId)
                .compose(RxUtil.<List<ProjectBoard>>applyAsySchedulers())
                .compose(RxUtil.<List<ProjectBoard>>error(mView))
                .compose(this.<List<ProjectBoard>>bindToDestroyEvent())
                .compose(RxUtil.<List<ProjectBoard>>loadingView(mView))
                .subscribe(new Subscriber<List<ProjectBoard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Besides the error transformer, a failure is only logged.
                        L.d(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(List<ProjectBoard> stages) {
                        mView.setData(stages);
                        // hideLoading is called after setData, on top of the loadingView
                        // transformer.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void modifyProjectBoard(final int oldIndex,final int newIndex,String projectId,String projectStageId,String stageName,String sort,String companyId) {

         // This path uses loadingDialog where the other methods use loadingView.
         mTaskViewData.modifyProjectBoard(projectId,projectStageId,stageName,sort,companyId)
                 .compose(RxUtil.<Void>applyAsySchedulers())
                 .compose(RxUtil.<Void>error(mView))
                 .compose(this.<Void>bindToDestroyEvent())
                 .compose(RxUtil.<Void>loadingDialog(mView))
                 .subscribe(new Subscriber<Void>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onError(Throwable e) {
                        // On failure the view receives the same old and new indices that success
                        // would deliver, through onModifyError.
                        mView.onModifyError(oldIndex,newIndex);
                     }

                     @Override
                     public void onNext(Void aVoid) {
                         mView.onModifyStage(oldIndex,newIndex);
                     }
                 });
    }


    @Override
    public void modifyProjectBoardName(final int position, String projectId, String projectStageId,final String stageName,String companyId) {

        // The sort sent is the list position plus one, so index 0 becomes sort "1" and index 2
        // becomes "3". The stage keeps its place and only its name changes.
        mTaskViewData.modifyProjectBoard(projectId,projectStageId,stageName, String.valueOf(position + 1), companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The name passed in is echoed back with the position; nothing in the
                        // response is used.
                        mView.onModifyStageName(position,stageName);
                    }
                });

    }
}
