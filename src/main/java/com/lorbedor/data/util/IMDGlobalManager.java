/*
 * Contract for a global session coordinator: elements register and unregister, and its login,
 * logout(String) and companyListUpdate calls have matching callbacks on IMDGlobalManagerElement.
 * Logout comes in two forms, one taking a code and one taking a message.
 */
package com.lorbedor.data.util;

import com.lorbedor.data.model.local.Company;

import java.util.List;

public interface IMDGlobalManager {

    void registerEngine(IMDGlobalManagerElement element);

    void unregisterEngine(IMDGlobalManagerElement element);

    void login();

    boolean isLogin();

    /**
     * Only lint checks the int against MDLogoutConstant.LogoutCode; nothing checks it at runtime.
     */
    void logout(@MDLogoutConstant.LogoutCode int code);

    void logout(String msg);

    void companyListUpdate(List<Company> companies);

    void destroy();

}
