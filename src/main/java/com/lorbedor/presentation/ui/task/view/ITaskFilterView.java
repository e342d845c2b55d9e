/*
 * Callbacks for the main task filter page: it gets its container, renders companies and task
 * counts of two kinds, and mirrors tag selections. It refreshes its sort, filter and company
 * sections and the reset button.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ITaskFilterView extends IBaseView {
    /**
     * Links the page back to the container that holds the shared filter.
     */
    void setTaskFilterContainerView(ITaskFilterContainerView containerView);

    void renderCompanyList(List<CompanyVM> companies);

    void onTagSelected(TaskTagVM taskTagVM);

    void onTagCanceled(TaskTagVM taskTagVM);

    void setTaskFilter(TaskFilter taskFilter);

    TaskFilter getTaskFilter();

    void renderCount(TwoTypeTaskCount count);

    void updateSort();

    void updateTaskFilter();

    void updateCompany();

    void handleResetButton();
}
