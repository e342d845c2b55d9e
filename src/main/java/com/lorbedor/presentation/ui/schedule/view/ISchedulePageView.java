/*
 * Extends the title view with a subscribe URL result, contact selection, colleagues' schedules for
 * the chosen contacts, and a subtitle.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public interface ISchedulePageView extends IScheduleTitleView {

    void getSubscribeUrlSuccess(String url);

    void gotoContactSelectPage();

    void gotoColleaguesSchedule(ArrayList<Contact> accounts);

    void updateSubTitle(String title);
}
