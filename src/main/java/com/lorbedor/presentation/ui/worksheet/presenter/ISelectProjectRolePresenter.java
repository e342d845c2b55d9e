/*
 * Presenter contract where setLoadParams and setKeyWords take strings, getProjectRoles pages by a
 * lastId with a force-refresh flag, and getCurrentCompanyName takes nothing.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectProjectRolePresenter extends IPresenter {
    void setLoadParams(String projectId, String currentRole);
    void setKeyWords(String keyWords);
    void getProjectRoles(String lastId, String projectId, boolean isForceRefresh);
    void getCurrentCompanyName();
}
