/*
 * View contract for one schedule's detail page. It renders the detail model, comment counts,
 * participant count, owner and privacy state, category and title-bar colour, and it navigates to
 * the edit, files and members pages. exit and delete take the schedule id, and
 * showRepeatSelectDialog takes a Callback. Other methods cover the remind dialog, voice remind,
 * mobile remind and the no-phone dialog, plus two dialogs for sharing closed, one for creators and
 * one for members.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IScheduleDetailView extends IBaseView {

    void updatePageShow(ScheduleDetailVM vm);
    void updatePageEnabled(boolean isEnabled);
    void gotoScheduleEditPage(ScheduleDetailVM vm);
    void share(String title, String desc, String content);
    void showScheduleNotExist();
    void showOtherPrivatePage();
    void renderCount(ScheduleCommentCount result);
    void gotoScheduleFiles(ArrayList<ScheduleFile> result);
    void updateParticipantPeopleCount(ScheduleDetailVM vm);
    void updatePrivateShow(boolean isOwner, boolean isPrivate,boolean isShowShare);
    void showRepeatSelectDialog(Callback callback);
    void gotoScheduleMembersPage(ScheduleDetailVM vm);
    void exit(String id);
    void delete(String id);
    void updateMenuShow();
    void openVoiceRemind();
    void updateMobileRemindShow();
    void showNoPhoneDialog();
    void updateTitleBarColor(int color);
    void setCategoryShow(boolean show);
    void showShareClosedOfCreatorDialog(String title,String url,String customId);

    void showRemindDialog();

    void showShareClosedOfMemberDialog(String title, String content);
}
