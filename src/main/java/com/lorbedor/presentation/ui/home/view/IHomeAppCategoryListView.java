/*
 * View contract for the app-category list: it renders the given categories and separately stops
 * the refresh state.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IHomeAppCategoryListView extends IBaseView {
    void renderCategories(ArrayList<AppCategory> categories);
    void hideRefresh();
}
