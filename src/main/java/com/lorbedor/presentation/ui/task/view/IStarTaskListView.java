/*
 * Callbacks for a paged list of starred tasks: it shows completion messages as text or a resource
 * id, shows errors, and removes or redraws a single TaskVM.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import org.greenrobot.eventbus.Subscribe;

public interface IStarTaskListView extends IBaseLoadMoreView {

    void showCompleteMsg(String msg);

    void showCompleteMsg(int msgId);

    /**
     * requestFrom passes along the origin of the failed request together with the error.
     */
    void showErrorMsg(Throwable error, int requestFrom);

    void removeTask(TaskVM task);

    void refreshTask(TaskVM task);

    void showQueryingError(String errorMsg, boolean showEmpty, int requestFrom);

    /**
     * Delete and modify events arrive through greenrobot EventBus, so the list can drop or redraw
     * the affected task.
     */
    @Subscribe
    void onEventTaskDeleted(EventTaskDeleted event);

    @Subscribe
    void onEventTaskModified(EventTaskModified event);
}
