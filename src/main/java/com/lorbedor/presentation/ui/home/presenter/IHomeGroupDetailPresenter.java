/*
 * Declares the group-detail presenter calls. Apart from getGroupDetail, its methods have the same
 * signatures as IHomeAppsV2Presenter's, so create, setting and sort requests take the same
 * arguments.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHomeGroupDetailPresenter extends IPresenter {
    void getGroupDetail(HomeAppGroup homeAppGroup, String projectId);

    void createApp(String projectId, String name);

    void createGroupApp(String projectId, String name, HomeAppGroup homeGroup);

    void getAppSetting();

    void updateSort(String apps, String sortType, String projectId, HomeAppGroup homeAppGroup);
}
