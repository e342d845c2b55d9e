/*
 * Searches one project's tasks by keyword and an optional filter, with paging. init stores the
 * project and company ids that every request needs, so it must run before getTasks. getTasks keeps
 * a page counter and an accumulated list across calls. onEventProjectFilter reruns the first page
 * with the last keyword whenever a new filter arrives. Tasks from all stages of the returned
 * ProjectDetail are merged into one list for the view.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListSearchView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class ProjectTaskListSearchPresenter<T extends IProjectTaskListSearchView>
        extends BasePresenter<T>
        implements IProjectTaskListSearchPresenter {

    private String mProjectId;
    private String mCompanyId;
    private final TaskViewData mTaskViewData;
    private TaskFilter mTaskFilter;
    private String mKeyWords;
    /**
     * Starts at 1; getTasks resets it to 1 on a fresh search and adds one for each load-more call.
     */
    private long pageIndex = 1;
    /**
     * Recreated on every fresh search and appended to on load-more.
     */
    private ArrayList<Task> mDataList;
    private  boolean mLoadMore;

    public ProjectTaskListSearchPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void onEventProjectFilter(TaskFilter taskFilter) {
        mTaskFilter = taskFilter;
        getTasks(false, mKeyWords);
    }

    @Override
    public TaskFilter getPresenter() {
        // Lazily builds a default filter; once this has run, getTasks takes the filter branch
        // instead of the null branch.
        if (mTaskFilter == null) {
            mTaskFilter = new TaskFilter.Builder().build();
        }
        return mTaskFilter;
    }

    @Override
    public void init(String projectId,String companyId) {
        this.mProjectId = projectId;
        this.mCompanyId = companyId;
    }

    @Override
    public void getTasks(final boolean loadMore,String keyWord) {
        mLoadMore=loadMore;
        this.mKeyWords=keyWord;
        // Example: a fresh search requests page 1, then two load-more calls request pages 2 and 3.
        if(loadMore){
            this.pageIndex++;
        }else{
            this.pageIndex = 1;
            mDataList = new ArrayList<>();
        }
        Observable<ProjectDetail> observable;
        // Without a filter, fixed defaults take the place of status, tags, sort, options, charge
        // ids and filter type; the keyword is passed in both branches.
        if (mTaskFilter == null) {
            observable = mTaskViewData.getTaskListOfProject(mProjectId,mCompanyId,pageIndex,2,null,0,null,null, null,10,keyWord,false,null,false,null,6,true);
        } else {
            observable = mTaskViewData.getTaskListOfProject(mProjectId,mCompanyId,pageIndex,2,null,mTaskFilter.status,mTaskFilter.mTagVMList,null, null,mTaskFilter.sort,keyWord,false,mTaskFilter.getSelectOptions(),false,mTaskFilter.mChargeIds,mTaskFilter.filterType,true);
        }
        if (observable == null) {
            return;
        }
        observable.compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>loadingView(mView))
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps the counter back, so the next load-more asks
                        // for the same page again; for example, a failed page 3 leaves the counter
                        // at 2.
                        if(loadMore){
                            pageIndex--;
                        }
                        // Only an APIException with error code 30002 is shown on the view; other
                        // errors end here with no view call.
                        if(e instanceof APIException && ((APIException)e).errorCode == 30002){
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        if(!loadMore){
                            mDataList.clear();
                        }
                        boolean hasMore=false;
                        for (ProjectBoard projectBoard : projectDetail.stages) {
                            if(projectBoard!=null && projectBoard.tasks!=null){
                                mDataList.addAll(projectBoard.tasks);
                                // hasMore turns true when any stage returns exactly 2 tasks; a
                                // stage with fewer tasks or null tasks leaves it unchanged.
                                if(projectBoard.tasks.size()==2){
                                    hasMore=true;
                                }
                            }
                        }
                        mView.loadData(mDataList,hasMore);
                    }
                });
    }

}
