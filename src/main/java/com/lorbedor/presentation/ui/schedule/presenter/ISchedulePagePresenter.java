/*
 * Presenter contract for the top schedule page. init takes a page type, and the getters return the
 * selected categories and the current contacts. Void calls fetch the subscribe URL and the unread
 * count, and hasCompanies reports a boolean.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ISchedulePagePresenter extends IPresenter {

    void init(int pageType);

    ArrayList<ScheduleCategoryVM> getSelectedCategories();

    ArrayList<Contact> getCurContact();

    void getScheduleSubscribeUrl();

    void loadUnreadCount();

    boolean hasCompanies();
}
