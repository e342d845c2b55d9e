package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Container contract for a multi-page project filter: page navigation, the shared TaskFilter,
 * count refresh, and pages for subtask sorting, custom options and tags.
 */
public interface IProjectFilterContainerView extends IBaseView {

    void gotoFirstPage();

    TaskFilter getTaskFilter();

    boolean gotoPreviousPage();

    void goToChargerPage();

    void refreshCount();

    void goToSubTaskSortPage(int sortType);

    void gotoCustomOptionPage(List<TaskProjectOption> data);
    /**
     * Takes a concrete ArrayList, not a List, so callers must pass that type.
     */
    void gotoTagPage(ArrayList<TaskTagVM> data);
}
