/*
 * Contract for the global search screen that a caller drives. It covers drawing a complete search
 * result or one result type, loading or appending more rows, taking synced contacts and apps,
 * showing company filters, and opening a tapped post, task, knowledge node, group or contact. It
 * also covers reporting refresh state, hiding the keyboard and signalling a failed search.
 */
package com.lorbedor.presentation.ui.search.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;

import java.util.List;

public interface ISearchView extends IBaseView {

    void renderAllData(GlobalSearch searchResult);

    /**
     * renderSingleData and addSingleData take a raw List, so the compiler checks no element type;
     * implementations must cast to whatever entity the shown result type holds.
     */
    void renderSingleData(List data);

    void addSingleData(List data);

    void syncSuccess();

    void updateContactData(List<Contact> contacts);

    void updateAppsData(List<HomeApp> homeApps);

    void renderFilter(List<CompanyVM> companyVMS);

    void refreshFilterButton();

    void gotoPost(GlobalSearch.PostsWrapperEntity.PostsEntity postEntity);

    void gotoTask(GlobalSearch.TasksWrapperEntity.TasksEntity taskEntity);

    void gotoKC(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcNodeEntity);

    void gotoGroup(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity);

    void gotoContact(Contact contact);

    void gotoContactPage();

    void onEventTaskSelectWorkingWithMe(EventTaskSelectWorkingWithMe event);

    boolean isRefreshing();

    void setRefreshing(boolean refreshing);

    void hideKeyboard();

    void searchNewDataError();
}
