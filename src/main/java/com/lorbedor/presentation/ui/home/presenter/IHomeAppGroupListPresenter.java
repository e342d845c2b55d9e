/*
 * Declares the two void calls for a home app group list: fetching groups for a project id, and
 * marking one HomeAppGroup within a project.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHomeAppGroupListPresenter extends IPresenter {
    void getHomeApps(String projectId);

    void markAppGroup(HomeAppGroup appGroup, String projectId);
}
