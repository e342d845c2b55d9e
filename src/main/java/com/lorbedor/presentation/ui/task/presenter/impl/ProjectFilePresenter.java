/*
 * Supplies the paged list of files in one project folder. The base load-more presenter calls
 * onFetchListData for each page. That call reads mFolderId together with the base page and
 * pageSize, so setFolderId must run before the first fetch.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ProjectFilePresenter<T extends IProjectFileView> extends BaseLoadMorePresenter<T, ProjectFileVM> implements IProjectFilePresenter {

    /**
     * Null until setFolderId is called; a new id applies from the next page fetched.
     */
    private String mFolderId;
    private final TaskViewData mTaskViewData;

    public ProjectFilePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }

    @Override
    public Observable<List<ProjectFileVM>> onFetchListData() {
        // Raw ProjectFile items are mapped to ProjectFileVM before the shared common transformer
        // and lifecycle binding apply.
        return mTaskViewData.getAttachmentsFromAFolder(mFolderId, page, pageSize)
                .compose(VMUtil.<ProjectFile, ProjectFileVM>toVMList(ProjectFileVM.class))
                .compose(RxUtil.<List<ProjectFileVM>>common(mView))
                .compose(bindToDestroyEvent());
    }
}
