/*
 * View for choosing group members to mention, receiving the member view models to display.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IChatMemberAtView extends IBaseView {

    void renderMembers(List<GroupMemberVM> list);
}
