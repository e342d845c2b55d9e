/*
 * Load-more list view that receives a list of project templates and a flag for add mode.
 */
package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import java.util.ArrayList;

public interface IAppEntityProjectsListView extends IBaseLoadMoreView {
    void setTemplates(ArrayList<ProjectTemplate> templates);

    void setIsAdd(boolean isAdd);
}
