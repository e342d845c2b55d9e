/*
 * Callbacks for the task detail screen. A full render call sits beside one render method per part
 * of a Task, so a single field can be redrawn after it changes. Dialog and navigation methods open
 * an editor for each field, and the error methods show failures. It extends
 * ITaskCommentView.OnTaskCommentDeletedListener so the comment list can report deletions. Results
 * from picker and editor screens arrive as greenrobot EventBus events.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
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

import org.greenrobot.eventbus.Subscribe;

public interface ITaskDetailView extends IBaseView, ITaskCommentView.OnTaskCommentDeletedListener {
    void renderTaskDetail(Task task);

    void renderTitle(Task task);

    void renderDescription(Task task);

    void renderStatus(Task task);

    void renderLock(Task task);

    void renderDeadline(Task task);

    void renderChargeUser(Task task);

    void renderStar(Task task);

    void renderMembers(Task task);

    void renderNotify(Task task);

    void renderLinkFolder(Task task);

    void renderSubTasks(Task task);

    void showNoPermissionView();

    void showDeleteDialog();

    void showTaskCopyDialog();

    void showDeadlinePickDialog();

    /**
     * A second deadline picker beside showDeadlinePickDialog, for a custom choice.
     */
    void showCustomDeadlinePickDialog();

    void gotoMembersPage();

    void gotoDescriptionEditPage();

    void gotoCharUserSelectPage();

    void gotoFolderPage();

    void gotoParentTaskPage();

    void gotoLinkFolderPage();

    void showCompleteMsg(int msgId);

    /**
     * requestFrom carries the origin of the failed request alongside the error itself.
     */
    void showErrorMsg(Throwable error, int requestFrom);

    void showQueryingError(String errorMsg);

    void showSubTaskTitleInputDialog();

    void showTitleInputDialog();

    void showExitDialog();

    void renderLinkParentTask(Task task);

    void gotoLinkParentPage();

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    @Subscribe
    void onTaskTagChanged(EventSetTaskTag event);

    /**
     * sticky = true means EventBus also delivers the last posted ShareSuccessEvent when the view
     * registers, so a share that finished before the screen subscribed still reaches it.
     */
    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent event);

    @Subscribe
    void onEventDescriptionSubmit(EventRichEditorResult event);

    @Subscribe
    void onEventTaskMemberChanged(EventTaskMemberChanged event);

    @Subscribe
    void onEventParentTaskSelected(EventParentTaskSelected event);

    @Subscribe
    void onEventLinkProjectSelected(EventLinkProjectSelected event);

    @Subscribe
    void onEventTaskDeleted(EventTaskDeleted event);

    @Subscribe
    void onEventTaskModified(EventTaskModified event);
}
