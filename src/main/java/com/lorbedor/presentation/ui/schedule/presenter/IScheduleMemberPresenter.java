/*
 * Presenter contract for a schedule's members. init takes a ScheduleDetailVM, and getScheduleList
 * exposes the members as IScheduleUser items. Members are added as contacts or by account id,
 * deleted by project, schedule and account id, or re-invited. Checks by account id tell the
 * current user and the creator apart.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IScheduleMemberPresenter extends IPresenter {

    List<IScheduleUser> getScheduleList();

    boolean isOwnerOfSchedule();

    void init(ScheduleDetailVM scheduleDetailVM);

    void gotoAddContactsPage();

    void addContactMembers(List<Contact> contactList);

    void deleteMember(String projectId, String scheduleId, String accountId);

    void updatePageShow();

    boolean isReadOnly();

    boolean isCurUser(String accountId);

    void reInviteMember(String accountId);

    boolean isCreator(String accountId);

    boolean isRecur();

    void setIsAllCalendar(boolean isAllCalendar);

    boolean isCreatingSchedule();

    void addMember(String accountId);


    boolean isMemberOfTheSchedule();

    boolean isNeedShowRepeatDialog();
}
