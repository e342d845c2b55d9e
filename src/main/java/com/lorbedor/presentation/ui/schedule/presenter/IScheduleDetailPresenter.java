/*
 * Presenter contract for one schedule's detail page. init seeds it with a detail model, schedule
 * id, source id, target class and view type, and loadData reloads it. The contract covers
 * invitation replies, remind and repeat settings, sharing, member changes, the exit and delete
 * steps, navigation to the edit, members and files pages, and role checks. getScheduleDetailVM
 * exposes the current model.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IScheduleDetailPresenter extends IPresenter {

    void init(ScheduleDetailVM scheduleDetailVM, String scheduleId, String sourceId, Class targetClass, String viewType);

    void loadData();

    void acceptInvitation();

    void rejectInvitation(String reason);

    void updateScheduleCategoryRemote(String categoryId);

    void startShare();

    void updateShareSwitch();

    boolean isShare();

    void gotoScheduleEditPage();

    void searchAddress(String address);

    String getRemindText();

    /**
     * Remind time and reminder type are set as separate ints, and each has a matching getter
     * below.
     */
    void setRemindTime(int remindTime);

    void setReminderType(int reminderType);

    int getReminderType();

    int getRemindTime();

    void selectRepeatMode(int repeatType);

    boolean isNeedShowRepeatDialog();

    boolean isRecurSchedule();

    boolean isChildCalendar();

    void getCommentsCount(String sourceId);

    void updateMobileRemind(boolean isChecked);

    void gotoScheduleMembersPage();

    void gotoScheduleFilesPage();

    void addMembers(ArrayList<Contact> members, ArrayList<ScheduleUser> stillExistMembers);

    void exitScheduleRemote();

    void confirmExitSchedule();

    boolean isOwnerOfTheSchedule();

    boolean isMemberOfTheSchedule();

    boolean isNoneOfTheSchedule();

    ScheduleCategoryVM getScheduleCategory();

    /**
     * Deletion is split into confirmDeleteSchedule and deleteScheduleRemote, like the exit pair
     * above; the interface itself sets no order between the two calls.
     */
    void confirmDeleteSchedule();

    void deleteScheduleRemote();

    int getAttachmentCount();

    void updatePrivate(boolean checked);

    int getJoinedMembersCount();

    void checkUserPhone();

    void updateScheduleRemindRemote(int modelState, int dndModelState);

    ScheduleDetailVM getScheduleDetailVM();

    boolean hasCompanies();
}
