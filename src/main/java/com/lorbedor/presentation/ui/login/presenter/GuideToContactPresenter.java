/*
 * Opens the contact-invite page for the current user, passing 0 and the user's contactId, and does
 * nothing when getCurUser() reports isNull().
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToContactView;

public class GuideToContactPresenter extends BasePresenter<IGuideToContactView> implements IGuideToContactPresenter{
    @Override
    public void gotoContactInvitePage() {
        if(!getCurUser().isNull()){
            mView.gotoContactInvitePage(0, getCurUser().contactId);
        }
    }
}
