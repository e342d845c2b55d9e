/*
 * Presenter actions for the H5 app-category screen: fetch the companies to send back as a
 * response, and fetch the pss id.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHomeAppCategoryListH5Presenter extends IPresenter {
    void getCompanyListSendResponse();

    void getPssId();
}
