/*
 * Declares the presenter for the classified task list. It pages either the whole list or one
 * classification by index, tracking per-index "has more" flags in a SparseBooleanArray. Toggling a
 * task's status pairs with cancelToggleTaskStatus, which returns an Observable of Boolean. Search,
 * filter, refresh and unread-count updates round out the contract.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.util.SparseBooleanArray;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;

import java.util.List;

import rx.Observable;

public interface ITaskListPresenter extends IPresenter {

    void getMoreData();

    void getMoreDataByClassify(int classifyIndex);
    boolean hasMoreData();

    void toggleTaskStatus(Task task);

    Observable<Boolean> cancelToggleTaskStatus(Task task);

    boolean isEmpty(List<TaskClassify> classifyList);

    /**
     * unfinishIndex is an int position, like the classification indices used by
     * getMoreDataByClassify.
     */
    void updateTaskClassify(Task task, int unfinishIndex);

    List<TaskClassifyVM> getDefaultTaskClassifyVMList();

    SparseBooleanArray getClassifyHasMoreDataArray();

    void search(String keywords);

    void setTaskFilter(TaskFilter taskFilter);

    TaskFilter getTaskFilter();

    void refreshData();

    void updateUnreadCount();
}
