/*
 * Callbacks for a paged list where a task is chosen to receive shared content; it reports the
 * selected task and gets the task id once a post is appended.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;

import org.greenrobot.eventbus.Subscribe;

public interface IShareTaskListView extends IBaseLoadMoreView {
    void selectTask(Task task);

    void appendPostToTaskSuccess(String taskId);
    
    /**
     * Marked as a greenrobot EventBus subscriber, as is onEventTaskCreated below.
     */
    @Subscribe
    void onEventFileDispatch(EventFileDispatch event);

    @Subscribe
    void onEventTaskCreated(EventTaskCreated event);
}
