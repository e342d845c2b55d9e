/*
 * Contract for an account screen: callers push the user name, avatar URL, current company name and
 * company list into it, send it to the login page, and report whether authorization succeeded.
 */
package com.lorbedor.sso.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISSOAccountView extends IBaseView{

    void showUserName(String name);
    void showUserAvatar(String avatarUrl);
    //填充组织和当前组织
    void showCompany(String companyName);
    void showCompanies(List<Company> companies);

    void launchLoginPage();

    void showAuthorizeSuccess(AppAuthEntity result);

    void showAuthorizeFail();

}
