/*
 * First-page filter contract that is handed its IWorkFlowCompleteFilterContainerView, receives the
 * selected HomeApp and exposes a WorkFlowFilter.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkFlowCompleteFilterFirstView extends IBaseView {

    void setProjectFilterContainerView(IWorkFlowCompleteFilterContainerView projectFilterContainerView);

    void setSelectApp(HomeApp data);

    WorkFlowFilter getFilter();
}
