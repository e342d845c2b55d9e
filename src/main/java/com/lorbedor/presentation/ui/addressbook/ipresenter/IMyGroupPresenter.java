/*
 * Presenter contract for the user's groups: initialising, refreshing, searching joined groups by
 * query, and checking for projects.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyGroupPresenter extends IPresenter {
    void init();
    void refresh();
    void searchJoinGroup(String query);
    void getHasProject();
}
