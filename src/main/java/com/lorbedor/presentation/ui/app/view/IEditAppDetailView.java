/*
 * View contract for editing an app: it receives icon choices, edit success with updated
 * AppDetailData or failure, section add and delete results, and an int index of a changed item.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IEditAppDetailView extends IBaseView {
    void renderIconList(ProjectAppIcon projectAppIcon);

    void editInfoFailed();

    void editSuccess(AppDetailData appDetailData);

    void addSectionSuccess(String guid, String name);

    void deleteSectionSuccess(AppSection appSection, String projectId);

    void notifyItemChanged(int delSectionIndex);
}
