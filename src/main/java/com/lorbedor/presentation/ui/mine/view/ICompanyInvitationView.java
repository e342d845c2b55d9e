/*
 * Callbacks for a company invitation screen: show the company name and invitation, report refusal
 * success, deliver loaded company settings, and report a failure to load company info.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICompanyInvitationView extends IBaseView {

    void refreshView(String companyName, String invitation);

    void refuseSuccess();

    void onRequestSettingSuccess(CompanySetting setting);

    void getCompanyInfoError();
}
