/*
 * Presenter contract with a single action that loads the app-category info for the category list.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHomeAppCategoryListPresenter extends IPresenter {
    void getAppsCategoryInfo();
}
