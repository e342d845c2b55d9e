/*
 * Presenter contract that sets up default schedule categories and loads custom ones.
 */
package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISetScheduleCategoryPresenter extends IPresenter {
    void initDefaultCategories();

    void getCustomCategories();
}
