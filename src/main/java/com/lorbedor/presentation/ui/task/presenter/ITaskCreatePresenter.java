/*
 * Declares the presenter behind task creation: setup, creating the task, choosing the charge user,
 * and converting a post or calendar entry into a task. setTaskCreateOptions gathers every form
 * field in one call, including folder, board and parent-task flags. getOptions exposes a
 * TaskCreateOptions, the same type the stage board's createTask accepts.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ITaskCreatePresenter extends IPresenter {

    void initData();

    void createTask();


    void editChargeUser(Contact contact);

    void convertPostToTask(Post post);

    void convertCalendarToTask(ScheduleDetail calendarData);

    TaskCreateOptions getOptions();

    void setTaskCreateOptions(String name, String desc, ArrayList<Contact> members, String deadline,
                              boolean isAllDay, ProjectDetail folder, boolean hasParentTask,
                              ProjectBoard projectBoard,boolean isAddParent,String companyId);

    /**
     * saveCompanyId takes no argument, while getLastCompanyId returns a company id string.
     */
    void saveCompanyId();

    String getLastCompanyId();
}
