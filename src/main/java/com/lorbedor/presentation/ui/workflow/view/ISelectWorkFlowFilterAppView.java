/*
 * View contract extending IBaseView that renders a HomeAppsData payload and takes the HomeApp to
 * mark as selected.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISelectWorkFlowFilterAppView extends IBaseView {

    void renderData(HomeAppsData data);

    void setSelectApp(HomeApp app);
}
