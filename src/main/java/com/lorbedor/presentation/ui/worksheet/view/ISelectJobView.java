/*
 * Declares one callback, on top of IBaseView, that passes a list of CompanyJob objects to the
 * implementing screen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISelectJobView extends IBaseView {

    void renderJobs(List<CompanyJob> companyJobs);
}
