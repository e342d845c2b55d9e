/*
 * View contract that supplies the project detail, opens a group-choosing dialog and returns the
 * selected group strings.
 */
package com.lorbedor.presentation.ui.task.view.util;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectOpennessView extends IBaseView {

    ProjectDetail getProjectDetail();

    void showGroupDialog();

    List<String> getSelectedGroup();
}
