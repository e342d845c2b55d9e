/*
 * Pages through the folders a task can be linked to, marking the folder it is currently linked to.
 * BaseLoadMorePresenter drives onFetchListData with its inherited page and pageSize. search stores
 * new keywords and asks the view to refresh, and the keywords are then passed into the next fetch.
 * setProjectId and setCurrentFolderId should be called before a fetch, because they set the query
 * scope and which item is marked selected.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkProjectListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LinkProjectListPresenter<T extends ILinkProjectListView> extends BaseLoadMorePresenter<T, ProjectDetailVM> implements ILinkProjectListPresenter {

    private final TaskViewData mTaskViewData;
    /**
     * Starts as null; search only ever stores non-null values here.
     */
    private String mKeywords;
    private String mProjectId;
    private String mFolderId;

    public LinkProjectListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public void search(String keywords) {
        // Null is turned into an empty string, so the equals call below always has a receiver.
        if (keywords == null) {
            keywords = "";
        }
        if (!keywords.equals(mKeywords)) {
            // Empty keywords combined with empty or null stored keywords trigger no refresh. For
            // example, with mKeywords null, search(null) becomes "" and "".equals(null) is false,
            // but both count as empty, so the method returns. search("a") then stores "a" and
            // refreshes, and a second search("a") does nothing.
            if (TextUtils.isEmpty(keywords) && TextUtils.isEmpty(mKeywords)) {
                return;
            }
            mKeywords = keywords;
            mView.refresh();
        }
    }

    @Override
    public void setCurrentFolderId(String currentFolderId) {
        mFolderId = currentFolderId;
    }

    @Override
    public Observable<List<ProjectDetailVM>> onFetchListData() {

        // The "project_mine" value is replaced with null before querying, and because the field
        // itself is overwritten, every later fetch also passes null.
        if ("project_mine".equals(mProjectId)) {
            mProjectId = null;
        }
        // The fetch gets RxUtil's async schedulers, reports errors to the view, is bound to the
        // destroy event, and is then mapped from ProjectDetail to ProjectDetailVM.
        return mTaskViewData.getFoldersForCreateTask(mProjectId, mKeywords, page, pageSize)
                .compose(RxUtil.<List<ProjectDetail>>applyAsySchedulers())
                .compose(RxUtil.<List<ProjectDetail>>error(mView))
                .compose(this.<List<ProjectDetail>>bindToDestroyEvent())
                .map(new Func1<List<ProjectDetail>, List<ProjectDetailVM>>() {
                    @Override
                    public List<ProjectDetailVM> call(List<ProjectDetail> projectDetails) {
                        List<ProjectDetailVM> list = VMUtil.toVMList(projectDetails, ProjectDetailVM.class);
                        // Each VM whose folder_id equals the current folder id is marked selected.
                        // When no current folder is set, none is marked.
                        if (!TextUtils.isEmpty(mFolderId)) {
                            for (ProjectDetailVM vm : list) {
                                if (vm.getData().folder_id.equals(mFolderId)) {
                                    vm.setSelected(true);
                                }
                            }
                        }
                        return list;
                    }
                });
    }
}
