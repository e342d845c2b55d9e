/*
 * Presenter contract for a group's detail screen: loading its info by id, applying to join it, and
 * returning the current user's id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGroupDetailPresenter extends IPresenter {
    String getCurrentUserId();
    void getGroupInfo(String groupId);
    void applyJoinGroup(String groupId);
}
