/*
 * Presenter contract for task tags: it loads all tags and saves a chosen TaskTagVM list for a
 * project.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IAddTaskTagPresenter extends IPresenter {

    void getAllTags();

    void saveTaskTags(String projectId, List<TaskTagVM> list);
}
