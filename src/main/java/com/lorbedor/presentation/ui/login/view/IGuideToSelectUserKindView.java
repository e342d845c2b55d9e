/*
 * Presenter-driven view for picking a user kind, toggling the next-step button and routing to the
 * following page.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IGuideToSelectUserKindView extends IBaseView {
    void setNextStepEnabled(boolean enabled);
    void setUserKindSelected(int userKind);
    void gotoHomePage();
    void gotoCreateCompany();
    void gotoGuideToContactPage();
}
