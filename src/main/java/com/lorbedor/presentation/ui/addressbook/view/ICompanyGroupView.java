/*
 * View contract for a company's group page, split into joined groups and all groups, each with its
 * own success and failure method.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface ICompanyGroupView extends IBaseView {

    void updateJoinedGroup(List<Group> groups);

    void updateAllGroup(List<Group> groups);

    void updateJoinedGroupFailed();

    void updateAllGroupFailed();

    void setLazyLoad(boolean flag);

    /**
     * Selection and group creation results arrive as EventBus events.
     */
    @Subscribe
    void updateGroupList(SelectGroupEvent event);

    @Subscribe
    void onGroupCreateResult(CreateGroupResultEvent event);
}
