/*
 * Defines the SSO presenter's two calls: init with an app key, secret and redirect URL, then
 * getToken for a chosen company id.
 */
package com.lorbedor.sso.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISSOAccountPresenter extends IPresenter{
    void init(String appKey, String appSecret, String redirectUrl);
    void getToken(String companyId);
}
