package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;

/**
 * Task detail presenter without checklist or attachment operations: the checklist presenter's
 * task actions, with a single-value control update and a copy that leaves attachments and
 * checklists out.
 */
public class NewTaskDetailPresenter<T extends INewTaskDetailCheckListView> extends NewTaskDetailCheckListPresenter<T>
        implements INewTaskDetailPresenter {

    public NewTaskDetailPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        super(taskViewData, companyViewData, null);
    }

    @Override
    public void updateControlValue(String taskId, TaskCustomControl control, String value) {
        updateControlValue(taskId, control, value, false);
    }

    @Override
    public void copyTask(String taskTitle, boolean copyDesc, boolean copyFolder, boolean copyMember,
                         boolean copyDeadline, boolean copySubTasks) {
        copyTask(taskTitle, copyDesc, copyFolder, copyMember, copyDeadline, copySubTasks, false, false, null);
    }
}
