/*
 * View contract for a group's detail page that shows group info, adds members, reports a join
 * application result as a boolean and refreshes after an EditGroupEvent.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

public interface IGroupDetailView extends IBaseView {

    void updateGroupInfo(GroupDetail groupDetail);

    void addGroupMember();

    void applyJoinResult(boolean isJoin);

    @Subscribe
    void updateDetailInfoAfterEdit(EditGroupEvent event);
}
