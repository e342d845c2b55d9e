/*
 * Contract a task list presenter uses to render classifications and tasks, append more tasks,
 * toggle an empty state, move or refresh single tasks and report completion messages. It also
 * receives task created, modified and deleted events through greenrobot EventBus. Java does not
 * inherit method annotations from interfaces, so an implementing class must declare its own
 * @Subscribe for EventBus to find these handlers.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface ITaskListView extends IBaseView {

    boolean closeDropMenu();

    void renderTaskClassifyList(List<TaskClassify> taskClassifyList);

    void renderTaskList(List<Task> taskList);

    void addTaskClassifyList(int position, List<Task> taskList);

    void addTaskList(List<Task> taskList);

    void resetRecyclerView();

    void showEmptyView();

    void hideEmptyView();

    void setTaskFilterType(int type);

    void showItemBottomMenu(int position);

    void moveTask(Task task, int from, int to);

    void taskStatusUpdateSuccess(Task task);

    void showCompleteMsg(int type);

    void showCompleteMsg(String msg);

    void refreshTask(Task task);

    boolean isRefreshing();

    @Subscribe()
    void onEventTaskCreated(EventTaskCreated event);

    @Subscribe()
    void onEventTaskModified(EventTaskModified event);

    @Subscribe()
    void onEventTaskDeleted(EventTaskDeleted event);
}
