/*
 * View contract for the home app-group list: render the app data, show a group's mark result
 * together with whether it is a project, and toggle refreshing.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IHomeAppGroupListView extends IBaseView {
    void renderHomeAppsData(HomeAppsOutDataV2 appsData);
    void markGroupResult(HomeAppGroup homeAppGroup, Boolean isProject);
    void postRefreshing(boolean refreshing);
}
