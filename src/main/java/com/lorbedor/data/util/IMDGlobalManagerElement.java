/*
 * Callback contract for objects registered with IMDGlobalManager, with one method per event:
 * login, logout with a message, and an update of the company list.
 */
package com.lorbedor.data.util;

import com.lorbedor.data.model.local.Company;

import java.util.List;

public interface IMDGlobalManagerElement {

    void onLogin();

    void onLogout(String msg);

    void onCompanyListUpdate(List<Company> companies);

}
