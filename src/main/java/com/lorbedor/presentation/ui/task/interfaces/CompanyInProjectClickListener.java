/*
 * Receives collapse and expand events for one company group, each carrying its CompanyProjectData.
 */
package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

public interface CompanyInProjectClickListener {
    void onCollapsed(CompanyProjectData companyProjectData);

    void onExpanded(CompanyProjectData companyProjectData);
}
