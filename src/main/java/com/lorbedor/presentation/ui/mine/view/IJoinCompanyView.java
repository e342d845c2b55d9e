/*
 * Callbacks for joining a company: show the company, go on with its settings, not-found or
 * not-allowed dialogs, and a verify-code image.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IJoinCompanyView extends IBaseView {
    void showCompany(CompanySetting setting);
    void nextStep(CompanySetting setting);
    void showCompanyNotExistDialog(String companyId);
    void showNotAllowJoinDialog();
    void loadVerifyCodeImage(String verifyCodeUrl);
}
