/*
 * Declares setting the project whose pending approvals are listed, and updating a project's
 * contacts.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyCheckPendingListPresenter extends IPresenter {
    void setProjectId(String projectId);

    void updateContactlist(String project_id);
}
