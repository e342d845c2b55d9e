/*
 * Loads project lists for a view from three sources: the hidden projects of a company, the field
 * projects of a company, and the projects under a directory. Each result goes to the same
 * view.setData. Every query runs through the same chain: async scheduling, binding to the destroy
 * event, and a loading indicator on the view. Results arrive independently, so if several queries
 * are started, the view ends up with whichever list arrives last.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class CommonProjectPresenter<T extends ICommonProjectView> extends BasePresenter<T> implements ICommonProjectPresenter {

    /**
     * Data source shared by all three queries and set once in the constructor.
     */
    private TaskViewData mTaskViewData;

    @Inject
    public CommonProjectPresenter(TaskViewData taskViewData){
        mTaskViewData = taskViewData;
    }

    /**
     * Lists the hidden projects of the given company. An error ends the stream without calling
     * setData, so the view keeps the data it already had.
     */
    @Override
    public void getHiddenProject(String companyId) {
        mTaskViewData.getHiddenProjectsById(companyId)
                .compose(RxUtil.<List<Project>>applyAsySchedulers())
                .compose(this.<List<Project>>bindToDestroyEvent())
                .compose(RxUtil.<List<Project>>loadingView(mView))
                .subscribe(new Subscriber<List<Project>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Project> projectList) {
                        mView.setData(projectList);
                    }
                });
    }


    /**
     * Uses the same pipeline as getHiddenProject, backed by getFieldProjects for the given
     * company.
     */
    @Override
    public void getFieldProject(String cmpId) {
        mTaskViewData.getFieldProjects(cmpId)
                .compose(RxUtil.<List<Project>>applyAsySchedulers())
                .compose(this.<List<Project>>bindToDestroyEvent())
                .compose(RxUtil.<List<Project>>loadingView(mView))
                .subscribe(new Subscriber<List<Project>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Project> projectList) {
                        mView.setData(projectList);
                    }
                });

    }

    /**
     * Lists the projects under directory projectId of company cmpId. As in the other two queries,
     * errors and completion do nothing, and only onNext updates the view.
     */
    @Override
    public void getProjectDirectoryById(String cmpId, String projectId) {
        mTaskViewData.getProjectsByDirectoryId(cmpId, projectId)
                .compose(RxUtil.<List<Project>>applyAsySchedulers())
                .compose(this.<List<Project>>bindToDestroyEvent())
                .compose(RxUtil.<List<Project>>loadingView(mView))
                .subscribe(new Subscriber<List<Project>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Project> projectList) {
                        mView.setData(projectList);
                    }
                });
    }


}
