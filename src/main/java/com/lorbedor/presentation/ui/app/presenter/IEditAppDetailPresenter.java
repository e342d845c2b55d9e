/*
 * Presenter contract for editing an app: save its icon path, name and description, add, delete or
 * rename sections, list icons for a project, delete the app and move a worksheet.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * 应用 - 编辑工作表
 */
public interface IEditAppDetailPresenter extends IPresenter {
    void updateAppInfo(AppDetailData appDetailData, String photoPath, String appName, String projectId, String description);

    void addSection(String appId, String name);

    /**
     * Section delete and rename take a whole AppSection object in the sectionId parameter.
     */
    void deleteSection(String appId, AppSection sectionId, String name);

    void updateSectionName(String appId, AppSection sectionId, String name, int navigatorType);

    void getIconList(String projectId);

    /**
     * 删除应用
     *
     * @param appId     应用 id
     * @param projectId 组织 id
     */
    void deleteApp(String appId, String projectId);

    void moveWorkSheetForApp(String appId, String workSheetId);
}
