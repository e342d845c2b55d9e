/*
 * Presenter-facing contract for a task-detail screen. The goto methods navigate, the render
 * methods redraw one section from a Task, and the show methods raise dialogs. The @Subscribe
 * methods list the EventBus events for changes made on other pages.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Every method declared here also appears, with the same signature, in
 * INewTaskDetailCheckListView. Neither interface extends the other, so one view can implement both
 * with a single set of methods.
 */
public interface INewTaskDetailView extends IBaseView, ITaskCommentView.OnTaskCommentDeletedListener{
    void gotoParentTaskPage();

    void gotoMembersPage();

    void gotoLinkParentPage();

    void gotoLinkFolderPage();

    void gotoFolderPage();

    void gotoCharUserSelectPage();

    void gotoDescriptionEditPage();

    void renderDeadline(Task task);
    /**
     * Unlike its neighbours, this takes the task's custom control list rather than a Task.
     */
    void renderControls(List<TaskCustomControl> result);

    void renderMembers(Task task);

    void renderChargeUser(Task task);

    void renderSubTasks(Task task);

    void renderStar(Task task);

    void renderTitle(Task task);

    void renderLock(Task task);

    void renderLinkFolder(Task task);

    void renderStatus(Task task);

    void renderDescription(Task task);

    void renderNotify(Task task);

    void renderLinkParentTask(Task task);

    void showSubTaskTitleInputDialog();

    void renderTaskDetail(Task task);

    void showErrorMsg(Throwable throwable, int defaultMsg);

    void showCompleteMsg(int newCompletedTaskComplete);

    void updateCityValue(String city);

    void updateDateValue(String date);

    void showQueryingError(String queryingError);

    void showDeleteDialog();

    void showExitDialog();

    void showTitleInputDialog();

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);
    /**
     * Sticky delivery hands over the last ShareSuccessEvent posted before registration.
     */
    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent event);
    @Subscribe
    void onEventTaskModified(EventTaskModified event);
    @Subscribe
    void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted);
    @Subscribe
    void onEventTaskMemberChanged(EventTaskMemberChanged event);
    @Subscribe
    void onEventParentTaskSelected(EventParentTaskSelected event);
    @Subscribe
    void onEventLinkProjectSelected(EventLinkProjectSelected event);
    @Subscribe
    void onEventDescriptionSubmit(EventRichEditorResult event);
    @Subscribe
    void onTaskTagChanged( EventSetTaskTag event);
    void showCustomDeadlinePickDialog();

    void showDeadlinePickDialog();

    void showNoPermissionView();

    void showTaskCopyDialog();
}
