/*
 * Pages through a project's log entries, appending each page to a list the view reads with
 * getLogs. initPage resets the page counter and clears the list, so it must be called before
 * getLogData when starting over. getLogData requests page pageIndex with PAGE_SIZE entries. On
 * success it updates mHasMore, advances the page and tells the view to reload.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectLogsFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectLogsFragmentPresenter<T extends IProjectLogsFragmentView> extends BasePresenter<T> implements IProjectLogsFragmentPresenter {
    private static final int PAGE_SIZE = 20;
    private List<ProjectLog> mLogs = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Starts as true so the first page counts as available before any request. After that it
     * follows the size of the last page received.
     */
    private boolean mHasMore = true;

    private TaskViewData mTaskViewData;

    public ProjectLogsFragmentPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void initPage() {
        pageIndex = 1;
        mLogs.clear();
    }

    @Override
    public void getLogData(String companyId, String projectId) {
        mTaskViewData.getProjectLogs(projectId, pageIndex, PAGE_SIZE, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<ProjectLog>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ProjectLog> projectLogs) {
                        // A page of 20 keeps mHasMore true, while 7 sets it to false. pageIndex
                        // moves only here, so a failed request keeps the same page for a retry.
                        mHasMore = projectLogs.size() >= PAGE_SIZE;
                        pageIndex++;
                        mLogs.addAll(projectLogs);
                        mView.loadData();
                    }
                });
    }

    @Override
    public boolean getHasMore() {
        return mHasMore;
    }

    @Override
    public List<ProjectLog> getLogs() {
        return mLogs;
    }

}
