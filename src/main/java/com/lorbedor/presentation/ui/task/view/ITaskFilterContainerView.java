/*
 * Contract for the host that holds the task filter pages: it owns the shared TaskFilter and
 * collects tag picks and cancellations. It moves between the first page, the tag page and back,
 * and passes the confirmed filter on.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;

import java.util.List;

public interface ITaskFilterContainerView extends IBaseView {
    void setOnConfirmButtonClickListener(TaskFilterFragment.OnConfirmButtonClickListener onConfirmButtonClickListener);

    void onTagSelected(TaskTagVM taskTagVM);

    void onTagCanceled(TaskTagVM taskTagVM);

    void setTaskFilter(TaskFilter taskFilter);

    TaskFilter getTaskFilter();

    void gotoTagPage(List<TaskTagVM> tags);

    /**
     * Returns a boolean, so a caller can tell whether there was a page to go back to.
     */
    boolean gotoPreviousPage();

    void gotoFirstPage();

    void onConfirm(TaskFilter taskFilter);
}
