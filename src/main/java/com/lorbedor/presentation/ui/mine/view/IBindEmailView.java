/*
 * View callbacks for binding an email: report a format error or move to the next step.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IBindEmailView extends IBaseView {
    void showEmailFormatError();
    void gotoNextStep();
}
