/*
 * Presenter contract extending IPresenter, whose two void methods take an owner id plus a file id,
 * and a folder id.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISchedlueCommentFilePresenter extends IPresenter {


    void setParam(String ownerId, String fileId);

    void getUserRootExist(String folderId);

}
