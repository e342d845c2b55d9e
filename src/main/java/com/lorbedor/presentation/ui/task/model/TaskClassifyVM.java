/*
 * Adapts a TaskClassify to the expand-drag list library as a parent item whose children are its
 * tasks. The static factory wraps each element of a list in a new instance, and the remaining
 * methods read from the wrapped object.
 */
package com.lorbedor.presentation.ui.task.model;

import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.base.vm.IViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskClassifyVM extends ParentListItem implements IViewModel<TaskClassify> {

    public TaskClassify mTaskClassify;

    public static List<TaskClassifyVM> getTaskClassifyVMByTaskClassifyList(List<TaskClassify> taskClassifyList) {
        List<TaskClassifyVM> taskClassifyVMList = new ArrayList<>();
        // A null input list throws; an empty one yields an empty result.
        for (TaskClassify taskClassify : taskClassifyList) {
            TaskClassifyVM taskClassifyVM = new TaskClassifyVM();
            taskClassifyVM.setData(taskClassify);
            taskClassifyVMList.add(taskClassifyVM);
        }
        return taskClassifyVMList;
    }

    @Override
    public List<?> getChildItemList() {
        return mTaskClassify.tasks;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Only groups whose classify is 0 or 1 start expanded; any other value starts collapsed.
        return mTaskClassify.classify == 0 || mTaskClassify.classify == 1;

    }

    @Override
    public TaskClassify getData() {
        return mTaskClassify;
    }

    @Override
    public void setData(TaskClassify taskClassify) {
        mTaskClassify = taskClassify;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }
}
