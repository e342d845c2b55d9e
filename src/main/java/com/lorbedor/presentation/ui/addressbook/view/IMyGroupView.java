/*
 * Contract for a group-list screen. A presenter toggles the create-group dialog and replaces the
 * shown groups or shows search hits, while create results, group selections and renames arrive
 * from EventBus through the @Subscribe methods.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IMyGroupView extends IBaseView {
    void showGroupCreateDialog(Boolean show);
    void update(List<Group> whiteList);
    void showSearchResult(List<Group> result);

    @Subscribe
    void onGroupCreateResult(CreateGroupResultEvent result);

    @Subscribe
    void updateGroupList(SelectGroupEvent selectGroupEvent);

    @Subscribe
    void onGroupRenamed(EditGroupEvent editGroupEvent);
}
