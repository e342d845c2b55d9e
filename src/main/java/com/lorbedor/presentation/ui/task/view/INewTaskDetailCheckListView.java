/*
 * Contract between a presenter and a task-detail screen that also manages check lists and check
 * items. The presenter calls the goto methods to navigate and the render methods with a Task to
 * redraw one section at a time. It calls the check-list methods with the result of each item
 * operation, and the show methods to raise dialogs and messages. The @Subscribe methods list the
 * EventBus events the screen handles. The interface also takes comment-deletion callbacks through
 * ITaskCommentView.OnTaskCommentDeletedListener.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface INewTaskDetailCheckListView extends IBaseView, ITaskCommentView.OnTaskCommentDeletedListener{
    /**
     * Navigation requests, each taking no arguments, so the implementing view supplies whatever
     * the target page needs from its own state.
     */
    void gotoParentTaskPage();

    void gotoMembersPage();

    void gotoLinkParentPage();

    void gotoLinkFolderPage();

    void gotoFolderPage();

    void gotoCharUserSelectPage();

    void gotoDescriptionEditPage();

    void setAddSubTaskSuccess(boolean checkDetail);

    void updateTime(boolean isRunningTask, String startTime, String endTime);

    /**
     * The parent CheckDetailList and a position identify where the new detail goes in the
     * displayed list.
     */
    void addCheckDetail(CheckDetailList parent, int position);

    void updateCheckDetailName(String newCheckName, Boolean isSave);

    void deleteCheckDetailList(int index);

    /**
     * Inserts an existing CheckDetailList at targetPosition, unlike addCheckDetail, which works
     * from a parent.
     */
    void addCheckDetailAfter(CheckDetailList checkdetailList,int targetPosition);

    void postTaskStructureRefresh(Throwable throwable);

    void addCheckItems(AddCheckItemList addCheckItemList);

    void renderControls(List<TaskCustomControl> result);

    /**
     * Here and in the two methods below, result is a boxed Boolean, so it can be null; unboxing it
     * directly in an implementation would throw NullPointerException.
     */
    void updateCheckItemIndex(Boolean result);

    void updateCheckItenName(String newCheckName, Boolean result);

    void removeCheckItem(Boolean result);

    void updateRelevanceDateValue(String projectId, boolean isCreate);

    void itemConvertTask(ItemConvertTaskData result);

    void showCustomDeadlinePickDialog();

    void showDeadlinePickDialog();

    void showNoPermissionView();

    void renderProjectDetail(ProjectDetail body);

    /**
     * Each render method takes the whole Task but redraws a single section, so after a partial
     * change the presenter can refresh just that section.
     */
    void renderDeadline(Task task);

    void renderMembers(Task task);

    void renderStartTime(Task task);

    void renderCompleteTime(Task task);

    void renderChargeUser(Task task);

    void renderSubTasks(Task task);

    void renderSubTaskNum(Task task);

    void renderStar(Task task);

    void renderTitle(Task task);

    void rendetTopProjectView(Task task);

    void previewNode(Node node);

    void renderLock(Task task);

    void renderLinkFolder(Task task);

    void renderStatus(Task task);

    void renderDescription(Task task);

    void renderNotify(Task task);

    void hideRefresh();

    void renderLinkParentTask(Task task);

    void showSubTaskTitleInputDialog();

    void renderTaskDetail(Task task);

    /**
     * Takes the Throwable together with an int default message for the view to fall back on.
     */
    void showErrorMsg(Throwable throwable, int defaultMsg);

    void showCompleteMsg(int newCompletedTaskComplete);

    void updateCityValue(String city);

    void updateDateValue(String date);

    void showErrDialog(UpdateTaskStartEndTimeData body,String startTime,String endTime,boolean isErr);

    /**
     * Takes a concrete ArrayList, not a List, so callers must pass that type.
     */
    void renderCheckDetailList(ArrayList<CheckDetailList> list);

    void renderMoreAttachments(ArrayList<TaskpreviewImagesModel> result);

    void updateErrorValue();

    void showTaskCopyDialog();

    void showQueryingError(String queryingError);

    void showDeleteDialog();

    void showExitDialog();

    void showNewDeleteDialog();

    void showTitleInputDialog();

    void showFinishTaskAnimation();

    /**
     * Besides the boxed result, isFinish carries the item's new finished state.
     */
    void updateCheckItemStatus(Boolean result, boolean isFinish);

    void updateActualStartTime(Task body);

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);
    @Subscribe
    void onSelectLocalFileResult(FileSelectResultEvent event);
    @Subscribe
    void onSelectImageResult(ImageSelectResultEvent event);
    /**
     * sticky = true means EventBus also delivers the last sticky ShareSuccessEvent when the
     * subscriber registers, even one posted before registration.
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
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);
    @Subscribe
    void onTaskTagChanged( EventSetTaskTag event);
    @Subscribe
    void onSelectKnowledgeResult(NodeSelectResultEvent event);
}
