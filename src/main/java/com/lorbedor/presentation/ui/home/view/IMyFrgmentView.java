/*
 * View contract with one callback to redraw user info; no argument carries the data.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IMyFrgmentView extends IBaseView{
    void renderUserInfo();
}
