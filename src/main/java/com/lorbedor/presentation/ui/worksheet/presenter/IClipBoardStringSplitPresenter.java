/*
 * Declares one parameterless presenter call that requests a token.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IClipBoardStringSplitPresenter extends IPresenter {
    void getBaiduToken();
}
