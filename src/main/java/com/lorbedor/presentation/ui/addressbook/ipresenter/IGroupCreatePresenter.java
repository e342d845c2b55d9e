/*
 * Presenter contract for creating or editing a group. It fetches the default company, creates or
 * edits a group from a Group object, and uploads the avatar through the given upload manager with
 * its upload info.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;

public interface IGroupCreatePresenter extends IPresenter {
    void getDefaultCompany();
    void createGroup(Group group);
    void uploadAvatar(IQiNiuUploadManager qiNiuUploadManager, QiNiuUploadInfo qiNiuUploadInfo);
    void editGroup(Group group);
}
