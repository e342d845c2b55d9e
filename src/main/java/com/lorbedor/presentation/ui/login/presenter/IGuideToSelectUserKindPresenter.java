/*
 * Contract for choosing a user kind, then moving to the next page.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGuideToSelectUserKindPresenter extends IPresenter{
    void gotoNextPage();
    void selectUserKind(int userKind);
}
