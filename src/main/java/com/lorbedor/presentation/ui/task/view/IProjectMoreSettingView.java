/*
 * Callbacks for a project's extra-settings screen, which renders the ProjectDetail and the company
 * list and reflects each result: the pinned, hidden and archived flags, a visibility change with
 * its target company id, deletion and quitting.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectMoreSettingView extends IBaseView {

    void loadData(ProjectDetail projectDetail);

    void updateIsTopStatus(boolean isTop);

    void updateHiddenStatus(boolean hidden);

    void updateArchivedStatus(boolean archived);

    void loadCompaines(List<Company> companyList);

    void onDeleteProjectSuccess();

    void updateProjectVisibility(int projectVisibility, String goCompanyId);

    void onSuccessQuitProject();
}
