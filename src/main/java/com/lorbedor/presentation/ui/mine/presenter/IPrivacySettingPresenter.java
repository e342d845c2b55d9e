/*
 * Presenter contract for loading privacy settings and toggling whether the mobile number and email
 * are private.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPrivacySettingPresenter extends IPresenter {
    void initData();
    void updateMobilePrivacy(boolean isPrivate);
    void updateEmailPrivacy(boolean isPrivate);
}
