/*
 * Presenter contract with a single method that passes a company id in.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectJobsPresenter extends IPresenter {

    void setProjectId(String companyId);

}
