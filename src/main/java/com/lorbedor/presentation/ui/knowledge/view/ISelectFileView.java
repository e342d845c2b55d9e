/*
 * Single callback asking a file selection screen to load its companies.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISelectFileView extends IBaseView {

    void loadCompanies();
}
