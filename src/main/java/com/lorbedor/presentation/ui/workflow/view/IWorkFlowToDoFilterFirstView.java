/*
 * View contract extending IBaseView whose one callback renders a list of HomeApp entries.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IWorkFlowToDoFilterFirstView extends IBaseView {

    void renderApps(List<HomeApp> apps);
}
