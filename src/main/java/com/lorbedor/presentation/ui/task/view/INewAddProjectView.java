package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Its single callback hands the screen a list of ProjectTemplateTypeData to redisplay.
 */
public interface INewAddProjectView extends IBaseView {

    void refreshView(List<ProjectTemplateTypeData> data);
}
