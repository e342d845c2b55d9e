/*
 * Callbacks for the tag filter page, which gets its container, the full tag list and the tags
 * already selected.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ITaskTagFilterView extends IBaseView {
    void setTaskFilterContainerView(ITaskFilterContainerView containerView);

    void updateTagList(List<TaskTagVM> tagVMS);

    void setSelectedTagList(List<TaskTagVM> tagVMS);
}
