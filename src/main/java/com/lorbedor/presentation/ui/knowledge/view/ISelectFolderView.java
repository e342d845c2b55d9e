/*
 * Folder selection screen callbacks that refresh its title and load companies.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISelectFolderView extends IBaseView {
    void updateTitle();

    void loadCompanies();
}
