/*
 * Single callback for creating a company, which receives the resulting Company on success.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICreateCompanyView extends IBaseView {
    void createCompanySuccess(Company company);
}
