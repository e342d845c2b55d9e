/*
 * Presenter contract for a page that both creates and edits a schedule. init seeds it with a
 * detail model, temporary members, a source id, page type, schedule id, target class and view
 * type. Page content travels as SchedulePageData into createSchedule, editSchedule,
 * isScheduleEdited and saveDataRemote. Boolean queries report role, recurrence and mode, and one
 * Calendar holds the last valid end time through a getter and setter pair.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;

import java.util.ArrayList;
import java.util.Calendar;

public interface IScheduleCreateOrEditPresenter extends IPresenter {
    void init(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> tempMembers, String sourceId, int pageType, String scheduleId, Class targetClass, String viewType);
    boolean isRecur();

    int getJoinedMembersCount();

    int getCategoryColor();

    void launchCategoryPage();

    void launchMemberPage();

    boolean isChildCalendar();

    boolean isOwnerOfSchedule();

    void setScheduleDescription(String description);

    void createSchedule(SchedulePageData scheduleDetailVM);

    void editSchedule(SchedulePageData scheduleDetailVM);

    boolean isCreating();

    void selectScheduleCategory(ScheduleSelectCategoryEvent event);

    void updateShareSwitch();

    void updatePrivate(boolean checked);

    boolean isSelectRecur();

    boolean isScheduleEdited(SchedulePageData scheduleDetailVM);

    void saveDataRemote(SchedulePageData scheduleDetailVM);

    Calendar getLastValidEndTime();

    void setLastValidEndTime(Calendar lastValidEndTime);

    boolean isMemberOfSchedule();

    void checkUserPhone();

    boolean isAllCalendar();

    void setScheduleName(String name);

    /**
     * modelState and dndModelState are plain ints, so the interface fixes no range for either.
     */
    void updateScheduleRemindRemote(int modelState, int dndModelState);

    void updateMemberReconfirm();

    boolean isShowScheduleUserCount();

    boolean hasCompanies();
}
