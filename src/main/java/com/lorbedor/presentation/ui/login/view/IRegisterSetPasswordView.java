/*
 * Final password step of registration: report failure, or route to user-kind selection, the
 * contact guide or home.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRegisterSetPasswordView extends IBaseView {
    void showRegisterError();
    void gotoUserKindSelectPage();
    void gotoContactGuidePage();
    void gotoHomePage();
}
