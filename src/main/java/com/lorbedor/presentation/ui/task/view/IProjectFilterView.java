/*
 * Declares the screen contract for filtering a project's tasks. The screen receives a container
 * view, adapter data and task counts, and reacts to sort, person-in-charge, tag and custom-option
 * changes. It refreshes its status, sort and tag sections and exposes the TaskFilter it currently
 * holds.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectFilterView extends IBaseView {
    void setProjectFilterContainerView(IProjectFilterContainerView projectFilterContainerView);

    void onSubTaskSortChanged(int position);

    void getCustomOptions();

    void setAdapterData(List<TaskOptionsInFolder> list);

    void onChargesChanged(String item);

    void onCustomTagChanged(TaskProjectOption taskProjectOption);

    void updateFilterView();

    void setAdapterCount(TwoTypeTaskCount count);

    void updateStatus();

    void updateSort();

    void updateTags();

    void onTagChanged(TaskTagVM tag);

    /**
     * Returns the filter as the screen holds it at that moment, so callers read the user's current
     * choices from here.
     */
    TaskFilter getTaskFilter();

    void handleResetButton();
}
