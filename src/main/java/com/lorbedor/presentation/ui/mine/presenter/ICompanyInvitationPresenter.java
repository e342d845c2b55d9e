/*
 * Declares loading a company's settings and refusing an invitation by notice id.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyInvitationPresenter extends IPresenter {
    void getCompanySetting(String companyId);

    void refused(String noticeId);
}
