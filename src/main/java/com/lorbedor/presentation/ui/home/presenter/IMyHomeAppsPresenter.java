/*
 * Declares argument-less fetch calls plus createApp and a three-string updateSort, which, unlike
 * the one in IHomeAppsV2Presenter, takes no HomeAppGroup.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyHomeAppsPresenter extends IPresenter {

    void getHomeApps();

    void getAppSetting();

    void getAppCompanies();

    void createApp(String projectId, String name);

    void updateSort(String apps, String sortType, String projectId);
}
