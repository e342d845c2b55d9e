/*
 * Contract for a cooperation home screen with four data cards: posts, tasks, schedules and
 * knowledge nodes. Each card has one method to render loaded data and a separate method for its
 * error. The contract also covers app settings, an add-task dialog and task refreshes.
 */
package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface INewCooperationV5View extends IBaseView {
    void renderPostData(CooperationModelCardData cooperationModelCardData);
    void renderTaskData(List<Task> tasks);
    void renderScheduleData(List<ScheduleDateList> mSchedules);
    void renderKnowledgeData(List<Node> mKnowledges);
    void renderPostError();
    void renderTaskError();
    void renderScheduleError();
    void renderKnowledgeError();
    void renderAppSetting(AppSetting appSetting);
    void showAddTaskDialog(Company company, List<Company> companies);
    void refreshTaskData();
    /**
     * Takes the list position of the toggled task and the status value it moved to.
     */
    void toogleTaskStatusSucced(int selectPosition, int toStatus);
}
