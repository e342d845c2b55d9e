/*
 * Presenter contract with a single getData call for the project main screen.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectMainPresenter extends IPresenter {
    void getData();
}
