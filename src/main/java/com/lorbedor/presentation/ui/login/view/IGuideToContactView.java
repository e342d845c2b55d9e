/*
 * Lets a guide presenter open the contact invite page for a given project.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IGuideToContactView extends IBaseView {
    void gotoContactInvitePage(int projectId, String projectName);
}
