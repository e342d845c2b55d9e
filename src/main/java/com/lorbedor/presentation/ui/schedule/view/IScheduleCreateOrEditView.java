/*
 * View contract for the screen that creates or edits a schedule. The presenter drives it through
 * navigation to the category and member pages, refresh calls for the page, category and
 * participants, collapse toggles for each section, and one enabled switch for the whole page.
 * Success is signalled by handing the view a create or edit event to post. The view can also show
 * the no-phone dialog, share a title, description and content, and show a calendar dialog.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;

public interface IScheduleCreateOrEditView extends IBaseView {
    void gotoScheduleCategory(ScheduleCategoryVM vm);
    void updateCategory(String color, String itemId, int showNumber);
    void gotoScheduleMember(ScheduleDetailVM detailVM);
    void updatePageShow();
    void updateCategoryShow();
    void updateParticipantPeople();
    void updateRecurCollapsed(boolean isCollapsed);
    void updateShareCollapsed(boolean isCollapsed);
    void updateDescCollapsed(boolean isLocation);
    void updatePageEnabled(boolean isEnabled);
    void updateCategoryCollapsed(boolean isCollapsed);
    void showNoPhoneDialog();
    void updatePageData(SchedulePageData schedulePageData);
    void postCreateSuccessEvent(ScheduleCreateEvent scheduleCreateEvent);
    void postEditSuccessEvent(ScheduleEditEvent scheduleDetailVM);
    void share(String title, String desc, String content);
    void showDayDstCalendatDialog(boolean isDstCalendatShow);
}
