/*
 * Callback delivering the full list of project templates to the screen that shows them.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectTemplateListView extends IBaseView {

    void loadData(List<ProjectTemplate> allList);
}
