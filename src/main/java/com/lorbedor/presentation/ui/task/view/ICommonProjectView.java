/*
 * Project list contract: the presenter pushes a Project list, asks for a page refresh and toggles
 * the empty view.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICommonProjectView extends IBaseView {

    void setData(List<Project> list);
    void refreshPage();
    void showEmptyView();
    void hideEmptyView();
}
