/*
 * Declares a load-more contract for a project-role picker. It receives pages of ProjectRole items
 * with a refresh flag, and a Company.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import java.util.List;

public interface ISelectProjectRoleView extends IBaseLoadMoreView {
    /**
     * refresh tells the implementation whether this list starts a fresh set or is added to the
     * current one.
     */
    void renderData(List<ProjectRole> list, boolean refresh);

    void renderCompanyName(Company company);
}
