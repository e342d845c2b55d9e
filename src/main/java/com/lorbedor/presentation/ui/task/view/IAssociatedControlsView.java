/*
 * Load-more list view that also receives the AssociatedControlsVM produced when a member is added
 * to a task.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IAssociatedControlsView extends IBaseLoadMoreView {
    void showAddMemberToTaskSuccess(AssociatedControlsVM value);
}
