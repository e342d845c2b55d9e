/*
 * Declares a presenter for subordinates' task Gantt data: per-company loading with a settings list
 * and a time range, the company list, refreshing one company's setting and hiding a user.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ISubordinatePresenter extends IPresenter {

    /**
     * The start and end times arrive as strings, so their format is fixed by whoever implements
     * this.
     */
    void getSubordinateTaskGantt(String companyId, ArrayList<SubordniteTaskSetting> allList, String startTime, String endTime);

    void getCompanies();

    void refreshCompanySetting(String companyId);

    void setUserHidden(String userId, FolderGanttCharge folderGanttCharge);

}
