/*
 * Declares a presenter that loads provinces and then the areas under an id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectAreaPresenter extends IPresenter{

    void loadProvice();

    void loadAreaById(String id);
}
