/*
 * View contract extending IBaseView with one callback, refreshTabCount, that takes a
 * WorkFlowUnreadCount.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface INewWorkFlowToDoActivityView extends IBaseView {

    void refreshTabCount(WorkFlowUnreadCount workFlowUnreadCount);
}
